/*
 * Wraps a notification floor's payload, which carries only a nullable list of notify nodes.
 */
package com.jd.lib.personal.business.platform.wallet.entity

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

class WalletNotifyEntity : BaseTemplateEntity() {
    var data: WalletNotifyData? = null

    inner class WalletNotifyData {
        var nodes: List<WalletNotifyNode>? = null
    }

}
