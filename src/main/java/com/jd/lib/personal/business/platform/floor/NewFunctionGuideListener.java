/*
 * Plays the change animation of the floor's card when a new function guide event names this
 * floor's ref id.
 */
package com.jd.lib.personal.business.platform.floor;

import android.text.TextUtils;

import com.jd.lib.personal.business.platform.PersonalFloorData;

/**
 * 新功能引导指向我家宝贝卡片时，播放卡片的换一换动画
 */
final class NewFunctionGuideListener implements PersonalFloorData.NewFunctionGuideListener {
    private final PlatformChildInfoFloor floor;

    NewFunctionGuideListener(PlatformChildInfoFloor floor) {
        this.floor = floor;
    }

    @Override
    public void onNewFunctionGuide(String refId) {
        // TextUtils.equals also counts two nulls as equal, and the null check covers a floor whose
        // card view is not built.
        if (TextUtils.equals(refId, floor.floorRefId) && floor.commonCardView != null) {
            floor.commonCardView.playChangeAnimation();
        }
    }
}
