/*
 * Gathers floor exposure events and per-item exposure parameters keyed by floor mId, then sends
 * them together in report. Each floor's own event is sent first, followed by one event per item
 * using that floor's eventId and pageId. Everything is then cleared.
 */
package com.jd.lib.personal.common.exposuremta

import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.model.entity.MtaEntity
import com.weltetia.common.BaseActivity

/**
 * 楼层曝光：楼层的曝光埋点和楼层内单项的曝光参数先收集，离开页面时上报一次；
 * 单项用所在楼层的曝光事件上报
 */
object ExposureMtaHelper {

    private val floorExposures = LinkedHashMap<String, MtaEntity>()
    private val singleExposures = LinkedHashMap<String, LinkedHashSet<String>>()

    fun addFloorExposure(floorMid: String?, expoMta: MtaEntity?) {
        if (floorMid == null || expoMta == null) {
            return
        }
        // A later event for the same mId replaces the earlier one but keeps the floor's original
        // place in the order.
        floorExposures[floorMid] = expoMta
    }

    fun addSingleExposure(floorMid: String?, expoParam: String?) {
        if (floorMid == null || expoParam.isNullOrEmpty()) {
            return
        }
        // Each floor gets an ordered set, so a repeated item parameter is counted once.
        singleExposures.getOrPut(floorMid) { LinkedHashSet() }.add(expoParam)
    }

    fun report(activity: BaseActivity?) {
        if (activity == null) {
            return
        }
        // Items are sent only for floors that also have a floor event, and items of other floors
        // are discarded by the reset below.
        for ((floorMid, mta) in floorExposures) {
            MtaReporter.report(activity, mta)
            singleExposures[floorMid]?.forEach {
                MtaReporter.report(activity, mta.eventId, it, mta.pageId)
            }
        }
        // With a null activity this point is never reached, so the gathered data waits for a later
        // call.
        reset()
    }

    fun reset() {
        floorExposures.clear()
        singleExposures.clear()
    }
}
