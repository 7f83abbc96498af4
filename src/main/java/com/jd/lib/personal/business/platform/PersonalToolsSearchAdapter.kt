/*
 * Builds the rows of a tools search list from one of three states held in data. Null shows a
 * single row listing the shared search history, an empty list shows one empty-result row, and a
 * non-empty list shows one row per tool. The caller sets the state through setData. The history
 * itself lives in PersonalToolsSearchHistoryManager, which this adapter reads on every count and
 * bind and writes on a clear or a tool tap. Taps on a history entry are handed back through the
 * listener set with setOnSearchItemClick.
 */
package com.jd.lib.personal.business.platform

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils
import com.jd.lib.personal.common.DimenUtils
import com.jd.lib.personal.common.TextColorUtils
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.common.utils.PersonalImageUtils
import com.jd.lib.personal.core.model.entity.MoreEntranceNode
import com.jd.lib.personal.view.activity.PersonalToolsSearchHistoryManager

/**
 * Rows of the tools search page. With no search (null data) it shows the search history, whose
 * entries are suggestions; a search with no match shows the empty row; otherwise one row per
 * matching tool, which a tap opens and keeps in the history.
 */
class PersonalToolsSearchAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HISTORY = 0
        private const val TYPE_EMPTY = 1
        private const val TYPE_ITEM = 2
    }

    /**
     * Null and empty mean different things here: null selects history mode, while an empty list
     * selects the empty-result row.
     */
    private var data: List<MoreEntranceNode>? = null
    private var onSearchItemClick: ((String) -> Unit)? = null

    fun setOnSearchItemClick(listener: (String) -> Unit) {
        onSearchItemClick = listener
    }

    fun setData(list: List<MoreEntranceNode?>?) {
        // Null entries are dropped, so [a, null, b] gives two rows, and a list holding only nulls
        // becomes the empty-result row rather than history.
        data = list?.filterNotNull()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // All history entries share one row, so history mode has one row, or none when the history
        // is empty.
        val list = data ?: return if (PersonalToolsSearchHistoryManager.historyList.isEmpty()) 0 else 1
        return if (list.isEmpty()) 1 else list.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on the state and never on position, since every row in a state has
        // the same type.
        val list = data ?: return TYPE_HISTORY
        return if (list.isEmpty()) TYPE_EMPTY else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            TYPE_HISTORY -> R.layout.personal_item_personal_tools_search_history
            TYPE_EMPTY -> R.layout.personal_item_personal_tools_search_empty
            else -> R.layout.personal_item_personal_tools_search_item
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // view, and binding looks views up by id each time.
        return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HISTORY -> bindHistory(holder.itemView)
            // data is non-null here because TYPE_ITEM is only returned when it is; the
            // empty-result row needs no binding.
            TYPE_ITEM -> bindItem(holder.itemView, data!![position])
        }
    }

    private fun bindHistory(view: View) {
        view.findViewById<TextView>(R.id.tv_title).textSize = DimenUtils.fontSizePx(context, 14f)
        view.findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            PersonalToolsSearchHistoryManager.clear()
            // After clearing, getItemCount returns 0 while data is null, so the history row goes
            // away.
            notifyDataSetChanged()
        }
        val container = view.findViewById<LinearLayout>(R.id.item_container)
        // A recycled row still holds the entries from its last bind, so they are removed before
        // the current history is added again.
        container.removeAllViews()
        PersonalToolsSearchHistoryManager.historyList.forEach { history ->
            val entry = TextView(context)
            entry.text = history
            entry.textSize = DimenUtils.fontSizePx(context, 12f)
            entry.setPadding(0, 16, 0, 16)
            // Passes the entry's text back to the caller; nothing happens while no listener is
            // set.
            entry.setOnClickListener { onSearchItemClick?.invoke(history) }
            container.addView(entry)
        }
    }

    private fun bindItem(view: View, node: MoreEntranceNode) {
        PersonalImageUtils.displayImage(node.safeImage, view.findViewById<ImageView>(R.id.iv_icon))
        view.findViewById<TextView>(R.id.tv_title).apply {
            text = PersonalImageUtils.toSafeText(node.title?.value)
            textSize = DimenUtils.fontSizePx(context, 14f)
            TextColorUtils.applyColor(this, node.title?.color, R.color.content_color_2E2D2D)
        }
        view.findViewById<TextView>(R.id.tv_subtitle).apply {
            text = PersonalImageUtils.toSafeText(node.subtitle?.value)
            textSize = DimenUtils.fontSizePx(context, 12f)
            TextColorUtils.applyColor(this, node.subtitle?.color, R.color.gray)
        }
        view.setOnClickListener {
            // The tap records the title in the history, reports the click, then opens the tool's
            // jump target, in that order.
            PersonalToolsSearchHistoryManager.add(node.title?.value)
            MtaReporter.reportClick(context, node.clickMta)
            PlatformJumpUtils.jump(context, node.jumpInfo)
        }
    }
}
