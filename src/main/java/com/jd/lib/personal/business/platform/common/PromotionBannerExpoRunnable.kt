/*
 * Runnable that, when run, reports its exposure MtaEntity through MtaReporter and writes a debug
 * log line; it does nothing when the entity is null.
 */
package com.jd.lib.personal.business.platform.common

import android.content.Context
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.model.entity.MtaEntity
import com.weltetia.sdk.oklog.OKLog

class PromotionBannerExpoRunnable(val context: Context, val expoMta: MtaEntity?) :
    Runnable {
    override fun run() {
        if (expoMta != null) {
            MtaReporter.report(context, expoMta)
            if (OKLog.D) {
                OKLog.d(TAG, "run")
            }
        }
    }

    companion object {
        const val TAG = "PromotionBannerExpoRunnable"
    }
}
