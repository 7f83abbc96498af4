/*
 * Payload chosen by the adapter for any JSON type other than 0.
 */
package com.jd.lib.personal.core.model.entity.plusright

class SafetyPlusRightEntity : BasePlusRightEntity() {
    var safeBannerInfo: PlusRightSafeBannerInfo? = null
}
