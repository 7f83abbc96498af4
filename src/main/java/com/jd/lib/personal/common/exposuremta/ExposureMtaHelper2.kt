/*
 * Provides a process-wide set of exposed keys, which reset empties.
 */
package com.jd.lib.personal.common.exposuremta

/**
 * 已曝光项的记录，页面回到前台时清空，使各项可以再次曝光
 */
object ExposureMtaHelper2 {

    private val exposedKeys = HashSet<String>()

    fun reset() {
        exposedKeys.clear()
    }
}
