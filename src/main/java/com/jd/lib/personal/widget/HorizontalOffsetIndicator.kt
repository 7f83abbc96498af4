/*
 * Slides a child indicator across this layout as an attached RecyclerView scrolls horizontally.
 * attachRecyclerView stores the list and registers one lazily created scroll listener. On every
 * scroll, that listener turns the list's offset into a fraction and moves indicator_view by that
 * fraction of the free width. detachRecyclerView removes the same listener instance. Child lookups
 * go through a per-view cache.
 */
package com.jd.lib.personal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jd.lib.personal.R
import com.weltetia.sdk.utils.DPIUtil
import java.util.HashMap

class HorizontalOffsetIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context.applicationContext, R.layout.layout_horizontal_offset_indicator, this)
        // Starts hidden; this class never shows it, so the owner sets visibility.
        visibility = INVISIBLE
    }

    private var recyclerView: RecyclerView? = null
    fun attachRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        this.recyclerView?.addOnScrollListener(offsetViewOnScrollListener)
    }

    fun detachRecyclerView() {
        recyclerView?.removeOnScrollListener(offsetViewOnScrollListener)
    }

    /**
     * Lazy, so attach and detach share one instance; removeOnScrollListener only removes the
     * object that was added.
     */
    private val offsetViewOnScrollListener by lazy {
        OffsetViewOnScrollListener()
    }

    // Caches child views by id so repeated lookups skip findViewById.
    private var viewCache: HashMap<Int, View?>? = null
    fun findCachedView(@IdRes id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // Only non-null results are stored, so a missing id is searched again on every call.
        return viewCache!!.get(id) ?: this.findViewById<View?>(id)?.apply { viewCache!![id] = this }
    }

    // Moves the indicator in proportion to the horizontal scroll position of the attached list.
    inner class OffsetViewOnScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val computeHorizontalScrollExtent = recyclerView.computeHorizontalScrollExtent()
            val computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange()
            // Offset divided by the scrollable distance gives 0 at the start and 1 at the end,
            // e.g. offset 300, range 1000, extent 400 gives 0.5.
            val ratio = recyclerView.computeHorizontalScrollOffset() / (computeHorizontalScrollRange.toFloat() - computeHorizontalScrollExtent)
            // The width less 12dp is the travel: with width 200px and 12dp as 24px, a ratio of 0.5
            // gives 88px.
            val translationX = (width - DPIUtil.dip2px(12f)) * ratio
            findCachedView(R.id.indicator_view)?.translationX = translationX
        }
    }
}
