/*
 * Resets the change icon after the card's change animation ends.
 */
package com.jd.lib.personal.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 换一换动画结束：图标回到原位
 */
final class CardAnimatorListener extends AnimatorListenerAdapter {
    private final CommonCardView cardView;

    CardAnimatorListener(CommonCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The icon comes from the header stub and stays null until that stub is inflated.
        if (cardView.changeIcon != null) {
            cardView.changeIcon.setTranslationX(0f);
        }
    }
}
