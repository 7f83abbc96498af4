/*
 * Maps each BaseTemplateEntity in mDataList to a floor view holder by its concrete class.
 * getItemViewType turns the entity's class into a TYPE_ value, onCreateViewHolder inflates the
 * matching layout and floor for that value, and onBindViewHolder checks the entity at the position
 * again before calling setData. setDataList replaces the whole list, and a close on the notify
 * floor removes the entity whose mId is "tongzhi". Both of these changes are skipped while the
 * RecyclerView is computing layout, because a data change in the middle of a layout pass is not
 * allowed.
 */
package com.jd.lib.personal.business.platform.wallet

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.wallet.entity.WalletAccountEntity
import com.jd.lib.personal.business.platform.wallet.entity.WalletBannerEntity
import com.jd.lib.personal.business.platform.wallet.entity.WalletFunctionEntity
import com.jd.lib.personal.business.platform.wallet.entity.WalletNotifyEntity
import com.jd.lib.personal.business.platform.wallet.entity.WalletServiceEntity
import com.jd.lib.personal.business.platform.wallet.entity.WalletWhiteBarEntity
import com.jd.lib.personal.business.platform.wallet.floor.InvalidFloor
import com.jd.lib.personal.business.platform.wallet.floor.WalletAccountFloor
import com.jd.lib.personal.business.platform.wallet.floor.WalletBannerFloor
import com.jd.lib.personal.business.platform.wallet.floor.WalletFunctionFloor
import com.jd.lib.personal.business.platform.wallet.floor.WalletNotifyFloor
import com.jd.lib.personal.business.platform.wallet.floor.WalletServiceFloor
import com.jd.lib.personal.business.platform.wallet.floor.WalletWhiteBarFloor
import com.jd.lib.personal.view.base.SimpleAdapter
import com.weltetia.common.BaseActivity
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

/**
 * Wallet adapter
 *
 * @param context
 * @param recyclerView
 */
class WalletAdapter(context: BaseActivity, recyclerView: RecyclerView) : SimpleAdapter<BaseTemplateEntity, RecyclerView.ViewHolder>(recyclerView) {


    /**
     * These are the viewType values. getItemViewType returns them and onCreateViewHolder switches
     * on them, so a new floor needs a constant, an is-branch in each of the three methods, and a
     * layout.
     */
    companion object {
        // 公告
        const val TYPE_NOTIFY = 1
        // 账户
        const val TYPE_ACCOUNT = 2
        // 横幅
        const val TYPE_BANNER = 3
        // 白条
        const val TYPE_WHITEBAR = 4
        // 服务
        const val TYPE_SERVICE = 5
        // 功能
        const val TYPE_FUNCTION = 6
        // 无效类型
        const val TYPE_INVALID = -1
    }

