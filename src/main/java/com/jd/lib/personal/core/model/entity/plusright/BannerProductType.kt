/*
 * Shared base for banner and product items; each subclass reports a fixed view type number.
 */
package com.jd.lib.personal.core.model.entity.plusright

import com.jd.lib.personal.core.model.DiffModelIdentifier

abstract class BannerProductType : DiffModelIdentifier {
    abstract fun itemViewType(): Int
}
