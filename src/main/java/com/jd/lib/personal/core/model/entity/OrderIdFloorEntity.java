/*
 * Order floor model; "data" becomes OrderIdData, which holds the order list, the logistics
 * carousel, comment reminders and exposure tracking. The two transient fields are skipped by plain
 * Gson parsing.
 */
package com.jd.lib.personal.core.model.entity;

import com.google.gson.annotations.SerializedName;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;

/**
 * 订单楼层 (mId orderIdFloor)
 */
public class OrderIdFloorEntity extends BaseTemplateEntity {

    @SerializedName("data")
    public OrderIdData orderIdData;

    /**
     * 有物流数据时展示物流轮播
     */
    public boolean logisticsShow() {
        // True only when the data, the logistics bean and its infos list all exist and infos has
        // at least one item; an empty list gives false.
        return orderIdData != null && orderIdData.logisticsBean != null
                && orderIdData.logisticsBean.getInfos() != null && !orderIdData.logisticsBean.getInfos().isEmpty();
    }

    public static class OrderIdData {
        /**
         * Filled by PlatformFloorEntityAdapter from "orderList", decrypted when enc is 1.
         */
        public transient ArrayList<OrderAndWalletListItem> orderList;
        /**
         * Filled by PlatformFloorEntityAdapter from "logisticsInfo", decrypted when logistics_enc is 1.
         */
        public transient LogisticsBean logisticsBean;
        public CommentRemindInfo commentRemindInfo;
        public MtaEntity expoMta;
    }
}
