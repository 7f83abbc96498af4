/*
 * Reports the owner floor exposure under fixed event and page ids, once each time the shared
 * PersonalFloorData flag is set.
 */
package com.jd.lib.personal.business.platform.common;

import android.content.Context;

import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.common.utils.MtaReporter;

/**
 * 我的专属楼层曝光：页面每次拿到数据后（JDPersonalFragment 置 needMyOwnerExpo）楼层进入窗口时上报一次
 */
public class MyOwnerExpoRunnable implements Runnable {

    private static final String EVENT_ID = "MyJD_MyOwnerExpo";
    private static final String PAGE_ID = "MyJD_Main";

    private final PersonalFloorData floorData;
    private final Context context;

    public MyOwnerExpoRunnable(PersonalFloorData floorData, Context context) {
        this.floorData = floorData;
        this.context = context;
    }

    @Override
    public void run() {
        // A missing floorData or context, or an unset flag, ends the run with no report.
        if (floorData == null || context == null || !floorData.isNeedMyOwnerExpo()) {
            return;
        }
        // The flag is cleared before reporting, so another run before the flag is set again
        // reports nothing.
        floorData.setNeedMyOwnerExpo(false);
        MtaReporter.report(context, EVENT_ID, "", PAGE_ID);
    }
}
