/*
 * On a configuration change, rebinds every item of the floor's QuanYi list through
 * notifyDataSetChanged, so the item views are bound again for the new screen.
 */
package com.jd.lib.personal.business.platform.floor.quanyi;

import android.content.res.Configuration;

import com.weltetia.common.utils.ConfigurationChangedManager;

/**
 * 屏幕尺寸变化（折叠屏、旋转）时重新绑定权益列表
 */
final class QuanYiConfigChangeListener implements ConfigurationChangedManager.OnConfigurationChangeListener {
    private final PlatformQuanYiFloor floor;

    QuanYiConfigChangeListener(PlatformQuanYiFloor floor) {
        this.floor = floor;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The list view and its adapter may both be absent; the adapter exists only after
        // attachActivity. If either one is missing, the change is a no-op.
        if (floor.quanYiFloorRecyclerView != null && floor.quanYiFloorRecyclerView.getQuanYiAdapter() != null) {
            floor.quanYiFloorRecyclerView.getQuanYiAdapter().notifyDataSetChanged();
        }
    }
}
