/*
 * A PLUS black card: one background image, three PlusBlackCardInfo slots (left, middle, right) and
 * one exposure report for the whole card.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * PLUS 黑卡
 */
public class PlusBlackCard {
    public String bgImage;
    public PlusBlackCardInfo leftInfo;
    public PlusBlackCardInfo midInfo;
    public PlusBlackCardInfo rightInfo;
    public MtaEntity expoMta;
}
