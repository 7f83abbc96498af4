/*
 * Deserializes each wallet floor object into a typed entity, choosing the type by its mId. The
 * banner, tongzhi, fuwu and gongneng floors are parsed whole into their entity classes and keep
 * the raw floor object in mData. The baitiao and zhanghu floors go through parser and then decode
 * their nodes list, which may arrive as an encrypted string. Any other id yields a plain
 * BaseTemplateEntity. WalletGsonParser registers this adapter for BaseTemplateEntity.
 */
package com.jd.lib.personal.business.platform.wallet.aac

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jd.framework.json.TypeToken
import com.jd.lib.personal.business.platform.wallet.entity.WalletAccountEntity
import com.jd.lib.personal.business.platform.wallet.entity.WalletAccountNode
import com.jd.lib.personal.business.platform.wallet.entity.WalletBannerEntity
import com.jd.lib.personal.business.platform.wallet.entity.WalletFunctionEntity
import com.jd.lib.personal.business.platform.wallet.entity.WalletNotifyEntity
import com.jd.lib.personal.business.platform.wallet.entity.WalletServiceEntity
import com.jd.lib.personal.business.platform.wallet.entity.WalletWhiteBarEntity
import com.jd.lib.personal.business.platform.wallet.entity.WalletWhiteBarNode
import com.weltetia.common.entity.DesCommonUtils
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity
import java.lang.reflect.Type

class WalletFloorEntityAdapter : JsonDeserializer<BaseTemplateEntity> {
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?,
    ): BaseTemplateEntity? {
        // This is a fresh Gson with no registered adapters, so the fromJson calls below build
        // entities field by field instead of coming back into this deserializer.
        val gson = GsonBuilder().create()
        val floor = jsonElement?.asJsonObject
        val floorData = floor?.getAsJsonObject("data")
        // A missing mId becomes the empty string and falls to the else branch.
        when (floor?.get("mId")?.asString ?: "") {
            WALLET_FUNCTIONID_BANNER -> {
                // The floor is written back to text and parsed into the concrete type, and mData
                // then holds the original JsonObject of the whole floor.
                val entity = gson.fromJson(gson.toJson(floor), WalletBannerEntity::class.java)
                entity?.mData = floor
                return entity
            }
            WALLET_FUNCTIONID_TONGZHI -> {
                val entity = gson.fromJson(gson.toJson(floor), WalletNotifyEntity::class.java)
                entity?.mData = floor
                return entity
            }
            WALLET_FUNCTIONID_FUWU -> {
                val entity = gson.fromJson(gson.toJson(floor), WalletServiceEntity::class.java)
                entity?.mData = floor
                return entity
            }
            WALLET_FUNCTIONID_GONEGNENG -> {
                val entity = gson.fromJson(gson.toJson(floor), WalletFunctionEntity::class.java)
                entity?.mData = floor
                return entity
            }
            WALLET_FUNCTIONID_BAITIAO -> {
                return parseWhiteBarFloor(gson, jsonElement, floorData)
            }
            WALLET_FUNCTIONID_ZHANGHU -> {
                return parseAccountFloor(gson, jsonElement, floorData)
            }
            else -> {
                return parser(
                    gson,
                    jsonElement,
                    floorData,
                    BaseTemplateEntity::class.java
                )
            }
        }
    }

    /**
     * Parses the whole floor element into tClass, then stores in mData the JSON text of the data
     * object only, or the text null when floorData is null. The first four branches of deserialize
     * store the whole floor object instead.
     */
    private fun <T : BaseTemplateEntity?> parser(
        gson: Gson,
        jsonElement: JsonElement?,
        floorData: JsonObject?,
        tClass: Class<T>?,
    ): T? {
        val dataJson = gson.toJson(floorData)
        val entity = gson.fromJson(jsonElement, tClass)
        (entity as BaseTemplateEntity?)?.mData = dataJson
        return entity as T
    }

    /**
     * Parses the account floor and then fills data.nodes itself. When enc is 1, nodes holds a
     * string that is decrypted with DesCommonUtils and parsed as JSON text; otherwise nodes is
     * parsed straight from its JSON array. Returns null when data is absent, and also when any
     * step throws, after the exception is reported.
     */
    private fun parseAccountFloor(
        gson: Gson,
        jsonElement: JsonElement?,
        data: JsonObject?,
    ): BaseTemplateEntity? {
        try {
            val entity: WalletAccountEntity? =
                parser(gson, jsonElement, data, WalletAccountEntity::class.java)
            if (entity?.data != null) {
                if (entity.data?.enc != null && entity.data?.enc == 1) {
                    val jsonElement: JsonElement? = data?.get("nodes")
                    val nodesStr = jsonElement?.asString
                    // An empty or absent encrypted string leaves nodes as the first parse set it.
                    if (!TextUtils.isEmpty(nodesStr)) {
                        val dataJson =
                            DesCommonUtils.decryptThreeDESECB(nodesStr, DesCommonUtils.key)
                        entity.data?.nodes =
                            gson.fromJson(dataJson, object : TypeToken<List<WalletAccountNode?>?>() {}.type)
                    }
                } else {
                    entity.data?.nodes =
                        gson.fromJson(
                            data?.get("nodes"),
                            object : TypeToken<List<WalletAccountNode?>?>() {}.type
                        )
                }
                return entity
            }
        } catch (e: Exception) {
            ExceptionReporter.reportExceptionToBugly(e)
        }
        return null
    }

    /**
     * Same flow as parseAccountFloor for the baitiao floor, with WalletWhiteBarNode as the element
     * type of nodes.
     */
    private fun parseWhiteBarFloor(
        gson: Gson,
        jsonElement: JsonElement?,
        data: JsonObject?,
    ): BaseTemplateEntity? {
        try {
            val whiteBarEntity: WalletWhiteBarEntity? =
                parser(gson, jsonElement, data, WalletWhiteBarEntity::class.java)
            if (whiteBarEntity?.data != null) {
                if (whiteBarEntity.data?.enc != null && whiteBarEntity.data?.enc == 1) {
                    val jsonElement: JsonElement? = data?.get("nodes")
                    val nodesStr = jsonElement?.asString
                    if (!TextUtils.isEmpty(nodesStr)) {
                        val dataJson =
                            DesCommonUtils.decryptThreeDESECB(nodesStr, DesCommonUtils.key)
                        whiteBarEntity.data?.nodes =
                            gson.fromJson(dataJson, object : TypeToken<List<WalletWhiteBarNode?>?>() {}.type)
                    }
                } else {
                    whiteBarEntity.data?.nodes =
                        gson.fromJson(
                            data?.get("nodes"),
                            object : TypeToken<List<WalletWhiteBarNode?>?>() {}.type
                        )
                }
                return whiteBarEntity
            }
        } catch (e: Exception) {
            ExceptionReporter.reportExceptionToBugly(e)
        }
        return null
    }

    /**
     * These mId values select the parse branch in deserialize; filterData in WalletAction matches
     * the tongzhi id by its literal text.
     */
    companion object {
        const val WALLET_FUNCTIONID_BANNER = "banner"//横幅模块
        const val WALLET_FUNCTIONID_TONGZHI = "tongzhi"//通知模块
        const val WALLET_FUNCTIONID_BAITIAO = "baitiao"//小白条模块
        const val WALLET_FUNCTIONID_ZHANGHU = "zhanghu"//账户模块
        const val WALLET_FUNCTIONID_FUWU = "fuwu"//服务模块
        const val WALLET_FUNCTIONID_GONEGNENG = "gongneng"//功能模块
    }
}
