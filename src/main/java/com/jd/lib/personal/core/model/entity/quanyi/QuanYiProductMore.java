/*
 * The "more" link of a product list. The text is private and read through getText, while the jump
 * target and click report are public.
 */
package com.jd.lib.personal.core.model.entity.quanyi;

import com.jd.lib.personal.core.model.entity.JumpInfo;
import com.jd.lib.personal.core.model.entity.MtaEntity;

/**
 * 商品列表的"查看更多"
 */
public class QuanYiProductMore {
    private String text;
    public JumpInfo jumpInfo;
    public MtaEntity clickMta;

    public String getText() {
        return text;
    }
}
