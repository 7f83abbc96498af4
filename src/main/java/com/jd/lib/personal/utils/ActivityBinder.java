/*
 * Stores one state object per activity in a static WeakHashMap, so an entry disappears once its
 * activity key is no longer strongly reachable. Binding again replaces the old state, and a null
 * activity is ignored.
 */
package com.jd.lib.personal.utils;

import com.weltetia.common.BaseActivity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps a state object with an activity for as long as the activity lives.
 */
public final class ActivityBinder {

    private static final Map<BaseActivity, Object> STATES = new WeakHashMap<>();

    private final BaseActivity activity;

    private ActivityBinder(BaseActivity activity) {
        this.activity = activity;
    }

    public static ActivityBinder from(BaseActivity activity) {
        return new ActivityBinder(activity);
    }

    public void bind(Object state) {
        if (activity != null) {
            STATES.put(activity, state);
        }
    }
}
