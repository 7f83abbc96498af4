/*
 * Binds a wallet notice banner in a RecyclerView row. setData takes the first node of the entity,
 * shows its title and reports an exposure. The listeners are wired once in the constructor and act
 * on whatever node was bound last. Closing records the node's red-dot time, and when the banner's
 * animator ends or is cancelled the row is hidden and the adapter's close listener is told.
 */
package com.jd.lib.personal.business.platform.wallet.floor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils
import com.jd.lib.personal.business.platform.wallet.WalletAdapter
import com.jd.lib.personal.business.platform.wallet.entity.WalletNotifyEntity
import com.jd.lib.personal.business.platform.wallet.entity.WalletNotifyNode
import com.jd.lib.personal.core.common.util.ClientQueryTimeStore
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.weltetia.common.BaseActivity
import com.weltetia.common.ui.CommonNotifyView

class WalletNotifyFloor(context: Context?, itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val mItemView: View? = itemView
    private var mContext: Context? = context

    /**
     * Looked up as a property initializer, which runs before the init block below, so initView
     * already sees the view; if the lookup yields null, every listener step is skipped.
     */
    private var commonNotifyView: CommonNotifyView? = mItemView?.findViewById(R.id.common_notify_view)

    /**
     * Last bound node; all three listeners read it when they fire, so they act on the latest data
     * rather than on what was bound when they were registered.
     */
    private var mData: WalletNotifyNode? = null

    private var onCloseListener: WalletAdapter.INotifyCloseListener? = null

    init {
        initView()

    }

    fun initView() {
        commonNotifyView?.setOnCloseClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Stores the node's red-dot time keyed by its function id, falling back to 0 when
                // no node or time is bound.
                ClientQueryTimeStore.saveRedDotTime(mData?.functionId, mData?.updateRedDotTime ?: 0L)
                if (mContext is BaseActivity) {
                    MtaReporter.sendClickMta(mContext as BaseActivity, mData?.closeMta)
                }
            }
        })

        // Ending and cancelling are handled alike, so the row is hidden and the close callback
        // fires however the animation stops; before setNotifyCloseCallBack is called, only the
        // hide happens.
        commonNotifyView?.setAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                commonNotifyView?.visibility = View.GONE
                onCloseListener?.onClosed()
            }

            override fun onAnimationCancel(animation: Animator) {
                commonNotifyView?.visibility = View.GONE
                onCloseListener?.onClosed()
            }
        })

        commonNotifyView?.setOnRootClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mContext is BaseActivity) {
                    // Both the jump and the click report are skipped when the context is not a
                    // BaseActivity.
                    PlatformJumpUtils.clickJumpWithLogin(mContext as BaseActivity, mData?.jumpInfo)
                    MtaReporter.sendClickMta(mContext as BaseActivity, mData?.clickMta)
                }
            }
        })
    }

    fun setData(entity: WalletNotifyEntity?) {
        // 获取node内容
        mData = getNotifyNode(entity)
        commonNotifyView?.setText(mData?.title)

        // 曝光
        MtaReporter.sendExpoMta(mContext, mData?.expoMta)
    }

    /**
     * Returns the first node, or null when the entity, its data or its node list is null or empty;
     * for example, nodes [a, b] gives a.
     */
    private fun getNotifyNode(entity: WalletNotifyEntity?): WalletNotifyNode? {
        var itemNode: WalletNotifyNode? = null
        entity?.data?.nodes?.apply {
            if (!isEmpty()) {
                if (entity != null) {
                    itemNode = entity.data?.nodes?.get(0)
                }
            }
        }
        return itemNode
    }

    fun setNotifyCloseCallBack(onClose: WalletAdapter.INotifyCloseListener) {
        onCloseListener = onClose
    }
}
