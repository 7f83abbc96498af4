// Stand-in for the app SDK's page-source record, carried by a jump to the product page.
package com.weltetia.common.entity;

public class SourceEntity {

    public String sourceType;
    public String sourceValue;

    public SourceEntity(String sourceType, String sourceValue) {
        this.sourceType = sourceType;
        this.sourceValue = sourceValue;
    }
}
