/*
 * Requests the question floor data and publishes the parsed QuestionDataEntity through liveData,
 * which is the only way results leave this class. A network error and a body that fails to parse
 * both post null, so observers must treat null as failure. Parsing goes through the shared Gson
 * from PlatformInitializer, which also registers the floors if that has not happened yet.
 */
package com.jd.lib.personal.business.platform.b;

import android.text.TextUtils;

import com.jd.lib.personal.business.platform.PlatformInitializer;
import com.jd.lib.personal.core.model.entity.QuestionDataEntity;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.sdk.aac.data.BaseLiveData;
import com.weltetia.sdk.aac.repository.BaseRepository;
import com.weltetia.sdk.oklog.OKLog;

/**
 * 问答楼层的数据仓库：按页面给的楼层信息请求问答楼层（questionFloor），
 * 结果（失败时为 null）放进 liveData
 */
public class b extends BaseRepository {

    private static final String TAG = "QuestionRepository";

    /**
     * Public and final so observers subscribe once; each request posts a new value into it.
     */
    public final BaseLiveData<QuestionDataEntity> liveData = new BaseLiveData<>();

    public b(String managerKey) {
        super(managerKey);
    }

    public void requestQuestionData(HttpGroup group, String specialFloorsInfo) {
        HttpSetting setting = new HttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId("questionFloor");
        // An empty or null specialFloorsInfo is left out of the request rather than sent as an
        // empty parameter.
        if (!TextUtils.isEmpty(specialFloorsInfo)) {
            setting.putJsonParam("specialFloorsInfo", specialFloorsInfo);
        }
        setting.setEffect(0);
        setting.setNotifyUser(false);
        setting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onEnd(HttpResponse response) {
                QuestionDataEntity entity = null;
                try {
                    // Gson parse errors are RuntimeExceptions, so a malformed body is caught here
                    // and leaves entity null.
                    entity = PlatformInitializer.getInstance().getGson().fromJson(response.getString(), QuestionDataEntity.class);
                } catch (RuntimeException e) {
                    if (OKLog.D) {
                        OKLog.d(TAG, "questionFloor parse error: " + e);
                    }
                }
                // postValue is used because the callback may arrive off the main thread.
                liveData.postValue(entity);
            }

            @Override
            public void onError(HttpError error) {
                liveData.postValue(null);
            }

            @Override
            public void onProgress(int current, int total) {
            }

            @Override
            public void onStart() {
            }
        });
        // The request only starts once it is added to the group, so the listener has to be set
        // before this line.
        group.add(setting);
    }
}
