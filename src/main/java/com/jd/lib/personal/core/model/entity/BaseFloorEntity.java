/*
 * Floor entity base that maps the JSON key cf to cfEntity and implements the AdditionalCallback
 * hooks for floor registration and sort order.
 */
package com.jd.lib.personal.core.model.entity;

import com.google.gson.annotations.SerializedName;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

public class BaseFloorEntity extends BaseTemplateEntity implements AdditionalCallback{

    @SerializedName("cf")
    public PlatformCFEntity cfEntity;

    public BaseFloorEntity() {
        addToFloor();
    }

    /**
     * Unlike the no-argument constructor, this one does not call addToFloor.
     */
    public BaseFloorEntity(String mId, String mUuid) {
        super(mId, mUuid);
    }

    @Override
    public void addToFloor() {
        addToFloor(true);
    }

    @Override
    public void setSort(int sortId) {
        this.sortId = sortId;
    }
}
