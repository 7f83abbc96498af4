/*
 * A list item with no data whose only member is the empty modelIdentifier method.
 */
package com.jd.lib.personal.core.model.entity.quanyi;

import com.jd.lib.personal.core.model.entity.ModelIdentifier;

/**
 * 商品列表末尾的"查看更多"
 */
public class QuanYiProductFooterModel implements ModelIdentifier {

    @Override
    public void modelIdentifier() {
    }
}
