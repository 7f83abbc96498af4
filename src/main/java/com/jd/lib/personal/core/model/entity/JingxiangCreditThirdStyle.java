/*
 * Credit style variant holding a text, a showFlash flag and a timestamp.
 */
package com.jd.lib.personal.core.model.entity;

public class JingxiangCreditThirdStyle extends BaseJingxiangCredit{

    public String text;

    public int showFlash;

    public long timestamp;
}
