/*
 * Reports one exposure event covering the visible items of the interaction floor. It uses
 * floorData.isGameInteractionExpo as a shared flag, so later runs report nothing until that flag
 * is reset elsewhere.
 */
package com.jd.lib.personal.business.platform.common

import android.content.Context
import android.view.View
import com.jd.lib.personal.business.platform.PersonalFloorData
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.model.entity.MtaEntity
import com.jd.lib.personal.widget.HoldItemView

/**
 * 互动楼层曝光：楼层进入窗口时上报一次展示中的各项（JDPersonalFragment 每次进入页面重置标记）
 */
class GameInteractionFloorExprRunnable(private val context: Context, private val floorData: PersonalFloorData) : Runnable {
    private var holdItems: List<HoldItemView> = emptyList()
    private var expoMta: MtaEntity? = null

    fun setExpoData(holdItems: List<HoldItemView>, expoMta: MtaEntity) {
        this.holdItems = holdItems
        this.expoMta = expoMta
    }

    override fun run() {
        val mta = expoMta ?: return
        if (floorData.isGameInteractionExpo) {
            return
        }
        // 每项一个 "标题#位置#红点#气泡"，位置从 0 起
        val keys = holdItems.filter { it.visibility == View.VISIBLE }
            .mapIndexed { index, item -> item.buildExposureKey(index) }
        // With no visible item nothing is reported and the flag stays unset, so a later run can
        // still report.
        if (keys.isEmpty()) {
            return
        }
        MtaReporter.report(context, mta.eventId, keys.joinToString("~"), mta.pageParam, mta.pageId)
        floorData.isGameInteractionExpo = true
    }
}
