/*
 * Renders a wallet floor with four fixed item holders plus a "next" button, binds them from a
 * WalletIdFloorEntity, and reports exposure and click statistics. The base floor calls initData
 * before initView, which collects the holders, wires clicks and registers for dark-mode and
 * text-scale changes; onDestroy unregisters both. showData binds holders by index, gives the last
 * list entry to the "next" button, and gathers exposure entries. These are handed to a shared
 * runnable that runs once the view is attached to a window. Clicks report statistics, may hide the
 * red point, open the entry's jump target and record its red-dot time.
 */
package com.jd.lib.personal.business.platform.floor

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.PersonalFloorData
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils
import com.jd.lib.personal.business.platform.common.WalletFloorExprRunnable
import com.jd.lib.personal.common.ClickGuard
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils
import com.jd.lib.personal.core.model.entity.MtaEntity
import com.jd.lib.personal.core.model.entity.OrderAndWalletListItem
import com.jd.lib.personal.core.model.entity.WalletIdFloorEntity
import com.jd.lib.personal.view.view.HomeNext
import com.jd.lib.personal.view.view.WalletItem
import com.weltetia.common.utils.DeepDarkChangeManager
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper
import com.weltetia.common.utils.text.OnTextScaleModeChangeListener
import com.weltetia.common.utils.text.TextScaleModeHelper
import com.weltetia.sdk.aac.model.BaseViewModel
import com.weltetia.sdk.aac.navigator.BaseNavigator
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity
import java.util.Calendar

