/*
 * Floor entity for the separately shown settings floor. It holds an available flag, the extended
 * user response and a Parcelable ChannelResponse. Setters store references as given, and reset()
 * clears only the flag.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.common.entity.personal.ExtUserInfoResponse;

/**
 * 设置为单独显示的楼层
 */

public class UserSettings extends BaseInfo {
    private boolean available;
    private ExtUserInfoResponse extUserInfoResponse;
    /**
     * Not copied on set, so the getter returns the exact instance passed in.
     */
    private ChannelResponse channelResponse;

    public void setExtUserInfoResponse(ExtUserInfoResponse extUserInfoResponse) {
        this.extUserInfoResponse = extUserInfoResponse;
    }

    public ExtUserInfoResponse getExtUserInfoResponse() {
        return extUserInfoResponse;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public ChannelResponse getChannelResponse() {
        return channelResponse;
    }

    public void setChannelResponse(ChannelResponse channelResponse) {
        this.channelResponse = channelResponse;
    }

    @Override
    public void reset() {
        // The user response and channel response survive a reset.
        available = false;
    }


}
