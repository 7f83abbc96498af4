/*
 * A FrameLayout that inflates a text label and an overlay view, and can sweep the overlay
 * horizontally across the label. Callers set the label's text and background through the setters
 * and switch the sweep with showFlash. The only state the methods share is the current animator,
 * which each showFlash call cancels and replaces.
 */
package com.jd.lib.personal.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.jd.lib.personal.R;

/**
 * VIP标签：文字标签，可带一道扫过的闪光
 */
public class VipLabelView extends FrameLayout {

    private final TextView labelView;
    private final View flashView;
    /**
     * Set only by showFlash(true) and cleared at the start of every showFlash call.
     */
    private ObjectAnimator flashAnimator;

    public VipLabelView(Context context) {
        this(context, null);
    }

    public VipLabelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.personal_home_view_vip_label, this, true);
        labelView = findViewById(R.id.user_vip_title);
        flashView = findViewById(R.id.view_flash);
    }

    /**
     * The flash sweeps across the label three times; turning it off hides it at once.
     */
    public void showFlash(boolean show) {
        // Cancelling the earlier sweep first means repeated calls never run two animators on the
        // same view.
        if (flashAnimator != null) {
            flashAnimator.cancel();
            flashAnimator = null;
        }
        // Reset so that a cancelled sweep doesn't leave the overlay part-way across the label.
        flashView.setTranslationX(0f);
        flashView.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            // Before layout the width is 0, and the floor of 1 keeps the range non-empty. For
            // example, a 120 px label sweeps from -120 to 120.
            float distance = Math.max(labelView.getWidth(), 1);
            flashAnimator = ObjectAnimator.ofFloat(flashView, "translationX", -distance, distance);
            flashAnimator.setDuration(1000L);
            // Two repeats give three one-second passes, about three seconds in all.
            flashAnimator.setRepeatCount(2);
            flashAnimator.setRepeatMode(ValueAnimator.RESTART);
            flashAnimator.start();
        }
    }

    public void setLabelBackground(@DrawableRes int resId) {
        labelView.setBackgroundResource(resId);
    }

    public void setLabelText(String text) {
        labelView.setText(text);
    }

    public View getLabelView() {
        return labelView;
    }
}
