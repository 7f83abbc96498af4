/*
 * Describes one white-bar entry: title, subtitle and button texts, a value string, jump target,
 * click tracking and a red-dot flag.
 */
package com.jd.lib.personal.business.platform.wallet.entity

import com.jd.lib.personal.core.model.entity.JumpInfo
import com.jd.lib.personal.core.model.entity.MtaEntity
import com.jd.lib.personal.core.model.entity.TextObj

class WalletWhiteBarNode {
    var functionId = ""
    var title: TextObj? = null
    var subtitle: TextObj? = null
    var buttontitle: TextObj? = null
    var value = ""
    var jumpInfo: JumpInfo? = null
    var clickMta: MtaEntity? = null
    /**
     * Unlike the account and notify nodes, this node carries no red-dot update time.
     */
    var showRedDot = 0
}
