/*
 * Reports the order floor exposure while the shared isBlockCCOrderFloorExposure flag is clear,
 * then sets that flag.
 */
package com.jd.lib.personal.business.platform.common

import android.content.Context
import com.jd.lib.personal.business.platform.PersonalFloorData
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.model.entity.MtaEntity

/**
 * 订单楼层曝光：楼层进入窗口时上报一次，并拦住离开页面时的下一次手动曝光（JDPersonalFragment.onPause 清除标记）
 */
class OrderFloorExprRunnable(private val context: Context, private val floorData: PersonalFloorData) : Runnable {
    private var expoMta: MtaEntity? = null

    fun setExpoData(expoMta: MtaEntity?) {
        this.expoMta = expoMta
    }

    override fun run() {
        val mta = expoMta ?: return
        // Once the flag is set, later runs report nothing until it is cleared again. With no
        // tracking data set, nothing is reported and the flag is left alone.
        if (!floorData.isBlockCCOrderFloorExposure) {
            MtaReporter.reportExposure(context, mta)
            floorData.isBlockCCOrderFloorExposure = true
        }
    }
}
