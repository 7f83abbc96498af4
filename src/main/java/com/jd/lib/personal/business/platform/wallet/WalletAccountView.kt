/*
 * Renders one clickable wallet account row that can show a text value or an image, plus an
 * optional red dot. The init block inflates the row and caches its views. bindData fills them from
 * a WalletAccountNode and decides whether the red dot shows by comparing the node's update time
 * with a time stored per functionId in ClientQueryTimeStore. A click opens the node's jump target
 * behind a login check, reports the click, hides the dot and stores the node's update time, so a
 * later bind with the same time keeps the dot hidden. bindData has to run before a click for the
 * node's data to be available.
 */
package com.jd.lib.personal.business.platform.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.jd.lib.personal.R
import com.jd.lib.personal.common.ClickGuard
import com.jd.lib.personal.common.TextColorUtils
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils
import com.jd.lib.personal.business.platform.wallet.entity.WalletAccountNode
import com.jd.lib.personal.core.common.util.ClientQueryTimeStore
import com.jd.lib.personal.core.common.utils.PersonalImageUtils
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.weltetia.common.BaseActivity
import com.weltetia.jdsdk.utils.FontsUtil

class WalletAccountView(context: Context?) : RelativeLayout(context), View.OnClickListener {
    /**
     * Set by bindData and read by onClick for the jump target, click report, functionId and update
     * time; null until the first bind.
     */
    private var node: WalletAccountNode? = null
    private var mContext: Context? = null
    private var title: TextView? = null
    private var value: TextView? = null
    private var redDot: ImageView? = null
    private var icon: SimpleDraweeView? = null
    private var isDegrade = false

    init {
        mContext = context
        // Inflating with attachToRoot true makes the item layout a child of this RelativeLayout,
        // so the returned view is this row itself.
        val view = LayoutInflater.from(mContext?.applicationContext).inflate(R.layout.wallet_account_item, this, true)
        title = view.findViewById(R.id.wallet_info_title)
        value = view.findViewById(R.id.wallet_info_value)
        redDot = view.findViewById(R.id.wallet_info_reddot)
        icon = view.findViewById(R.id.wallet_info_down_icon)

        // A throwaway TextView stands in if the value view is missing, so the font call always
        // gets a non-null view.
        FontsUtil.changeTextFont(value ?: TextView(mContext), 4099)

        setOnClickListener(this)
    }

    fun bindData(data: WalletAccountNode?, isDegrade: Boolean) {
        this.node = data
        title?.text = data?.title?.value

        // In degrade mode an image takes the place of the text value, and the red dot is always
        // hidden.
        if (isDegrade) {
            icon?.visibility = VISIBLE
            PersonalImageUtils.displayImage(
                data?.safeImage,
                icon,
                null,
                true
            )
            value?.visibility = GONE
        } else {
            icon?.visibility = GONE
            value?.visibility = VISIBLE
            value?.text = data?.value
        }

        TextColorUtils.setTextColor(title, data?.title?.color, R.color.wallet_text_color)
        if (isDegrade) {
            redDot?.visibility = GONE
        } else {
            if (data?.showRedDot == 0) {
                redDot?.visibility = GONE
            } else {
                // Show the red dot only when it was updated after the stored time
                val clientTime = ClientQueryTimeStore.getTime(data?.functionId)
                // A missing update time counts as 0. Example: update time 200 against a stored 150
                // shows the dot; after a click stores 200, the check 200 > 200 fails and the dot
                // stays hidden.
                if ((data?.updateRedDotTime ?: 0L) > clientTime) {
                    redDot?.visibility = VISIBLE
                } else {
                    redDot?.visibility = GONE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped before any jump or report happens.
        if (ClickGuard.isFastClick()) return
        // Jumping and reporting need a BaseActivity. With any other context the click only hides
        // the dot.
        if (mContext is BaseActivity) {
            val mContext = mContext as BaseActivity
            PlatformJumpUtils.clickJumpWithLogin(mContext, node?.jumpInfo)
            MtaReporter.sendClick(mContext, node?.clickMta)
        }
        redDot?.visibility = GONE
        if(!isDegrade){
            // The time is stored only for nodes flagged to show a red dot, so nodes with
            // showRedDot 0 leave their stored time untouched.
            if (node?.showRedDot != 0) {
                ClientQueryTimeStore.saveTime(node?.functionId, node?.updateRedDotTime ?: 0L)
            }
        }
    }
}
