/*
 * Default click behaviour for question cards. Implementers override change to react to "change",
 * while entering the detail and going to stroll already report and jump.
 */
package com.jd.lib.personal.business.platform.floor.question.listener

import com.jd.lib.personal.business.platform.common.PlatformJumpUtils
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.model.entity.QuestionItemEntity
import com.jd.lib.personal.core.model.entity.StrollInfo
import com.weltetia.common.BaseActivity

/**
 * 问答卡片的点击：进入详情（上报点击并按 jumpInfo 跳转）、换一个（切到下一张卡片）、去逛逛
 */
interface QuestionListener {

    /** 切到下一张卡片 */
    fun change() {}

    fun goIntoDetail(baseActivity: BaseActivity, item: QuestionItemEntity) {
        item.clickMta?.let { MtaReporter.report(baseActivity, it) }
        PlatformJumpUtils.jump(baseActivity, item.jumpInfo)
    }

    /**
     * The item is ignored; every call ends in change, which does nothing unless overridden.
     */
    fun changeQuestion(item: QuestionItemEntity?) {
        change()
    }

    /** 去逛逛：与进入详情一样，上报点击并按 jumpInfo 跳转；没有跳转时什么也不做 */
    fun goIntoStroll(baseActivity: BaseActivity, strollInfo: StrollInfo?) {
        // Without a jump nothing is reported either. The click report is optional and goes out
        // before the jump.
        val jumpInfo = strollInfo?.jumpInfo ?: return
        strollInfo.clickMta?.let { MtaReporter.report(baseActivity, it) }
        PlatformJumpUtils.jump(baseActivity, jumpInfo)
    }
}
