/*
 * Leaves an 8dp gap on the left of every item in the QuanYi horizontal list except the first, so
 * items are spaced apart without a leading margin.
 */
package com.jd.lib.personal.business.platform.floor.quanyi;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.sdk.utils.DPIUtil;

/**
 * 权益卡片横向列表的间距：第一项之后每项左侧留 8dp
 */
final class QuanYiProductItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Converted to pixels once, when the decoration is created.
     */
    private final int space = DPIUtil.dip2px(8);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 gets no gap. So does NO_POSITION (-1), which is returned for a view that is
        // being removed.
        outRect.set(parent.getChildAdapterPosition(view) > 0 ? space : 0, 0, 0, 0);
    }
}
