/*
 * Label on a logistics row with a type, text and icon; Gson fills it and code reads it only
 * through getters.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 物流标签
 */
public class LogisticsItemLabelBean {
    private String type;
    private String text;
    private String icon;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }
}
