/*
 * Passes its four arguments unchanged to MtaReporter.report.
 */
package com.jd.lib.contentfocus.utils;

import android.content.Context;

import com.jd.lib.personal.core.common.utils.MtaReporter;

/**
 * Click events of the content-focus page, handed on to the module's MtaReporter.
 */
public class PageTracker {

    public static void sendClickEvent(Context context, String eventId, String eventParam, String pageId) {
        MtaReporter.report(context, eventId, eventParam, pageId);
    }
}
