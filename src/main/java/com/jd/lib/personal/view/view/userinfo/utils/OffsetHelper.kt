/*
 * Keeps one process-wide list of offset listeners, created lazily on the first getInstance, and
 * calls each listener with every offset dispatched.
 */
package com.jd.lib.personal.view.view.userinfo.utils

/**
 * Hands the page's scroll offset on to every registered listener.
 */
class OffsetHelper private constructor() {

    private val listeners: MutableList<OnOffsetChangeListener> = mutableListOf()

    fun addOnToffsetChangeListener(listener: OnOffsetChangeListener?) {
        // Null and already registered listeners are ignored, so a listener is called at most once
        // per dispatch.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeOnoffsetChangeListener(listener: OnOffsetChangeListener?) {
        listeners.remove(listener)
    }

    fun dispatchOnOffsetChange(offset: Int) {
        // A copy, so a listener may unregister itself while being called.
        listeners.toList().forEach { it.onOffsetChanged(offset) }
    }

    companion object {
        private val INSTANCE: OffsetHelper by lazy { OffsetHelper() }

        fun getInstance(): OffsetHelper = INSTANCE
    }
}
