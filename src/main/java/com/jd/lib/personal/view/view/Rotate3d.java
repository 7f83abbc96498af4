/*
 * Spins a container view once around the Y axis per round, showing a back image while the back
 * would face the user. start cancels any running spin, sets the bitmap and builds a linear 0 to
 * 360 degree animator. The animator's update callback folds the angle and switches the back
 * image's visibility at 90 and 270 degrees. When the animation ends or is cancelled, reset
 * restores rotation 0 and hides the image, and the listener hears about the start, each face
 * switch and the end.
 */
package com.jd.lib.personal.view.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * 头像3D翻转：容器绕Y轴转一圈，背面时显示活动图片
 */
public class Rotate3d {

    /**
     * Time for one full turn, in milliseconds.
     */
    private static final long ROUND_DURATION = 1600L;

    private final View container;
    private final ImageView backView;
    private ValueAnimator animator;
    private OnAnimatorListener listener;
    private int animCount;
    private boolean showingBack;

    public Rotate3d(View container, ImageView backView) {
        this.container = container;
        this.backView = backView;
    }

    public void setOnAnimatorListener(OnAnimatorListener listener) {
        this.listener = listener;
    }

    /**
     * Extra rounds after the first one; 0 plays a single round.
     */
    public void setAnimCount(int animCount) {
        // Negative values become 0. The count takes effect on the next start.
        this.animCount = Math.max(0, animCount);
    }

    public void start(Bitmap bitmap) {
        // Nothing happens without both views and a bitmap, and any running spin keeps going.
        if (container == null || backView == null || bitmap == null) {
            return;
        }
        // Cancelling the old animator runs its end callback, which resets the views and calls
        // onAnimEnd, before the new animator is built.
        stopAnimation();
        backView.setImageBitmap(bitmap);
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(ROUND_DURATION);
        // Example: a count of 2 plays three rounds, for 4800 ms in total.
        animator.setRepeatCount(animCount);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> onAngle((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs when the animator is cancelled, so the listener gets onAnimEnd from
                // stopAnimation too.
                reset();
                if (listener != null) {
                    listener.onAnimEnd();
                }
            }
        });
        animator.start();
    }

    /**
     * Between 90 and 270 degrees the back (the activity image) faces the user. The container's
     * angle is folded so the face shown is never mirrored.
     */
    private void onAngle(float angle) {
        // Example: 200 degrees shows the back and sets the rotation to 20; 300 degrees shows the
        // front and sets it to -60.
        boolean back = angle > 90f && angle <= 270f;
        if (back != showingBack) {
            showingBack = back;
            backView.setVisibility(back ? View.VISIBLE : View.GONE);
            if (listener != null) {
                // Fires on each face switch, so twice in a full round.
                listener.onRotateReverse();
            }
        }
        if (angle <= 90f) {
            container.setRotationY(angle);
        } else if (angle <= 270f) {
            container.setRotationY(angle - 180f);
        } else {
            container.setRotationY(angle - 360f);
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            // The field is cleared before cancel, so start can build a fresh animator straight
            // away.
            animator = null;
            running.cancel();
        }
        reset();
    }

    private void reset() {
        showingBack = false;
        if (container != null) {
            container.setRotationY(0f);
        }
        if (backView != null) {
            backView.setVisibility(View.GONE);
        }
    }

    public interface OnAnimatorListener {
        void onRotateReverse();

        void onAnimStart();

        void onAnimEnd();
    }
}
