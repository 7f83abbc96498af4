/*
 * Request parameter object that carries a JSON array of request types on top of the fields of
 * BaseParam.
 */
package com.jd.lib.personal.model.params;

import com.weltetia.common.network.BaseParam;

import org.json.JSONArray;

public class FrequencyDataParam extends BaseParam {
    public JSONArray reqTypes;
}
