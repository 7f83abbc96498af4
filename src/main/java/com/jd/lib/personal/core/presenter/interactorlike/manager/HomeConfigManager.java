/*
 * Keeps the latest home configuration response in a process-wide singleton and answers lookups
 * against it. requestHomeConfig wraps this manager, the optional activity, callback and jdv in a
 * HomeConfigRequestCallback and starts a HomeConfigAction. exeEnd accepts a response only if it
 * has at least one jdHomeConfig entry: it then records the app version name and the client query
 * time, stores the response and signals the callback. isAvailable, getSettingConfig and
 * getConfigItem all read the stored response, which stays null until exeEnd or
 * setHomeConfigResponse sets it.
 */
package com.jd.lib.personal.core.presenter.interactorlike.manager;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jd.lib.personal.core.action.HomeConfigAction;
import com.jd.lib.personal.core.common.util.ClientQueryTimeStore;
import com.jd.lib.personal.core.common.util.JdHomeSharedPrefs;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.entity.personal.HomeConfigResponse;
import com.weltetia.common.network.BaseParam;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.utils.PackageInfoUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HomeConfigManager {
    static final String TAG = HomeConfigManager.class.getSimpleName();
    /**
     * Written only inside the synchronized getInstance, so a single instance is created even if
     * several threads call it first at the same time.
     */
    private static volatile HomeConfigManager manager;
    /**
     * Replaced as a whole by setHomeConfigResponse; readers null-check it because it is unset
     * until a usable response arrives.
     */
    HomeConfigResponse configResponse;
    private HomeConfigAction myJdHomeAction;

    private HomeConfigManager() {
    }

    public static synchronized HomeConfigManager getInstance() {
        if (manager == null) {
            manager = new HomeConfigManager();
        }
        return manager;
    }

    public void requestHomeConfig(boolean b) {
        requestHomeConfig(b, null);
    }

    public void requestHomeConfig(boolean b, Activity activity) {
        requestHomeConfig(null, b, activity, null);
    }

    public void requestHomeConfig(HomeConfigCallback callback, boolean b) {
        requestHomeConfig(callback, b, null, null);
    }

    /**
     * Each call replaces myJdHomeAction with a new action, and the request is sent with a newly
     * built BaseParam; firstLoading is not passed on.
     */
    public void requestHomeConfig(HomeConfigCallback callback, boolean firstLoading, Activity activity, String jdv) {
        HomeConfigRequestCallback httpCallBack = new HomeConfigRequestCallback(this, activity, callback, jdv);

        myJdHomeAction = new HomeConfigAction(httpCallBack);
        BaseParam baseParam = new BaseParam();
        myJdHomeAction.doRequest(baseParam);
    }

    /**
     * A response that has navigation entries but an empty jdHomeConfig counts as a failure. On
     * failure the previously stored response is kept, so isAvailable still reports the old data,
     * while the client query time is reset to 0.
     */
    final void exeEnd(HomeConfigResponse response, HomeConfigCallback callback, String jdv) {
        if (response != null && response.jdHomeConfig != null && response.jdHomeConfig.size() > 0) {
            String version = PackageInfoUtil.getVersionName();
            if (Log.D)
                Log.d("JDHomeVersion", "putVersion " + version);
            SharedPreferences sp = JdHomeSharedPrefs.getJdSharedPreferences();
            // apply() commits the change to memory at once and writes it to disk in the
            // background.
            sp.edit().putString("JdHomeCacheVersion", version).apply();
            ClientQueryTimeStore.saveClientQueryTime(response.clientQueryTime);
            //设置新数据
            setHomeConfigResponse(response);

            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            if (callback != null) {
                callback.onFailure();
            }
            ClientQueryTimeStore.saveClientQueryTime(0L);
        }
    }


    public boolean isAvailable() {
        // Uses the same non-empty jdHomeConfig test that exeEnd uses to accept a response.
        return configResponse != null && configResponse.jdHomeConfig != null && !configResponse.jdHomeConfig.isEmpty();
    }

    //多设置
    public HomeConfig getSettingConfig() {
        // Only the first navigation entry is returned; any others are ignored.
        if (configResponse != null && configResponse.navigation != null && !configResponse.navigation.isEmpty()) {
            return configResponse.navigation.get(0);
        }
        return null;
    }

    //单个item配置信息
    public HomeConfig getConfigItem(String identification) {
        if (configResponse != null && configResponse.jdHomeConfig != null && !configResponse.jdHomeConfig.isEmpty()) {
            try {
                // Copies the top-level list so the loop runs over a snapshot even if the list
                // changes during the loop. Nested showItem and chindItem lists are walked
                // directly. Any exception is swallowed and the method returns null, logging only
                // in debug builds.
                List<HomeConfig> mList = new CopyOnWriteArrayList<>(configResponse.jdHomeConfig);
                for (HomeConfig config : mList) {
                    config = traversalHomeConfig(config, identification);
                    if (null != config) {
                        return config;
                    }
                }
            } catch (Exception e) {
                if (Log.D) {
                    e.printStackTrace();
                    Log.d(TAG, String.format("getConfigItem exception:%s ", e));
                }
            }
        }
        return null;
    }

    // Depth-first search through showItem and then chindItem for a matching functionId
    private HomeConfig traversalHomeConfig(HomeConfig parentConfig, String identification) {
        if (null == parentConfig) {
            return null;
        }
        // TextUtils.equals treats two nulls as equal, so a null identification matches the first
        // node with a null functionId. Example: if node A's showItem holds B and its chindItem
        // holds C, and both match, B is returned, because showItem is searched first.
        if (TextUtils.equals(parentConfig.functionId, identification)) {
            return parentConfig;
        } else {
            if (null != parentConfig.showItem) {
                for (HomeConfig temp : parentConfig.showItem) {
                    HomeConfig resultConfig = traversalHomeConfig(temp, identification);
                    if (null != resultConfig) {
                        return resultConfig;
                    }
                }
            }
            if (null != parentConfig.chindItem) {
                for (HomeConfig child : parentConfig.chindItem) {
                    HomeConfig resultConfig = traversalHomeConfig(child, identification);
                    if (null != resultConfig) {
                        return resultConfig;
                    }
                }
            }
        }
        return null;
    }

    public void setHomeConfigResponse(HomeConfigResponse configResponse) {
        this.configResponse = configResponse;
    }

    public interface HomeConfigCallback {
        void onSuccess();

        void onFailure();
    }
}
