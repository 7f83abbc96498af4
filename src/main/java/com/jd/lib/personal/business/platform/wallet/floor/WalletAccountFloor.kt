/*
 * Fills a horizontal container with one equally weighted WalletAccountView per asset node of the
 * entity, then reports the floor's exposure event. The views are rebuilt from scratch on every
 * setData call.
 */
package com.jd.lib.personal.business.platform.wallet.floor

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.wallet.WalletAccountView
import com.jd.lib.personal.business.platform.wallet.entity.WalletAccountEntity
import com.jd.lib.personal.core.common.utils.MtaReporter

/**
 * 钱包内资产楼层
 */
class WalletAccountFloor(context: Context?, itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val mItemView: View = itemView
    private val mContext = context
    private var container: LinearLayout? = null

    init {
        container = mItemView.findViewById(R.id.wallet_count_container) as LinearLayout
    }

    fun setData(entity: WalletAccountEntity?) {
        val datas = entity?.data?.nodes
        container?.removeAllViews()
        // The container is cleared first, so a null or empty node list leaves it empty; in that
        // case no exposure is reported.
        if (datas?.size ?: 0 == 0) return
        // Zero width with weight 1 splits the row evenly, so three nodes get a third of the width
        // each.
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        var view: WalletAccountView
        for (index in 0..(datas!!.size - 1)) {
            view = WalletAccountView(mContext)
            container?.addView(view, params)
            // A null node still gets an added view, but that view is left unbound.
            datas[index]?.let {
                view.bindData(it, entity?.data?.qianbaoDegradeStatus?:false)
            }
        }
        MtaReporter.sendExpo(mContext, entity?.data?.expoMta)
    }
}
