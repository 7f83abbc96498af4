package com.jd.lib.personal.core.model.entity

/**
 * 问题所属商品；图片可能为空。
 */
data class WareInfo(
    val imgUrl: String?,
)
