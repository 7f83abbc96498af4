// Stand-in for the app SDK's request action: getData builds the request from configHttp and
// onReady, sends it through the request group (the param's activity's, else the shared one), parses
// the answer with parseDataToEntity and hands the entity (which may be null) to the command
// callback on the main thread. A failed request or a parse exception goes to the error path with
// createErrorEntity(). A request with effect 1 then takes down the page's loading modal (onHideModal).
package com.weltetia.common.network;

import android.util.Log;

import com.weltetia.common.protocol.http.IHttpConfig;
import com.weltetia.common.protocol.http.IHttpSetting;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

public abstract class BaseAction<P extends BaseParam, R extends BaseEntity> {

    private static final String TAG = "BaseAction";
    private CommandCallBack<R> commandCallBack;

    public abstract void configHttp(IHttpSetting setting, P param);

    public abstract BaseEntity parseDataToEntity(String data);

    protected abstract BaseEntity createErrorEntity();

    public void onReady(IHttpConfig config) {
    }

    public void clearState(int requestMode) {
    }

    public void cancleIO() {
    }

    public CommandCallBack<R> getCommandCallBack() {
        return commandCallBack;
    }

    public void setCommandCallBack(CommandCallBack<R> commandCallBack) {
        this.commandCallBack = commandCallBack;
    }

    public void getData(P param) {
        HttpSetting setting = new HttpSetting();
        configHttp(setting, param);
        onReady(setting);
        setting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(HttpResponse response) {
                BaseEntity entity;
                try {
                    entity = parseDataToEntity(response.getString());
                } catch (RuntimeException e) {
                    Log.w(TAG, "cannot parse " + setting.getFunctionId(), e);
                    onError(new HttpError(setting.getFunctionId(), e));
                    return;
                }
                CommandCallBack<R> callBack = commandCallBack;
                if (callBack != null) {
                    callBack.executeSucCommand((Object) entity);
                }
                hideModal(setting, param);
            }

            @Override
            public void onError(HttpError error) {
                CommandCallBack<R> callBack = commandCallBack;
                if (callBack != null) {
                    callBack.executeErrorCommand((Object) createErrorEntity());
                }
                hideModal(setting, param);
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
        HttpGroup group = param != null && param.getActivity() != null
                ? param.getActivity().getHttpGroupaAsynPool() : HttpGroupUtils.getHttpGroupaAsynPool();
        group.add(setting);
    }

    /** A request with effect 1 shows the page's loading modal, taken down once the answer is handed on. */
    private void hideModal(HttpSetting setting, P param) {
        if (setting.getEffect() == 1 && param != null && param.getActivity() instanceof JDLifecycleBaseActivity) {
            ((JDLifecycleBaseActivity<?, ?>) param.getActivity()).onHideModal();
        }
    }
}
