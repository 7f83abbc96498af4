/*
 * Batches tool exposures from one fragment's lifecycle. attachLifecycleOwner registers a pause
 * observer on one owner. set supplies the event, and exposureMtaParams adds item parameters. On
 * pause, all parameters go out as one event and the event stays set for the next round. All state
 * lives in the companion, so only one owner is tracked at a time.
 */
package com.jd.lib.personal.common.exposuremta

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.model.entity.MtaEntity

/**
 * 常用工具楼层的曝光：楼层的曝光埋点和各工具的曝光参数先收集，页面暂停时一起上报
 */
class MoreToolExposureMtaController {

    companion object {
        private var owner: LifecycleOwner? = null
        private var expoMta: MtaEntity? = null
        private val params = LinkedHashSet<String>()

        /**
         * Only a Fragment source yields a context, so with other owners the report finds none and
         * sends nothing.
         */
        private val observer = LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                report((source as? Fragment)?.context)
            }
        }

        fun attachLifecycleOwner(lifecycleOwner: LifecycleOwner) {
            // Releasing first unregisters the previous owner and drops its event and parameters.
            release()
            owner = lifecycleOwner
            lifecycleOwner.lifecycle.addObserver(observer)
        }

        fun release() {
            owner?.lifecycle?.removeObserver(observer)
            owner = null
            expoMta = null
            params.clear()
        }

        fun set(mta: MtaEntity?) {
            expoMta = mta
        }

        fun exposureMtaParams(param: String?) {
            if (!param.isNullOrEmpty()) {
                params.add(param)
            }
        }

        private fun report(context: android.content.Context?) {
            // Without an event, or with no context or parameters, nothing is sent and the
            // parameters are kept for the next pause.
            val mta = expoMta ?: return
            if (context == null || params.isEmpty()) {
                return
            }
            // Example: parameters "a" and "b" go out as "a~b".
            MtaReporter.report(context, mta.eventId, params.joinToString("~"), mta.pageId)
            params.clear()
        }
    }
}
