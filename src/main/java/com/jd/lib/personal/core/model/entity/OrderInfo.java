/*
 * Floor entity for orders, holding an available flag and the extended user response. reset()
 * clears only the flag, so the response stays until it is replaced.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.common.entity.personal.ExtUserInfoResponse;

/**
 * 订单的楼层
 */

public class OrderInfo extends BaseInfo {

    private boolean available;
    private ExtUserInfoResponse extUserInfoResponse;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setExtUserInfoResponse(ExtUserInfoResponse extUserInfoResponse) {
        this.extUserInfoResponse = extUserInfoResponse;
    }

    public ExtUserInfoResponse getExtUserInfoResponse() {
        return extUserInfoResponse;
    }

    @Override
    public void reset() {
        available = false;
    }



}
