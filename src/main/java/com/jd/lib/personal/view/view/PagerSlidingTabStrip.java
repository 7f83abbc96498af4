/*
 * Builds a horizontal, scrollable row of TextView tabs from a ViewPager's adapter titles. A tap on
 * a tab tells the pager to show that page. A page-change listener then records the selected index,
 * restyles every tab and scrolls the selected tab into view. Text sizes and colours are kept in
 * fields, and every setter reapplies them through updateTabStyles. dispatchDraw paints an
 * underline below the tab whose index is currentPosition, in the selected colour. The tabs exist
 * only after setViewPager, and a later change to the adapter's count is not picked up until
 * setViewPager is called again.
 */
package com.jd.lib.personal.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jd.lib.personal.R;
import com.weltetia.jdsdk.utils.DPIUtil;

/**
 * A scrolling row of tabs, one per page of a ViewPager, titled by the adapter's page titles. A tap
 * on a tab shows its page; the selected tab has its own text size and colour and a line under it.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Holds only the TextViews made in setViewPager; updateTabStyles casts every child to
     * TextView.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int textColor;
    private ViewPager pager;
    /**
     * Index of the selected tab. It is read by both updateTabStyles and dispatchDraw.
     */
    private int currentPosition;
    private int textSize;
    private int mTabunSelectTextSize;
    private int mSelectColor;

    /**
     * Kept in a field so setViewPager can remove it before adding it again.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            updateTabStyles();
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // Scrolls so the tab's left edge lines up with the strip's left edge; the scroll
                // view clamps this at the end of the row.
                smoothScrollTo(tab.getLeft(), 0);
            }
        }
    };

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        textColor = ContextCompat.getColor(context, R.color.content_tab_text_color);
        mSelectColor = ContextCompat.getColor(context, R.color.content_tab_underline_color);
        textSize = getResources().getDimensionPixelSize(R.dimen.content_focus_tab_text_size);
        // Until setmTabunSelectTextSize is called, selected and other tabs share the same size.
        mTabunSelectTextSize = textSize;
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Text size of the selected tab, in pixels. */
    public void setTextSize(int textSizePx) {
        // Pixels, applied with COMPLEX_UNIT_PX, so no further density scaling happens.
        textSize = textSizePx;
        updateTabStyles();
    }

    /** Text size of the other tabs, in pixels. */
    public void setmTabunSelectTextSize(int textSizePx) {
        mTabunSelectTextSize = textSizePx;
        updateTabStyles();
    }

    public void setmSelectColor(int color) {
        mSelectColor = color;
        updateTabStyles();
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Removing first means a repeated call with the same pager does not register the listener
        // twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        // Tabs are rebuilt from scratch on every call. With no adapter the count is 0 and the
        // strip is empty.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each click handler captures its own index. A tap calls setCurrentItem, and the page
            // listener then updates the style.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(DPIUtil.dip2px(12), 0, DPIUtil.dip2px(12), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Syncs the highlight with the page the pager already shows, because no selection event
        // fires for it.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentPosition;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? textSize : mTabunSelectTextSize);
            tab.setTextColor(selected ? mSelectColor : textColor);
        }
        // Forces a redraw so dispatchDraw moves the underline to the new tab.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // getChildAt returns null when the index is outside the child range, for example before
        // any tabs exist, so no line is drawn then.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab != null) {
            indicatorPaint.setColor(mSelectColor);
            // A bar 2 dp high along the bottom edge, spanning exactly the selected tab's left to
            // right.
            canvas.drawRect(tab.getLeft(), getHeight() - DPIUtil.dip2px(2), tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
