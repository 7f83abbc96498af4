/*
 * Describes one account entry: title and subtitle text, a value string, image, jump target, click
 * tracking, and an Int red-dot flag with its update time.
 */
package com.jd.lib.personal.business.platform.wallet.entity

import com.jd.lib.personal.core.model.entity.JumpInfo
import com.jd.lib.personal.core.model.entity.MtaEntity
import com.jd.lib.personal.core.model.entity.TextObj

class WalletAccountNode {
    var functionId = ""
    var title: TextObj? = null
    var subTitle: TextObj? = null
    var value = ""
    var clickMta: MtaEntity? = null
    var safeImage = ""
    var jumpInfo: JumpInfo? = null
    var updateRedDotTime: Long = 0
    var showRedDot = 0
}
