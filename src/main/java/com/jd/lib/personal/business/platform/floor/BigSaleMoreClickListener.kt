/*
 * Handles taps on the big sale floor's more button: it opens the jump target after login and
 * reports the click.
 */
package com.jd.lib.personal.business.platform.floor

import android.view.View
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils
import com.jd.lib.personal.common.ClickGuard
import com.jd.lib.personal.core.common.utils.MtaReporter

/**
 * 大促楼层标题栏的"更多"：跳转（需登录）并上报点击
 */
internal class BigSaleMoreClickListener(private val floor: BigSaleFloor) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) {
            return
        }
        // No more info, or no jumpInfo, ends the tap before the click is reported.
        val more = floor.moreInfo ?: return
        PlatformJumpUtils.clickJumpWithLogin(floor.baseActivity, more.jumpInfo ?: return)
        MtaReporter.report(floor.context, more.clickMta)
    }
}
