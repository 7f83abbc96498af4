/*
 * Draws one dot per looper item in a vertical column and highlights the looper's current index.
 * bindRecyclerView must be called before notifyDataSetChanged, which rebuilds the dots from the
 * adapter's count and then selects getCurrentIndex. setCurrentItem only recolours existing dots,
 * so it is the call to make on each page change.
 */
package com.jd.lib.personal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jd.lib.personal.view.view.looprecyclerview.LogisticsLooperRecyclerView;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * 轮播的页码点：每页一个点，当前页的点为深色
 */
public class IconPageIndicator extends LinearLayout {

    private LogisticsLooperRecyclerView looperRecyclerView;

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bindRecyclerView(LogisticsLooperRecyclerView looperRecyclerView) {
        this.looperRecyclerView = looperRecyclerView;
    }

    /**
     * 按轮播的条数重建页码点，并选中轮播的当前页
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        // Dots are removed first, so with no looper or adapter the indicator ends up empty.
        if (looperRecyclerView == null || looperRecyclerView.getAdapter() == null) {
            return;
        }
        int count = looperRecyclerView.getAdapter().getItemCount();
        int size = DPIUtil.dip2px(4);
        int margin = DPIUtil.dip2px(2);
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(size, size);
            // Each 4dp dot has 2dp on every side, so three items take a 24dp column.
            params.setMargins(margin, margin, margin, margin);
            addView(new View(getContext()), params);
        }
        setCurrentItem(looperRecyclerView.getCurrentIndex());
    }

    public void setCurrentItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            // A position outside the range of dots selects none of them.
            dot.setSelected(i == position);
            dot.setBackgroundColor(getResources().getColor(i == position
                    ? com.weltetia.common.R.color.c_848484 : com.weltetia.common.R.color.c_F0F0F0));
        }
    }
}
