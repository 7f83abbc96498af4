/*
 * Sends a wallet grid tap to the item's jumpInfo through PlatformJumpUtils.clickJumpWithLogin.
 */
package com.jd.lib.personal.business.platform.wallet

import com.jd.lib.personal.business.platform.common.PlatformJumpUtils
import com.jd.lib.personal.business.platform.wallet.entity.WalletGridItemNode
import com.weltetia.common.BaseActivity

/**
 * 钱包页宫格的跳转
 */
object WalletUtils {
    /**
     * 宫格项跳到它的 jumpInfo，未登录先登录；没有 node 不跳
     */
    @JvmStatic
    fun dealJumpLogic(activity: BaseActivity, node: WalletGridItemNode?) {
        PlatformJumpUtils.clickJumpWithLogin(activity, node?.jumpInfo)
    }
}
