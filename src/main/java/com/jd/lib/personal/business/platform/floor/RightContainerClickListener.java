/*
 * Opens the card management route when the owner floor's right-side entry is tapped.
 */
package com.jd.lib.personal.business.platform.floor;

import android.view.View;

import com.jd.lib.personal.common.ClickGuard;
import com.weltetia.common.jump.JumpUtil;

/**
 * 我的专属楼层右侧入口：打开卡片管理页
 */
final class RightContainerClickListener implements View.OnClickListener {
    private final MyOwnerFloor floor;

    RightContainerClickListener(MyOwnerFloor floor) {
        this.floor = floor;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, and so are taps while the floor has no BaseActivity to
        // jump from.
        if (ClickGuard.isFastClick() || floor.baseActivity == null) {
            return;
        }
        JumpUtil.execJump(floor.baseActivity, MyOwnerFloor.ROUTER_URL, 0);
    }
}
