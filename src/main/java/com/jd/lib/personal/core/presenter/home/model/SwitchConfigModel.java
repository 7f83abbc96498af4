/*
 * Builds a request parameter bound to the activity and hands it to SwitchConfigAction together
 * with the listener, which receives either the SwitchConfigEntity or onError.
 */
package com.jd.lib.personal.core.presenter.home.model;

import com.jd.lib.personal.core.action.SwitchConfigAction;
import com.weltetia.common.entity.personal.SwitchConfigEntity;
import com.weltetia.common.network.BaseParam;
import com.weltetia.common.BaseActivity;

/**
 * 开关配置（switchConfig）的请求
 */
public class SwitchConfigModel {

    public interface SwitchConfigListener {
        void onSuccess(SwitchConfigEntity switchConfigEntity);

        void onError();
    }

    /**
     * A new BaseParam and a new SwitchConfigAction are made on every call, so two calls share no
     * request state.
     */
    public void requestSwitchConfig(BaseActivity activity, SwitchConfigListener listener) {
        BaseParam param = new BaseParam();
        param.setActivity(activity);
        new SwitchConfigAction(listener).doRequest(param);
    }
}
