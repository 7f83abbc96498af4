/*
 * Bridges the HomeConfigAction callback to HomeConfigManager. Success and failure both end in
 * exeEnd with the callback and jdv captured at construction, so the manager has a single
 * completion path.
 */
package com.jd.lib.personal.core.presenter.interactorlike.manager;

import android.app.Activity;

import com.jd.lib.personal.core.action.HomeConfigAction;
import com.weltetia.common.entity.personal.HomeConfigResponse;

/**
 * 首页配置请求的回调：结果交给 HomeConfigManager.exeEnd，失败按无数据处理
 */
final class HomeConfigRequestCallback implements HomeConfigAction.HomeConfigCallback {
    private final HomeConfigManager manager;
    private final Activity activity;
    private final HomeConfigManager.HomeConfigCallback callback;
    /**
     * jdv is passed to exeEnd unchanged on both paths.
     */
    private final String jdv;

    HomeConfigRequestCallback(HomeConfigManager manager, Activity activity, HomeConfigManager.HomeConfigCallback callback, String jdv) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
        this.jdv = jdv;
    }

    @Override
    public void onSuccess(HomeConfigResponse homeConfigResponse) {
        manager.exeEnd(homeConfigResponse, callback, jdv);
    }

    @Override
    public void onError() {
        // Failure passes null as the response, so exeEnd has to treat a null response as the
        // no-data case.
        manager.exeEnd(null, callback, jdv);
    }
}
