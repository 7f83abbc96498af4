/*
 * Owns the LiveData that carries wallet floors, creates one WalletAction for it on the first
 * request and reuses it afterwards. Every request therefore posts into the same LiveData that
 * getLiveData returns, so observers can subscribe before or after requesting.
 */
package com.jd.lib.personal.business.platform.wallet.aac

import com.weltetia.common.network.BaseParam
import com.weltetia.sdk.aac.data.BaseLiveData
import com.weltetia.sdk.aac.repository.BaseRepository
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

class WalletRepository(managerKey: String) : BaseRepository(managerKey) {
    private var walletAction: WalletAction? = null
    private val walletLiveData: BaseLiveData<List<BaseTemplateEntity>>

    init {
        walletLiveData = BaseLiveData<List<BaseTemplateEntity>>()
    }

    fun requestWalletData(baseParam: BaseParam) {
        if (walletAction == null) {
            walletAction = WalletAction(walletLiveData)
        }
        walletAction?.doRequest(baseParam)
    }

    fun getLiveData(): BaseLiveData<List<BaseTemplateEntity>> {
        return walletLiveData
    }
}
