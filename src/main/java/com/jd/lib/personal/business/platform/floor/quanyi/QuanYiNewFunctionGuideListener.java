/*
 * Listens for new-function guide events and plays the change animation on this floor's card header
 * when the event's refId equals the floor's floorRefId.
 */
package com.jd.lib.personal.business.platform.floor.quanyi;

import android.text.TextUtils;

import com.jd.lib.personal.business.platform.PersonalFloorData;

/**
 * 新功能引导指向本楼层时播放卡片头部的换一换动画
 */
final class QuanYiNewFunctionGuideListener implements PersonalFloorData.NewFunctionGuideListener {
    private final PlatformQuanYiFloor floor;

    QuanYiNewFunctionGuideListener(PlatformQuanYiFloor floor) {
        this.floor = floor;
    }

    @Override
    public void onNewFunctionGuide(String refId) {
        // TextUtils.equals treats two nulls as equal, so a null refId matches a floor whose
        // floorRefId is also null. A missing card view skips the animation.
        if (TextUtils.equals(refId, floor.floorRefId) && floor.commonCardView != null) {
            floor.commonCardView.playChangeAnimation();
        }
    }
}
