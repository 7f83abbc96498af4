/*
 * Corner badge model: image or lottie source, tracking ids, red-dot time and play count.
 * reportExpo starts as true on every new instance.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 头像/标题栏角标
 */
public class CornerMark {
    /**
     * 0 图片，2 lottie
     */
    public int imageType;
    public String markImage;
    public String safeImage;
    public String eventId;
    public String pageId;
    public int redDotTimeStamp;
    public int playTimes;
    /**
     * Exposure is reported once per object; the reporter clears it.
     */
    public boolean reportExpo = true;
    public MtaEntity expoMta;
}
