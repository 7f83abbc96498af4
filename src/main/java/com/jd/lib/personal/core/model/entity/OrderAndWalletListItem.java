/*
 * One order or wallet entry: titles, an int value, light and dark images, a bubble, a jump target,
 * tracking, red-dot and flag display fields, and an isFirstComment flag.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 订单楼层、钱包楼层中的一项
 */
public class OrderAndWalletListItem {
    public String functionId;
    public TextObj title;
    public TextObj subtitle;
    public int value;
    public String safeImage;
    public String darkImage;
    public String bubbleImage;
    public JumpInfo jumpInfo;
    public MtaEntity clickMta;
    public MtaEntity expoMta;
    public int redDotType;
    public long updateRedDotTime;
    public int flagDisplayStyle;
    public long flagTimeStamp;
    public boolean isFirstComment;
}
