/*
 * Feeds a grid of wallet service cells from nodes, padding the count up to a multiple of four so
 * the last row is full, with padded cells hidden and disabled. getView inflates or reuses a cell
 * through the ViewHolder tag, then fills in the icon, title, subtitle and text colours from the
 * node. For the functionId "dongpayment", the subtitle is replaced by text chosen for this device
 * from a JSON map. A red dot appears only when the node's update time is later than the time
 * stored for its functionId.
 */
package com.jd.lib.personal.business.platform.wallet

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.jd.framework.json.JDJSON
import com.jd.lib.personal.R
import com.jd.lib.personal.common.TextColorUtils
import com.jd.lib.personal.business.platform.wallet.entity.WalletGridItemNode
import com.jd.lib.personal.core.common.util.ClientQueryTimeStore
import com.jd.lib.personal.core.common.utils.PersonalImageUtils

/**
 * Grid adapter
 *
 * @param context
 * @param nodes
 */
class WalletGridViewAdapter  (context: Context?, private val nodes: List<WalletGridItemNode>?) : BaseAdapter(){
    private val mContext: Context? = context
    private val mInflater = LayoutInflater.from(mContext?.applicationContext)

    /**
     * The count is rounded up to the next multiple of four. For example, 5 nodes give (5 / 4 + 1)
     * * 4 = 8 cells, 8 nodes stay 8, and 0 nodes give 0.
     */
    override fun getCount(): Int {
        return if (realCount % 4 == 0) {
            realCount
        } else {
            (realCount / 4 + 1) * 4
        }
    }

    val realCount: Int
        get() {
            return nodes?.size?:0
        }

    /**
     * Padded cells past the real nodes cannot be clicked.
     */
    override fun isEnabled(position: Int): Boolean {
        return position < realCount
    }

    override fun getItem(position: Int): Any? {
        return nodes?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val holder: ViewHolder
        var view: View? = null
        // A new cell is inflated only when there is no view to reuse. A reused view gives back its
        // holder from the tag.
        if (convertView == null) {
            holder = ViewHolder()
            view = mInflater.inflate(R.layout.wallet_service_grid_item, parent, false)
            holder.itemIcon = view.findViewById(R.id.icon) as ImageView?
            holder.itemSubTitle = view.findViewById(R.id.item_subtitle) as TextView
            holder.itemTitle = view.findViewById(R.id.item_title) as TextView
            holder.redDot = view.findViewById(R.id.red_dot) as SimpleDraweeView?
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        // A reused view may come from a padded cell or from a cell with a red dot, so each branch
        // sets every visibility again.
        if (position < realCount) {
            val node = nodes?.get(position)
            holder.itemTitle?.visibility = View.VISIBLE
            holder.itemIcon?.visibility = View.VISIBLE
            holder.itemSubTitle?.visibility = View.VISIBLE
            PersonalImageUtils.loadImage(node?.safeImage, holder.itemIcon)
            holder.itemTitle?.text = node?.title?.value
            holder.itemSubTitle?.text = node?.subtitle?.value
            TextColorUtils.setTextColor(holder.itemTitle, node?.title?.color)
            TextColorUtils.setTextColor(holder.itemSubTitle, node?.subtitle?.color)
            // Here the subtitle value is read as a JSON map, and the text from getJDPayContent
            // replaces the plain subtitle set above.
            if ("dongpayment" == node?.functionId) {
                val value = node?.subtitle?.value ?: ""
                val jdPayContent = getJDPayContent(value)
                holder.itemSubTitle?.text = jdPayContent
            }

            // 显示小红点
            if ((node?.showRedDot == 1)) {
                // A red dot also needs a functionId, because the last-seen time is stored per
                // functionId.
                if (TextUtils.isEmpty(node?.functionId)) {
                    holder.redDot?.visibility = View.GONE
                } else {
                    val lastTime = ClientQueryTimeStore.getLastTime(node?.functionId)
                    // A missing updateRedDotTime counts as 0, so the dot shows only when the
                    // node's time is strictly later than the stored time.
                    val updateTime = node?.updateRedDotTime ?: 0L
                    if (updateTime > lastTime) {
                        holder.redDot?.visibility = View.VISIBLE
                    } else {
                        holder.redDot?.visibility = View.GONE
                    }
                }
            } else {
                holder.redDot?.visibility = View.GONE
            }
        } else {
            // Padded cells use INVISIBLE rather than GONE, so they keep the same size as real
            // cells and the rows stay aligned.
            holder.itemTitle?.visibility = View.INVISIBLE
            holder.itemIcon?.visibility = View.INVISIBLE
            holder.itemSubTitle?.visibility = View.INVISIBLE
            holder.redDot?.visibility = View.GONE
        }
        return view
    }

    class ViewHolder {
        var itemIcon: ImageView? = null
        var itemTitle: TextView? = null
        var itemSubTitle: TextView? = null
        var redDot: SimpleDraweeView? = null
    }

    /**
     * Looks up the device's brand, trimmed and upper-cased, in the parsed map, and falls back to
     * the manufacturer. For example, with the brand "huawei", the text under the key "HUAWEI" is
     * returned. Empty input, a parse error, a value that is not a String, or a missing key each
     * give "".
     */
    private fun getJDPayContent(string: String): String {
        try {
            if (!TextUtils.isEmpty(string)) {
                val jsonMap = JDJSON.parseObject(string, Map::class.java) as? Map<*, *>
                jsonMap?.let {
                    // Trimming removes every character up to and including a space, so stray
                    // spaces and control characters do not stop the key from matching.
                    var content = it[Build.BRAND.trim { it <= ' ' }.toUpperCase()]?:""
                    if (TextUtils.isEmpty(content as String)) {
                        content = jsonMap[Build.MANUFACTURER.trim { it <= ' ' }.toUpperCase()] ?: ""
                    }
                    return content as String
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
