/*
 * A FrameLayout subclass that adds no behaviour of its own; both constructors simply forward their
 * arguments to the parent.
 */
package com.jd.lib.personal.view.view;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RecommendTitleLayout extends FrameLayout {
    public RecommendTitleLayout(@NonNull Context context) {
        super(context);
    }

    public RecommendTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
