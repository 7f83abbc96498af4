/*
 * Routes every click and exposure report of the page into JDMtaUtils.onClickWithPageId with one
 * page class. The two string report overloads differ only by whether a page param is sent; the
 * entity overload picks between them. Every other named method here ends in one of these three, so
 * changing a base report changes all of them.
 */
package com.jd.lib.personal.core.common.utils;

import android.content.Context;

import com.jd.lib.personal.core.model.entity.FrequencyDataResponse;
import com.jd.lib.personal.core.model.entity.MtaEntity;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * Click and exposure reports of the personal page. Every report goes to JDMtaUtils with the
 * page class "JDPersonalFragment"; the many names are the ones the floors call.
 */
public final class MtaReporter {

    /**
     * Sent as the page class argument of every report made here.
     */
    public static final String PAGE_CLASS = "JDPersonalFragment";

    private MtaReporter() {
    }

    /**
     * Reports eventId with its param on pageId.
     */
    public static void report(Context context, String eventId, String eventParam, String pageId) {
        // Uses the JDMtaUtils overload that takes no page param.
        JDMtaUtils.onClickWithPageId(context, eventId, PAGE_CLASS, eventParam, pageId);
    }

    /**
     * Reports eventId with its param and page param on pageId.
     */
    public static void report(Context context, String eventId, String eventParam, String pageParam, String pageId) {
        // Uses the JDMtaUtils overload that also carries the page param.
        JDMtaUtils.onClickWithPageId(context, eventId, PAGE_CLASS, eventParam, pageParam, pageId);
    }

    /**
     * Reports a served entity; a null entity reports nothing.
     */
    public static void report(Context context, MtaEntity mta) {
        if (mta == null) {
            return;
        }
        // Only null chooses the four-argument report; an empty pageParam still goes the
        // five-argument way.
        if (mta.pageParam == null) {
            report(context, mta.eventId, mta.eventParam, mta.pageId);
        } else {
            report(context, mta.eventId, mta.eventParam, mta.pageParam, mta.pageId);
        }
    }

    /**
     * A click on a recommended channel: the param is "position_labelName_testId", with the
     * position counted from 1 as in the channels' exposure.
     */
    public static void report(Context context, int position, String labelName, FrequencyDataResponse data) {
        String testId = data == null ? null : data.testId;
        // For position 0, labelName "Bag" and testId "t7" the param is "1_Bag_t7"; with null data
        // it is "1_Bag_null", and the page id is always "MyJD_Main".
        report(context, "MyJD_RecommendApplication", (position + 1) + "_" + labelName + "_" + testId, "MyJD_Main");
    }

    /**
     * reportMta down to sendExposureMta are all the entity report, so a null entity sends nothing
     * through any of them.
     */
    public static void reportMta(Context context, MtaEntity mta) {
        report(context, mta);
    }

    public static void reportClick(Context context, MtaEntity mta) {
        report(context, mta);
    }

    public static void reportClickInfo(Context context, MtaEntity mta) {
        report(context, mta);
    }

    public static void reportExpo(Context context, MtaEntity mta) {
        report(context, mta);
    }

    public static void reportExposure(Context context, MtaEntity mta) {
        report(context, mta);
    }

    public static void reportBubbleExposure(Context context, MtaEntity mta) {
        report(context, mta);
    }

    public static void sendClick(Context context, MtaEntity mta) {
        report(context, mta);
    }

    public static void sendClickMta(Context context, MtaEntity mta) {
        report(context, mta);
    }

    /**
     * The same report with the entity first.
     */
    public static void sendClickMta(MtaEntity mta, Context context) {
        // Only the argument order differs from sendClickMta(Context, MtaEntity).
        report(context, mta);
    }

    public static void sendExpo(Context context, MtaEntity mta) {
        report(context, mta);
    }

    public static void sendExpoMta(Context context, MtaEntity mta) {
        report(context, mta);
    }

    public static void sendExposure(Context context, MtaEntity mta) {
        report(context, mta);
    }

    public static void sendExposureMta(Context context, MtaEntity mta) {
        report(context, mta);
    }

    /**
     * The four-argument string forms from reportEvent to trackClick all pass eventId, eventParam
     * and pageId unchanged to the base report.
     */
    public static void reportEvent(Context context, String eventId, String eventParam, String pageId) {
        report(context, eventId, eventParam, pageId);
    }

    public static void reportClick(Context context, String eventId, String eventParam, String pageId) {
        report(context, eventId, eventParam, pageId);
    }

    public static void sendClick(Context context, String eventId, String eventParam, String pageId) {
        report(context, eventId, eventParam, pageId);
    }

    public static void sendEvent(Context context, String eventId, String eventParam, String pageId) {
        report(context, eventId, eventParam, pageId);
    }

    public static void sendExposureData(Context context, String eventId, String eventParam, String pageId) {
        report(context, eventId, eventParam, pageId);
    }

    /**
     * The five-argument form names the page first: pageId, pageParam, eventId, eventParam.
     */
    public static void sendExposureData(Context context, String pageId, String pageParam, String eventId, String eventParam) {
        // The arguments are reordered into report's eventId, eventParam, pageParam, pageId order,
        // so swapping them at a call site swaps what is reported.
        report(context, eventId, eventParam, pageParam, pageId);
    }

    public static void trackClick(Context context, String eventId, String eventParam, String pageId) {
        report(context, eventId, eventParam, pageId);
    }

    /**
     * A click without a param.
     */
    public static void trackClick(Context context, String eventId, String pageId) {
        // Sends an empty string, not null, as the event param.
        report(context, eventId, "", pageId);
    }

    public static void sendClickMta(Context context, String eventId, String eventParam, String pageParam, String pageId) {
        // The same five-argument report as the entity path takes when a page param is present.
        report(context, eventId, eventParam, pageParam, pageId);
    }

    /**
     * The red point state ("1" shown, "0" not) goes as the page param.
     */
    public static void sendClickWithRedPoint(Context context, String eventId, String eventParam, String redPoint, String pageId) {
        // The red point goes in the page-param slot of the five-argument report.
        report(context, eventId, eventParam, redPoint, pageId);
    }
}
