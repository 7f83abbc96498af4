/*
 * Handles a click on the "see more" entry of a QuanYi product list. After the fast-click guard it
 * reports the click and jumps through the static openMore. MoreProductRefreshListener also calls
 * openMore for the over-swipe gesture.
 */
package com.jd.lib.personal.business.platform.floor.quanyi;

import android.content.Context;
import android.view.View;

import com.jd.lib.personal.business.platform.common.PlatformJumpUtils;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiProductMore;

/**
 * 商品列表的"查看更多"：打点后打开更多商品
 */
final class MoreProductClickListener implements View.OnClickListener {
    private final PlatformQuanYiFloor floor;
    private final QuanYiProductMore more;

    MoreProductClickListener(PlatformQuanYiFloor floor, QuanYiProductMore more) {
        this.floor = floor;
        this.more = more;
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // The context is read from the floor at click time instead of being stored.
        openMore(floor.getContext(), more);
    }

    /**
     * Shared by click and over-swipe so that both paths behave the same: the click report goes
     * first, then a jump without a login check.
     */
    static void openMore(Context context, QuanYiProductMore more) {
        MtaReporter.sendClickMta(context, more.clickMta);
        PlatformJumpUtils.jump(context, more.jumpInfo);
    }
}
