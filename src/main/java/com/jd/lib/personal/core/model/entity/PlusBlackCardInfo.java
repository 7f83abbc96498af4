/*
 * One slot of the black card: an image, title, description and arrow texts, a jump target and a
 * click report, each null when unset.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * PLUS 黑卡中的一项
 */
public class PlusBlackCardInfo {
    /**
     * 1 只展示图片
     */
    public int bizContentType;
    public String imageUrl;
    public String bizTitle;
    public String bizDesc;
    public String bizArrow;
    public JumpInfo jumpInfo;
    public MtaEntity clickMta;
}
