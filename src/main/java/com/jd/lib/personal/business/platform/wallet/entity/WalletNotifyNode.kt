/*
 * Describes one notification: a plain-string title, jump target, red-dot flag with update time,
 * and separate click, exposure and close tracking entities.
 */
package com.jd.lib.personal.business.platform.wallet.entity

import com.jd.lib.personal.core.model.entity.JumpInfo
import com.jd.lib.personal.core.model.entity.MtaEntity

class WalletNotifyNode {

    var functionId = ""

    var title = ""

    var jumpInfo: JumpInfo? = null

    var updateRedDotTime: Long = 0

    var showRedDot = 0
    var clickMta: MtaEntity? = null
    var expoMta: MtaEntity? = null
    var closeMta: MtaEntity? = null

}
