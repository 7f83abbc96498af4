/*
 * Lays out RecyclerView children in one horizontal row through LinearLayoutManager. It wraps
 * layout, focus search and both scroll calls in try/catch, so any Throwable from the superclass
 * goes to JdCrashReport.postCaughtException instead of propagating. Each wrapper returns a neutral
 * value on failure: no focus target, or zero pixels scrolled.
 */
package com.jd.lib.personal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltetia.sdk.jdcrashreport.JdCrashReport

// Horizontal layout manager that reports layout and scroll exceptions instead of crashing.
class HorizontalLayoutManagerWrapper : LinearLayoutManager {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    init {
        // Init blocks run after whichever constructor is used, so this forces horizontal even when
        // the attributes given to the four-argument constructor name another orientation.
        orientation = HORIZONTAL
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Throwable) {
            // The failed pass simply ends after reporting; nothing is retried.
            JdCrashReport.postCaughtException(e)
        }
    }

    override fun onFocusSearchFailed(
        focused: View,
        focusDirection: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): View? {
        return try {
            super.onFocusSearchFailed(focused, focusDirection, recycler, state)
        } catch (e: Throwable) {
            JdCrashReport.postCaughtException(e)
            // Null means no view to move focus to.
            null
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return try {
            super.scrollHorizontallyBy(dx, recycler, state)
        } catch (e: Throwable) {
            JdCrashReport.postCaughtException(e)
            // Returning 0 tells RecyclerView that none of dx was consumed, so the scroll does not
            // advance.
            0
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return try {
            super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: Throwable) {
            JdCrashReport.postCaughtException(e)
            0
        }
    }
}
