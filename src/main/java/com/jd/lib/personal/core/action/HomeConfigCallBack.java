/*
 * Adapts the network layer's success and error signals to the HomeConfigCallback held by the
 * owning action, casting success payloads to HomeConfigResponse.
 */
package com.jd.lib.personal.core.action;

import com.weltetia.common.entity.personal.HomeConfigResponse;
import com.weltetia.common.network.CommandCallBack;

/**
 * 监听类
 */
final class HomeConfigCallBack implements CommandCallBack<HomeConfigResponse> {
    final HomeConfigAction action;

    HomeConfigCallBack(HomeConfigAction action) {
        this.action = action;
    }

    @Override
    public final void executeSucCommand(Object instance) {
        HomeConfigResponse response = (HomeConfigResponse) instance;
        // A null callback turns both outcomes into no-ops.
        if (action.callback != null) {
            action.callback.onSuccess(response);
        }
    }

    @Override
    public final void executeErrorCommand(Object instance) {
        if (action.callback != null) {
            action.callback.onError();
        }
    }
}
