/*
 * Binds a wallet entity to a recycler item that shows either an active layout with three value
 * tiles or an inactive layout with a prompt and button, chosen by the entity's isOpenBaitiao flag.
 * The constructor looks up all views once. setData stores the entity, fills the chosen layout from
 * nodes matched by functionId, and reports an exposure. Clicks are routed by view id back to the
 * same nodes through getDataByFunctionId, so they act on the entity most recently passed to
 * setData. A click before any setData finds no node and passes null jump and click data on.
 */
package com.jd.lib.personal.business.platform.wallet.floor

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.jd.lib.personal.R
import com.jd.lib.personal.common.ClickGuard
import com.jd.lib.personal.common.TextColorUtils
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils
import com.jd.lib.personal.business.platform.wallet.entity.WalletWhiteBarEntity
import com.jd.lib.personal.business.platform.wallet.entity.WalletWhiteBarNode
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.weltetia.common.BaseActivity
import com.weltetia.jdsdk.utils.FontsUtil

/**
 * The context is used for exposure and click reports and for the font fallback views, and clicks
 * only take effect when it is a BaseActivity.
 */
class WalletWhiteBarFloor(context: Context?, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    companion object{
        /**
         * Each id is compared with WalletWhiteBarNode.functionId to pick the node that feeds one
         * area of the layout and its click.
         */
        private const val FUNCTION_ID_BAITIAO = "wodebaitiao"  //白条
        private const val FUNCTION_ID_DAIHUAN = "qiridaihuan"  //待还款
        private const val FUNCTION_ID_KETI = "baitiaoketi"    //可提
        private const val FUNCTION_ID_JIHUO = "baitiaojihuo"   //白条未激活
    }

    private val mItemView = itemView    //item view
    private val mContext = context

    /**
     * Kept so onClick can look up nodes after binding, and replaced on each setData call.
     */
    private var entity: WalletWhiteBarEntity? = null

    private var layoutUnActive: View? = null
    private var layoutActive: View? = null
    private var btnActivation: TextView? = null

    private var layoutAvailable: View? = null
    private var availableValue: TextView? = null
    private var availableTitle: TextView? = null

    private var daihuanValue: TextView? = null
    private var daihuanTitle: TextView? = null
    private var daihuanLayout: View? = null

    private var tieValue: TextView? = null
    private var tieTitle: TextView? = null
    private var tieLayout: View? = null

    private var titleUnActive: TextView? = null
    private var contentUnActive: TextView? = null

    init {
        initView()
    }

    /**
     * Runs from init, so every lookup happens once per holder. The as TextView casts require the
     * layout to contain each of these ids as a TextView, otherwise construction throws.
     */
    fun initView(){
        layoutUnActive = mItemView.findViewById(R.id.layout_unactive)
        layoutActive = mItemView.findViewById(R.id.layout_active)
        btnActivation = mItemView.findViewById<View>(R.id.btn_active_now) as TextView

        layoutAvailable = mItemView.findViewById(R.id.available_layout)
        availableValue = mItemView.findViewById<View>(R.id.available_value) as TextView
        availableTitle = mItemView.findViewById<View>(R.id.available_title) as TextView
        // The active-layout tiles get their listener here once, while the inactive container and
        // button get theirs in setData.
        layoutAvailable?.setOnClickListener(this)

        daihuanValue = mItemView.findViewById<View>(R.id.daihuan_value) as TextView
        daihuanTitle = mItemView.findViewById<View>(R.id.daihuan_title) as TextView
        daihuanLayout = mItemView.findViewById(R.id.daihuan_layout)
        daihuanLayout?.setOnClickListener(this)

        tieValue = mItemView.findViewById<View>(R.id.tie_value) as TextView
        tieTitle = mItemView.findViewById<View>(R.id.tie_title) as TextView
        tieLayout = mItemView.findViewById(R.id.tie_layout)
        tieLayout?.setOnClickListener(this)

        titleUnActive = mItemView.findViewById<View>(R.id.wallet_white_bar_layout_title_unactive) as TextView
        contentUnActive = mItemView.findViewById<View>(R.id.wallet_white_bar_layout_content_unactive) as TextView

        // Applies the same font setting to the three amount views only, so titles keep their
        // default font.
        FontsUtil.changeTextFont(availableValue ?: TextView(mContext), 4099)
        FontsUtil.changeTextFont(daihuanValue ?: TextView(mContext), 4099)
        FontsUtil.changeTextFont(tieValue ?: TextView(mContext), 4099)
    }


    /**
     * 设置数据
     */
    fun setData(entity: WalletWhiteBarEntity?){
        this.entity = entity
        // A null entity, null data or null flag all count as not opened, so the inactive layout is
        // shown.
        val hasOpenBaiTiao = entity?.data?.isOpenBaitiao?:false
        if (hasOpenBaiTiao){    //激活

            layoutActive?.visibility = View.VISIBLE
            layoutUnActive?.visibility = View.GONE

            // If no node matches, the title and value are set to null, which TextView shows as
            // empty text.
            val nodeAvailable = getDataByFunctionId(FUNCTION_ID_BAITIAO)
            availableTitle?.text = nodeAvailable?.title?.value
            TextColorUtils.setTextColor(availableTitle, nodeAvailable?.title?.color)
            availableValue?.text = nodeAvailable?.value

            val nodeTie = getDataByFunctionId(FUNCTION_ID_KETI)
            tieTitle?.text = nodeTie?.title?.value
            TextColorUtils.setTextColor(tieTitle, nodeTie?.title?.color)
            tieValue?.text = nodeTie?.value

            val nodeDaihuan = getDataByFunctionId(FUNCTION_ID_DAIHUAN)
            daihuanTitle?.text = nodeDaihuan?.title?.value
            TextColorUtils.setTextColor(daihuanTitle, nodeDaihuan?.title?.color)
            daihuanValue?.text = nodeDaihuan?.value

        }else{  //未激活

            layoutUnActive?.visibility = View.VISIBLE
            layoutActive?.visibility = View.GONE
            val node = getDataByFunctionId(FUNCTION_ID_JIHUO)
            titleUnActive?.text  = node?.title?.value
            contentUnActive?.text = node?.subtitle?.value
            btnActivation?.text  = node?.buttontitle?.value
            TextColorUtils.setTextColor(titleUnActive, node?.title?.color)
            TextColorUtils.setTextColor(contentUnActive, node?.subtitle?.color)
            TextColorUtils.setTextColor(btnActivation, node?.buttontitle?.color)

            // Registered on each bind that takes this branch. Repeating the call replaces the
            // listener rather than adding a second one.
            layoutUnActive?.setOnClickListener(this)
            btnActivation?.setOnClickListener(this)
        }

        //上报埋点
        val expoEntity = entity?.data?.expoMta
        // Runs on every setData call, so rebinding the same holder reports the exposure again,
        // even when expoEntity is null.
        MtaReporter.reportExpo(mContext, expoEntity)
    }

    /**
     * A linear scan that returns the first node whose functionId equals id, so with duplicate ids
     * the later nodes are ignored. With no entity, data or nodes, the list falls back to empty and
     * the result is null.
     */
    private fun getDataByFunctionId(id: String): WalletWhiteBarNode? {
        val list: List<WalletWhiteBarNode>? = entity?.data?.nodes?: ArrayList()
        list?.forEach {
            if (it.functionId == id){
                return it
            }
        }
        return null
    }

    override fun onClick(v: View?) {
        // Clicks do nothing unless the context is a BaseActivity and ClickGuard does not report a
        // fast click.
        if (mContext is BaseActivity && !ClickGuard.isFastClick()){
            // Each branch picks one node by function id, passes its jumpInfo to clickJumpWithLogin
            // and reports its clickMta. Ids not listed here are ignored.
            when(v?.id){
                // The inactive container and its button share one node, so both lead to the same
                // jump and report.
                R.id.layout_unactive, R.id.btn_active_now -> {
                    val node = getDataByFunctionId(FUNCTION_ID_JIHUO)
                    PlatformJumpUtils.clickJumpWithLogin(mContext, node?.jumpInfo)

                    MtaReporter.reportClick(mContext, node?.clickMta)
                }

                R.id.available_layout -> {
                    val node = getDataByFunctionId(FUNCTION_ID_BAITIAO)
                    PlatformJumpUtils.clickJumpWithLogin(mContext, node?.jumpInfo)

                    MtaReporter.reportClick(mContext, node?.clickMta)
                }

                R.id.tie_layout -> {
                    val node = getDataByFunctionId(FUNCTION_ID_KETI)
                    PlatformJumpUtils.clickJumpWithLogin(mContext, node?.jumpInfo)

                    MtaReporter.reportClick(mContext, node?.clickMta)
                }

                R.id.daihuan_layout -> {
                    val node = getDataByFunctionId(FUNCTION_ID_DAIHUAN)
                    PlatformJumpUtils.clickJumpWithLogin(mContext, node?.jumpInfo)

                    MtaReporter.reportClick(mContext, node?.clickMta)
                }
            }
        }
    }
}
