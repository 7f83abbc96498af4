// Stand-in for the app SDK's dark-mode watcher: when the running application's night mode changes
// (ComponentCallbacks), each listener gets the new mode (Configuration.UI_MODE_NIGHT_YES / _NO).
// Listeners are held weakly, as views and holders add themselves and never leave.
package com.weltetia.common.utils;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class DeepDarkChangeManager {

    public interface OnUIModeChangeListener {
        void onUIModeChanged(int mode);
    }

    private static final DeepDarkChangeManager INSTANCE = new DeepDarkChangeManager();
    private final Set<OnUIModeChangeListener> listeners =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private Application watchedApp;
    private int nightMode;

    private final ComponentCallbacks callbacks = new ComponentCallbacks() {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            int mode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (mode == nightMode) {
                return;
            }
            nightMode = mode;
            ArrayList<OnUIModeChangeListener> copy;
            synchronized (listeners) {
                copy = new ArrayList<>(listeners);
            }
            for (OnUIModeChangeListener listener : copy) {
                listener.onUIModeChanged(mode);
            }
        }

        @Override
        public void onLowMemory() {
        }
    };

    private DeepDarkChangeManager() {
    }

    public static DeepDarkChangeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addOnUIModeChange(OnUIModeChangeListener listener) {
        Application app = ActivityThread.currentApplication();
        if (app != watchedApp) {
            if (watchedApp != null) {
                watchedApp.unregisterComponentCallbacks(callbacks);
            }
            listeners.clear();
            watchedApp = app;
            nightMode = app.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            app.registerComponentCallbacks(callbacks);
        }
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeOnUIModeChange(OnUIModeChangeListener listener) {
        listeners.remove(listener);
    }
}
