/*
 * Passes any exception it is given on to ExceptionReporter's Bugly report and does nothing else.
 */
package com.jd.lib.personal.common.util;

import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;

/**
 * Hands errors met while reading stored data to the app's exception report.
 */
public final class QuestionFloorListener {

    private QuestionFloorListener() {
    }

    public static void handleError(Exception e) {
        ExceptionReporter.reportExceptionToBugly(e);
    }
}
