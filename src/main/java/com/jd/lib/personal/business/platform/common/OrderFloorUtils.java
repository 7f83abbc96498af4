/*
 * Answers, from the floors currently shown, whether the orders floor is showing its logistics or
 * comment reminder strip.
 */
package com.jd.lib.personal.business.platform.common;

import com.jd.lib.personal.core.model.entity.OrderIdFloorEntity;
import com.jd.lib.personal.core.presenter.data.floor.FloorDataManager;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * State of the orders floor that other parts of the page follow.
 */
public final class OrderFloorUtils {

    private OrderFloorUtils() {
    }

    /**
     * Whether the orders floor shows its logistics or comment-remind strip: signed in, and the floor
     * on the page carries logistics, or comment reminders still in their days, as the floor decides.
     */
    public static boolean isLogisticsOrCommentRemindShow() {
        // Signed-out users never see the strip, and checking this first skips the floor scan.
        if (!LoginUserBase.hasLogin()) {
            return false;
        }
        for (BaseTemplateEntity floor : FloorDataManager.getInstance().getShownFloors()) {
            // Only the first orders floor found decides the answer; with no orders floor on the
            // page the result is false.
            if (floor instanceof OrderIdFloorEntity) {
                OrderIdFloorEntity order = (OrderIdFloorEntity) floor;
                return order.logisticsShow() || CommentRemindUtilsKt.commentRemindShowAndInShowDays(order);
            }
        }
        return false;
    }
}
