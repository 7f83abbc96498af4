/*
 * Spacing for the personal page's floor list. The top gap of each child is computed in
 * getItemOffsets from its adapter position and its current visibility and height.
 */
package com.jd.lib.personal.business.platform.floor.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.R;

/**
 * Leaves the card gap (personal_card_gap_width) above every floor except the first, so the page
 * background shows between the floors. A floor that has hidden itself (gone, height 0) gets no gap.
 */
public class FloorItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // NO_POSITION (-1), returned for a view being removed, falls into the no-gap branch.
        int position = parent.getChildAdapterPosition(view);
        // WRAP_CONTENT and MATCH_PARENT are negative height values, so only an explicit height of
        // 0 counts as hidden.
        boolean hidden = view.getVisibility() == View.GONE
                || (view.getLayoutParams() != null && view.getLayoutParams().height == 0);
        if (position > 0 && !hidden) {
            // Read from resources on every call, in pixels.
            outRect.top = parent.getResources().getDimensionPixelSize(R.dimen.personal_card_gap_width);
        } else {
            outRect.top = 0;
        }
    }
}
