/*
 * One product in a rights card: SKU id, image, name, price, jump target and click report. It can
 * also stand directly in a model list through ModelIdentifier.
 */
package com.jd.lib.personal.core.model.entity.quanyi;

import com.jd.lib.personal.core.model.entity.JumpInfo;
import com.jd.lib.personal.core.model.entity.ModelIdentifier;
import com.jd.lib.personal.core.model.entity.MtaEntity;

/**
 * 权益卡片中的一个商品
 */
public class QuanYiProductItem implements ModelIdentifier {
    public String skuId;
    public String imgUrl;
    public String name;
    /**
     * price is a String, so it is shown as given; nothing here parses it as a number.
     */
    public String price;
    public JumpInfo jumpInfo;
    public MtaEntity clickMta;

    @Override
    public void modelIdentifier() {
    }
}
