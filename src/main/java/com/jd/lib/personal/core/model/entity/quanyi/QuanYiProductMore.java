package com.jd.lib.personal.core.model.entity.quanyi;

/**
 * 商品列表的"查看更多"
 */
public class QuanYiProductMore {
    private String text;

    public String getText() {
        return text;
    }
}
