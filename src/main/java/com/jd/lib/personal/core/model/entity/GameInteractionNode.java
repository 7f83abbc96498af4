/*
 * One interaction entry: image or lottie, title lines, a red dot or bubble, a jump target and
 * click tracking. redDotTimeStamp is a boxed Long, so it is null when absent.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 互动楼层中的一项
 */
public class GameInteractionNode {
    public String functionId;
    /**
     * 0 图片，1 lottie
     */
    public int imageType;
    public String imageUrl;
    public int playTimes;
    public String title;
    public String subTitle;
    /**
     * 1 红点，2 气泡
     */
    public int redDotType;
    public Long redDotTimeStamp;
    public String bubbleImage;
    public JumpInfo jumpInfo;
    public MtaEntity clickMta;
}
