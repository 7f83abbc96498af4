/*
 * One half of a rights card: type and test strings, titles, an icon, a jump target and a click
 * report, plus a private goods list and "more" link that are read through getters.
 */
package com.jd.lib.personal.core.model.entity.quanyi;

import com.jd.lib.personal.core.model.entity.JumpInfo;
import com.jd.lib.personal.core.model.entity.MtaEntity;

import java.util.List;

/**
 * 权益卡片的一部分：contentType "1"-"3" 决定展示的内容
 */
public class QuanYiContentData {
    public String type;
    public String contentType;
    public String testId;
    public String title;
    public String subTitle;
    public String iconUrl;
    public JumpInfo jumpInfo;
    public MtaEntity clickMta;
    /**
     * goodsList and more have no setter in this class. They stay null unless filled from outside,
     * so callers of the getters must check for null.
     */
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
