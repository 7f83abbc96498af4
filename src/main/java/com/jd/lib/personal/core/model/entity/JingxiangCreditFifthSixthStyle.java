/*
 * Types 5 and 6: adds text, a bubble image and the bubble's own exposure tracking.
 */
package com.jd.lib.personal.core.model.entity;

public class JingxiangCreditFifthSixthStyle extends BaseJingxiangCredit {

    public String text;

    public String bubbleImg;

    public MtaEntity bubeExpoMta;
}
