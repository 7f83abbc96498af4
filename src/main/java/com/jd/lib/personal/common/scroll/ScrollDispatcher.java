/*
 * Fans one vertical scroll delta out to every registered listener through a single shared
 * instance, each listener once, in the order they were added.
 */
package com.jd.lib.personal.common.scroll;

import java.util.ArrayList;
import java.util.List;

/**
 * 把页面列表的滚动分发给关心滚动的视图
 */
public class ScrollDispatcher {

    private static final ScrollDispatcher INSTANCE = new ScrollDispatcher();

    private final List<OnScrollListener> listeners = new ArrayList<>();

    public interface OnScrollListener {
        void onScroll(int dy);
    }

    private ScrollDispatcher() {
    }

    public static ScrollDispatcher getInstance() {
        return INSTANCE;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        // Null and an already registered listener are ignored, so a view that registers twice
        // still gets each delta once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        listeners.remove(listener);
    }

    public void dispatchScroll(int dy) {
        // Iterates a copy, so a listener may remove itself or add another inside onScroll without
        // disturbing this pass.
        for (OnScrollListener listener : new ArrayList<>(listeners)) {
            listener.onScroll(dy);
        }
    }
}
