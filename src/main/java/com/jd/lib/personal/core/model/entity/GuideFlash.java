/*
 * Avatar flip guide settings: image, flash type, red-dot time and flash count.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 头像3D翻转引导
 */
public class GuideFlash {
    public String flashImage;
    public int flashType;
    public long redDotTimeStamp;
    public int flashTimes;
}
