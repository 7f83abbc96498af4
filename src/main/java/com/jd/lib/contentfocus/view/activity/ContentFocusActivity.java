/*
 * Shows a titled screen of content tabs that a presenter fills. onCreate wires the views, starts
 * the first data request and applies an optional title from the launching intent. The presenter
 * answers through the view callbacks: showTitles builds one ContentFocusFragment page per title,
 * or a single fallback page, and attaches the adapter to the pager and tab strip, while
 * showNetError swaps the tab area for a retry layout. Two unfollow lists are filled through the
 * add methods and passed to the pages in their arguments, the first list to page 0 and the second
 * to every later page. Selecting a page reports its title as a click event.
 */
package com.jd.lib.contentfocus.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.contentfocus.model.bean.TitleInfo;
import com.jd.lib.contentfocus.mvp.navigator.ContentFocusNavigator;
import com.jd.lib.contentfocus.mvp.presenter.ContentFocusPresenter;
import com.jd.lib.contentfocus.mvp.view.ContentFocusView;
import com.jd.lib.contentfocus.utils.ContentFocusConfig;
import com.jd.lib.contentfocus.utils.ContentFocusUtils;
import com.jd.lib.contentfocus.utils.PageTracker;
import com.jd.lib.contentfocus.view.fragment.ContentFocusFragment;
import com.jd.lib.personal.R;
import com.jd.lib.personal.view.view.PagerSlidingTabStrip;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.model.smarttablayout.SmartTabLayout;
import com.weltetia.common.model.smarttablayout.utils.FragmentPagerItem;
import com.weltetia.common.model.smarttablayout.utils.FragmentPagerItemAdapter;
import com.weltetia.common.model.smarttablayout.utils.FragmentPagerItems;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.ArrayList;

