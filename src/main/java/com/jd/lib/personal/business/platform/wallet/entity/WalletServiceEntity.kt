/*
 * Holds a service floor's payload: an optional title string, exposure tracking, and grid item
 * nodes shared with the function floor.
 */
package com.jd.lib.personal.business.platform.wallet.entity

import com.jd.lib.personal.core.model.entity.MtaEntity
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

class WalletServiceEntity : BaseTemplateEntity() {


    var data: WalletServiceData? = null

    inner class WalletServiceData {
        var title: String? = ""
        var expoMta: MtaEntity? = null
        var nodes: List<WalletGridItemNode>? = null
    }
}
