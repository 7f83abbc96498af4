/*
 * Reads a dimension, in whole pixels, from the application's resources for code that has no
 * Context at hand.
 */
package com.jd.lib.personal.business.platform.floor.question

import android.app.ActivityThread
import androidx.annotation.DimenRes

/**
 * 应用资源的读取
 */
internal object ResUtil {

    fun dimen(@DimenRes id: Int): Int {
        return ActivityThread.currentApplication().resources.getDimensionPixelSize(id)
    }
}
