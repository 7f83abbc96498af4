/*
 * Looks up extended user info by functionId in an ExtUserInfoResponse, either reached through an
 * order info or used to fill a configuration entry's content.
 */
package com.jd.lib.personal.core.common.utils;

import android.text.TextUtils;

import com.jd.lib.personal.core.model.entity.OrderInfo;
import com.weltetia.common.entity.personal.ExtUserInfo;
import com.weltetia.common.entity.personal.ExtUserInfoResponse;
import com.weltetia.common.entity.personal.HomeConfig;

/**
 * The extended user info that the server sends beside the configuration, per functionId.
 */
public final class ExtUserInfoHelper {

    private ExtUserInfoHelper() {
    }

    /**
     * The order info's entry for functionId, or null.
     */
    public static ExtUserInfo getExtUserInfo(OrderInfo orderInfo, String functionId) {
        // A missing order info or a missing response gives null before any lookup is made.
        if (orderInfo == null || orderInfo.getExtUserInfoResponse() == null) {
            return null;
        }
        return orderInfo.getExtUserInfoResponse().getExtUserInfo(functionId);
    }

    /**
     * A served subTitle for the entry's own functionId becomes the entry's content (the text
     * under its title). The entry is returned.
     */
    public static HomeConfig applyExtUserInfo(HomeConfig config, ExtUserInfoResponse response) {
        // Returns the entry unchanged, possibly null, when either argument is missing.
        if (config == null || response == null) {
            return config;
        }
        ExtUserInfo info = response.getExtUserInfo(config.functionId);
        // An empty or missing subTitle leaves the existing content; the entry is changed in place,
        // not copied.
        if (info != null && !TextUtils.isEmpty(info.subTitle)) {
            config.content = info.subTitle;
        }
        return config;
    }
}
