/*
 * Abstract floor entity that adds a public floorType and a maiDianId string, with plain accessors,
 * on top of BaseFloorEntity.
 */
package com.jd.lib.personal.core.model.entity;

public abstract class AbstractPlatformEntity extends BaseFloorEntity {


    public int floorType;

    private String maiDianId;



    public String getMaiDianId() {
        return maiDianId;
    }

    public void setMaiDianId(String maiDianId) {
        this.maiDianId = maiDianId;
    }
}
