/*
 * Pairs a parsed community entry with the floor info it is shown under, as plain get/set state;
 * reset clears neither field, so both stay after a reset.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.common.entity.personal.CommunityEntry;
import com.weltetia.common.entity.personal.FloorInfo;

public class Community extends BaseInfo {

    private CommunityEntry entry;

    private FloorInfo floorInfo;

    public CommunityEntry getEntry() {
        return entry;
    }

    public void setEntry(CommunityEntry entry) {
        this.entry = entry;
    }

    public FloorInfo getFloorInfo() {
        return floorInfo;
    }

    public void setFloorInfo(FloorInfo floorInfo) {
        this.floorInfo = floorInfo;
    }

    @Override
    public void reset() {

    }
}
