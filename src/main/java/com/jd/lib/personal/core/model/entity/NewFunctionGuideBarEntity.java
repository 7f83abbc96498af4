/*
 * Guide bar data: text, icon, the target floorId, and exposure and click tracking.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 新功能引导条：指向页面中的一个楼层
 */
public class NewFunctionGuideBarEntity {
    public String text;
    public String iconUrl;
    /**
     * 引导条指向的楼层
     */
    public String floorId;
    public MtaEntity expoMta;
    public MtaEntity clickMta;
}
