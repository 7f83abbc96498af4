/*
 * Finishes the guide bubble's fade-out: the bubble is marked as no longer animating, hidden, its
 * alpha reset and the close exposure sent.
 */
package com.jd.lib.personal.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 引导气泡淡出结束：隐藏气泡并上报关闭曝光
 */
final class BubbleFadeListener extends AnimatorListenerAdapter {
    private final BubbleGuideView view;

    BubbleFadeListener(BubbleGuideView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.markAnimationEnded();
        view.setVisibility(View.GONE);
        // Restored while hidden so the next showing starts fully opaque.
        view.setAlpha(1f);
        view.sendCloseExposure();
    }
}
