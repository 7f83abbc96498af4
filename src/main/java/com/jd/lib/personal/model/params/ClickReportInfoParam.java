/*
 * A request parameter carrying the functionId to call and a map of info to send with it.
 */
package com.jd.lib.personal.model.params;

import com.weltetia.common.network.BaseParam;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters of a card's change batch: the functionId to call and the info it reports.
 */
public class ClickReportInfoParam extends BaseParam {
    public String functionId;
    /**
     * The map is final and created per instance, so callers add entries to it but cannot replace
     * it; it starts empty.
     */
    public final Map<String, Object> info = new HashMap<>();
}
