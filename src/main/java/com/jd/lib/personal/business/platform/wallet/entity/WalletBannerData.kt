/*
 * Holds a banner floor's payload: an exposure tracking entity plus a list of banner nodes, each
 * with a title, image, jump target and click tracking.
 */
package com.jd.lib.personal.business.platform.wallet.entity

import com.jd.lib.personal.core.model.entity.JumpInfo
import com.jd.lib.personal.core.model.entity.MtaEntity
import com.jd.lib.personal.core.model.entity.TextObj

class WalletBannerData {

    var expoMta: MtaEntity? = null

    var nodes: List<WalletBannerNode>? = null

    /**
     * Being inner, each node keeps a reference to its enclosing WalletBannerData and needs one to
     * be created.
     */
    inner class WalletBannerNode {
        var functionId = ""
        var title: TextObj? = null
        var safeImage = ""
        var jumpInfo: JumpInfo? = null
        var clickMta: MtaEntity? = null
    }

}
