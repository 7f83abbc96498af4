/*
 * Payload for JSON type 0: an optional activity banner and a product list.
 */
package com.jd.lib.personal.core.model.entity.plusright

class ProductPlusRightEntity : BasePlusRightEntity() {
    var activityBannerInfo: ActivityBannerInfo? = null
    var productList: List<PlusRightProduct>? = null
}
