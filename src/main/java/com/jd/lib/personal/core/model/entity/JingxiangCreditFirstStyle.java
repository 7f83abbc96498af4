/*
 * Style for type 1; adds a single text field.
 */
package com.jd.lib.personal.core.model.entity;

public class JingxiangCreditFirstStyle extends BaseJingxiangCredit {

    public String text;
}
