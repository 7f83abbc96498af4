/*
 * Base credit entry; JingxiangCreditAdapter picks a subclass from type and falls back to this
 * class.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 京享值等信用信息，type 决定样式
 */
public class BaseJingxiangCredit {
    public int type;
    public String functionId;
    public JumpInfo jumpInfo;
    public MtaEntity expoMta;
    public MtaEntity clickMta;
}
