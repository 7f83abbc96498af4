// Stand-in for the app SDK's configuration fan-out: the running application's configuration
// changes (ComponentCallbacks) are handed to each added listener.
package com.weltetia.common.utils;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfigurationChangedManager {

    public interface OnConfigurationChangeListener {
        void onConfigurationChanged(Configuration newConfig);
    }

    private static final ConfigurationChangedManager INSTANCE = new ConfigurationChangedManager();
    private final List<OnConfigurationChangeListener> listeners = new CopyOnWriteArrayList<>();
    private Application watchedApp;

    private final ComponentCallbacks callbacks = new ComponentCallbacks() {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            for (OnConfigurationChangeListener listener : listeners) {
                listener.onConfigurationChanged(newConfig);
            }
        }

        @Override
        public void onLowMemory() {
        }
    };

    private ConfigurationChangedManager() {
    }

    public static ConfigurationChangedManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addConfigurationChangeListener(OnConfigurationChangeListener listener) {
        Application app = ActivityThread.currentApplication();
        if (app != watchedApp) {
            if (watchedApp != null) {
                watchedApp.unregisterComponentCallbacks(callbacks);
            }
            listeners.clear();
            watchedApp = app;
            app.registerComponentCallbacks(callbacks);
        }
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConfigurationChangeListener(OnConfigurationChangeListener listener) {
        listeners.remove(listener);
    }
}
