/*
 * Lazily creates one shared parser, and while constructing it hands GsonParser a callback that
 * registers WalletFloorEntityAdapter for BaseTemplateEntity, so every floor in a parsed
 * WalletResponse goes through that adapter.
 */
package com.jd.lib.personal.business.platform.wallet.aac

import com.weltetia.common.impl.parse.GsonParser
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

class WalletGsonParser private constructor() : GsonParser() {
    companion object {
        val instance: WalletGsonParser by lazy {
            WalletGsonParser()
        }
    }

    init {
        injectionDeserializerTask()
    }

    private fun injectionDeserializerTask(){
        injectionTaskInterceptor {
            it.registerTypeAdapter(
                BaseTemplateEntity::class.java,
                WalletFloorEntityAdapter()
            )
        }
    }
}
