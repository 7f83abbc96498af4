/*
 * Feeds the floor's outer horizontal RecyclerView, where each model is a list of tool elements
 * shown as one page. Each page's ViewHolder lays out its list in an inner vertical grid through
 * MoreToolHolderAdapter. swapModels diffs the new pages against the current ones, replaces the
 * backing list and sends the changes through a batching callback that clears the RecyclerView's
 * child views before the first insertion or removal is applied. countRows gives the floor the
 * total element count halved and rounded up, and the floor uses it to choose the indicator,
 * scrolling and guide.
 */
package com.jd.lib.personal.business.platform.floor.moretool

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.BatchingListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.jd.lib.personal.R
import com.jd.lib.personal.core.model.entity.MultiBusinessElement
import com.jd.lib.personal.core.presenter.adapter.DiffCallback
import com.jd.lib.personal.view.base.BaseViewHolder
import com.jd.lib.personal.view.base.SimpleAdapter
import com.weltetia.common.BaseActivity
import com.weltetia.sdk.oklog.OKLog
import com.weltetia.sdk.utils.DPIUtil
import kotlinx.android.synthetic.main.layout_more_tool_holder.view.*

class MoreToolFloorAdapter(
    recyclerView: RecyclerView?,
    val baseActivity: BaseActivity,
    val layoutInflater: LayoutInflater)
    : SimpleAdapter<Any, RecyclerView.ViewHolder>(recyclerView) {
    // Every ViewHolder created replaces this value. Each ViewHolder binds nodes to its own adapter.
    var holderAdapter: MoreToolHolderAdapter ?= null

    // Each model is cast to a list of elements and handed to the page's grid; a null model leaves
    // the holder as it was.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (models()[position] as List<MultiBusinessElement>?)?.let {
            (holder as ViewHolder).bindNodes(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.layout_more_tool_holder, parent, false)
        return ViewHolder(view)
    }

    // Sums the element counts of all pages, halves the total and rounds up; for example, pages of
    // 10 and 3 elements give 13, which becomes 7.
    fun countRows() : Int {
        var count = 0
        models().forEach {
            it?.let { list ->
                count += (list as List<*>).size
            }
        }
        return if (count % 2 != 0) {
            count / 2 + 1
        } else {
            count / 2
        }
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Spans are capped at this value, and itemWidth always divides by it, so a column keeps
         * the same width whatever the page's span count.
         */
        private val maxColumns = 5
        private var itemWidth = 0
        /**
         * 24 dp, which bindNodes doubles again so that 48 dp is taken off the app width.
         */
        private val itemSpacingDp = 12f * 2

        private val layoutManager by lazy {
            GridLayoutManager(itemView.context, maxColumns, RecyclerView.VERTICAL, false)
        }

        private val innerAdapter = MoreToolHolderAdapter(baseActivity, itemView.recycler_view, layoutInflater)

        init {
            itemView.recycler_view.layoutManager = layoutManager
            holderAdapter = innerAdapter
            itemView.recycler_view.itemAnimator = null
            itemView.recycler_view.isNestedScrollingEnabled = false
            itemView.recycler_view.adapter = holderAdapter
        }

        /**
         * The span count is half the nodes rounded up and capped at maxColumns, so up to 10 nodes
         * fill two grid rows; for example, 7 nodes give 4 spans, with rows of 4 and 3. The grid
         * width is spans times itemWidth: with an app width of 1080 and 144 px for the 48 dp,
         * itemWidth is 187 and the grid is 748 wide.
         */
        fun bindNodes(nodes: List<MultiBusinessElement>) {
            var spanCount = nodes.size
            spanCount = if (spanCount %2 != 0) {
                spanCount / 2 + 1
            } else {
                spanCount / 2
            }
            if (spanCount > maxColumns) {
                spanCount = maxColumns
            }
            val lp: ViewGroup.LayoutParams = itemView.recycler_view.layoutParams
            itemWidth = (DPIUtil.getAppWidth(baseActivity) - DPIUtil.dip2px(itemSpacingDp * 2)) / maxColumns

            lp.width = spanCount * itemWidth
            layoutManager.spanCount = spanCount

            innerAdapter.swapModels(nodes)
        }
    }

    // Ignored while the RecyclerView is computing layout and for null or empty input, so the old
    // pages stay. The diff must run before models is cleared, because DiffCallback is given that
    // same list.
    public override fun swapModels(newModels: MutableList<Any>?) {
        mRecyclerView?.let {
            if (!it.isComputingLayout && newModels != null && newModels.isNotEmpty()) {
                val diffResult = DiffUtil.calculateDiff(
                    DiffCallback(models, newModels))
                models.clear()
                models.addAll(newModels)
                diffResult.dispatchUpdatesTo(SimpleAdapterListUpdateCallback(mRecyclerView, AdapterListUpdateCallback(this)))
            }
        }
    }

    // hadChanged makes only the first insertion since the last flush clear the child views; a
    // removal also clears them but does not set the flag.
    inner class SimpleAdapterListUpdateCallback(private val recyclerView: RecyclerView?, listUpdateCallback: ListUpdateCallback)
        : BatchingListUpdateCallback(listUpdateCallback) {
        private var hadChanged = false

        /**
         * DiffResult calls this after the last update, and the base class calls it whenever the
         * event type changes, so the flag resets before buffered events reach the adapter.
         */
        override fun dispatchLastEvent() {
            hadChanged = false
            super.dispatchLastEvent()
            if (OKLog.D) {
                OKLog.d(LOG_TAG, "dispatchLastEvent")
            }
        }

        override fun onRemoved(position: Int, count: Int) {
            if (OKLog.D) {
                OKLog.d(LOG_TAG, "onRemoved hadChanged:$hadChanged")
            }
            if (!hadChanged) {
                recyclerView?.removeAllViews()
            }
            super.onRemoved(position, count)
        }

        override fun onInserted(position: Int, count: Int) {
            if (OKLog.D) {
                OKLog.d(LOG_TAG, "onInserted hadChanged:$hadChanged")
            }
            if (!hadChanged) {
                recyclerView?.removeAllViews()
                hadChanged = !hadChanged
            }
            super.onInserted(position, count)
        }
    }

    companion object {
        private const val LOG_TAG = "MoreToolFloorAdapter"
    }

}
