/*
 * Shows the first banner node's image and makes it clickable, opening the node's jump target
 * behind a login check and reporting click and exposure events. Each setData call replaces the
 * click listener, and the new listener captures that call's node.
 */
package com.jd.lib.personal.business.platform.wallet.floor

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.facebook.drawee.view.SimpleDraweeView
import com.jd.lib.personal.R
import com.jd.lib.personal.common.ClickGuard
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils
import com.jd.lib.personal.business.platform.wallet.entity.WalletBannerEntity
import com.jd.lib.personal.core.common.utils.PersonalImageUtils
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.weltetia.common.BaseActivity

/**
 * Banner
 */
class WalletBannerFloor(context: Context?, itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var mContext = context
    private var mItemView: View? = itemView
    private var bannerImage: SimpleDraweeView? = null

    init {
        bannerImage = mItemView?.findViewById(R.id.wallet_banner) as SimpleDraweeView?
    }

    fun setData(entity: WalletBannerEntity?) {
        // Only the first node is used; with no nodes the node is null, and null image and jump
        // info are passed on.
        val node = entity?.data?.nodes?.firstOrNull()
        PersonalImageUtils.displayImage(node?.safeImage, bannerImage, null, true)
        bannerImage?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val context = mContext
                // Rapid repeat taps are dropped, and the jump and click report run only when the
                // context is a BaseActivity.
                if (ClickGuard.isFastClick()) return
                if (context is BaseActivity) {
                    PlatformJumpUtils.clickJumpWithLogin(context, node?.jumpInfo)
                    MtaReporter.sendClick(context, node?.clickMta)
                }
            }
        })
        MtaReporter.sendExpo(mContext, entity?.data?.expoMta)
    }
}
