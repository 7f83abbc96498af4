/*
 * Holds a white-bar floor's payload: an opening flag, exposure tracking and a list of white-bar
 * nodes.
 */
package com.jd.lib.personal.business.platform.wallet.entity

import com.jd.lib.personal.core.model.entity.MtaEntity
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

class WalletWhiteBarEntity : BaseTemplateEntity() {


    var data: WalletWhiteBarData? = null

    inner class WalletWhiteBarData {
        var enc = 0

        var isOpenBaitiao = false//是否开通白条

        var expoMta: MtaEntity? = null

        /**
         * JVM-transient backing field: serializers that skip transient fields leave this list
         * null.
         */
        @Transient
        var nodes: List<WalletWhiteBarNode>? = null
    }
}
