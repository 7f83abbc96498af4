/*
 * A list item wrapping one QuanYiContentData half. Its modelIdentifier method is empty.
 */
package com.jd.lib.personal.core.model.entity.quanyi;

import com.jd.lib.personal.core.model.entity.ModelIdentifier;

/**
 * 商品入口（contentType "2"）：由卡片的一部分生成的列表项
 */
public class QuanYiProductEntranceInfo implements ModelIdentifier {
    public QuanYiContentData contentData;

    @Override
    public void modelIdentifier() {
    }
}
