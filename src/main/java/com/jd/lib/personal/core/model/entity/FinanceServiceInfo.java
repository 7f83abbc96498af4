/*
 * BaseInfo holder for a finance block and its FloorInfo, set and read through plain accessors;
 * reset clears neither field.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.common.entity.personal.FloorInfo;

public class FinanceServiceInfo extends BaseInfo {

    /**
     * Both fields stay null until their setters run.
     */
    private FinanceServiceEntry entry;

    private FloorInfo floorInfo;

    public FinanceServiceEntry getEntry() {
        return entry;
    }

    public void setEntry(FinanceServiceEntry entry) {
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
