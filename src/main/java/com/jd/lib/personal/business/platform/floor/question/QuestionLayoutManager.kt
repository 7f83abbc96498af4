/*
 * Lays out at most three items in the same full bounds, stacked so the first item sits in front at
 * full size and the others sit behind it at 90% scale, shifted right. Every layout pass removes
 * and scraps all views and rebuilds the stack from scratch. Any exception in the pass is reported
 * to the crash reporter rather than propagated.
 */
package com.jd.lib.personal.business.platform.floor.question

import androidx.recyclerview.widget.RecyclerView

import com.jd.lib.personal.R
import com.weltetia.sdk.jdcrashreport.JdCrashReport

internal class QuestionLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Resolved lazily, on first use during layout.
     */
    private val offsetPivotX: Int by lazy { ResUtil.dimen(R.dimen.dp_5) }
    private val translationX: Int by lazy { ResUtil.dimen(R.dimen.dp_20) }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            if (null == recycler) {
                return
            }
            removeAllViews()
            detachAndScrapAttachedViews(recycler)
            // Clamps the deepest index: 0 items gives -1 and the loop does nothing, 1 item gives
            // 0, and 5 items gives 2, so only positions 2, 1 and 0 are shown.
            val bottomPosition = if (itemCount <= 2) itemCount - 1 else 2
            // Views are added from back to front, so position 0 is added last and drawn on top.
            for (position in bottomPosition downTo 0) {
                val view = recycler.getViewForPosition(position) ?: continue
                addView(view)
                measureChildWithMargins(view, 0, 0)
                layoutDecoratedWithMargins(view, 0, 0,width,height)
                // The pivot sits offsetPivotX in from the right edge at mid-height, so the rear
                // cards shrink toward the right and, with the translation below, peek out past the
                // front card.
                view.pivotX = (width - offsetPivotX).toFloat()
                view.pivotY = (height / 2.toFloat())
                when (position) {
                    0 -> {
                        view.scaleX = 1f
                        view.scaleY = 1f
                        view.translationX = 0f
                    }
                    else -> {
                        view.scaleX = 0.9f
                        view.scaleY = 0.9f
                        view.translationX = translationX.toFloat()
                    }
                }
            }
        } catch (e: Exception) {
            // The error is wrapped in an IllegalArgumentException carrying the original message.
            JdCrashReport.postCaughtException(IllegalArgumentException("NewQuestionFloor onLayoutChildren error: $e"))
        }
    }
}
