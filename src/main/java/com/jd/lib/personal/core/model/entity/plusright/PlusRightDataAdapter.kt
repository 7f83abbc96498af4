/*
 * Gson deserializer that reads the JSON "type" field first and then binds the whole object to the
 * matching plus-right entity class.
 */
package com.jd.lib.personal.core.model.entity.plusright

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.weltetia.common.weight.personal.base.TypeIdentifier

import java.lang.reflect.Type

class PlusRightDataAdapter : JsonDeserializer<TypeIdentifier> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TypeIdentifier {
        // The type key must be present, because the value is assigned to a non-null JsonElement.
        val type: JsonElement = json.asJsonObject["type"]
        // Only 0 selects the product entity; any other value, including TYPE_SAFETY's 1, maps to
        // the safety entity. Each branch binds with a new Gson rather than the passed context, so
        // this adapter is not applied again to nested fields.
        if (type.asInt == TYPE_PRODUCT) {
            return Gson().fromJson(json, ProductPlusRightEntity::class.java)
        } else {
            return Gson().fromJson(json, SafetyPlusRightEntity::class.java)
        }
    }

    companion object {
        const val TYPE_PRODUCT = 0
        const val TYPE_SAFETY = 1
    }
}
