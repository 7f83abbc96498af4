/*
 * Lays out wallet function entries as grids on a ViewPager of at most two pages, shows a page
 * indicator when there are two, and plays a one-time swipe hint. setData stores the entity in a
 * field. The page listener, registered once in init, reads that field to report slide events, so
 * it always reports against the most recently bound entity. A click on a grid cell runs the jump
 * logic, reports the click, records the red-dot click time and hides that cell's red dot.
 */
package com.jd.lib.personal.business.platform.wallet.floor

import android.content.Context
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.AdapterView

import com.jd.lib.personal.R
import com.jd.lib.personal.common.ClickGuard
import com.jd.lib.personal.business.platform.wallet.WalletFunctionPagerAdapter
import com.jd.lib.personal.business.platform.wallet.WalletGridViewAdapter
import com.jd.lib.personal.business.platform.wallet.WalletUtils
import com.jd.lib.personal.business.platform.wallet.WalletViewPager
import com.jd.lib.personal.business.platform.wallet.entity.WalletFunctionEntity
import com.jd.lib.personal.business.platform.wallet.entity.WalletGridItemNode
import com.jd.lib.personal.core.common.util.ClientQueryTimeStore
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.weltetia.common.BaseActivity
import com.weltetia.common.ui.JDGridView
import com.weltetia.jdsdk.utils.SharedPreferencesUtil

/**
 * 钱包功能楼层
 */
class WalletFunctionFloor(context: Context?, itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set by setData and null until then, so page events before binding pass null slide data.
     */
    internal var entity: WalletFunctionEntity? = null
    private var mItemView: View? = itemView
    internal var mContext = context
    internal var viewPager: WalletViewPager? = null
    private var indicatorLayout: View? = null
    internal var soptMore1: View? = null
    internal var soptMore2: View? = null

    init {
        viewPager = mItemView?.findViewById(R.id.view_pager) as WalletViewPager
        indicatorLayout = mItemView?.findViewById(R.id.indicator_layout) as View
        soptMore1 = mItemView?.findViewById(R.id.sopt_more1) as View
        soptMore2 = mItemView?.findViewById(R.id.sopt_more2) as View
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Page 0 highlights the first indicator dot and reports rightSlideMta; page 1
            // highlights the second dot and reports leftSlideMta; any other position changes
            // nothing.
            override fun onPageSelected(positon: Int) {
                if (positon == 0) {
                    soptMore1?.setBackgroundResource(R.drawable.wallet_hotkey_selected)
                    soptMore2?.setBackgroundResource(R.drawable.wallet_hotkey_normal)
                    val context = mContext
                    if (context is BaseActivity) {
                        MtaReporter.sendClick(context, entity?.data?.rightSlideMta)
                    }
                } else if (positon == 1) {
                    soptMore1?.setBackgroundResource(R.drawable.wallet_hotkey_normal)
                    soptMore2?.setBackgroundResource(R.drawable.wallet_hotkey_selected)
                    val context = mContext
                    if (context is BaseActivity) {
                        MtaReporter.sendClick(context, entity?.data?.leftSlideMta)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    fun setData(entity: WalletFunctionEntity?) {
        this.entity = entity
        val nodes = entity?.data?.nodes
        // Null or empty nodes return early, which leaves the previous adapter in place and skips
        // the exposure report.
        if (nodes == null || nodes.isEmpty()) return
        val listData = ArrayList<View>()
        val total = nodes.size
        // For example, 30 nodes give pages 0..11 and 12..23 and drop the last 6; 13 nodes give
        // pages of 12 and 1; 12 nodes give a single page with the indicator hidden.
        if (total > WALLET_MAX_COUNT) {
            val firstPager = nodes.subList(0, WALLET_MAX_COUNT)
            listData.add(getGridView(firstPager))
            val end = if (total >= WALLET_TOTAL_COUNT) WALLET_TOTAL_COUNT else total
            val secondPager = nodes.subList(WALLET_MAX_COUNT, end)
            listData.add(getGridView(secondPager))
            indicatorLayout?.visibility = View.VISIBLE
        } else {
            val firstPager = nodes.subList(0, total)
            listData.add(getGridView(firstPager))
            indicatorLayout?.visibility = View.GONE
        }
        val mWalletFunctionPagerAdapter = WalletFunctionPagerAdapter(listData)
        viewPager?.adapter = mWalletFunctionPagerAdapter

        // 首次出现两页时自动滑到第二页再滑回，只提示一次
        val shouldShowIndicator = indicatorLayout?.visibility == View.VISIBLE
        // The preference defaults to true and is cleared before the hint is scheduled, so the hint
        // plays at most once per stored preferences, and only when a second page exists.
        if (shouldShowIndicator && SharedPreferencesUtil.getSharedPreferences()
                .getBoolean(WALLETVIEWPAGER_SOPTMORE, true)) {
            SharedPreferencesUtil.getSharedPreferences().edit()
                .putBoolean(WALLETVIEWPAGER_SOPTMORE, false).apply()
            val context = mContext
            if (context is BaseActivity) {
                // At 1000 ms the pager moves to page 1 and at 2000 ms back to page 0, which also
                // fires onPageSelected and its slide reports.
                context.post(object : Runnable {
                    override fun run() {
                        viewPager?.setCurrentItem(1)
                    }
                }, 1000)
                context.post(object : Runnable {
                    override fun run() {
                        viewPager?.setCurrentItem(0)
                    }
                }, 2000)
            }
        }
        MtaReporter.sendExpo(mContext, entity?.data?.expoMta)
    }

    private fun getGridView(nodes: List<WalletGridItemNode>): View {
        // Each page inflates its own grid layout with the application context and binds an adapter
        // over that page's slice of nodes.
        val root = View.inflate(mContext?.applicationContext, R.layout.wallet_function_gridview, null)
        val gridview = root.findViewById(R.id.function_item_gridview) as JDGridView
        val adapter = WalletGridViewAdapter(mContext, nodes)
        gridview.adapter = adapter
        gridview.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            if (ClickGuard.isFastClick()) return@OnItemClickListener
            // Positions at or beyond the adapter's realCount have no node in this slice and are
            // ignored.
            if (position < adapter.realCount) {
                val node = nodes[position]
                val context = mContext
                if (context is BaseActivity) {
                    WalletUtils.dealJumpLogic(context, node)
                    MtaReporter.sendClick(context, node?.clickMta)
                }
                // Stores the red-dot click time keyed by functionId, using 0 when updateRedDotTime
                // is null, then hides the dot on the tapped cell if its tag is the adapter's
                // ViewHolder.
                ClientQueryTimeStore.saveRedDotClickTime(node?.functionId, node?.updateRedDotTime?:0)
                if (view?.tag is WalletGridViewAdapter.ViewHolder) {
                    (view?.tag as WalletGridViewAdapter.ViewHolder).redDot?.visibility = View.GONE
                }
            }
        }
        return root
    }

    companion object {
        /**
         * Each page holds 12 entries, so the two-page cap is 24.
         */
        private val WALLET_MAX_COUNT = 12
        private val WALLETVIEWPAGER_SOPTMORE = "WalletViewPager_SoptMore"
        private val WALLET_TOTAL_COUNT = 2 * WALLET_MAX_COUNT
    }
}
