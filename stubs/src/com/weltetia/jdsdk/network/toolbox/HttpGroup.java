// Stand-in for the app SDK's request group, and with it the server: a request with function id F
// is answered from <personal.dataDir>/F.json (system property, default stubs/data/sample), read on
// a background thread. The listener hears back on the main thread; a missing file or bad JSON
// reaches onError. A destroyed group delivers nothing more.
package com.weltetia.jdsdk.network.toolbox;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpGroup {

    private static final String TAG = "HttpGroup";
    private static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "http-group");
        thread.setDaemon(true);
        return thread;
    });

    /** Requests read but not yet handed to the main thread; the host's start waits for none. */
    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();

    private volatile boolean destroyed;

    public interface OnAllListener {
        void onStart();

        void onEnd(HttpResponse response);

        void onError(HttpError error);

        void onProgress(int current, int total);
    }

    public interface OnCommonNewListener<T> {
        void onReady(HttpSettingParams params);

        void onError(HttpError error);

        void onEnd(HttpResponse response, T entity);
    }

    /** What a request is about to be sent with. */
    public static class HttpSettingParams {
        public final String functionId;
        public final JSONObject jsonParams;

        HttpSettingParams(String functionId, JSONObject jsonParams) {
            this.functionId = functionId;
            this.jsonParams = jsonParams;
        }
    }

    public HttpGroup() {
    }

    public void add(final HttpSetting setting) {
        if (destroyed) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        final Object listener = setting.getListener();
        final String functionId = setting.getFunctionId();
        Log.d(TAG, "request " + functionId + " host=" + setting.getHost() + " params=" + setting.getJsonParams());
        main.post(() -> {
            if (destroyed) {
                return;
            }
            if (listener instanceof OnAllListener) {
                ((OnAllListener) listener).onStart();
            } else if (listener instanceof OnCommonNewListener) {
                ((OnCommonNewListener<?>) listener).onReady(new HttpSettingParams(functionId, setting.getJsonParams()));
            }
        });
        IN_FLIGHT.incrementAndGet();
        EXECUTOR.execute(() -> {
            try {
                answer(main, listener, functionId);
            } finally {
                IN_FLIGHT.decrementAndGet();
            }
        });
    }

    public static boolean hasRequestsInFlight() {
        return IN_FLIGHT.get() > 0;
    }

    private void answer(Handler main, Object listener, String functionId) {
        HttpResponse response;
        Object entity = null;
        try {
            File file = new File(dataDir(), functionId + ".json");
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            response = new HttpResponse(text, new JSONObject(text));
            if (listener instanceof OnCommonNewListener) {
                Type type = entityType(listener.getClass());
                entity = type == null ? null : GSON.fromJson(text, type);
            }
        } catch (IOException | RuntimeException | org.json.JSONException e) {
            final HttpError error = new HttpError(functionId, e);
            Log.w(TAG, "no answer for " + functionId + ": " + e);
            main.post(() -> {
                if (destroyed) {
                    return;
                }
                if (listener instanceof OnAllListener) {
                    ((OnAllListener) listener).onError(error);
                } else if (listener instanceof OnCommonNewListener) {
                    ((OnCommonNewListener<?>) listener).onError(error);
                }
            });
            return;
        }
        final HttpResponse answer = response;
        final Object parsed = entity;
        main.post(() -> {
            if (destroyed) {
                return;
            }
            if (listener instanceof OnAllListener) {
                ((OnAllListener) listener).onEnd(answer);
            } else if (listener instanceof OnCommonNewListener) {
                deliver((OnCommonNewListener<?>) listener, answer, parsed);
            }
        });
    }

    /** Later answers of this group's requests are dropped. */
    public void destroy() {
        destroyed = true;
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(OnCommonNewListener<T> listener, HttpResponse response, Object entity) {
        listener.onEnd(response, (T) entity);
    }

    /** The data folder the answers (and the image stand-in's pictures) come from. */
    public static File dataDir() {
        return new File(System.getProperty("personal.dataDir", "stubs/data/sample"));
    }

    /** The T of the listener's OnCommonNewListener<T>, looked up its class hierarchy. */
    private static Type entityType(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == OnCommonNewListener.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return null;
    }
}
