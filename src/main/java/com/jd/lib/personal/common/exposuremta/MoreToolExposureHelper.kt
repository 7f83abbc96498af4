/*
 * Gathers review-reminder exposure events and item parameters, then reports them together and
 * clears them. Items are reported with the first gathered event's eventId and pageId.
 */
package com.jd.lib.personal.common.exposuremta

import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.model.entity.MtaEntity
import com.weltetia.common.BaseActivity

/**
 * 订单楼层评价提醒的曝光：提醒条的曝光埋点和各项的曝光参数先收集，离开页面时上报；
 * 各项用提醒条的曝光事件上报
 */
object MoreToolExposureHelper {

    private val mtaEntities = ArrayList<MtaEntity>()
    private val expoParams = LinkedHashSet<String>()

    fun expose(expoMta: MtaEntity?) {
        // Duplicates are detected with MtaEntity's equals.
        if (expoMta != null && !mtaEntities.contains(expoMta)) {
            mtaEntities.add(expoMta)
        }
    }

    fun expose(expoParam: String?) {
        if (!expoParam.isNullOrEmpty()) {
            expoParams.add(expoParam)
        }
    }

    fun report(activity: BaseActivity?) {
        if (activity == null) {
            return
        }
        mtaEntities.forEach { MtaReporter.report(activity, it) }
        // With no gathered event the item parameters are not sent, and reset then discards them.
        mtaEntities.firstOrNull()?.let { mta ->
            expoParams.forEach { MtaReporter.report(activity, mta.eventId, it, mta.pageId) }
        }
        reset()
    }

    fun reset() {
        mtaEntities.clear()
        expoParams.clear()
    }
}
