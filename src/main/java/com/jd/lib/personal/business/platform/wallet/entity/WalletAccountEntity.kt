/*
 * Holds an account floor's template payload: an optional data block with a flag, an exposure
 * tracking entity and a list of account nodes.
 */
package com.jd.lib.personal.business.platform.wallet.entity

import com.jd.lib.personal.core.model.entity.MtaEntity
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

class WalletAccountEntity : BaseTemplateEntity() {


    var data: WalletAccountData? = null

    inner class WalletAccountData {
        var qianbaoDegradeStatus = false//钱包降级状态

        var enc = 0

        var expoMta: MtaEntity? = null

        /**
         * The backing field is JVM-transient, so serializers that honor that modifier skip this
         * list and it stays null unless code sets it.
         */
        @Transient
        var nodes: List<WalletAccountNode>? = null
    }
}
