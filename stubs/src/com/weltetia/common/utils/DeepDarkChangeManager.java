// Stand-in for the app SDK's dark-mode watcher: when the running application's night mode changes
// (ComponentCallbacks), each listener gets the new mode (Configuration.UI_MODE_NIGHT_YES / _NO).
// Listeners are held weakly, as views and holders add themselves and never leave.
package com.weltetia.common.utils;

import android.app.Application;
import android.content.res.Configuration;

import java.util.Collections;
import java.util.WeakHashMap;

public class DeepDarkChangeManager extends AppConfigurationWatcher<DeepDarkChangeManager.OnUIModeChangeListener> {

    public interface OnUIModeChangeListener {
        void onUIModeChanged(int mode);
    }

    private static final DeepDarkChangeManager INSTANCE = new DeepDarkChangeManager();
    private int nightMode;

    private DeepDarkChangeManager() {
        super(Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>())));
    }

    public static DeepDarkChangeManager getInstance() {
        return INSTANCE;
    }

    @Override
    void watching(Application app) {
        nightMode = app.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    @Override
    void changed(Configuration newConfig) {
        int mode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (mode == nightMode) {
            return;
        }
        nightMode = mode;
        for (OnUIModeChangeListener listener : listeners()) {
            listener.onUIModeChanged(mode);
        }
    }

    public void addOnUIModeChange(OnUIModeChangeListener listener) {
        add(listener);
    }

    public void removeOnUIModeChange(OnUIModeChangeListener listener) {
        remove(listener);
    }
}
