/*
 * Adds space above every item outside the first row of the grid. Example: with 4 spans, positions
 * 0 to 3 get none and position 4 onward get 12 dp; with a non-grid layout manager only the first
 * item gets none.
 */
package com.jd.lib.personal.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.sdk.utils.DPIUtil;

/**
 * 更多工具宫格的行间距：第一行以下每行上方留 12dp
 */
public class PlatformMoreEntranceItemDecoration extends RecyclerView.ItemDecoration {

    private final int rowSpace = DPIUtil.dip2px(12);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        outRect.set(0, position >= spanCount ? rowSpace : 0, 0, 0);
    }
}
