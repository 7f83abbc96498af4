/*
 * Another entity with no fields; its reset override is empty, so a reset leaves it unchanged.
 */
package com.jd.lib.personal.core.model.entity;

public class ActivityPlusBanner extends  BaseInfo{

    @Override
    public void reset() {

    }
}
