/*
 * Times named requests with the monotonic clock and logs the finished timings when the page is
 * visible. startBusiness and endBusiness must be called in pairs under the same page and business
 * names. reportPage writes the finished timings only while the shared visibility flag is set and
 * then clears them. All state is static and shared by every page.
 */
package com.jd.lib.personal.common.perfmonitor;

import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.weltetia.common.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 页面性能采样：记录页面各业务请求的耗时，页面上报时写到日志
 */
public class PersonalFragmentPerfUtil {

    private static final String TAG = "PersonalFragmentPerf";
    private static final Map<String, Long> START_TIMES = new LinkedHashMap<>();
    private static final Map<String, String> RESULTS = new LinkedHashMap<>();
    private static boolean visible;

    public PersonalFragmentPerfUtil(Fragment fragment) {
        // The constructor writes the shared static flag, so the latest fragment built decides
        // visibility until setUserVisibleHint changes it.
        visible = fragment.getUserVisibleHint();
    }

    public static synchronized void setUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
        visible = isVisibleToUser;
    }

    public static synchronized void startBusiness(String page, String business) {
        // Keys are "page/business". Starting the same pair again restarts its clock.
        START_TIMES.put(page + "/" + business, SystemClock.elapsedRealtime());
    }

    public static synchronized void endBusiness(String page, String business, Throwable throwable) {
        // Removing the start means an end with no start, or a second end, is ignored.
        Long start = START_TIMES.remove(page + "/" + business);
        if (start == null) {
            return;
        }
        long cost = SystemClock.elapsedRealtime() - start;
        // Example: a start at 1000 and an end at 1250 store "250ms", or "250ms error " plus the
        // message when a throwable is given.
        RESULTS.put(page + "/" + business, throwable == null ? cost + "ms" : cost + "ms error " + throwable.getMessage());
    }

    /** 页面可见时把已结束的业务耗时写到日志 */
    public static synchronized void reportPage(BaseActivity activity, String page) {
        // While the page is not visible the results are kept for a later report.
        if (!visible || RESULTS.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : RESULTS.entrySet()) {
            Log.i(TAG, entry.getKey() + ": " + entry.getValue());
        }
        RESULTS.clear();
    }
}
