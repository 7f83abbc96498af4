/*
 * Fetches the wallet floors over HTTP and publishes them to a LiveData shared with its owner.
 * doRequest installs a callback and calls getData, and the response text is parsed by
 * WalletGsonParser, whose adapter turns each floor into a typed entity. On success filterData may
 * drop the notification floor before the list is posted. On error an empty list is posted, so
 * observers get a value after each request.
 */
package com.jd.lib.personal.business.platform.wallet.aac

import android.text.TextUtils
import com.jd.lib.personal.business.platform.wallet.entity.WalletNotifyEntity
import com.jd.lib.personal.business.platform.wallet.entity.WalletNotifyNode
import com.jd.lib.personal.core.common.util.ClientQueryTimeStore
import com.weltetia.common.network.BaseAction
import com.weltetia.common.network.BaseParam
import com.weltetia.common.network.CommandCallBack
import com.weltetia.common.protocol.http.IHttpSetting
import com.weltetia.jdsdk.config.HostConfig
import com.weltetia.sdk.aac.data.BaseLiveData
import com.weltetia.sdk.oklog.OKLog
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

class WalletAction(private var floorsLiveData: BaseLiveData<List<BaseTemplateEntity>>) :
    BaseAction<BaseParam, WalletResponse>() {

    /**
     * Sets the endpoint function id and takes the host from HostConfig under the key
     * personal_host; the effect and cache-mode values are passed as given.
     */
    override fun configHttp(iHttpSetting: IHttpSetting?, baseParam: BaseParam?) {
        iHttpSetting?.functionId = "getMyWalletInfo"
        iHttpSetting?.setEffect(1)
        iHttpSetting?.cacheMode = 2
        iHttpSetting?.setHost(HostConfig.getInstance().getHost("personal_host"))
    }

    override fun parseDataToEntity(data: String?): WalletResponse? {
        if (OKLog.D) OKLog.d(TAG, data)
        return WalletGsonParser.instance.parseJsonToObject(data, WalletResponse::class.java)
    }

    override fun createErrorEntity(): WalletResponse? {
        return null
    }

    override fun cancleIO() {

    }

    override fun clearState(i: Int) {

    }

    fun doRequest(baseParam: BaseParam?) {
        // The callback field is replaced on every call to doRequest.
        commandCallBack = object : CommandCallBack<WalletResponse> {
            override fun executeSucCommand(response: WalletResponse?) {
                if (OKLog.D) OKLog.d(TAG, "onSuccess" + response?.floors?.size)
                filterData(response)
                // Posts the filtered list, or null when the response or its floors are null.
                floorsLiveData?.postValue(response?.floors)
            }

            override fun executeErrorCommand(response: WalletResponse?) {
                floorsLiveData?.postValue(ArrayList<BaseTemplateEntity>())
                if (OKLog.D) OKLog.d(TAG, "onError")
            }
        }
        getData(baseParam)
    }

    /**
     * Drops the first tongzhi floor that is a WalletNotifyEntity and fails a check. It fails when
     * its first node is missing or has an empty title, when showRedDot is 0, or when
     * updateRedDotTime is not later than the time ClientQueryTimeStore holds for the node's
     * functionId. For example, 1000 against a stored 1200 removes the floor, while 1500 keeps it.
     */
    private fun filterData(response: WalletResponse?) {
        var floors = response?.floors
        if (floors == null) {
            floors = ArrayList<BaseTemplateEntity>()
        }
        for (floor in floors) {
            if (floor == null || "tongzhi" != floor.mId) {
                continue
            }
            if (floor is WalletNotifyEntity) {
                val node: WalletNotifyNode? = getNode(floor)
                if (TextUtils.isEmpty(node?.title) || node != null && node.showRedDot == 0) {
                    response?.floors?.remove(floor)
                    // Leaving the loop right after remove stops iteration over the list that was
                    // just changed.
                    break
                }
                val l = ClientQueryTimeStore.getQueryTime(node?.functionId)
                // A null updateRedDotTime counts as 0, which is never later than a stored time of
                // 0 or more.
                val ll: Long = node?.updateRedDotTime ?: 0
                if (ll <= l) {
                    response?.floors?.remove(floor)
                    break
                }
            }
        }
    }

    private fun getNode(walletNotifyEntity: WalletNotifyEntity?): WalletNotifyNode? {
        return walletNotifyEntity?.data?.nodes?.getOrNull(0)
    }

    companion object {
        private const val TAG = "walletAction"
    }
}
