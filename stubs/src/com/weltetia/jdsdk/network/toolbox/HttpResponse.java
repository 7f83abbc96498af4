// Stand-in for the app SDK's response: the answer's text and its JSON object.
package com.weltetia.jdsdk.network.toolbox;

import org.json.JSONObject;

public class HttpResponse {

    private final String string;
    private final JSONObject jsonObject;

    public HttpResponse(String string, JSONObject jsonObject) {
        this.string = string;
        this.jsonObject = jsonObject;
    }

    public String getString() {
        return string;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
