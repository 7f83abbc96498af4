// Stand-in for the app SDK's configuration fan-out: the running application's configuration
// changes (ComponentCallbacks) are handed to each added listener.
package com.weltetia.common.utils;

import android.content.res.Configuration;

import java.util.concurrent.CopyOnWriteArrayList;

public class ConfigurationChangedManager
        extends AppConfigurationWatcher<ConfigurationChangedManager.OnConfigurationChangeListener> {

    public interface OnConfigurationChangeListener {
        void onConfigurationChanged(Configuration newConfig);
    }

    private static final ConfigurationChangedManager INSTANCE = new ConfigurationChangedManager();

    private ConfigurationChangedManager() {
        super(new CopyOnWriteArrayList<>());
    }

    public static ConfigurationChangedManager getInstance() {
        return INSTANCE;
    }

    @Override
    void changed(Configuration newConfig) {
        for (OnConfigurationChangeListener listener : listeners()) {
            listener.onConfigurationChanged(newConfig);
        }
    }

    public void addConfigurationChangeListener(OnConfigurationChangeListener listener) {
        add(listener);
    }

    public void removeConfigurationChangeListener(OnConfigurationChangeListener listener) {
        remove(listener);
    }
}
