/*
 * Repurchase block (type 2): one product with text, images, a price label and value, a sku and raw
 * click data.
 */
package com.jd.lib.personal.core.model.entity;

import com.google.gson.JsonObject;

/**
 * 复购推荐
 */
public class ChildInfoRepurchase extends ChildInfoDataBase {
    public String content;
    public String icon;
    public String imgUrl;
    public String priceLabel;
    public String price;
    public String sku;
    /**
     * 点击上报信息
     */
    public JsonObject info;
}
