/*
 * An image view that can be shifted up or down as a whole. The offset changes only where it is
 * drawn, not its layout position.
 */
package com.jd.lib.personal.view.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * PLUS 引导图，可整体上下平移
 */
public class UserPlusDraweeView extends SimpleDraweeView {

    public UserPlusDraweeView(Context context) {
        super(context);
    }

    public UserPlusDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserPlusDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTranslateY(int translateY) {
        // The int is used as the translation in pixels, measured from the laid-out position.
        setTranslationY(translateY);
    }
}
