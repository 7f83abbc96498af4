// Stand-in for the app SDK's JSON facade: parses text into a class, handing on to Gson.
package com.jd.framework.json;

import com.google.gson.Gson;

public class JDJSON {

    private static final Gson GSON = new Gson();

    public static <T> T parseObject(String text, Class<T> clazz) {
        return GSON.fromJson(text, clazz);
    }
}
