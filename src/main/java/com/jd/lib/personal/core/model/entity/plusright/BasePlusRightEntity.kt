/*
 * Fields common to both plus-right payloads; the numeric type also serves as the type identifier.
 */
package com.jd.lib.personal.core.model.entity.plusright

import com.jd.lib.personal.core.model.entity.MtaEntity
import com.jd.lib.personal.core.model.entity.PlatformCardExtendInfo
import com.weltetia.common.weight.personal.base.TypeIdentifier

open class BasePlusRightEntity : TypeIdentifier() {
    var type: Int = 1

    var marketExpoMta: MtaEntity? = null

    var productExpoMta: MtaEntity? = null

    var extendInfo: PlatformCardExtendInfo? = null

    /**
     * The decimal form of type, so the default type 1 gives "1".
     */
    override fun typeIdentifier(): String {
        return type.toString()
    }
}
