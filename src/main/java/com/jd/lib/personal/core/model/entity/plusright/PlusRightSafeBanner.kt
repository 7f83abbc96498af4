/*
 * Image, jump target and click tracking for one side of the safety banner.
 */
package com.jd.lib.personal.core.model.entity.plusright

import com.jd.lib.personal.core.model.entity.JumpInfo
import com.jd.lib.personal.core.model.entity.MtaEntity

data class PlusRightSafeBanner(
    val imgUrl: String?,
    val jumpInfo: JumpInfo?,
    val clickMta: MtaEntity?
)
