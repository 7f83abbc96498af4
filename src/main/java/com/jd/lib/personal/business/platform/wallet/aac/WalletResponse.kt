/*
 * Holds the wallet response body as a list of template floors.
 */
package com.jd.lib.personal.business.platform.wallet.aac

import com.weltetia.common.network.BaseEntity
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

/**
 * 我的钱包应答：楼层列表，每层按 mId 由 WalletFloorEntityAdapter 解析
 */
class WalletResponse : BaseEntity() {
    var floors: ArrayList<BaseTemplateEntity>? = null
}
