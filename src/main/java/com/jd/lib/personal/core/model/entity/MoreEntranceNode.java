/*
 * Entry parsed from JSON: title and subtitle as TextObj, an int showRedDot with its update time, a
 * jump target and click tracking.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 更多业务/实用工具中的一个入口
 */
public class MoreEntranceNode {
    public String functionId;
    public String safeImage;
    public TextObj title;
    public TextObj subtitle;
    public int showRedDot;
    public long updateRedDotTime;
    public JumpInfo jumpInfo;
    public MtaEntity clickMta;
}
