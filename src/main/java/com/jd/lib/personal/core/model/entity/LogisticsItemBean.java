/*
 * One carousel row with private fields and plain accessors. Gson fills all of them from JSON. Code
 * can also build rows by hand through the setters, as CommentRemindItemInfoAdapter does, but
 * sendTag and labels have no setters and stay null in that case.
 */
package com.jd.lib.personal.core.model.entity;

import java.util.List;

/**
 * 一条物流信息
 */
public class LogisticsItemBean {
    /**
     * Getters return the fields as stored, with no defaults, so any of them may be null.
     */
    private String orderId;
    private String imageUrl;
    private String stateInfo;
    private String deliveryInfo;
    private String stateIcon;
    /**
     * "1" 已发货
     */
    private String sendTag;
    /**
     * May be null when absent from the JSON.
     */
    private List<LogisticsItemLabelBean> labels;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(String deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public String getStateIcon() {
        return stateIcon;
    }

    public void setStateIcon(String stateIcon) {
        this.stateIcon = stateIcon;
    }

    public String getSendTag() {
        return sendTag;
    }

    public List<LogisticsItemLabelBean> getLabels() {
        return labels;
    }
}
