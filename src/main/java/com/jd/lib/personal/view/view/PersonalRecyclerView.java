/*
 * Lists the floors of the home page. Its bottom padding equals the system navigation bar height,
 * or 0 while the keyboard is shown.
 */
package com.jd.lib.personal.view.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 我的京东楼层列表
 */
public class PersonalRecyclerView extends RecyclerView {

    public PersonalRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PersonalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 键盘弹出时列表底部不再留出导航栏的高度，键盘收起后恢复
     */
    public void calculateNavigationBarHeight(boolean keyboardShown) {
        // Also stays 0 when the system has no dimension resource of that name, because
        // getIdentifier returns 0 and the check below fails.
        int navigationBarHeight = 0;
        if (!keyboardShown) {
            Resources resources = getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
        // Only the bottom padding changes; left, top and right keep their current values.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), navigationBarHeight);
    }
}