    private val mRecyclerView: RecyclerView = recyclerView
    /**
     * Each of the three overrides reads this list. It is changed only through setDataList and
     * removeNotifyData, and each change is followed by notifyDataSetChanged.
     */
    private val mDataList = mutableListOf<BaseTemplateEntity>()
    private val mContext: BaseActivity = context
    /**
     * The layout inflater is built from the application context, while every floor is still given
     * the activity itself.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext.applicationContext)

    /**
     * Every layout is inflated with attachToRoot false, so the RecyclerView attaches the row
     * itself when it places the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NOTIFY -> {
                val view = mInflater.inflate(R.layout.layout_more_tools_notify, parent, false)
                WalletNotifyFloor(mContext, view)
            }
            TYPE_ACCOUNT -> {
                val view = mInflater.inflate(R.layout.wallet_accout_floor, parent, false)
                WalletAccountFloor(mContext, view)
            }
            TYPE_BANNER -> {
                val view = mInflater.inflate(R.layout.wallet_banner_floor, parent, false)
                WalletBannerFloor(mContext, view)
            }
            TYPE_WHITEBAR -> {
                val view = mInflater.inflate(R.layout.wallet_whitebar_floor, parent, false)
                WalletWhiteBarFloor(mContext, view)
            }
            TYPE_SERVICE -> {
                val view = mInflater.inflate(R.layout.wallet_service_floor, parent, false)
                WalletServiceFloor(mContext, view)
            }
            TYPE_FUNCTION -> {
                val view = mInflater.inflate(R.layout.wallet_function_floor, parent, false)
                WalletFunctionFloor(mContext, view)
            }
            else -> {
                // Any viewType outside the six known values gets a bare View with no content.
                // onBindViewHolder has no branch for InvalidFloor, so such rows are never bound.
                val view = View(mContext)
                InvalidFloor(view)
            }
        }
    }

    /**
     * The entity at the position is checked against the holder's expected class. If they disagree,
     * setData is skipped and the holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, positon: Int) {
        when(viewHolder) {
            is WalletAccountFloor -> {
                val entity = mDataList[positon]
                if (entity is WalletAccountEntity) {
                    viewHolder.setData(entity)
                }
            }
            is WalletBannerFloor -> {
                val entity = mDataList[positon]
                if (entity is WalletBannerEntity) {
                    viewHolder.setData(entity)
                }
            }
            is WalletServiceFloor -> {
                val entity = mDataList[positon]
                if (entity is WalletServiceEntity) {
                    viewHolder.setData(entity)
                }
            }
            is WalletNotifyFloor -> {
                val entity = mDataList[positon]
                if (entity is WalletNotifyEntity) {
                    // A new callback is set on every bind. Closing calls removeNotifyData, which
                    // finds the entry by its mId and not by this position.
                    viewHolder.setNotifyCloseCallBack(object : INotifyCloseListener {
                        override fun onClosed() {
                            removeNotifyData()
                        }
                    })
                    viewHolder.setData(entity)
                }
            }
            is WalletWhiteBarFloor -> {
                val entity = mDataList[positon]
                if (entity is WalletWhiteBarEntity) {
                    viewHolder.setData(entity)
                }
            }
            is WalletFunctionFloor -> {
                val entity = mDataList[positon]
                if (entity is WalletFunctionEntity) {
                    viewHolder.setData(entity)
                }
            }
        }
    }

    /**
     * Only the entity's runtime class decides the type, and the first matching branch wins. Any
     * other entity gives TYPE_INVALID.
     */
    override fun getItemViewType(position: Int): Int {
        val entity = mDataList[position]
        when (entity) {
            is WalletAccountEntity -> return TYPE_ACCOUNT
            is WalletBannerEntity -> return TYPE_BANNER
            is WalletServiceEntity -> return TYPE_SERVICE
            is WalletNotifyEntity -> return TYPE_NOTIFY
            is WalletWhiteBarEntity -> return TYPE_WHITEBAR
            is WalletFunctionEntity -> return TYPE_FUNCTION
            else -> return TYPE_INVALID
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * 设置楼层数据
     *
     * @param dataList
     */
    fun setDataList(dataList: List<BaseTemplateEntity>?) {
        // A null list is ignored and the current rows stay.
        if (dataList != null) {
            // While layout is being computed, the new list is dropped rather than deferred, so the
            // caller must call this again later.
            if (!mRecyclerView.isComputingLayout) {
                mDataList.clear()
                mDataList.addAll(dataList)
                // The list is replaced without a diff, so the whole list is rebound.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * 关闭不再显示
     */
    private fun removeNotifyData() {
        // Only the first entity with mId "tongzhi" is removed. The break right after remove stops
        // the iteration before the changed list's iterator advances again, which would otherwise
        // throw ConcurrentModificationException. During layout computation, nothing is removed.
        for (entity in mDataList) {
            if (entity.mId == "tongzhi") {
                if (!mRecyclerView.isComputingLayout) {
                    mDataList.remove(entity)
                    notifyDataSetChanged()
                    break
                }
            }
        }

    }

    interface INotifyCloseListener {
        fun onClosed()
    }
}
