package com.jd.lib.personal.core.model.entity

/**
 * 问答卡片的"去逛逛"入口：文字、图标，以及跳转和点击上报；每个字段都可能为空。
 */
data class StrollInfo(
    val text: String?,
    val iconUrl: String?,
    val jumpInfo: JumpInfo?,
    val clickMta: MtaEntity?,
)
