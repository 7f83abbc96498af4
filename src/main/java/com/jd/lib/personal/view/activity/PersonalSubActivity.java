/*
 * Shows one section of the personal page as a list whose groups are always open, under a themed
 * title bar. onCreate connects the activity to its presenter, builds the title and list, and then
 * passes the launching intent's extras to the presenter. invalidateListView, part of the
 * MultipleEntryUI contract, fills the title and list from a HomeConfig. Tapping a child records
 * its red-dot version, hides that row's dot and jumps to the item's target. A theme listener is
 * registered while the title is built and removed again in onDestroy.
 */
package com.jd.lib.personal.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jd.lib.personal.R;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.core.common.jump.JumpHelper2;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.jd.lib.personal.presenter.navigator.PersonalNavigator;
import com.jd.lib.personal.presenter.adapter.PersonalSubAdapter;
import com.jd.lib.personal.presenter.impl.PersonalPresenter;
import com.jd.lib.personal.view.MultipleEntryUI;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.unification.title.theme.IThemeChangeListener;
import com.weltetia.common.unification.title.theme.JdThemeTitle;
import com.weltetia.common.unification.title.theme.ThemeTitleHelper;

/**
 * 每个栏目单独的activity。
 */
public class PersonalSubActivity extends MvpBaseActivity<PersonalPresenter, PersonalNavigator> implements MultipleEntryUI {

    /**
     * Points at the title bar's own text view, so invalidateListView can write the section label
     * into it.
     */
    private TextView    mTitle;        // 标题

    private ExpandableListView mListView;

    /**
     * A new adapter is created on every invalidateListView call, and the child click listener
     * reads this field, so it always uses the current adapter.
     */
    PersonalSubAdapter adapter;

    /**
     * Kept in a field so that onDestroy can unregister exactly the instance that initThemeTitle
     * registered.
     */
    IThemeChangeListener titleChangeListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the base class runs its
        // creation steps.
        statusBarTransparentEnable = true;
        super.onCreate(savedInstanceState);
        // 把UI的实例与presenter连接起来
        getPresenter().attachUI(this);
        // The views must exist before handleExtras runs, because the presenter's callbacks write
        // into mTitle and mListView.
        initView();
        Intent intent = getIntent();
        // With no intent, nothing is passed to the presenter and the page stays with only its
        // title bar.
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        getPresenter().handleExtras(extras);
    }

    @Override
    protected PersonalNavigator createNavigator() {
        return new PersonalNavigator();
    }

    protected int createLayout() {
        return R.layout.app_personal_sub_page;
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenter(this);
    }

    public boolean isRetain() {
        return false;
    }

    public void showProgress() {
    }

    public void hideProgress() {
    }

    @Override
    public void setMyPageId(String activityId) {
        // A null or empty id leaves the page id unchanged. Any non-empty id sets the same fixed
        // page id, and the value passed in is not used.
        if (TextUtils.isEmpty(activityId)) {
            return;
        }
        setPageId("MyJD_MyActivity");
    }

    @Override
    public void invalidateListView(final HomeConfig parent) {
        // parent must not be null. An empty label keeps whatever title text was shown before.
        if (!TextUtils.isEmpty(parent.lableName)) {
            mTitle.setText(parent.lableName);
        }

        adapter = new PersonalSubAdapter(this, parent);
        // Passing null removes the default expand and collapse arrow from each group header.
        mListView.setGroupIndicator(null);
        mListView.setAdapter(adapter);
        // Every group is opened here, and the group click listener below returns true, so a tap on
        // a header never collapses a group.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mListView.expandGroup(i);
        }

        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //parent为展开父项列表，返回true，不可收缩
                return true;
            }
        });

        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A tap that comes too soon after the previous one is ignored.
                if (ClickGuard.isFastClick()) {
                    return false;
                }

                // Children that are not HomeConfig instances are ignored, and null positions are
                // handled the same way.
                Object child = adapter.getChild(groupPosition, childPosition);
                HomeConfig item = null;
                if (child instanceof HomeConfig) {
                    item = (HomeConfig) child;
                }

                if (item == null) {
                    return false;
                }

                // The item's functionId and reddotversion are stored first. The dot in the tapped
                // row is then hidden directly through its view holder, without rebuilding the
                // adapter.
                RedDotTimeUtils.record(item.functionId, item.reddotversion);
                Object tag = v.getTag();
                if (tag instanceof PersonalSubAdapter.ChildViewHolder) {
                    ((PersonalSubAdapter.ChildViewHolder) tag).redDot.setVisibility(View.GONE);
                }

                // Returns false, so the click is not reported as handled, even after the jump.
                JumpHelper2.jump(PersonalSubActivity.this, item, "myjd_huodongliebiao");
                return false;
            }
        });
    }

    /**
     * The title must be set up before the list is looked up, so mTitle is ready along with
     * mListView.
     */
    private void initView() {
        initThemeTitle();
        mListView = (ExpandableListView) findViewById(R.id.body_detail_listview);
    }

    public void initThemeTitle() {
        // The layout from createLayout must contain a JdThemeTitle with this id, or the cast and
        // getTitleTextView fail.
        final JdThemeTitle title = (JdThemeTitle) findViewById(R.id.my_activity_title);
        mTitle = title.getTitleTextView();

        title.setLeftIv1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBack();
            }
        });

        titleChangeListener = new IThemeChangeListener() {
            @Override
            public void onThemeChange(boolean colorChange, String color) {
                if (title != null) {
                    title.notifyChange();
                }
            }
        };
        // Registered under the key "MYJD". Any theme change for that key makes the title redraw
        // itself.
        ThemeTitleHelper.setThemeTitleChangeListener("MYJD", titleChangeListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener, so the helper no longer holds an anonymous class that refers
        // to this finished activity.
        ThemeTitleHelper.removeThemeTitleChangeListener(titleChangeListener);
    }
}
