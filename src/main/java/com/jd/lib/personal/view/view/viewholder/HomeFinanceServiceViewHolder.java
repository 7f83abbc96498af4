/*
 * Binds a finance-service card: a title, an inner RecyclerView of service items with a divider
 * line between rows, footer text, and a bubble guide. The @BindView fields are filled by
 * HomeFinanceServiceViewHolder_ViewBinding, and the constructor uses recyclerView right after
 * super(itemView), so binding has to be complete by then. bindData stores the entry that both
 * click paths read later: the cancel icon passes it to the listener given to the constructor, and
 * the footer opens its more.url. FinanceItemDecoration reserves space for, and paints, a line
 * under every item except the last.
 */
package com.jd.lib.personal.view.view.viewholder;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.lib.personal.R;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.core.common.jump.JumpHelper2;
import com.jd.lib.personal.core.model.entity.FinanceServiceEntry;
import com.jd.lib.personal.core.model.entity.FinanceServiceInfo;
import com.jd.lib.personal.presenter.a.a;
import com.jd.lib.personal.presenter.c.b.b;
import com.jd.lib.personal.view.base.BaseViewHolder;
import com.jd.lib.personal.widget.BubbleGuideView;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.HomeConfig;

public class HomeFinanceServiceViewHolder extends BaseViewHolder {

    private final BaseActivity baseActivity;
    @BindView(R.id.home_finance_title_name)
    TextView title;
    @BindView(R.id.home_finance_item_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.home_finance_footer_button)
    TextView bottomText;
    @BindView(R.id.bubble_guide_view)
    BubbleGuideView bubbleGuideView;
    /**
     * Holds the last non-null entry given to bindData; a later bind with a null entry keeps the
     * previous one.
     */
    private FinanceServiceEntry financeServiceEntry;
    private final a adapter;
    private final b financeCancelClickListener;

    public HomeFinanceServiceViewHolder(BaseActivity baseActivity, LayoutInflater inflater, View itemView, b financeCancelClickListener) {
        super(itemView);
        this.baseActivity = baseActivity;
        this.financeCancelClickListener = financeCancelClickListener;
        // Tells the RecyclerView that adapter changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        adapter = new a(baseActivity, inflater);
        recyclerView.setAdapter(adapter);
        // The decoration reads its dimensions and colour once, at construction.
        recyclerView.addItemDecoration(new FinanceItemDecoration(itemView.getResources()));
    }

    /**
     * Does nothing when the info or its homeConfig is null, so the previous title, items and
     * footer stay on screen.
     */
    public void bindData(FinanceServiceInfo financeServiceInfo) {
        if (financeServiceInfo != null && financeServiceInfo.homeConfig != null) {
            HomeConfig homeConfig = financeServiceInfo.homeConfig;
            title.setText(homeConfig.lableName);
            FinanceServiceEntry financeServiceEntry = financeServiceInfo.getEntry();
            if (financeServiceEntry != null) {
                setFinanceServiceEntry(financeServiceEntry);
                adapter.swapModels(financeServiceEntry.infoList);
                FinanceServiceEntry.FinanceServiceMore more = financeServiceEntry.more;
                if (more != null) {
                    // When more is null, the footer keeps its previous text.
                    bottomText.setText(more.text);
                }
            } else {
                // Without an entry, the adapter keeps its old models and is only told to redraw
                // them.
                adapter.notifyDataSetChanged();
            }
            bubbleGuideView.a(baseActivity, financeServiceInfo.getFloorInfo());
        }
    }

    public FinanceServiceEntry getFinanceServiceEntry() {
        return financeServiceEntry;
    }

    public void setFinanceServiceEntry(FinanceServiceEntry financeServiceEntry) {
        this.financeServiceEntry = financeServiceEntry;
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.home_finance_title_cancel, R.id.home_finance_footer_button})
    public void onViewClicked(View view) {
        // When ClickGuard.isFastClick() returns true, the click is dropped entirely.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.home_finance_title_cancel) {
            bubbleGuideView.a();
            // The cancel event is reported only when the listener actually fires, which needs both
            // a listener and a bound entry.
            if (financeCancelClickListener != null && getFinanceServiceEntry() != null) {
                financeCancelClickListener.onFinanceCancelClick(view, getFinanceServiceEntry());
                com.jd.lib.personal.core.common.utils.MtaReporter.report(baseActivity, "MyJD_Banking_Set", "", "MyJD_Main");
            }
        } else if (view.getId() == R.id.home_finance_footer_button) {
            handleMore();
        }
    }

    private void handleMore() {
        // Without a bound entry or a more block, a footer click does nothing and reports nothing.
        if (financeServiceEntry == null || financeServiceEntry.more == null) {
            return;
        }
        JumpHelper2.jump(baseActivity, financeServiceEntry.more.url, null);
        com.jd.lib.personal.core.common.utils.MtaReporter.report(baseActivity, "MyJD_Banking_More", "", "MyJD_Main");
    }

    /**
     * Draws a line of lineHeight under each item except the last, starting leftPadding in from the
     * list's left padding.
     */
    private static class FinanceItemDecoration extends RecyclerView.ItemDecoration {

        private final int lineHeight;
        private final int lineColor;
        private final int leftPadding;
        private final Paint paint;

        public FinanceItemDecoration(Resources resources) {
            lineHeight = resources.getDimensionPixelOffset(R.dimen.home_finance_item_decoration_height);
            lineColor = resources.getColor(com.weltetia.common.R.color.c_EEEEEE);
            leftPadding = resources.getDimensionPixelOffset(R.dimen.home_finance_item_decoration_left_padding);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(lineColor);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft() + leftPadding;
            int right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            //这里减1是因为最后一个item不需要绘制分割线
            int level = 1;
            // With fewer than two items there is no divider at all.
            if (parent.getAdapter().getItemCount() < level + 1) {
                return;
            }
            int itemCount = parent.getAdapter().getItemCount();
            // num is the first position with no divider; for example, with 5 items num is 4, so
            // positions 0 to 3 get lines.
            int num = itemCount - level;
            //循环绘制分割线
            for (int i = 0; i < childCount; i++) {
                //获取当前item
                final View child = parent.getChildAt(i);
                //获取当前item的位置
                int position = parent.getChildAdapterPosition(child);
                // A child with no adapter position stops drawing for all remaining children, not
                // just for this one.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (position >= num) {
                    continue;
                }
                final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts below the child's bottom margin and follows its translationY, so
                // it moves with animated items.
                final int top = child.getBottom() + layoutParams.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
                final int bottom = top + lineHeight;

                c.drawRect(left, top, right, bottom, paint);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Matches onDraw: space for the line is reserved only below positions under num. With
            // a single item, num is 0, so no item gets space.
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int itemCount = parent.getAdapter().getItemCount();
            int level = 1;
            int num = itemCount - level;
            // every item except the last one gets room for a divider
            if (position >= 0 && position < num) {
                outRect.set(0, 0, 0, lineHeight);
            } else {
                outRect.setEmpty();
            }
        }
    }

}
