/*
 * Batches PLUS-rights product exposure parameters and sends them as one fixed event when the
 * observed fragment pauses. The companion holds a single owner and a shared set of parameters.
 * Attaching replaces the owner, and release forgets everything.
 */
package com.jd.lib.personal.common.exposuremta

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jd.lib.personal.core.common.utils.MtaReporter

/**
 * PLUS权益楼层商品的曝光：商品的曝光参数先收集，页面暂停时一起上报
 */
class PlusRightExposureMtaController {

    companion object {
        private const val EVENT_ID = "MyJD_PlusRightProductExpo"
        private const val PAGE_ID = "MyJD_Main"
        private var owner: LifecycleOwner? = null
        /**
         * Ordered and duplicate-free, so a product seen twice is sent once, in first-seen order.
         */
        private val params = LinkedHashSet<String>()

        private val observer = LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                val context = (source as? Fragment)?.context
                // With no Fragment context or no parameters, nothing is sent, and kept parameters
                // wait for the next pause.
                if (context != null && params.isNotEmpty()) {
                    // Example: parameters "p1" and "p2" go out as "p1~p2".
                    MtaReporter.report(context, EVENT_ID, params.joinToString("~"), PAGE_ID)
                    params.clear()
                }
            }
        }

        fun attachLifecycleOwner(lifecycleOwner: LifecycleOwner) {
            // Releasing first unregisters the previous owner and drops its unsent parameters.
            release()
            owner = lifecycleOwner
            lifecycleOwner.lifecycle.addObserver(observer)
        }

        fun release() {
            owner?.lifecycle?.removeObserver(observer)
            owner = null
            params.clear()
        }

        fun addExposure(expoParam: String?) {
            if (!expoParam.isNullOrEmpty()) {
                params.add(expoParam)
            }
        }
    }
}
