/*
 * Keeps, in preferences, the first time a set of comment reminders was shown, keyed by its order
 * ids. It also answers whether that set may still be shown. checkAndSaveCommentRemindShowTime
 * writes the time and commentRemindShowAndInShowDays reads it.
 */
package com.jd.lib.personal.business.platform.common

import com.jd.lib.personal.common.PersonalPrefs
import com.jd.lib.personal.common.TimeIntervalUtils
import com.jd.lib.personal.core.model.entity.OrderIdFloorEntity

/** 评价提醒自首次展示起展示的天数 */
private const val COMMENT_REMIND_SHOW_DAYS = 3
private const val COMMENT_REMIND_SHOW_TIME = "comment_remind_show_time_"

/**
 * 有评价提醒，且这组提醒（按订单号）首次展示后还未满展示天数
 */
fun commentRemindShowAndInShowDays(floorEntity: OrderIdFloorEntity): Boolean {
    val key = showTimeKey(floorEntity) ?: return false
    val firstShowTime = PersonalPrefs.getPrefs().getLong(key, 0L)
    // A stored 0 means the set was never recorded, which counts as showable.
    return firstShowTime == 0L || !TimeIntervalUtils.hasPassedDays(firstShowTime, System.currentTimeMillis(), COMMENT_REMIND_SHOW_DAYS)
}

/**
 * 记下这组评价提醒的首次展示时间；已记过的不改
 */
fun checkAndSaveCommentRemindShowTime(floorEntity: OrderIdFloorEntity) {
    val key = showTimeKey(floorEntity) ?: return
    val prefs = PersonalPrefs.getPrefs()
    // Only the first showing is stored, so repeated calls do not extend the show days.
    if (prefs.getLong(key, 0L) == 0L) {
        prefs.edit().putLong(key, System.currentTimeMillis()).apply()
    }
}

private fun showTimeKey(floorEntity: OrderIdFloorEntity): String? {
    val infos = floorEntity.orderIdData?.commentRemindInfo?.infos?.filterNotNull()
    if (infos.isNullOrEmpty()) {
        return null
    }
    // Order ids are joined with underscores, so ids 11 and 22 give the key
    // comment_remind_show_time_11_22. A different set of orders gets its own key and its own show
    // days.
    return COMMENT_REMIND_SHOW_TIME + infos.joinToString("_") { it.orderId ?: "" }
}
