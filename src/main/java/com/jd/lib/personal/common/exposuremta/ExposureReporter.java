/*
 * Collects product identifiers shown on screen into one shared set and sends them as a single
 * joined analytics event. Callers add identifiers with addSku and may set prefix, then call
 * report, which clears the set and prefix before sending.
 */
package com.jd.lib.personal.common.exposuremta;

import android.content.Context;

import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;
import com.weltetia.sdk.oklog.OKLog;

import java.util.HashSet;
import java.util.Iterator;

public class ExposureReporter {
    public static ExposureReporter instance;
    /**
     * Being a set, an identifier added twice is reported once, and the order in which items are
     * joined is not fixed.
     */
    private HashSet<String> skus = new HashSet<>();
    public String prefix = "";

    private ExposureReporter() {
    }

    public static ExposureReporter getInstance() {
        if (instance == null)
            instance = new ExposureReporter();
        return instance;
    }

    /**
     * 添加sku
     */
    public final void addSku(String sku) {
        skus.add(sku);
    }

    /**
     * 清空set
     */
    public final void reset() {
        skus.clear();
        prefix = "";
    }

    /**
     * 上报
     */
    public final void report(Context context) {
        try {
            StringBuilder sb = new StringBuilder();
            int size = skus.size();

            if (size == 0) {
                reset();
                return;
            }

            int iCount = 0;
            Iterator<String> it = skus.iterator();
            // With prefix "A" and identifiers "1" and "2", this builds "A_1~2". The counter adds
            // "~" only between items and never after the last one.
            sb.append(prefix).append("_");
            while (it.hasNext()) {
                sb.append(it.next());
                if (++iCount != size) {
                    sb.append("~");
                }
            }

            // Cleared before sending, so the next batch starts empty.
            reset();
            MtaReporter.report(context, "MyJD_RightsSKU_Expo", sb.toString(), "MyJD_Main");
            if (OKLog.D)
                OKLog.d("QuanYiProductExpoContro", " mta: " + sb.toString());
        } catch (Exception e) {
            ExceptionReporter.reportExceptionToBugly(e);
        }
    }
}
