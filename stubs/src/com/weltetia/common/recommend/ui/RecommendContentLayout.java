// Stand-in for the app SDK's recommendation feed: a vertical LinearLayout that requests its
// items through the network stand-in (functionId "recommend", answer
// {"items":[{"name":"..."}, ...]}) and shows each item's name as a TextView. Exposure of the
// items shown goes to the log.
package com.weltetia.common.recommend.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecommendContentLayout extends LinearLayout {
    private static final String TAG = "RecommendContentLayout";
    public static final String FUNCTION_ID = "recommend";

    public interface OnRequestResultListener {
        void onSuccess();

        void onFail(Throwable throwable);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> items = new ArrayList<>();
    private int exposedCount;
    private boolean loading;
    private OnRequestResultListener onRequestResultListener;

    public RecommendContentLayout(Context context) {
        this(context, null);
    }

    public RecommendContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnRequestResultListener(OnRequestResultListener listener) {
        this.onRequestResultListener = listener;
    }

    public boolean hasRecommendData() {
        return !items.isEmpty();
    }

    public void resetContent() {
        items.clear();
        exposedCount = 0;
        removeAllViews();
    }

    /** Logs the exposure of the items shown since the last upload. */
    public void uploadExpoData() {
        for (int i = exposedCount; i < items.size(); i++) {
            Log.i(TAG, "expo recommend item " + i + " " + items.get(i));
        }
        exposedCount = items.size();
    }

    public void loadRecommendData() {
        if (loading) {
            return;
        }
        loading = true;
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId(FUNCTION_ID);
        setting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int current, int total) {
            }

            @Override
            public void onEnd(final HttpResponse response) {
                final List<String> names = new ArrayList<>();
                Throwable failure = null;
                try {
                    JSONObject json = response.getJSONObject();
                    JSONArray array = json.getJSONArray("items");
                    for (int i = 0; i < array.length(); i++) {
                        names.add(array.getJSONObject(i).optString("name"));
                    }
                } catch (Exception e) {
                    failure = e;
                }
                final Throwable error = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error != null) {
                            fail(error);
                        } else {
                            show(names);
                        }
                    }
                });
            }

            @Override
            public void onError(final HttpError error) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        fail(new IOException(String.valueOf(error)));
                    }
                });
            }
        });
        HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
    }

    private void show(List<String> names) {
        loading = false;
        for (String name : names) {
            TextView textView = new TextView(getContext());
            textView.setText(name);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            items.add(name);
        }
        if (onRequestResultListener != null) {
            onRequestResultListener.onSuccess();
        }
    }

    private void fail(Throwable throwable) {
        loading = false;
        if (onRequestResultListener != null) {
            onRequestResultListener.onFail(throwable);
        }
    }
}
