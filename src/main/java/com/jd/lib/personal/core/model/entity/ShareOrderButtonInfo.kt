/*
 * Holds the text and image URL for a share-order button, either of which may be null.
 */
package com.jd.lib.personal.core.model.entity

data class ShareOrderButtonInfo(
    val text: String?,
    val imgUrl: String?,
)
