/*
 * A text value paired with its colour string; both stay null when unset.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 文案及其颜色
 */
public class TextObj {
    public String value;
    public String color;
}
