/*
 * Shows entry slots in a ViewPager, eight slots to a page, with a row of dot indicators below it.
 * bindDataSize first works out the page count from the list size. When the page count changes, it
 * inflates new pages and a new adapter; otherwise it resets the visibility of the slots it already
 * has. It then rebuilds the dots if their count no longer matches the pages. Page changes
 * highlight the matching dot and call an optional PageSelectedListener.
 */
package com.jd.lib.personal.view.view.viewholder;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jd.lib.personal.R;
import com.jd.lib.personal.presenter.c.b.PageSelectedListener;
import com.jd.lib.personal.view.view.MoreItem;

import java.util.ArrayList;
import java.util.List;

public class HomeMoreEntranceViewHolder extends RecyclerView.ViewHolder {
    public ViewPager viewPager;
    public Context context;

    /**
     * bindIndicatorData and setSelectedIndicator swap these two drawables onto the dot views as
     * their backgrounds.
     */
    private final int INDICATOR_SELECTED = R.drawable.personal_home_item_more_indicator_icon_selected;
    private final int INDICATOR_NORMAL = R.drawable.personal_home_item_more_indicator_icon_normal;
    public LinearLayout indicatorLayout;
    private HomeHorAdapter adapter;
    /**
     * Holds the slots of every page in page order, eight per page, so index i is slot i % 8 on
     * page i / 8; it is refilled only when the pages are rebuilt.
     */
    public List<MoreItem> allMoreItems = new ArrayList<>();
    /**
     * Holds one inflated view per page; its size is compared with pagerCount to decide whether the
     * pages must be rebuilt.
     */
    public List<View> vList = new ArrayList<>();
    private final static int LINE_COUNT = 8;//每页item数
    public ImageView appointmentguide;
    /**
     * Recomputed on each bind, and returned by the adapter's getCount.
     */
    private int pagerCount = 1;
    public View divider;

    public HomeMoreEntranceViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        appointmentguide =itemView.findViewById(R.id.personal_my_activity_appointmentguide);
        viewPager = itemView.findViewById(R.id.personal_home_more_viewpager);
        indicatorLayout = itemView.findViewById(R.id.personal_main_item_more_adapter_indicator);
        // pageChangeListener is a field initializer, so it already holds its listener when the
        // constructor body runs.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Pager data must be bound first, because bindIndicatorData reads the pagerCount it sets; a
     * null list leaves both the pages and the dots unchanged.
     */
    public void bindDataSize(List list) {
        if (list != null) {
            bindViewPagerData(list);
            bindIndicatorData();
        }
    }

