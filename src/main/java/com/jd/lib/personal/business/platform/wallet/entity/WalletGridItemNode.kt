/*
 * Describes one grid cell that both the function and service floors list.
 */
package com.jd.lib.personal.business.platform.wallet.entity

import com.jd.lib.personal.core.model.entity.JumpInfo
import com.jd.lib.personal.core.model.entity.MtaEntity
import com.jd.lib.personal.core.model.entity.TextObj

class WalletGridItemNode {
    /**
     * Every field is nullable even where it starts non-null, so readers must handle null as well
     * as the initial value, unlike the other node classes.
     */
    var functionId: String? = ""
    var title: TextObj? = null
    var subtitle: TextObj? = null
    var value: String? = ""
    var safeImage: String? = ""
    var jumpInfo: JumpInfo? = null
    var clickMta: MtaEntity? = null
    var showRedDot: Int? = 0
    var updateRedDotTime: Long? = 0
}
