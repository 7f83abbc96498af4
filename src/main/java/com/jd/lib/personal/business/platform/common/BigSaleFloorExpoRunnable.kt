/*
 * Reports an exposure, when run, for whatever tracking data was last passed to setExpoData.
 */
package com.jd.lib.personal.business.platform.common

import android.content.Context
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.model.entity.MtaEntity

/**
 * 大促楼层曝光：每次拿到数据后楼层进入窗口时上报
 */
class BigSaleFloorExpoRunnable(private val context: Context) : Runnable {
    private var maiDian: MtaEntity? = null

    fun setExpoData(maiDian: MtaEntity?) {
        this.maiDian = maiDian
    }

    override fun run() {
        // Until setExpoData gets a non-null value, running does nothing.
        MtaReporter.reportExposure(context, maiDian ?: return)
    }
}
