/*
 * Renders a grid of activity entry items and reports their exposure once. initView builds a
 * four-column RecyclerView backed by an ActivityItemsAdapter, and showData forwards only
 * ActivityItems models to the binder. Binding may load a background image for the linear layout,
 * then takes the item list from the shared floor data's promotion icons when that request
 * succeeded and returned items, and otherwise from the model's config. The exposure flag lives on
 * the shared floor data, so the report is scheduled once per floor data object, not on every
 * rebind. initView must run before showData, because binding uses mAdapter.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jd.lib.personal.R;
import com.jd.lib.personal.mta.ActivityItemsExpoTask;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.model.entity.ActivityItems;
import com.jd.lib.personal.presenter.adapter.ActivityItemsAdapter;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.List;

/**
 * 我的-活动 楼层
 */
public class ActivitiesFloor extends AbstractPersonalFloor {

    /**
     * Column count of the grid; six items, for example, fill one row of four and a second row of
     * two.
     */
    public static final int ITEM_COUNT = 4;

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    public FrameLayout rootLayout;
    public LinearLayout mLinearLayout;
    /**
     * Built on the first exposure and reused for every later one.
     */
    private ActivityItemsExpoTask activityItemsExpoRunnable;//曝光事件处理

    public ActivitiesFloor(Context context, PersonalFloorData personalFloorData, String template, ViewGroup root) {
        super(context, personalFloorData, template, root);
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    public ViewGroup createRootView(ViewGroup root) {
        return inflate(R.layout.personal_home_activity, root);
    }

    @Override
    public void showData(BaseTemplateEntity model) {
        // Any other model type is ignored, so the views keep what they showed before.
        if (model instanceof ActivityItems) {
            bindHomeActivityItemsHolder((ActivityItems) model);
        }
    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }


    @Override
    protected void initView() {
        rootLayout = (FrameLayout) findViewById(R.id.my_activity_root);
        mLinearLayout = (LinearLayout) findViewById(R.id.my_activity_layout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activities_recycler);
        // With no item animator, adapter updates are applied without add, remove or change
        // animations.
        recyclerView.setItemAnimator(null);
        final GridLayoutManager manager = new GridLayoutManager(mContext, ITEM_COUNT);
        recyclerView.setLayoutManager(manager);
        // The grid takes no part in nested scrolling, so scroll gestures are left to the enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);

        mAdapter = new ActivityItemsAdapter(baseActivity,recyclerView);
        // With stable ids, RecyclerView relies on the adapter's item ids to match rows across
        // setItems calls.
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);
    }

    private ActivityItemsAdapter mAdapter;
    private static final int SPECIAL_POSITION = 1;

    private void bindHomeActivityItemsHolder(ActivityItems model) {
        HomeConfig homeConfig = null;
        if (model != null) {
            homeConfig = model.homeConfig;
        }
        // The background is only replaced when a label image URL is present; otherwise the earlier
        // background stays.
        if (homeConfig != null && !TextUtils.isEmpty(homeConfig.lableImage)) {
            setViewHttpBg(mLinearLayout, homeConfig.lableImage, 0);
        }

        List<HomeConfig> dataList = null;

        // 从对象里面取出楼层的错误开关判断，是否要显示动态促销图标
        if (mFloorData != null && mFloorData.isRequestCuXiaoIconResponseSuccess()) {
            dataList = mFloorData.getCuxiaoIconList();
            // 促销图标为空时，加载模板数据
            if (dataList == null || dataList.size() <= 0) {
                // Example: the promotion request succeeded but returned an empty list, so the
                // config's showItem list is used instead.
                dataList = homeConfig != null ? homeConfig.showItem : null;
            }
        } else {
            // Reached when the floor data is missing or the promotion request failed; the result
            // is null when the model has no config.
            dataList = homeConfig != null ? homeConfig.showItem : null;
        }

        // dataList may be null here, and it is handed to the adapter as is.
        mAdapter.setItems(dataList);

        if (mFloorData != null && !mFloorData.isActivityItemsExpo()) {
            mtaExpo(dataList);
            // Set right after scheduling, so later binds skip the report even if the list has
            // changed.
            mFloorData.setActivityItemsExpo(true);
        }
    }


    //MTA上报
    private void mtaExpo(List<HomeConfig> dataList) {
        if (activityItemsExpoRunnable == null) {
            // The task keeps the list passed on the first call and is reused as is.
            activityItemsExpoRunnable = new ActivityItemsExpoTask(baseActivity, dataList);
        }
        runOnAttachToWindow(activityItemsExpoRunnable);
    }



    private void setViewHttpBg(final View view, final String url, final int defaultBgId) {

        // Loads the image at url through JDImageUtils and hands the result to
        // ActivitiesBgLoadCallback, which receives this floor and the target view.
        JDImageUtils.loadImage(url, new ActivitiesBgLoadCallback(this, view));

    }


}
