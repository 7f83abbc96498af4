/*
 * Left and right safety banners, with one exposure tracking entry for the pair.
 */
package com.jd.lib.personal.core.model.entity.plusright

import com.jd.lib.personal.core.model.entity.MtaEntity

data class PlusRightSafeBannerInfo(
    val left: PlusRightSafeBanner?,
    val right: PlusRightSafeBanner?,
    val expoMta: MtaEntity?
)
