// Stand-in for the app SDK's floor model base: the fields every floor entity carries
// (template id, uuid, raw data, reference id, visibility, sort order, publish flag).
package com.weltetia.sdk.platform.floor.entity;

public class BaseTemplateEntity {
    public String mId;
    public String mUuid;
    public Object mData;
    public String refId;
    public boolean isShow;
    public int sortId;
    /** Whether the template is published to the page (set by addToFloor). */
    public boolean isAddToFloor;

    public BaseTemplateEntity() {
    }

    public BaseTemplateEntity(String mId, String mUuid) {
        this.mId = mId;
        this.mUuid = mUuid;
    }

    public void addToFloor(boolean addToFloor) {
        this.isAddToFloor = addToFloor;
    }
}
