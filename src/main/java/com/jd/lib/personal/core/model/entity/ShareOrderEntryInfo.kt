/*
 * Describes a share-order card's left entry: title, subtitle, background image, button, jump
 * target and clickMta data, each nullable.
 */
package com.jd.lib.personal.core.model.entity

data class ShareOrderEntryInfo(
    val title: String?,
    val subtitle: String?,
    val bkgImgUrl: String?,
    val btnInfo: ShareOrderButtonInfo?,
    val jumpInfo: JumpInfo?,
    val clickMta: MtaEntity?,
)
