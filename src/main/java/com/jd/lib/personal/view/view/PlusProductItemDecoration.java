/*
 * Spaces product cards with an 18dp left gap between neighbours, and none before the first or last
 * card.
 */
package com.jd.lib.personal.view.view;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.weltetia.jdsdk.utils.DPIUtil;

public class PlusProductItemDecoration extends RecyclerView.ItemDecoration{

    private static final int END_POSITION = 2;
    private int space = DPIUtil.dip2px(18);
    public PlusProductItemDecoration(Context context) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent == null || parent.getAdapter() == null) {
            return;
        }
        int pos = parent.getChildAdapterPosition(view);
        int dataSize = parent.getAdapter().getItemCount();
        // With 5 items, positions 0 and 4 get no left gap and positions 1 to 3 get 18dp.
        if (pos == 0 || pos == dataSize - 1) {
            outRect.left = 0;
        } else {
            outRect.left = space;
        }

        // Zeroes the right edge of the second-to-last item; with 5 items that is position 3.
        if (pos == dataSize - END_POSITION) {
            outRect.right = 0;
        }

    }
}