    private void bindIndicatorData() {
        if (indicatorLayout != null) {
            boolean isRefresh = false;
            // Dots are rebuilt only when their count differs from the page count, for example when
            // it goes from 2 dots to 3 pages.
            if (indicatorLayout.getChildCount() != pagerCount) {
                isRefresh = true;
            }

            if (isRefresh) {
                indicatorLayout.removeAllViews();

                for (int i = 0; i < pagerCount; i++) {
                    indicatorLayout.addView(initIndicatorIcon(i));
                }
                // After a rebuild, both the first dot and the first page are selected, so the dots
                // and the pager stay in step.
                setSelectedIndicator(0);
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
            }

            // The dot row is hidden only when there is exactly one page.
            if (pagerCount == 1) {
                indicatorLayout.setVisibility(View.GONE);
            } else {
                indicatorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindViewPagerData(List list) {
        if (list != null) {
            int size = list.size();
            // Rounds up: 17 items give 2 + 1 = 3 pages, 16 give 2, and 0 give 0.
            pagerCount = size / LINE_COUNT + (size % LINE_COUNT == 0 ? 0 : 1);

            // When the page count is unchanged, the existing page views and slots are reused and
            // only their visibility is reset.
            if (vList.size() != pagerCount) {//页数变化，重建页面
                vList.clear();
                // Cleared together with vList, so the slot list always matches the current pages.
                allMoreItems.clear();
                for (int i = 0; i < pagerCount; i++) {
                    // Inflated with no parent; the adapter attaches the page to the pager later.
                    View pageView = View.inflate(context.getApplicationContext(), R.layout.personal_home_more_pager_item, null);
                    allMoreItems.addAll(initMoreItem(pageView));
                    vList.add(pageView);
                    if (pagerCount == i + 1) {//最后一页不足两行时隐藏分隔线
                        // Counts the items on the last page: 12 items give 4, which is not above
                        // 4, so the divider is made invisible; 14 items give 6, so it is shown.
                        int lastCnt = size % LINE_COUNT;
                        View divider = pageView.findViewById(R.id.home_more_pager_item_divider);
                        if (divider != null) {
                            if (lastCnt > LINE_COUNT / 2) {
                                divider.setVisibility(View.VISIBLE);
                            } else {
                                divider.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
                // A new adapter makes the ViewPager read the new page count.
                adapter = new HomeHorAdapter();
                viewPager.setAdapter(adapter);
            } else {
                resetHomeMoreItems(size);
            }
        }
    }

    /**
     * Builds a square dot sized from a dimension resource; every dot after the first is spaced one
     * dot width from the one before it.
     */
    private View initIndicatorIcon(int childNumber) {

        View indicator = new View(context);
        indicator.setBackgroundResource(INDICATOR_NORMAL);

        int selectViewSize = context.getResources().getDimensionPixelOffset(R.dimen.personal_main_item_more_indicator);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(selectViewSize, selectViewSize);
        if (childNumber != 0) {
            layoutParams.leftMargin = selectViewSize;
        }
        indicator.setLayoutParams(layoutParams);

        return indicator;
    }

    /**
     * Repaints every dot, so the old selection is cleared; a position with no matching dot leaves
     * all dots normal.
     */
    final void setSelectedIndicator(int position) {
        if (indicatorLayout != null) {
            int childCount = indicatorLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = indicatorLayout.getChildAt(i);
                if (position == i) {
                    childAt.setBackgroundResource(INDICATOR_SELECTED);
                } else {
                    childAt.setBackgroundResource(INDICATOR_NORMAL);
                }
            }
        }
    }

    /**
     * Does nothing until the first page rebuild has created the adapter.
     */
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hands out the pages prebuilt in vList instead of inflating new ones; the page count comes
     * from pagerCount.
     */
    class HomeHorAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pagerCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is used as its own key object.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A position beyond the built pages adds nothing and returns null.
            if (position < vList.size()) {
                container.addView(vList.get(position));
                return vList.get(position);
            } else {
                return null;
            }
        }
    }

    /**
     * The order of this list sets the slot order inside a page, which the index rule on
     * allMoreItems depends on.
     */
    private List<MoreItem> initMoreItem(View v) {
        List<MoreItem> list = new ArrayList<>();

        MoreItem item1 = v.findViewById(R.id.personal_home_more_1);
        MoreItem item2 = v.findViewById(R.id.personal_home_more_2);
        MoreItem item3 = v.findViewById(R.id.personal_home_more_3);
        MoreItem item4 = v.findViewById(R.id.personal_home_more_4);
        MoreItem item5 = v.findViewById(R.id.personal_home_more_5);
        MoreItem item6 = v.findViewById(R.id.personal_home_more_6);
        MoreItem item7 = v.findViewById(R.id.personal_home_more_7);
        MoreItem item8 = v.findViewById(R.id.personal_home_more_8);

        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        list.add(item6);
        list.add(item7);
        list.add(item8);

        return list;
    }

    /**
     * Clears every slot, then shows only the first realSize of them; with 10 items over 2 pages
     * (16 slots), slots 0 to 9 are shown and slots 10 to 15 are INVISIBLE, so they keep their
     * space.
     */
    public void resetHomeMoreItems(int realSize) {
        int size = allMoreItems.size();
        for (int i = 0; i < size; i++) {
            MoreItem item = allMoreItems.get(i);
            item.resetView();
            if (i < realSize) {
                item.setVisibility(View.VISIBLE);
            } else {
                item.setVisibility(View.INVISIBLE);
            }
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int pos) {
            // Syncs the dots first, then notifies the optional listener.
            setSelectedIndicator(pos);
            if (onPageSelectedListener != null){
                onPageSelectedListener.onPageSelected();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Optional; while it is null, page changes only update the dots.
     */
    PageSelectedListener onPageSelectedListener;

    public void setOnPageSelectedListener(PageSelectedListener l){
        onPageSelectedListener = l;
    }
}
