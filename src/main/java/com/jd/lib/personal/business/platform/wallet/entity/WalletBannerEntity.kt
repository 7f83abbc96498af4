/*
 * Wraps the banner payload, kept in its own top-level class, in a template entity.
 */
package com.jd.lib.personal.business.platform.wallet.entity

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

class WalletBannerEntity : BaseTemplateEntity() {

    var data: WalletBannerData? = null

}
