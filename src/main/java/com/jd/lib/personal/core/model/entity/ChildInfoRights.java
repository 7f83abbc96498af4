/*
 * Rights block (type 1): title, content, and a link text with its url.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 宝贝权益
 */
public class ChildInfoRights extends ChildInfoDataBase {
    public String title;
    public String content;
    public String text;
    public String url;
}
