/*
 * Fades a title while a float ValueAnimator runs, mapping each frame's value from the 0..255 range
 * onto the title's 0..1 alpha.
 */
package com.jd.lib.personal.widget;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * 普通标题闪烁：动画值 255..0..255 作为标题的透明度
 */
final class TitleFlashUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final PriceCreditView view;
    private final TextView title;

    TitleFlashUpdateListener(PriceCreditView view, TextView title) {
        this.view = view;
        this.title = title;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // The cast needs a float-valued animator. For example, 127.5 gives alpha 0.5 and 255 gives
        // a fully opaque title.
        title.setAlpha(value / 255f);
    }
}
