/*
 * A LinearLayoutManager that wraps the base class's layout, focus search and scroll calls in catch
 * blocks for any Throwable. Each caught error is reported to JdCrashReport, and the method then
 * returns a neutral value instead of crashing: no view, or zero pixels scrolled.
 * smoothScrollToPosition uses a CenterSmoothScroller, which stops with the target item centred in
 * the RecyclerView and moves at a fixed time per pixel.
 */
package com.jd.lib.personal.view.fragment;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.sdk.jdcrashreport.JdCrashReport;
import com.weltetia.sdk.oklog.OKLog;

public class PersonalLayoutManager extends LinearLayoutManager {

    private static final String TAG = "PersonalLayoutManager";

    public PersonalLayoutManager(Context context) {
        super(context);
    }

    public PersonalLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public PersonalLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Throwable e) {
            // The error is swallowed, so this layout pass ends without finishing, and the next
            // pass tries again.
            JdCrashReport.postCaughtException(e);
        }
    }

    @Nullable
    @Override
    public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        } catch (Throwable e) {
            JdCrashReport.postCaughtException(e);
        }

        // Null reports that no view could take focus in that direction.
        return null;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollHorizontallyBy(dx, recycler, state);
        } catch (Throwable e) {
            JdCrashReport.postCaughtException(e);
        }

        // Returning 0 reports that no distance was consumed, so the RecyclerView treats the scroll
        // as having hit an edge.
        return 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (Throwable e) {
            JdCrashReport.postCaughtException(e);
        }

        return 0;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        try {
            // A new scroller is made on each call. Any failure is reported inside an
            // IllegalArgumentException whose message carries the original error.
            RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        } catch (Throwable e) {
            JdCrashReport.postCaughtException(new IllegalArgumentException("PersonalLayoutManager smoothScrollToPosition error: " + e));
        }
    }

    /**
     * 扩展LinearSmoothScroller， 让Item可以平滑滚动到居中位置
     */
    private class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Nullable
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Hands the direction question to the outer manager, which knows its orientation and
            // whether the layout is reversed.
            return PersonalLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        /**
         * Worked example: with box 0 to 1080 and view 100 to 300, the box centre is 540 and the
         * view centre is 200, so dtToFit is 340. A positive value moves the item 340 pixels toward
         * the centre, and snapPreference is ignored.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // item居中，boxStart、boxEnd是RecyclerView左右边界 viewStart、viewEnd是Item左右边界
            int dtToFit = (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
            if (OKLog.D) {
                OKLog.d(TAG, String.format("boxStart:%s boxEnd:%s viewStart:%s viewEnd:%s calculateDtToFit:%s", boxStart,
                    boxEnd, viewStart, viewEnd, dtToFit));
            }
            return dtToFit;
        }

        //控制滚动速度
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // The value is milliseconds per pixel and ignores displayMetrics, so the speed is the
            // same on every screen density. For example, 1000 pixels take about 200 ms.
            return 0.2f;
        }
    }
}
