/*
 * Plain data for one order state and its jump link, carried by PersonalFlyOrderResponse.
 */
package com.jd.lib.personal.core.model.entity;

public class PersonalFlyOrderInfo {
    /**
     * 订单状态
     */
    public int state;
    public String url;//跳转链接
}
