/*
 * Records that a title flash was shown once its animator ends, through the static
 * PriceCreditView.markFlashShown for the given style.
 */
package com.jd.lib.personal.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.jd.lib.personal.core.model.entity.JingxiangCreditThirdStyle;

/**
 * 普通标题闪烁结束后记录已展示
 */
final class TitleFlashListener extends AnimatorListenerAdapter {
    private final PriceCreditView view;
    private final JingxiangCreditThirdStyle style;

    TitleFlashListener(PriceCreditView view, JingxiangCreditThirdStyle style) {
        this.view = view;
        this.style = style;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator.cancel also calls onAnimationEnd, so a cut-short flash counts as shown.
        PriceCreditView.markFlashShown(style);
    }
}
