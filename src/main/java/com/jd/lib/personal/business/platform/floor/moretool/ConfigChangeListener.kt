/*
 * Rebinds every page of the more tool floor's list when the configuration changes, so tool widths
 * are worked out again.
 */
package com.jd.lib.personal.business.platform.floor.moretool

import android.content.res.Configuration
import com.weltetia.common.utils.ConfigurationChangedManager
import kotlinx.android.synthetic.main.floor_more_tool.view.*

/**
 * 屏幕宽度变化（折叠屏、旋转）时重新绑定各页，工具宽度按新的屏幕宽度计算
 */
class ConfigChangeListener(private val floor: MoreToolFloor) :
    ConfigurationChangedManager.OnConfigurationChangeListener {

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Each step is null-safe, so a floor with no root view, list or adapter yet ignores the
        // change.
        floor.rootView?.recycler_view?.adapter?.notifyDataSetChanged()
    }
}