public class ContentFocusActivity extends MvpBaseActivity<ContentFocusPresenter,
        ContentFocusNavigator> implements ViewPager.OnPageChangeListener, ContentFocusView,
        SmartTabLayout.OnTabClickListener {

    private static final String TAG = ContentFocusActivity.class.getSimpleName();

    private SimpleDraweeView backButton;
    private TextView titleText;
    private ViewPager viewPager;
    PagerSlidingTabStrip tabStrip;
    LinearLayout netErrorLayout;
    private FragmentPagerItemAdapter pagerAdapter;
    private FragmentPagerItems pagerItems;
    private View slideLayout;

    /**
     * Titles collected for the first tab; this same list object goes into page 0's arguments, and
     * into the single fallback page's, each time showTitles runs.
     */
    private ArrayList<String> unfollowRecordFirst = new ArrayList<>();
    /**
     * Titles collected for the tabs after the first; every one of those pages receives this one
     * list.
     */
    private ArrayList<String> unfollowRecordOthers = new ArrayList<>();


    @Override
    protected int createLayout() {
        return R.layout.content_focus_activity;
    }

    @Override
    protected BaseNavigator createNavigator() {
        return new ContentFocusNavigator();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new ContentFocusPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backButton = (SimpleDraweeView) findViewById(R.id.title_back);
        viewPager = (ViewPager) findViewById(R.id.view_pager_content_focus);
        netErrorLayout = (LinearLayout) findViewById(R.id.netErrorLayout);
        pagerItems = new FragmentPagerItems(this);
        titleText = (TextView) findViewById(R.id.title_text);
        slideLayout = findViewById(R.id.slide_layout);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.recommend_tabs);
        // Unselected tab text is set to 12dp and the general tab text size to 15dp, both converted
        // to pixels, with the selected colour fixed to a red.
        tabStrip.setmTabunSelectTextSize(DPIUtil.dip2px(12.0f));
        tabStrip.setTextSize(DPIUtil.dip2px(15.0f));
        tabStrip.setmSelectColor(Color.parseColor("#F0250F"));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager.addOnPageChangeListener(this);
        // Tapping the error layout hides it and repeats the data request, whose result comes back
        // through showTitles or showNetError again.
        netErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏网络错误页后重新请求
                if (netErrorLayout != null) {
                    netErrorLayout.setVisibility(View.GONE);
                }
                ((ContentFocusPresenter) getPresenter()).requestData();
            }
        });

        // 设置PageId
        setPageId("MyJD_Content");

        ((ContentFocusPresenter) getPresenter()).requestData();

        // The title from the intent replaces the layout's title only when it is non-empty, so a
        // missing or empty extra keeps whatever the layout already shows.
        Intent intent = getIntent();
        if (intent != null) {
            String focusTitle = intent.getStringExtra("contentFocusTitle");
            if (!TextUtils.isEmpty(focusTitle) && titleText != null) {
                titleText.setText(focusTitle);
            }
            if (Log.D) {
                Log.d(TAG, "titleText====" + focusTitle);
            }
        }
    }

    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // viewpager页面切换的时候进行页面打点
        if (pagerAdapter != null && pagerAdapter.getPageTitle(position) != null) {
            // The event carries the page's title, so for the fallback page it is 全部; nothing is
            // sent before showTitles has created the adapter.
            PageTracker.sendClickEvent(this, "MyJD_ContentTAB", pagerAdapter.getPageTitle(position).toString(), "MyJD_Content");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void addUnfollowRecordOthers(String title) {
        // Appends without checking for duplicates, so adding the same title twice stores it twice.
        if (unfollowRecordOthers != null) {
            unfollowRecordOthers.add(title);
        }
    }

    @Override
    public final void addUnfollowRecordFirst(String title) {
        if (unfollowRecordFirst != null) {
            unfollowRecordFirst.add(title);
        }
    }

    @Override
    public final void showTitles(ArrayList<TitleInfo> titles, boolean titleDisplay) {
        if (slideLayout != null) {
            // The tab area is shown only when there is at least one title and titleDisplay is
            // true; an empty list or titleDisplay false hides it.
            if (titles.size() > 0 && titleDisplay) {
                slideLayout.setVisibility(View.VISIBLE);
            } else {
                slideLayout.setVisibility(View.GONE);
            }
            viewPager.setVisibility(View.VISIBLE);

            if (viewPager != null && slideLayout != null && tabStrip != null) {
                // A non-empty item list is replaced by a new one, so a repeated call does not
                // append its pages after those of the previous call; an empty list is reused as it
                // is.
                if (pagerItems != null && pagerItems.size() != 0) {
                    pagerItems = new FragmentPagerItems(this);
                }

                // Each title becomes one page whose arguments carry its id, its name, an unfollow
                // list and its position as fragment_index.
                if (titles != null && titles.size() != 0 && titleDisplay) {
                    int titleLen = titles.size();
                    for (int i = 0; i < titleLen; i++) {
                        TitleInfo titleInfo = titles.get(i);
                        Bundle bundle = new Bundle();
                        bundle.putString("titleId", titleInfo.titleId);
                        bundle.putString("titleName", titleInfo.titleName);
                        // Page 0 gets unfollowRecordFirst, and pages 1 and up all share
                        // unfollowRecordOthers.
                        if (i == 0) {
                            bundle.putStringArrayList("unfollow_record", unfollowRecordFirst);
                        } else {
                            bundle.putStringArrayList("unfollow_record", unfollowRecordOthers);
                        }
                        bundle.putInt("fragment_index", i);
                        pagerItems.add(FragmentPagerItem.of(titleInfo.titleName, ContentFocusFragment.class, bundle));
                    }

                    // A new adapter over the fresh items is built on each call, and setViewPager
                    // runs after setAdapter so the strip can read the tabs from the pager.
                    pagerAdapter = new FragmentPagerItemAdapter(
                            getSupportFragmentManager(), pagerItems);

                    viewPager.setAdapter(pagerAdapter);
                    // Keeps every page loaded off screen: with 4 titles the limit is 3, so all 4
                    // pages stay alive; with 1 title it is 0, which ViewPager raises to its
                    // default of 1.
                    viewPager.setOffscreenPageLimit(titleLen - 1);
                    tabStrip.setViewPager(viewPager);
                    slideLayout.setVisibility(View.VISIBLE);
                } else {
                    // Fallback when there are no titles or titleDisplay is false: one 全部 page with
                    // an empty titleId and the first-tab unfollow list, and no fragment_index in
                    // its arguments.
                    Bundle bundle = new Bundle();
                    bundle.putString("titleId", "");
                    bundle.putString("titleName", "全部");
                    bundle.putStringArrayList("unfollow_record", unfollowRecordFirst);
                    pagerItems.add(FragmentPagerItem.of("全部", ContentFocusFragment.class, bundle));
                    pagerAdapter = new FragmentPagerItemAdapter(
                            getSupportFragmentManager(), pagerItems);
                    viewPager.setAdapter(pagerAdapter);
                    tabStrip.setViewPager(viewPager);
                }
            }
        }
    }

    @Override
    public final void showNetError() {
        // The tab area is hidden and the retry layout shown; the pager's own visibility is left as
        // it was.
        if (slideLayout != null) {
            slideLayout.setVisibility(View.GONE);
        }

        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabClicked(int nextPosition) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shared state in ContentFocusUtils is cleared on destroy only while
        // ContentFocusConfig.needClear is set.
        if (ContentFocusConfig.needClear) {
            ContentFocusUtils.clear();
        }
    }
}
