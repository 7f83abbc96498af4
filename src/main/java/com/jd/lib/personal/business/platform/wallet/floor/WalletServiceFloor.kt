/*
 * Binds a wallet service section made of a title plus a grid of service items. Each setData call
 * builds a fresh grid adapter over the entity's nodes and installs a click handler. That handler
 * opens the tapped item, reports the click, records its red-dot time and hides that cell's red
 * dot. The section exposure is reported once per bind.
 */
package com.jd.lib.personal.business.platform.wallet.floor

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.jd.lib.personal.R
import com.jd.lib.personal.common.ClickGuard
import com.jd.lib.personal.business.platform.wallet.WalletGridViewAdapter
import com.jd.lib.personal.business.platform.wallet.WalletUtils
import com.jd.lib.personal.business.platform.wallet.entity.WalletGridItemNode
import com.jd.lib.personal.business.platform.wallet.entity.WalletServiceEntity
import com.jd.lib.personal.core.common.util.ClientQueryTimeStore
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.weltetia.common.BaseActivity
import com.weltetia.common.ui.JDGridView

class WalletServiceFloor(context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val mItemView = itemView
    private var mContext = context
    private val title: TextView = mItemView.findViewById(R.id.service_title_textview) as TextView
    private val gridView: JDGridView = mItemView.findViewById(R.id.service_gridview) as JDGridView

    fun setData(entity: WalletServiceEntity?) {
        title.text = entity?.data?.title
        val nodes = entity?.data?.nodes
        // A new adapter per bind, so the grid shows the current node list and the click handler
        // below closes over this same adapter and list.
        val adapter = WalletGridViewAdapter(mContext, nodes)
        gridView.adapter = adapter
        gridView.setOnItemClickListener { _, view, position, _ ->
            if (!ClickGuard.isFastClick()) {
                // Positions at or beyond realCount are ignored; for example, with realCount 3, a
                // tap at position 4 does nothing.
                if (position < adapter.realCount) {
                    val node: WalletGridItemNode? = nodes?.get(position)
                    // Jump and click report need a BaseActivity; the red-dot time below is saved
                    // even when they are skipped.
                    if (mContext is BaseActivity) {
                        WalletUtils.dealJumpLogic(mContext as BaseActivity, node)
                        MtaReporter.sendClickMta(
                            mContext as BaseActivity,
                            node?.clickMta
                        )
                    }
                    // 刷新打点时间
                    ClientQueryTimeStore.saveRedDotTime(node?.functionId,
                            node?.updateRedDotTime ?: 0L)
                    (view.tag as? WalletGridViewAdapter.ViewHolder)?.run {
                        // Hides the dot on the tapped cell right away, using the holder the
                        // adapter stored in the view's tag; nothing happens if the tag is not that
                        // holder.
                        redDot?.visibility = View.GONE
                    }
                }
            }
        }
        // 曝光
        MtaReporter.sendExpoMta(mContext, entity?.data?.expoMta)
    }
}
