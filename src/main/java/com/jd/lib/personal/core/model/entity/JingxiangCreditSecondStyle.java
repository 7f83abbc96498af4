/*
 * Style for type 2; adds a single text field.
 */
package com.jd.lib.personal.core.model.entity;

public class JingxiangCreditSecondStyle extends BaseJingxiangCredit {

    public String text;
}
