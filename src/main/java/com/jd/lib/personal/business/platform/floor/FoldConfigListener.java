/*
 * Hands every configuration change it is notified of straight to the owning floor's foldAdapter
 * method, keeping no state beyond the floor reference.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.res.Configuration;

import com.weltetia.common.utils.ConfigurationChangedManager;

/**
 * 折叠屏适配监听器
 */
final class FoldConfigListener implements ConfigurationChangedManager.OnConfigurationChangeListener {
    private final UserInfoFloor floor;

    FoldConfigListener(UserInfoFloor floor) {
        this.floor = floor;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        floor.foldAdapter(newConfig);
    }
}
