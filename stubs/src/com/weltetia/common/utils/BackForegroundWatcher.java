// Stand-in for the app SDK's foreground watcher: counts the running application's started
// activities; when the last one stops the app went to background, when one starts again it came
// back, and each registered listener is told.
package com.weltetia.common.utils;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackForegroundWatcher {

    public interface BackForegroundListener {
        void onBackToForeground();

        void onForeToBackground();
    }

    private static final BackForegroundWatcher INSTANCE = new BackForegroundWatcher();
    private final List<BackForegroundListener> listeners = new CopyOnWriteArrayList<>();
    private Application watchedApp;
    private int startedActivities;
    private boolean background;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
            if (startedActivities == 1 && background) {
                background = false;
                for (BackForegroundListener listener : listeners) {
                    listener.onBackToForeground();
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities = Math.max(0, startedActivities - 1);
            if (startedActivities == 0 && !background) {
                background = true;
                for (BackForegroundListener listener : listeners) {
                    listener.onForeToBackground();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private BackForegroundWatcher() {
    }

    public static BackForegroundWatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void registerListener(BackForegroundListener listener) {
        Application app = ActivityThread.currentApplication();
        if (app != watchedApp) {
            if (watchedApp != null) {
                watchedApp.unregisterActivityLifecycleCallbacks(callbacks);
            }
            listeners.clear();
            startedActivities = 0;
            background = false;
            watchedApp = app;
            app.registerActivityLifecycleCallbacks(callbacks);
        }
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterListener(BackForegroundListener listener) {
        listeners.remove(listener);
    }
}
