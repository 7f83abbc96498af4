/*
 * Forwards wallet requests to a WalletRepository built from the same managerKey and exposes that
 * repository's LiveData to the view.
 */
package com.jd.lib.personal.business.platform.wallet.aac

import com.weltetia.common.network.BaseParam
import com.weltetia.sdk.aac.data.BaseLiveData
import com.weltetia.sdk.aac.model.BaseViewModel
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

class WalletViewModel(managerKey: String) : BaseViewModel(managerKey) {
    private var walletRepository: WalletRepository? = WalletRepository(managerKey)

    fun requestWalletData(baseParam: BaseParam) {
        if (walletRepository == null) {
            walletRepository = WalletRepository(managerKey)
        }
        walletRepository?.requestWalletData(baseParam)
    }

    fun getFloorsLiveData(): BaseLiveData<List<BaseTemplateEntity>> {
        // walletRepository is set at construction and never cleared in this class, so the !! does
        // not fail here.
        return walletRepository!!.getLiveData()
    }

    override fun onDestroy() {
    }
}
