/*
 * Bundles a share-order card's left entry, posts, extend info and expoMta data; the post list and
 * each post in it may be null.
 */
package com.jd.lib.personal.core.model.entity

data class ShareOrderCardEntity(
    val leftEntryInfo: ShareOrderEntryInfo?,
    val postList: List<ShareOrderPostInfo?>?,
    val extendInfo: PlatformCardExtendInfo?,
    val expoMta: MtaEntity?,
)
