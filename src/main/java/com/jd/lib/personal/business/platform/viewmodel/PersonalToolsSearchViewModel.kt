/*
 * Answers keyword searches over a tools list that is cached in PersonalToolsSearchManager.response
 * and fetched only when that cache is empty. search records the keyword, then either publishes
 * matches straight away or starts loadTools. The request callbacks publish to the same liveData
 * the page reads through getLiveData. The loading flag keeps one request in flight, and keyword is
 * read only when the response lands, so keywords typed during the load collapse into one result
 * for the last of them.
 */
package com.jd.lib.personal.business.platform.viewmodel

import com.jd.lib.personal.core.model.entity.MoreEntranceNode
import com.jd.lib.personal.core.model.entity.PersonalToolsResponse
import com.jd.lib.personal.view.activity.PersonalToolsSearchManager
import com.weltetia.common.network.HttpGroupUtils
import com.weltetia.jdsdk.config.HostConfig
import com.weltetia.jdsdk.network.toolbox.HttpError
import com.weltetia.jdsdk.network.toolbox.HttpGroup
import com.weltetia.jdsdk.network.toolbox.HttpResponse
import com.weltetia.jdsdk.network.toolbox.HttpSetting
import com.weltetia.sdk.aac.data.BaseLiveData
import com.weltetia.sdk.aac.model.BaseViewModel

/**
 * Searches the tools list for the search page. The list is loaded once (functionId
 * [FUNCTION_ID]) into [PersonalToolsSearchManager.response]; until it is there, a search waits
 * for it and then shows the matches of the latest keyword. A failed load shows no matches and is
 * tried again on the next search.
 */
class PersonalToolsSearchViewModel(managerKey: String) : BaseViewModel(managerKey) {

    companion object {
        const val FUNCTION_ID = "personalTools"
    }

    private val liveData = BaseLiveData<List<MoreEntranceNode?>?>()
    /**
     * Kept so that onEnd searches with the newest keyword, not the one that started the request.
     */
    private var keyword: String? = null
    private var loading = false

    fun getLiveData(): BaseLiveData<List<MoreEntranceNode?>?> = liveData

    fun search(keyword: String) {
        this.keyword = keyword
        // The cache lives in PersonalToolsSearchManager, not here, so a later view model searches
        // at once with no request.
        if (PersonalToolsSearchManager.response != null) {
            liveData.value = PersonalToolsSearchManager.search(keyword)
        } else {
            loadTools()
        }
    }

    private fun loadTools() {
        // Example: "sh" starts the load, then "sho" only replaces keyword and returns here, so the
        // one result is for "sho".
        if (loading) return
        loading = true
        val setting = HttpSetting()
        setting.setHost(HostConfig.getInstance().getHost("personal_host"))
        setting.setFunctionId(FUNCTION_ID)
        setting.setEffect(0)
        setting.setListener(object : HttpGroup.OnCommonNewListener<PersonalToolsResponse> {
            override fun onReady(params: HttpGroup.HttpSettingParams?) {
            }

            override fun onError(error: HttpError?) {
                loading = false
                // An empty list rather than null; response stays null, so the next search requests
                // again.
                liveData.value = emptyList()
            }

            override fun onEnd(response: HttpResponse?, entity: PersonalToolsResponse?) {
                loading = false
                // The entity is stored as it comes; a null entity leaves the cache empty and the
                // next search loads again.
                PersonalToolsSearchManager.response = entity
                liveData.value = PersonalToolsSearchManager.search(keyword)
            }
        })
        HttpGroupUtils.getHttpGroupaAsynPool().add(setting)
    }
}
