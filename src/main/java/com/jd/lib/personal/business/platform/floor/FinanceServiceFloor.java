/*
 * Shows a finance-service floor: a titled RecyclerView of finance items, a footer link, a cancel
 * control and a bubble guide. initView binds the views and sets up the adapter and the nested
 * divider decoration. showData passes a FinanceServiceInfo to bindData, which needs homeConfig for
 * the title; it then stores the entry, fills the list and footer text, and binds the bubble's
 * floor info. Clicks read the stored entry. Cancel dismisses the bubble and reports the entry to
 * the floor data's cancel listener, and the footer opens the entry's more URL.
 */
package com.jd.lib.personal.business.platform.floor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jd.lib.personal.R;
import com.jd.lib.personal.R2;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.common.jump.JumpHelper2;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.model.entity.FinanceServiceEntry;
import com.jd.lib.personal.core.model.entity.FinanceServiceInfo;
import com.jd.lib.personal.presenter.adapter.FinanceItemAdapter;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.widget.BubbleGuideView;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

public class FinanceServiceFloor extends AbstractPersonalFloor {
    @BindView(R2.id.home_finance_title_name)
    TextView title;
    @BindView(R2.id.home_finance_item_recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.home_finance_footer_button)
    TextView bottomText;
    @BindView(R2.id.bubble_guide_view)
    BubbleGuideView bubbleGuideView;

    private FinanceItemAdapter adapter;
    private FinanceServiceEntry financeServiceEntry;

    public FinanceServiceFloor(Context context, PersonalFloorData floorData, String floorName, ViewGroup hostView) {
        super(context, floorData, floorName, hostView);
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.personal_home_finance_service, parent);
    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {
        // Views are bound here rather than in createRootView, so all recyclerView setup below must
        // stay after this call.
        ButterKnife.bind(this, mRootView);

        adapter = new FinanceItemAdapter(baseActivity, getLayoutInflater(), recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new DividerDecoration(getResources()));
    }

    @Override
    public void showData(BaseTemplateEntity baseTemplateEntity) {
        if (baseTemplateEntity instanceof FinanceServiceInfo) {
            bindData((FinanceServiceInfo) baseTemplateEntity);
        }
    }

    public void bindData(FinanceServiceInfo info) {
        // Without homeConfig nothing is bound at all, even when an entry is present.
        if (info == null || info.homeConfig == null) return;

        HomeConfig homeConfig = info.homeConfig;
        title.setText(homeConfig.lableName);

        FinanceServiceEntry entry = info.getEntry();
        // A null entry keeps the previously stored entry and list models, and the adapter is only
        // redrawn.
        if(entry != null){
            setFinanceServiceEntry(entry);
            // infoList goes to the adapter as is, with no null or empty check here.
            adapter.swapModels(entry.infoList);
            FinanceServiceEntry.FinanceServiceMore more = entry.more;
            if (more != null) {
                bottomText.setText(more.text);
            }
        } else {
            adapter.notifyDataSetChanged();
        }

        bubbleGuideView.bindFloorInfo(baseActivity, info.getFloorInfo());
    }

    private FinanceServiceEntry getFinanceServiceEntry() {
        return financeServiceEntry;
    }

    private void setFinanceServiceEntry(FinanceServiceEntry financeServiceEntry) {
        this.financeServiceEntry = financeServiceEntry;
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R2.id.home_finance_title_cancel, R2.id.home_finance_footer_button})
    public void onViewClicked(View view) {
        // Taps that ClickGuard reports as repeated are dropped before either branch runs.
        if (ClickGuard.isRepeatedClick())
            return;
        int id = view.getId();
        if (id == R.id.home_finance_title_cancel) {
            // The bubble is dismissed before the checks below, so it closes even when no entry has
            // been bound.
            bubbleGuideView.dismiss();
            if (mFloorData == null || getFinanceServiceEntry() == null) {
                return;
            }
            ((PersonalFloorData) mFloorData).getFinanceCancelClickListener().onFinanceCancelClick(view, getFinanceServiceEntry());
            // Click tracking runs only after the cancel listener has been called.
            MtaReporter.trackClick(baseActivity, "MyJD_Banking_Set", "", "MyJD_Main");
        } else if (id == R.id.home_finance_footer_button) {
            handleMore();
        }
    }

    private void handleMore() {
        // Only the entry and its more link are checked; more.url is passed on without a check.
        if (financeServiceEntry!=null && financeServiceEntry.more != null) {
            JumpHelper2.jumpTo(baseActivity, financeServiceEntry.more.url,null);
            MtaReporter.trackClick(baseActivity, "MyJD_Banking_More", "", "MyJD_Main");
        }
    }

    /**
     * Reserves and paints a divider of dividerHeight below each item except the last, inset on the
     * left by leftPadding, in the card divider color.
     */
    private static final class DividerDecoration extends RecyclerView.ItemDecoration {
        private final int dividerHeight;
        private final int dividerColor;
        private final int leftPadding;
        private final Paint paint;

        public DividerDecoration(Resources resources) {
            this.dividerHeight = resources.getDimensionPixelOffset(R.dimen.home_finance_item_decoration_height);
            this.dividerColor = resources.getColor(R.color.card_divider_color);
            this.leftPadding = resources.getDimensionPixelOffset(R.dimen.home_finance_item_decoration_left_padding);
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(dividerColor);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The divider spans from the padded left edge plus leftPadding to the padded right
            // edge.
            final int left = parent.getPaddingLeft() + leftPadding;
            final int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            int itemCount = parent.getAdapter().getItemCount();
            // With fewer than two items, no item is followed by another, so nothing is drawn.
            if (itemCount < 2) {
                return;
            }
            int lastChildOrder = itemCount - 1;
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                int childAdapterPosition = parent.getChildAdapterPosition(child);
                // A child with no adapter position ends the whole pass, so any children after it
                // get no divider in this frame.
                if (childAdapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Example: with 3 items, lastChildOrder is 2, so children at positions 0 and 1 get
                // a divider and position 2 does not.
                if (childAdapterPosition < lastChildOrder
                        && child.getLayoutParams() instanceof RecyclerView.LayoutParams) {

                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The top sits just below the child's bottom margin, shifted by its rounded
                    // translationY so the divider follows a translated child.
                    final int top = child.getBottom() + params.bottomMargin
                            + Math.round(ViewCompat.getTranslationY(child));
                    final int bottom = top + dividerHeight;
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            if (childAdapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int itemCount = parent.getAdapter().getItemCount();
            int lastChildOrder = itemCount - 1;
            // This reserves the same bottom gap that onDraw paints into. With 1 item,
            // lastChildOrder is 0, so position 0 gets an empty rect; with 0 items, it is -1.
            if (childAdapterPosition >= 0 && childAdapterPosition < lastChildOrder) {
                outRect.set(0, 0, 0, dividerHeight);
            } else {
                outRect.setEmpty();
            }
        }
    }
}
