/*
 * Runs the app-version check and keeps its outcome in both memory and preferences. The singleton
 * sends a "version" request built by Request. When the reply parses, it sets hasUpdate and
 * hasChecked and raises the persisted tip flag when the offered file's md5 differs from the one
 * stored before. UI code reads these through hasUpdate, hasChecked, shouldShowTip and
 * showUpdateText, and clears the tip with setShouldShowTipFlag.
 */
package com.jd.lib.personal.presenter.interactorlike.manager;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jd.framework.json.JDJSON;
import com.jd.lib.personal.core.utils.preference.PreferenceHelper;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.VersionEntity;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.common.utils.UpdateUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.jdsdk.utils.PackageInfoUtil;

import org.json.JSONObject;

/**
 * 版本检查管理
 */

public class VersionUpdateManager {

    public final static String TAG = "VersionUpdateManager";
    /**
     * Prefix of a preference key; showUpdateText appends the current version code to it.
     */
    public final static String VERSION_HAS_UPDATE = "version_has_update"; //有新版本
    public final static String VERSION_HAS_TIP = "version_has_tip"; //更新提醒flag
    public final static String VERSION_MD5 = "version_md5"; //当前版本文件md5
    /**
     * In-memory state lasts only for the process; both flags start false until a check completes.
     */
    boolean hasUpdate = false;
    boolean hasChecked = false;

    private static volatile VersionUpdateManager manager;

    /**
     * Each process starts with the persisted "hasUpdate_or_not" flag reset to false, until a new
     * check sets it again.
     */
    private VersionUpdateManager() {
        PreferenceHelper.putBooleanToPreference("hasUpdate_or_not", false);
    }

    /**
     * Synchronized lazy creation, so concurrent first callers all get the same instance.
     */
    public static synchronized VersionUpdateManager getInstance() {
        if (manager == null) {
            manager = new VersionUpdateManager();
        }
        return manager;
    }

    public boolean hasChecked() {
        return hasChecked;
    }

    public boolean hasUpdate() {
        return hasUpdate;
    }

    /**
     * The context is ignored, so this returns the same value as the no-argument form.
     */
    public boolean shouldShowTip(Context context) {
        return PreferenceHelper.getBooleanFromPreference(VERSION_HAS_TIP, false);
    }

    public boolean shouldShowTip() {
        return PreferenceHelper.getBooleanFromPreference(VERSION_HAS_TIP, false);
    }

    /**
     * The key depends on the installed build; for a version code of 100, it reads
     * "version_has_update100", so a flag stored under an older build no longer applies.
     */
    public boolean showUpdateText(Context context) {
        return PreferenceHelper.getBooleanFromPreference(VERSION_HAS_UPDATE + PackageInfoUtil.getVersionCode(), false);
    }

    public void setShouldShowTipFlag(boolean flag) {
        PreferenceHelper.putBooleanToPreference(VERSION_HAS_TIP, flag);
    }

    /**
     * Runs the check without an activity or listener, passing extra as the id.
     */
    public void checkVersionUpdate(final String extra) {
        checkVersionUpdate(null, null, extra);
    }

    public void checkVersionUpdate(BaseActivity activity, final VersionUpdateListener listener, final String id) {
        final HttpSetting httpSetting = Request.version(new HttpGroup.OnAllListener() {

            @Override
            public void onProgress(int curLength, int totalLength) {
            }

            @Override
            public void onError(HttpError error) {
                // An error still marks the check as done, while hasUpdate keeps its previous
                // value.
                hasChecked = true;
                if(listener != null) {
                    listener.onCheckError();
                }
            }

            @Override
            public void onEnd(HttpResponse response) {

                VersionEntity versionEntity = null;
                try {
                    JSONObject jsonObject = response.getJSONObject();
                    // A parse failure leaves versionEntity null, and the block below is then
                    // skipped.
                    versionEntity = JDJSON.parseObject(jsonObject.toString(), VersionEntity.class);
                } catch (Exception e) {
                    if(Log.D) {
                        e.printStackTrace();
                    }
                }

                // When parsing fails, neither flag changes and no listener callback fires.
                if (versionEntity != null) {
                    if (Log.D) {
                        Log.d(TAG, "checkVersonUpdate() versionEntity -->> " + versionEntity.toString());
                    }
                    if (!UpdateUtil.isNoUpdate(versionEntity)) {
                        String lastMd5 = PreferenceHelper.getStringFromPreference(VERSION_MD5, "");
                        // The tip is raised only for an md5 not seen before, so the same update
                        // file raises it once until it is cleared.
                        if (!TextUtils.equals(versionEntity.md5, lastMd5)) {
                            PreferenceHelper.putStringToPreference(VERSION_MD5, versionEntity.md5);
                            PreferenceHelper.putBooleanToPreference(VERSION_HAS_TIP, true);
                        }
                        hasUpdate = true;
                        PreferenceHelper.putBooleanToPreference("hasUpdate_or_not", true);
                    } else {
                        hasUpdate = false;
                        PreferenceHelper.putBooleanToPreference("hasUpdate_or_not", false);
                    }
                    hasChecked = true;

                    if(listener != null) {
                        listener.onCheckFinished();
                    }
                }
            }

            @Override
            public void onStart() {
            }
        });
        HttpGroupUtils.getHttpGroupaAsynPool().add(httpSetting);
    }

    /**
     * Builds the version request: SDK level, a fixed platform value, the build's version code as a
     * string, and the Wi-Fi auto-upgrade preference.
     */
    static class Request {
        public static HttpSetting version(HttpGroup.OnAllListener listener) {
            HttpSetting setting = new HttpSetting();
            setting.setFunctionId("version");
            setting.setHost(Configuration.getNgwHost());
            setting.putJsonParam("osVersion", Build.VERSION.SDK_INT);
            setting.putJsonParam("platform", 100);
            setting.putJsonParam("buildId", String.valueOf(com.weltetia.jdsdk.utils.PackageInfoUtil.getVersionCode()));
            // The preference defaults to true when unset, which sends "1".
            setting.putJsonParam("wlanSwitch", PreferenceHelper.getBooleanFromPreference("upgrade_wifi_auto", Boolean.valueOf(true)) ? "1" : "0");
            setting.setNeedGlobalInitialization(false);
            setting.setNotifyUser(false);
            // Together with the two calls above, the request runs without global initialization
            // and without user notification.
            setting.setEffect(0);
            setting.setListener(listener);
            return setting;
        }
    }

    public interface VersionUpdateListener {
        void onCheckFinished();
        void onCheckError();
    }
}
