/*
 * Runnable that resizes the floor's attention view to the current width of its new-style layout;
 * the resize happens only when both the layout and the attention view are present.
 */
package com.jd.lib.personal.business.platform.floor;

import com.weltetia.sdk.oklog.OKLog;

/**
 * 关注控件尺寸调整任务
 */
final class AttentionResizeTask implements Runnable {
    private final UserInfoFloor floor;

    AttentionResizeTask(UserInfoFloor floor) {
        this.floor = floor;
    }

    @Override
    public void run() {
        if (OKLog.D) {
            OKLog.d("UserInfoFloor", "分屏适配" + floor.newStyleLayout.getWidth());
        }
        if (floor.newStyleLayout != null && floor.attentionView != null) {
            floor.attentionView.resetLayout(floor.newStyleLayout.getWidth());
        }
    }
}
