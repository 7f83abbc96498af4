/*
 * Callbacks from the pull-to-refresh and second-floor header to the page; only onPullSecClick has
 * a body.
 */
package com.jd.lib.personal.presenter.others.callback;

import android.view.View;

import com.jd.lib.personal.common.pullsecond.PullSecondActivityController;
import com.jd.lib.personal.view.view.PullToRefreshView.widget.PullToRefreshBase;

/**
 * 下拉二楼的回调
 */
public interface PullSecondClickListener {
    /** 下拉刷新控件当前可用的模式 */
    PullToRefreshBase.Mode onPullToRefreshBaseGetMode();

    void onPullDownToRefresh();

    void onPullDownToRefreshDrawableShowUpdate();

    void onSecondOpen();

    void onSecondClose();

    void refreshPullSecondView(boolean isOriPrice);

    /** 头部属性按钮的点击：打开二楼 */
    default void onPullSecClick(View view) {
        // The clicked view is not used; the second floor opens through the controller's current
        // instance.
        PullSecondActivityController.openCurrent();
    }
}
