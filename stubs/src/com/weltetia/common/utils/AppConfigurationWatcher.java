// Part of the stand-ins ConfigurationChangedManager and DeepDarkChangeManager: follows the running
// application's configuration changes (ComponentCallbacks) for a set of listeners. When the running
// application is another one (each test has its own), it watches that one and starts with no listeners.
package com.weltetia.common.utils;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

abstract class AppConfigurationWatcher<L> {
    private final Collection<L> listeners;
    private Application watchedApp;

    private final ComponentCallbacks callbacks = new ComponentCallbacks() {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            changed(newConfig);
        }

        @Override
        public void onLowMemory() {
        }
    };

    AppConfigurationWatcher(Collection<L> listeners) {
        this.listeners = listeners;
    }

    /** Called once the running application is watched, before any change of it is handed on. */
    void watching(Application app) {
    }

    abstract void changed(Configuration newConfig);

    synchronized void add(L listener) {
        Application app = ActivityThread.currentApplication();
        if (app != watchedApp) {
            if (watchedApp != null) {
                watchedApp.unregisterComponentCallbacks(callbacks);
            }
            listeners.clear();
            watchedApp = app;
            watching(app);
            app.registerComponentCallbacks(callbacks);
        }
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void remove(L listener) {
        listeners.remove(listener);
    }

    /** The listeners now, to hand a change on to. */
    List<L> listeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }
}
