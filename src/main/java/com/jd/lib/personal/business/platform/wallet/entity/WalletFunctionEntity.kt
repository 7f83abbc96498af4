/*
 * Holds a function grid floor's payload: exposure tracking, left and right slide tracking, and
 * grid item nodes of the same type the service floor uses.
 */
package com.jd.lib.personal.business.platform.wallet.entity

import com.jd.lib.personal.core.model.entity.MtaEntity
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

class WalletFunctionEntity : BaseTemplateEntity() {
    var data: WalletFunctionData? = null

    inner class WalletFunctionData {
        /**
         * 曝光埋点，以及左滑、右滑的埋点
         */
        var expoMta: MtaEntity? = null
        var leftSlideMta: MtaEntity? = null
        var rightSlideMta: MtaEntity? = null
        var nodes: List<WalletGridItemNode>? = null
    }
}
