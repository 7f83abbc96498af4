// Stand-in for the app SDK's notice bar: a FrameLayout with the notice text and a close
// button. A tap on close tells the close listener and fades the bar out; the animator listener
// hears the end of the fade. A tap on the bar tells the root listener.
package com.weltetia.common.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CommonNotifyView extends FrameLayout {
    private static final long FADE_MS = 300L;

    private final TextView textView;
    private final TextView closeView;
    private View.OnClickListener onCloseClickListener;
    private Animator.AnimatorListener animatorListener;

    public CommonNotifyView(Context context) {
        this(context, null);
    }

    public CommonNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        closeView = new TextView(context);
        closeView.setText("×");
        closeView.setGravity(Gravity.CENTER);
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCloseClickListener != null) {
                    onCloseClickListener.onClick(v);
                }
                ObjectAnimator fade = ObjectAnimator.ofFloat(CommonNotifyView.this, View.ALPHA, 1f, 0f).setDuration(FADE_MS);
                if (animatorListener != null) {
                    fade.addListener(animatorListener);
                }
                fade.start();
            }
        });
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        this.onCloseClickListener = listener;
    }

    public void setOnRootClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        this.animatorListener = listener;
    }
}
