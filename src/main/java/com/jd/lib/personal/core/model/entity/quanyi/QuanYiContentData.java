package com.jd.lib.personal.core.model.entity.quanyi;

import java.util.List;

/**
 * 权益卡片的一部分：contentType "1"-"3" 决定展示的内容
 */
public class QuanYiContentData {
    public String type;
    public String contentType;
    public String testId;
    private List<QuanYiProductItem> goodsList;
    private QuanYiProductMore more;

    public String getType() {
        return type;
    }

    public List<QuanYiProductItem> getGoodsList() {
        return goodsList;
    }

    public QuanYiProductMore getMore() {
        return more;
    }
}