class NewWalletFloor(context: Context?, data: PersonalFloorData?, mId: String?, parent: ViewGroup?) :
    AbstractPersonalFloor(context, data, mId, parent), View.OnClickListener,
    DeepDarkChangeManager.OnUIModeChangeListener, OnTextScaleModeChangeListener {
    override fun createRootView(parent: ViewGroup): ViewGroup {
        return inflate(R.layout.floor_wallet, parent)
    }

    private var floorEntity: WalletIdFloorEntity? = null
    private var walletItemList: MutableList<WalletItem>? = null
    /**
     * Created in initData, so showData must not run before initData or this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderExprRunnable: WalletFloorExprRunnable
    override fun initData() {
        // The cast throws if the floor data is null or of another type; bindWalletItem repeats the
        // same cast.
        orderExprRunnable = WalletFloorExprRunnable(mContext, mFloorData as PersonalFloorData)
        walletItemList = ArrayList()
    }

    override fun initView() {
        // The list is only created in initData, so if initView runs first, no holders are
        // collected. Holder order here is the index used when binding wallet entries.
        walletItemList?.let {
            it.add(mRootView.findViewById<WalletItem>(R.id.holder_first).also { it.setOnClickListener(this) })
            it.add(mRootView.findViewById<WalletItem>(R.id.holder_second).also { it.setOnClickListener(this) })
            it.add(mRootView.findViewById<WalletItem>(R.id.holder_third).also { it.setOnClickListener(this) })
            it.add(mRootView.findViewById<WalletItem>(R.id.holder_forth).also { it.setOnClickListener(this) })
        }
        mRootView.findViewById<HomeNext>(R.id.home_next).also { it.setOnClickListener(this) }
        // These registrations are paired with the removals in onDestroy.
        TextScaleModeHelper.getInstance().addOnTextSizeChangeListener(this)
        PersonalDarkHelper.register(this)
        // Applies the current mode at once, since the listener only fires on later changes.
        handleDarkMode()
    }

    override fun onCreatedView() {}
    override fun onDestroyView() {}
    override fun onDestroy() {
        super.onDestroy()
        TextScaleModeHelper.getInstance().removeOnTextSizeChangeListener(this)
        PersonalDarkHelper.unregister(this)
    }

    override fun showData(entity: BaseTemplateEntity?) {
        if (entity is WalletIdFloorEntity) {
            bindWalletItem(entity)
        }
    }

    private fun bindWalletItem(entity: WalletIdFloorEntity) {
        floorEntity = entity
        val walletEntityList = entity.walletIdFloorData?.walletList
        // On an empty list nothing is rebound and no exposure is scheduled, so the views keep any
        // earlier binding.
        if (walletEntityList == null || walletEntityList.isEmpty()) {
            return
        }
        // the last entry of the list feeds the "next" button
        val nextLastEntity: OrderAndWalletListItem? = walletEntityList[walletEntityList.size - 1]
        mRootView.findViewById<HomeNext>(R.id.home_next).bindData(nextLastEntity)
        val mtaZoneEntityList: MutableList<MtaEntity?> = ArrayList()
        nextLastEntity?.expoMta?.let {
            mtaZoneEntityList.add(it)
        }
        walletItemList?.let {
            run {
                var i = 0
                val length = it.size
                // Binds min(holders, entries) items; holders past the end of the list keep
                // whatever they showed before.
                while (i < length) {
                    if (i >= walletEntityList.size) {
                        break
                    }
                    if (i >= it.size) {
                        break
                    }
                    val viewHolder: WalletItem = it[i]
                    val walletListEntity: OrderAndWalletListItem? = walletEntityList[i]
                    viewHolder.bindPlatformData(walletListEntity)
                    // Runs after bindPlatformData so that isRedPointShow reflects the new binding
                    // when the exposure parameter is built.
                    if (TextUtils.equals(walletListEntity?.functionId, "wodebaitiao")) {
                        getWhiteBarExpoParam(walletListEntity, viewHolder)
                    }
                    walletListEntity?.expoMta?.let {
                        mtaZoneEntityList.add(it)
                    }
                    i++
                }
            }
        }
        // The flag suppresses exposure for the whole floor. Otherwise the runnable is deferred
        // until the root view is attached.
        if (!(mFloorData as PersonalFloorData).isBlockCCWalletFloorExposure) {
            orderExprRunnable.setExpoData(mtaZoneEntityList)
            runOnAttachToWindow(orderExprRunnable)
        }
    }

    /**
     * Writes "<subtitle>_<red point>" into the entry's own exposure object, for example "abc_1".
     * Because that same object was or will be added to the exposure list, the runnable sees the
     * new parameter.
     */
    private fun getWhiteBarExpoParam(
        walletEntity: OrderAndWalletListItem?,
        walletItem: WalletItem
    ) {
        val sb = StringBuilder()
        val value = walletEntity?.subtitle?.value
        if (TextUtils.isEmpty(value)) {
            sb.append("NULL")
        } else {
            sb.append(value)
        }
        sb.append("_")
        if (walletItem.isRedPointShow) {
            sb.append("1")
        } else {
            sb.append("0")
        }
        walletEntity?.expoMta?.eventParam = sb.toString()
    }

    override fun onUIModeChanged(mode: Int) {
        handleDarkMode()
    }

    private fun handleDarkMode() {
        // Safe calls let this run before the root view exists; both the item views and the button
        // also restyle themselves.
        PersonalDarkHelper.setBackgroundResource(mRootView?.findViewById<ConstraintLayout>(R.id.flRoot_wallet), R.drawable.bg_floor, R.drawable.bg_floor_dark)
        walletItemList?.forEach { it.handleDarkMode() }
        mRootView?.findViewById<HomeNext>(R.id.home_next)?.handleDarkMode()
    }

    override fun onClick(v: View) {
        // A blocked click does nothing: no statistics, no jump and no red-dot record.
        if (ClickGuard.isBlocked()) return
        var walletEntity: OrderAndWalletListItem? = null
        if (v is HomeNext) {
            walletEntity = v.entityTag
            clickMta(v, walletEntity)
            // Parameter 1 records a bubble flag. Style 1 stores today's day of year, and style 2
            // stores the entry's own timestamp.
            if (v.getMtaParam() == 1) {
                if(walletEntity?.flagDisplayStyle == 1){
                    RedDotTimeUtils.record("personal_wallet_bubble_flag1", Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                }else if(walletEntity?.flagDisplayStyle == 2){
                    RedDotTimeUtils.record("personal_wallet_bubble_flag2", walletEntity.flagTimeStamp)
                }
            }
            // A red-dot type of 1 keeps the red point visible after a click.
            if (walletEntity?.redDotType != 1)
                v.setRedPointVisibility(View.GONE)
        } else if (v is WalletItem) {
            walletEntity = v.entityTag
            clickMta(v, walletEntity)
            if (walletEntity?.redDotType != 1)
                v.hideRedPoint()
        }
        // Reached for any clicked view; for a view that is neither type, the entity stays null.
        PlatformJumpUtils.clickJumpWithLogin(baseActivity, walletEntity?.jumpInfo)
        RedDotTimeUtils.record(walletEntity?.functionId, walletEntity?.updateRedDotTime ?: 0L)
    }

    fun clickMta(view: View, walletEntity: OrderAndWalletListItem?) {
        // A missing subtitle becomes "null" here, so the "NULL" branch below is taken only for an
        // empty value.
        val subtitle = walletEntity?.subtitle?.value ?: "null"
        val pageId = walletEntity?.clickMta?.pageId ?: ""
        val eventId = walletEntity?.clickMta?.eventId ?: ""
        // Only a WalletItem can report a red point, so the button always reports 0.
        val isRed = view is WalletItem && view.isRedPointShow
        val functionId = walletEntity?.functionId ?: ""
        when (functionId) {
            "wodebaitiao" -> {
                val sb = StringBuilder().apply {
                    append(if (TextUtils.isEmpty(subtitle))"NULL" else subtitle )
                    append("_")
                    append(if(isRed)"1" else "0")
                }
                MtaReporter.report(baseActivity, eventId, sb.toString(), "", pageId)

            }
            "xiaojinku" -> {
                val flagStr=if(isRed)"1" else "0"
                MtaReporter.report(baseActivity, eventId, subtitle, flagStr, pageId)
            }
            // A click on a WalletItem with this function id reports nothing; only the button
            // reports, sending its parameter and the page parameter.
            FUNCTION_QIAN_BAO_CHA_XUN -> {
                if(view is HomeNext){
                    val str1 = view.getMtaParam().toString()
                    val str2 = walletEntity?.clickMta?.pageParam
                    MtaReporter.report(baseActivity, eventId, str1, str2, pageId)
                }
            }
            else -> {
                // Any other function id reports the entry's click statistics object as is.
                MtaReporter.report(baseActivity, walletEntity?.clickMta)
            }
        }
    }

    override fun onTextScaleModeChanged() {
        handleTextScaleModeChanged()
    }

    fun handleTextScaleModeChanged() {
        walletItemList?.forEach { it.handleTextScaleModeChanged() }
        mRootView?.findViewById<HomeNext>(R.id.home_next)?.handleTextScaleModeChanged()
    }

    /**
     * This floor uses no navigator and no view model.
     */
    override fun createNavigator(): BaseNavigator? {
        return null
    }

    public override fun getViewModelClass(): Class<BaseViewModel>? {
        return null
    }

    companion object {
        private const val FUNCTION_QIAN_BAO_CHA_XUN = "qianbaochaxun"
        private const val TAG = "NewWalletFloor"
    }
}
