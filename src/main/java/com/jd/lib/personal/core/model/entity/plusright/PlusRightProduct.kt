/*
 * Product item in the plus-right list, with view type 1 where the activity banner has 0.
 */
package com.jd.lib.personal.core.model.entity.plusright

import com.jd.lib.personal.core.model.entity.JumpInfo
import com.jd.lib.personal.core.model.entity.MtaEntity

/**
 * Plus 权益 具体产品
 */
class PlusRightProduct : BannerProductType() {
    //产品名
    var productName: String? = null

    var productText: String? = null

    // 产品 icon
    var iconUrl: String? = null

    /**
     * Price and currency sign start as empty strings, while the other text fields start as null.
     */
    var plusPrice: String? = ""

    var moneySign: String? = ""

    var imgUrl: String? = null

    var jumpInfo: JumpInfo? = null

    var clickMta: MtaEntity? = null

    //Mta上报参数
    var expoParam: String? = null

    /**
     * Identity comes from imgUrl, so two products with the same image, or two with no image, get
     * the same identifier.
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
        return 1
    }
}
