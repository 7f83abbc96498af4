// Stand-in for the app SDK's Gson parser: subclasses register their type adapters on the
// GsonBuilder through injectionTaskInterceptor; parsing hands on to Gson.
package com.weltetia.common.impl.parse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weltetia.common.protocol.parse.IJsonParse;

public class GsonParser implements IJsonParse {

    public interface TaskInterceptor {
        void intercept(GsonBuilder builder);
    }

    private final GsonBuilder builder = new GsonBuilder();
    private Gson gson;

    public GsonParser() {
    }

    protected synchronized void injectionTaskInterceptor(TaskInterceptor interceptor) {
        interceptor.intercept(builder);
        gson = null;
    }

    @Override
    public <T> T parseJsonToObject(String json, Class<T> clazz) {
        Gson current;
        synchronized (this) {
            if (gson == null) {
                gson = builder.create();
            }
            current = gson;
        }
        return current.fromJson(json, clazz);
    }
}
