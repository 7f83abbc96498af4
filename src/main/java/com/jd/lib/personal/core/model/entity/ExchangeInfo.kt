package com.jd.lib.personal.core.model.entity

/**
 * 问答卡片的"换一换"按钮；两个字段都可能为空。
 */
data class ExchangeInfo(
    val text: String?,
    val iconUrl: String?,
)
