/*
 * Floor entity that holds one plus-right payload, typed as TypeIdentifier so that
 * PlusRightDataAdapter can fill in either entity class.
 */
package com.jd.lib.personal.core.model.entity.plusright

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jd.lib.personal.core.model.entity.base.BaseFloorEntity
import com.weltetia.common.weight.personal.base.TypeIdentifier

class PlusRightFloorEntity : BaseFloorEntity() {
    var data: TypeIdentifier? = null

    /**
     * An empty override, so the data field gets no extra handling in this step.
     */
    override fun parserEncrypt(
        gson: Gson,
        dataJsonObject: JsonObject
    ) {

    }
}
