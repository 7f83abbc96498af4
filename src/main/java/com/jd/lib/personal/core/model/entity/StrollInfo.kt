package com.jd.lib.personal.core.model.entity

/**
 * 问答卡片的"去逛逛"入口；两个字段都可能为空。
 */
data class StrollInfo(
    val text: String?,
    val iconUrl: String?,
)
