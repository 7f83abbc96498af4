/*
 * Draws a coloured horizontal divider under every item of a vertical RecyclerView except the last,
 * and reserves matching space below those items. getItemOffsets adds spacing pixels of bottom
 * offset. onDraw fills that gap with the colour between the parent's padded edges. Both methods
 * use the adapter's item count to leave out the final item, and both return at once when there is
 * no adapter.
 */
package com.jd.lib.personal.business.platform.floor.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.R;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final Paint paint;

    /**
     * Horizontal insets for the divider, both fixed at zero by the constructor.
     */
    private final int leftOffset;
    private final int rightOffset;

    @ColorInt
    private final int color;

    /**
     * Takes the divider colour and the decoration height, as whole pixels, from resources.
     */
    public HorizontalItemDecoration(Resources resources) {
        this(resources.getColor(R.color.card_divider_color),
                resources.getDimensionPixelOffset(R.dimen.home_finance_item_decoration_height));
    }

    public HorizontalItemDecoration(@ColorInt int color, int spacing) {
        this.spacing = spacing;
        this.color = color;
        this.leftOffset = 0;
        this.rightOffset = 0;
        // Anti-aliased paint built once and reused on every draw.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if(parent.getAdapter() == null){
            return;
        }

        int left = parent.getPaddingLeft() + leftOffset;
        int right = parent.getWidth() - parent.getPaddingRight() - rightOffset;

        final int childCount = parent.getChildCount();
        // With fewer than two items no item has a divider under it.
        if(parent.getAdapter().getItemCount() < 2){
            return;
        }
        final int lastCount = parent.getAdapter().getItemCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int layoutPosition = parent.getChildAdapterPosition(child);
            // Stops at the first child without an adapter position, such as one being removed, so
            // later children in this pass get no divider.
            if(layoutPosition == RecyclerView.NO_POSITION){
                break;
            }
            // Draw a divider below every item except the last one
            if(layoutPosition < lastCount && child.getLayoutParams() instanceof RecyclerView.LayoutParams){
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts below the child's bottom margin, shifted by translationY, so
                // it follows items as they animate. For example, bottom 200, margin 0 and
                // translation 10.4 give top 210, and spacing 2 fills rows 210 to 212.
                int top = child.getBottom() + params.bottomMargin +
                        Math.round(ViewCompat.getTranslationY(child));
                c.drawRect(left, top, right, spacing + top, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(parent.getAdapter() == null){
            return;
        }
        final int index = parent.getChildAdapterPosition(view);
        if(index == RecyclerView.NO_POSITION){
            return;
        }
        final int lastCount = parent.getAdapter().getItemCount() - 1;
        // Positions 0 to itemCount-2 get spacing at the bottom and the last item gets none. With 3
        // items, positions 0 and 1 get it. A view without a position returned early above, leaving
        // outRect unchanged.
        if(index >= 0 && index < lastCount){
            outRect.set(0, 0, 0, spacing);
        } else {
            outRect.setEmpty();
        }
    }
}
