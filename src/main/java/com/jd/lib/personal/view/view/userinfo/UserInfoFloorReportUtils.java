/*
 * Builds and records avatar-area tracking values. The click state for each flash type is kept
 * through RedDotTimeUtils under the key prefix followed by the type, and the corner-mark exposure
 * goes straight to MtaReporter.
 */
package com.jd.lib.personal.view.view.userinfo;

import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;

/**
 * 头像区域的埋点工具
 */
final class UserInfoFloorReportUtils {

    private static final String KEY_AVATAR_CLICKED = "useravatarclicked";

    private UserInfoFloorReportUtils() {
    }

    /**
     * The event param of an avatar-activity click: the flash type, with "_1" once that type's
     * avatar has been clicked before and "_0" otherwise.
     */
    static String getActivityClick(int flashType) {
        // For flashType 3 the key is useravatarclicked3, and the result is 3_0 until
        // setAvatarClickDisplayedOnce(3) has stored a time, then 3_1.
        boolean clicked = RedDotTimeUtils.get(KEY_AVATAR_CLICKED + flashType) > 0;
        return flashType + (clicked ? "_1" : "_0");
    }

    static void setAvatarClickDisplayedOnce(int flashType) {
        RedDotTimeUtils.save(KEY_AVATAR_CLICKED + flashType, System.currentTimeMillis());
    }

    /**
     * The corner-mark exposure. The caller holds no context, so none is passed on.
     */
    static void userCornerMarkMta(String eventId, String pageId) {
        MtaReporter.sendExposureData(null, eventId, "", pageId);
    }
}
