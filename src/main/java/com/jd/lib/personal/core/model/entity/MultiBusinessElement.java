/*
 * One tool tile: image or lottie content, a title, a boxed showRedDot that is null when absent, a
 * bubble image, a raw exposure param, a jump target and click tracking.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 实用工具中的一个工具
 */
public class MultiBusinessElement {
    public String functionId;
    /**
     * 0 图片，2 lottie
     */
    public int contentType;
    public String safeImage;
    public String lottieContent;
    public int playTimes;
    public TextObj title;
    /**
     * 1 红点，2 气泡
     */
    public Integer showRedDot;
    public String bubbleImg;
    public long updateRedDotTime;
    public String expoJsonParam;
    public JumpInfo jumpInfo;
    public MtaEntity clickMta;
}
