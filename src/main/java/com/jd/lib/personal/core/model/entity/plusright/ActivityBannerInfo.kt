/*
 * Banner item whose view type is 0; its diff identity is its image URL.
 */
package com.jd.lib.personal.core.model.entity.plusright

import com.jd.lib.personal.core.model.entity.JumpInfo
import com.jd.lib.personal.core.model.entity.MtaEntity

/**
 * Plus 权益 banner
 */
class ActivityBannerInfo : BannerProductType() {
    var imgUrl: String? = null

    var jumpInfo: JumpInfo? = null

    var expoMta: MtaEntity? = null

    var clickMta: MtaEntity? = null

    /**
     * A null imgUrl returns an empty string, so every banner without an image shares the same
     * identifier.
     */
    override fun diffModelIdentifier(): String {
        if (imgUrl != null) {
            return imgUrl as String
        }
        return ""
    }

    override fun modelIdentifier() {
    }

    override fun itemViewType(): Int {
        return 0
    }
}
