/*
 * Clickable banner: a label image, its jump target and click tracking.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 促销 banner
 */
public class BasePromotionBanner {
    public String lableImage;
    public JumpInfo jumpInfo;
    public MtaEntity clickMta;
}
