/*
 * Draws thin separator lines between the children of a RecyclerView laid out as pairs. Each
 * even-index child gets a vertical line along its right edge, and every child except the last two
 * gets a horizontal line along its bottom. Horizontal lines are inset on the outer side of each
 * pair. The vertical line is shortened at the top of the first child and at the bottom of the
 * second-to-last one. getItemOffsets adds no space, so the lines are drawn at the children's
 * current edges.
 */
package com.jd.lib.personal.view.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;

/**
 * 常用工具顶部分割线
 */
public class MoreToolsRecentItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * All sizes are in pixels, as passed to setBounds; 1 is the line thickness in both directions.
     */
    private static final int DIVIDER_HEIGHT = 1;
    private static final int LEFT_RIGHT_BLANK = 45;
    private static final int TOP_BOTTOM_BLANK = 20;
    private Drawable mDivider;

    public MoreToolsRecentItemDecoration() {
        try {
            // If parsing fails the exception is reported and mDivider stays null, which makes
            // onDraw return without drawing.
            mDivider = new ColorDrawable(Color.parseColor("#F0F2F5"));
        } catch (Exception e) {
            ExceptionReporter.reportExceptionToBugly(e);
        }

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent) {
        if (parent == null || mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        // i counts attached children as returned by getChildAt, not adapter positions. Example
        // with 6 children: vertical lines sit right of 0, 2 and 4, with 0 trimmed 20 at the top
        // and 4 trimmed 20 at the bottom. Horizontal lines sit under 0 to 3.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (child != null) {
                int childTop = child.getTop();
                final int childRight = child.getRight();
                int childBottom = child.getBottom();
                if (i % 2 == 0) {
                    if (i == 0) {//第一个item 顶部空20
                        childTop += TOP_BOTTOM_BLANK;
                    }else if (i == childCount - 2) {//倒数第二个 底部空20
                        childBottom -= TOP_BOTTOM_BLANK;
                    }
                    mDivider.setBounds(childRight, childTop, childRight + DIVIDER_HEIGHT, childBottom);
                    mDivider.draw(c);
                }

                // The last two children form the bottom row and get no line below. Odd
                // (right-hand) children have the line trimmed 45 on the right, even ones 45 on the
                // left.
                if (i < childCount - 2) {
                    final int top = child.getBottom();
                    final int bottom = child.getBottom() + DIVIDER_HEIGHT;
                    final int left = child.getLeft();
                    final int right = child.getRight();
                    if (i % 2 != 0) {
                        mDivider.setBounds(left, top, right - LEFT_RIGHT_BLANK, bottom);
                    } else {
                        mDivider.setBounds(left + LEFT_RIGHT_BLANK, top, right, bottom);
                    }
                    mDivider.draw(c);
                }
            }
        }
    }
}
