/*
 * Requests personal-center data from the personal host and caches the latest successful result of
 * each request. Callers build a list of function ids with ParameterBuilder and pass it to
 * getExtUserInfo, which sends through a caller-supplied HttpGroup, or to getUserAccountInfo.
 * getUserAccountInfo and requestHistoryConfig send through one lazily created HttpGroupUtil, which
 * destroyHttpGroup tears down. Results reach callers through the three listener interfaces, and
 * the last accepted responses stay readable through the getters.
 */
package com.jd.lib.personal.presenter.interactorlike.manager;

import android.text.TextUtils;

import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.common.entity.personal.BrowseHistorySwitches;
import com.weltetia.common.entity.personal.ExtUserInfoResponse;
import com.weltetia.common.entity.personal.UserAccountInfoResponse;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.jd.framework.json.JDJSON;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExtUserInfoManager {
    public static final String TAG = ExtUserInfoManager.class.getSimpleName();
    /**
     * Set by getUserAccountInfo when a response passes its checks and a listener was given; it
     * stays null until then.
     */
    private UserAccountInfoResponse userInfoResponse;
    /**
     * Set by getExtUserInfo on an accepted response with a listener present; package-private, so
     * same-package code can also read it directly.
     */
    ExtUserInfoResponse extUserInfoResponse;
    /**
     * Created on the first call to getUserAccountInfo or requestHistoryConfig and then shared by
     * both, so destroyHttpGroup affects the pending requests of either.
     */
    private HttpGroupUtil httpGroupUtil = null;

    public void setExtUserInfoResponse(ExtUserInfoResponse extUserInfoResponse) {
        this.extUserInfoResponse = extUserInfoResponse;
    }

    public ExtUserInfoResponse getExtUserInfoResponse() {
        return this.extUserInfoResponse;
    }

    public void setUserInfoResponse(UserAccountInfoResponse userInfoResponse) {
        this.userInfoResponse = userInfoResponse;
    }

    public UserAccountInfoResponse getUserInfoResponse() {
        return this.userInfoResponse;
    }

    public static ParameterBuilder createNewParameterBuilder() {
        return new ParameterBuilder();
    }

    /**
     * Collects function ids in insertion order; the instance is reusable after clearAll.
     */
    public static class ParameterBuilder {
        private ArrayList<String> functionIdArray = new ArrayList<>();

        /**
         * Null and empty ids are dropped, while duplicates are kept, so adding "a", "" and "a"
         * yields ["a","a"].
         */
        public ParameterBuilder addFunctionId(String functionId) {
            if (!TextUtils.isEmpty(functionId)) {
                functionIdArray.add(functionId);
            }
            return this;
        }
        public ParameterBuilder clearAll(){
            functionIdArray.clear();
            return this;
        }

        /**
         * Builds a new JSONArray from the current list on each call, so later additions do not
         * change an array already handed to a request.
         */
        public JSONArray getFunctionIdArray() {
            return new JSONArray(functionIdArray);
        }
    }

    public interface OnExtUserInfoListener {
        void onSuccess(ExtUserInfoResponse response);

        void onError();
    }

    public interface UserAccountInfoListener {
        void onSuccess(UserAccountInfoResponse responce);

        void onError();
    }

    public interface BrowseHistorySwitchesListener {
        void onSuccess(BrowseHistorySwitches response);

        void onError();
    }

    /**
     * Uses a sourceLevel of 1 and no extra value.
     */
    public void getExtUserInfo(HttpGroup futureHttpGroup, ParameterBuilder parameterBuilder
            , OnExtUserInfoListener listener) {
        getExtUserInfo(futureHttpGroup, 1, parameterBuilder, listener);
    }

    public void getExtUserInfo(HttpGroup futureHttpGroup, int sourceLevel, ParameterBuilder parameterBuilder
            , OnExtUserInfoListener listener) {
        getExtUserInfo(futureHttpGroup, sourceLevel, parameterBuilder, listener, null);
    }

    /**
     * With no listener, the response is neither delivered nor cached, because both steps sit
     * behind the listener check in onEnd.
     */
    public void getExtUserInfo(HttpGroup futureHttpGroup, int sourceLevel, ParameterBuilder parameterBuilder
            , String extra) {
        getExtUserInfo(futureHttpGroup, sourceLevel, parameterBuilder, null, extra);
    }

    public void getExtUserInfo(HttpGroup futureHttpGroup, int sourceLevel, ParameterBuilder parameterBuilder
            , final OnExtUserInfoListener listener, String extra) {
        // A null or empty builder sends nothing, and no listener callback fires in that case.
        if (parameterBuilder == null || parameterBuilder.getFunctionIdArray() == null || parameterBuilder.getFunctionIdArray().length() <= 0) {
            return;
        }
        HttpSetting setting = new HttpSetting();
        String person_host = HostConfig.getInstance().getHost("personal_host");
        setting.setHost(person_host);
        setting.setFunctionId("extUserInfo");
        setting.putJsonParam("functionIds", parameterBuilder.getFunctionIdArray());
        setting.putJsonParam("sourceLevel", sourceLevel);
        // The request joins the caller's futureHttpGroup, so its lifetime follows that group
        // rather than httpGroupUtil.
        setting.setEffect(0);
        setting.setListener(new HttpGroup.OnCommonNewListener<ExtUserInfoResponse>() {
            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

            }

            // Transport errors are only logged in debug builds; the listener's onError fires only
            // from onEnd.
            @Override
            public void onError(HttpError error) {
                if (Log.D) {
                    Log.e(TAG, "getExtUserInfo Error!!!");
                }
            }

            @Override
            public void onEnd(HttpResponse httpResponse, ExtUserInfoResponse extUserInfoResponse) {
                // A response is accepted only when it is non-null, has code 0 and has a non-empty
                // extUserInfoList; an empty list counts as an error.
                if (extUserInfoResponse != null && extUserInfoResponse.extUserInfoList != null
                        && extUserInfoResponse.code == 0 && extUserInfoResponse.extUserInfoList.size() > 0) {
                    // Caching happens before notification, so getExtUserInfoResponse already
                    // returns the new data inside onSuccess.
                    if (listener != null) {
                        setExtUserInfoResponse(extUserInfoResponse);
                        listener.onSuccess(extUserInfoResponse);
                    }
                } else {
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }
        });
        futureHttpGroup.add(setting);
    }

    /**
     * Sends with no extra value.
     */
    public void getUserAccountInfo(ParameterBuilder parameterBuilder, final UserAccountInfoListener listener,
                                   int sourceLevel) {
        getUserAccountInfo(parameterBuilder, listener, sourceLevel, null);
    }

    public void getUserAccountInfo(ParameterBuilder parameterBuilder, final UserAccountInfoListener listener,
                                   int sourceLevel, String extra) {
        HttpSetting setting = new HttpSetting();
        String person_host = HostConfig.getInstance().getHost("personal_host");
        setting.setHost(person_host);
        setting.setFunctionId("userAccountInfo");
        // parameterBuilder must be non-null because it is dereferenced directly; an empty builder
        // still sends an empty functionIds array.
        setting.putJsonParam("functionIds", parameterBuilder.getFunctionIdArray());
        setting.putJsonParam("sourceLevel", sourceLevel);
        setting.setEffect(0);
        setting.setListener(new HttpGroup.OnCommonNewListener<UserAccountInfoResponse>() {
            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

            }

            @Override
            public void onError(HttpError error) {
                if (Log.D) {
                    Log.e(TAG, "getUserAccountInfo Error!!!  " + error.toString());
                }
            }

            @Override
            public void onEnd(HttpResponse httpResponse, UserAccountInfoResponse userAccountInfoResponse) {
                // Here code is a string compared with "0". A failed check, or a transport error,
                // produces no callback at all.
                if (userAccountInfoResponse != null && userAccountInfoResponse.userAccountInfoList != null
                        && userAccountInfoResponse.code.equals("0")
                        && userAccountInfoResponse.userAccountInfoList.size() > 0) {
                    if (listener != null) {
                        setUserInfoResponse(userAccountInfoResponse);
                        listener.onSuccess(userAccountInfoResponse);
                    }
                }
            }
        });
        // Reuses the shared group if one exists.
        if (httpGroupUtil == null) {
            httpGroupUtil = new HttpGroupUtil();
        }
        httpGroupUtil.getHttpGroupaAsynPool().add(setting);
    }

    /**
     * Does nothing when neither getUserAccountInfo nor requestHistoryConfig has run yet.
     */
    public void destroyHttpGroup() {
        if (httpGroupUtil != null) {
            httpGroupUtil.destroyHttpGroup();
        }
    }

    public void requestHistoryConfig(BrowseHistorySwitchesListener listener) {
        requestHistoryConfig(listener, null);
    }

    public void requestHistoryConfig(String extra) {
        requestHistoryConfig(null, extra);
    }

    /**
     * Fetches the browse-history switches from Configuration's personal host; only success is
     * reported, and errors stay silent.
     */
    public void requestHistoryConfig(final BrowseHistorySwitchesListener listener, String extra) {
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setFunctionId("switchConfig");
        // Turns off user notification for this background fetch.
        httpSetting.setNotifyUser(false);
        httpSetting.setHost(Configuration.getPersonalHost());
        httpSetting.setEffect(1);
        httpSetting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                JSONObject jsonObject = httpResponse.getJSONObject();

                try {
                    // org.json's getJSONObject throws when "switches" is missing or not an object,
                    // and the catch below handles that. A null response body also lands in that
                    // catch, so the listener never hears of the failure.
                    JSONObject object = jsonObject.getJSONObject("switches");
                    if(object != null) {
                        BrowseHistorySwitches browseHistorySwitches = JDJSON.parseObject(object.toString(), BrowseHistorySwitches.class);
                        if(listener != null) {
                            listener.onSuccess(browseHistorySwitches);
                        }
                    }
                } catch (Exception e) {
                    // The stack trace prints only when error logging is enabled.
                    if(Log.E) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(HttpError httpError) {

            }

            @Override
            public void onProgress(int i, int i1) {

            }

            @Override
            public void onStart() {

            }
        });
        if (httpGroupUtil == null) {
            httpGroupUtil = new HttpGroupUtil();
        }
        httpGroupUtil.getHttpGroupaAsynPool().add(httpSetting);
    }
}
