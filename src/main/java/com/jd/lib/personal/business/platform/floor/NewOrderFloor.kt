/*
 * Builds a profile-page floor with four order-status entries, a trailing entry, and a looping
 * carousel that shows either logistics items or comment-reminder items. initData must run before
 * initView, because initView fills the entry list and later code uses the lateinit adapter and
 * image options. showData takes an OrderIdFloorEntity, binds the entries, then decides whether the
 * carousel container is shown and fills logisticsItemBeans, which the adapter, page selection,
 * clicks and product image all read by index. Looping starts and stops on floor attach and detach,
 * recycling and rebinding. The configuration, text-scale and dark-mode listeners registered in
 * initView are removed in onDestroy.
 */
package com.jd.lib.personal.business.platform.floor

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.PersonalFloorData
import com.jd.lib.personal.business.platform.common.OrderFloorExprRunnable
import com.jd.lib.personal.business.platform.common.checkAndSaveCommentRemindShowTime
import com.jd.lib.personal.business.platform.common.commentRemindShowAndInShowDays
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils
import com.jd.lib.personal.common.ClickGuard
import com.jd.lib.personal.common.exposuremta.MoreToolExposureHelper
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils
import com.jd.lib.personal.core.common.utils.PersonalImageUtils
import com.jd.lib.personal.core.model.entity.CommentRemindItemInfoAdapter
import com.jd.lib.personal.core.model.entity.LogisticsItemBean
import com.jd.lib.personal.core.model.entity.OrderAndWalletListItem
import com.jd.lib.personal.core.model.entity.OrderIdFloorEntity
import com.jd.lib.personal.view.view.HomeNext
import com.jd.lib.personal.view.view.OrderItem
import com.jd.lib.personal.view.view.looprecyclerview.FadeInAnimManager
import com.jd.lib.personal.view.view.looprecyclerview.LogisticsLooperRecyclerView
import com.jd.lib.personal.view.view.looprecyclerview.LogisticsRecyclerViewAdapter
import com.jd.lib.personal.widget.IconPageIndicator
import com.weltetia.app.util.image.JDDisplayImageOptions
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper
import com.weltetia.common.login.LoginUserBase
import com.weltetia.common.utils.ConfigurationChangedManager
import com.weltetia.common.utils.DeepDarkChangeManager
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper
import com.weltetia.common.utils.text.OnTextScaleModeChangeListener
import com.weltetia.common.utils.text.TextScaleModeHelper
import com.weltetia.jdsdk.mta.JDMtaUtils
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter
import com.weltetia.sdk.aac.model.BaseViewModel
import com.weltetia.sdk.aac.navigator.BaseNavigator
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity
import com.weltetia.sdk.utils.DPIUtil

/**
 * 我的订单楼层view
 */
class NewOrderFloor(context: Context?, data: PersonalFloorData?, mId: String?, parent: ViewGroup?) : AbstractPersonalFloor(context, data, mId, parent), View.OnClickListener, LogisticsLooperRecyclerView.IOnPageSelectedListener, ConfigurationChangedManager.OnConfigurationChangeListener, DeepDarkChangeManager.OnUIModeChangeListener, OnTextScaleModeChangeListener {

    override fun createRootView(parent: ViewGroup): ViewGroup {
        // Every findViewById lookup in this class searches the view inflated here.
        return inflate(R.layout.floor_order, parent)
    }

    /**
     * Assigned in initData and used by bindOrderItem; reading it before initData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderExprRunnable: OrderFloorExprRunnable

    override fun createNavigator(): BaseNavigator? {
        return null
    }

    override fun getViewModelClass(): Class<BaseViewModel>? {
        return null
    }

    protected override fun onCreatedView() {}

    protected override fun onDestroyView() {}

    /**
     * Creates what initView and the bind methods rely on: the exposure runnable, image options
     * with a rounded displayer of 12, and the empty holder list. The non-null cast means
     * mFloorData must already be set.
     */
    protected override fun initData() {
        orderExprRunnable = OrderFloorExprRunnable(mContext, mFloorData as PersonalFloorData)
        logisticsImageOptions = JDDisplayImageOptions()
        logisticsImageOptions.displayer(JDRoundedBitmapDisplayer(12))
        orderItemList = ArrayList()
    }

    protected override fun initView() {
        // Making a ViewStub visible inflates its layout, so the logistics views looked up below
        // only exist after this line. Once inflated, the stub leaves the hierarchy and a later
        // lookup returns null, which the safe call absorbs.
        mRootView.findViewById<ViewStub>(R.id.view_stub_logistics)?.visibility = View.VISIBLE
        // Insertion order fixes the mapping used by bindOrderItem: holder i shows orderList[i].
        orderItemList?.apply {
            mRootView.findViewById<OrderItem>(R.id.holder_first).setOnClickListener(this@NewOrderFloor)
            add(mRootView.findViewById(R.id.holder_first))
            mRootView.findViewById<OrderItem>(R.id.holder_second).setOnClickListener(this@NewOrderFloor)
            add(mRootView.findViewById(R.id.holder_second))
            mRootView.findViewById<OrderItem>(R.id.holder_third).setOnClickListener(this@NewOrderFloor)
            add(mRootView.findViewById(R.id.holder_third))
            mRootView.findViewById<OrderItem>(R.id.holder_forth).setOnClickListener(this@NewOrderFloor)
            add(mRootView.findViewById(R.id.holder_forth))
        }
        // The trailing entry shares onClick with the holders, and onClick tells them apart by view
        // type.
        mRootView.findViewById<HomeNext>(R.id.home_next).setOnClickListener(this)
        mRootView.findViewById<LogisticsLooperRecyclerView>(R.id.logistics_recycler_view)?.setOnPageSelectedListener(this)
        logisticsRecyclerViewAdapter = LogisticsRecyclerViewAdapter(mContext, mRootView.findViewById<LogisticsLooperRecyclerView>(R.id.logistics_recycler_view)?.recyclerView)
        mRootView.findViewById<LogisticsLooperRecyclerView>(R.id.logistics_recycler_view)?.adapter = logisticsRecyclerViewAdapter
        mRootView.findViewById<LogisticsLooperRecyclerView>(R.id.logistics_recycler_view)?.setEnableChangeAnim(true)
        mRootView.findViewById<LogisticsLooperRecyclerView>(R.id.logistics_recycler_view)?.setIsEnableAutoPlay(true)
        mRootView.findViewById<LogisticsLooperRecyclerView>(R.id.logistics_recycler_view)?.setRecyclerScrollAnimManager(FadeInAnimManager.getInstance())
        // Adapter clicks pass the tapped position. The product image passes -1, which
        // jump2LogisticsDetail reads as the carousel's current index.
        logisticsRecyclerViewAdapter.setLogisticsOnClickListener({ position: Int -> jump2LogisticsDetail(position) })
        mRootView.findViewById<SimpleDraweeView>(R.id.logistics_product_image)?.setOnClickListener { jump2LogisticsDetail(-1) }
        (mFloorData as PersonalFloorData?)?.addOnFloorAttachStateChangeListener(
                object : PersonalFloorData.OnFloorAttachStateChangeListener {
                    // Looping follows the floor's attach state, so the carousel only plays while
                    // the floor is attached.
                    override fun onAttach() {
                        startPlay()
                    }

                    override fun onDetach() {
                        stopPlay()
                    }
                })
        // Sets the initial image margin from the current app width; onConfigurationChanged
        // recomputes it when the screen width changes.
        foldAdapter(DPIUtil.getAppWidth(baseActivity as Activity?))
        // These three registrations are matched by the removals in onDestroy. Without them, the
        // singleton managers would keep calling back into a destroyed floor.
        ConfigurationChangedManager.getInstance().addConfigurationChangeListener(this)
        TextScaleModeHelper.getInstance().addOnTextSizeChangeListener(this)
        PersonalDarkHelper.register(this)
        handleDarkMode()
    }

    override fun onDestroy() {
        super.onDestroy()
        ConfigurationChangedManager.getInstance().removeConfigurationChangeListener(this)
        TextScaleModeHelper.getInstance().removeOnTextSizeChangeListener(this)
        PersonalDarkHelper.unregister(this)
    }

    /**
     * 楼层指定数据
     */
    override fun showData(entity: BaseTemplateEntity?) {
        // Other entity types are ignored. Order entries are bound before the carousel, because
        // bindOrderItem stores floorEntity, which getMtaInfo later reads on logistics clicks.
        if (entity is OrderIdFloorEntity) {
            bindOrderItem(entity)
            bindLogistics(entity)
        }
    }

    override fun onDetachFromWindow() {
        super.onDetachFromWindow()
        try {
            // The lookup runs in a try block. Any Throwable is wrapped in an
            // IllegalArgumentException and reported, not rethrown, so a failing lookup cannot
            // break the detach callback.
            mRootView?.findViewById<LogisticsLooperRecyclerView>(R.id.logistics_recycler_view)?.isDetached = true
        } catch (e: Throwable) {
            ExceptionReporter.reportExceptionToBugly(IllegalArgumentException("onDetachFromWindow UninitializedPropertyAccessException: " + e.toString()))
        }
    }

    override fun onAttachToWindow() {
        super.onAttachToWindow()
        try {
            mRootView?.findViewById<LogisticsLooperRecyclerView>(R.id.logistics_recycler_view)?.isDetached = false
        } catch (e: Throwable) {
            ExceptionReporter.reportExceptionToBugly(IllegalArgumentException("onAttachToWindow UninitializedPropertyAccessException: " + e.toString()))
        }
    }

    /**
     * 订单项绑定
     */
    private fun bindOrderItem(floorEntity: OrderIdFloorEntity) {
        // Kept so that getMtaInfo can look up entry values when a logistics item is clicked.
        this.floorEntity = floorEntity
        orderItemList?.apply {
            val order = floorEntity.orderIdData
            if (order == null || order.orderList == null) {
                return
            }
            // countNum is the holder count (four after initView). The entry at index countNum goes
            // to the trailing view. For example, a list of 5 fills holders 0–3 with items 0–3 and
            // the trailing view with item 4. A list of 3 fills holders 0–2, while holder 3 and the
            // trailing view keep whatever they showed before.
            val countNum = size
            val length = order.orderList.size
            if (length > countNum) {
                val orderEntity: OrderAndWalletListItem = order.orderList.get(countNum)
                val orrderHomeNext: HomeNext = mRootView.findViewById<HomeNext>(R.id.home_next)
                bindMyOrder(orrderHomeNext, orderEntity)
            }
            for (i in 0 until countNum) {
                if (i >= length) {
                    break
                }
                bindOrderItem(get(i), order.orderList.get(i))
            }
            // New exposure data is set on the shared runnable, which is then handed to
            // runOnAttachToWindow.
            if (order.expoMta != null) {
                orderExprRunnable.setExpoData(order.expoMta)
                runOnAttachToWindow(orderExprRunnable)
            }
        }
    }

    private fun bindOrderItem(orderItem: OrderItem, orderEntity: OrderAndWalletListItem?) {
        // A null entry leaves the holder showing its previous content.
        if (orderEntity == null) {
            return
        }
        orderItem.bindData(orderEntity)
    }

    private fun bindMyOrder(orderHomeNext: HomeNext, orderEntity: OrderAndWalletListItem?) {
        if (orderEntity == null) {
            return
        }
        orderHomeNext.bindData(orderEntity)
    }

    private fun bindLogistics(floorEntity: OrderIdFloorEntity) {
        val logisticShow = floorEntity.logisticsShow()
        val commentRemindShow: Boolean = commentRemindShowAndInShowDays(floorEntity)
        // The container is hidden when the user is logged out or neither mode applies.
        // noLogisticsData runs only if the container is currently visible. The early return leaves
        // logisticsItemBeans untouched.
        if (!LoginUserBase.hasLogin() || !(logisticShow || commentRemindShow)) {
            //隐藏物流
            if (mRootView.findViewById<ConstraintLayout>(R.id.logistics_container)?.visibility == View.VISIBLE) {
                noLogisticsData()
            }
            return
        }
        //物流 or 评价提醒 数据处理
        mRootView.findViewById<ConstraintLayout>(R.id.logistics_container)?.visibility = View.VISIBLE
        // When both modes apply, logistics wins and the comment-reminder branch is skipped.
        if (logisticShow) {
            val logisticsBean = floorEntity.orderIdData.logisticsBean
            mRootView.findViewById<LogisticsLooperRecyclerView>(R.id.logistics_recycler_view)?.setPlayDuration(logisticsBean.slideInterval)
            logisticsItemBeans.clear()
            logisticsItemBeans.addAll(logisticsBean.infos)
            if (mFloorData != null) {
                // The logistics exposure is reported once per floor data object, guarded by the
                // isLogisticExposureMta flag stored on it.
                if (!(mFloorData as PersonalFloorData).isLogisticExposureMta && logisticsBean.expoMta != null) {
                    MtaReporter.reportExposure(baseActivity, logisticsBean.expoMta)
                    (mFloorData as PersonalFloorData).isLogisticExposureMta = true
                }
            }
        } else if (commentRemindShow) { //评价去评价数据处理
            checkAndSaveCommentRemindShowTime(floorEntity)
            val orderIdData = floorEntity.orderIdData
            val data = orderIdData?.commentRemindInfo
            mRootView.findViewById<LogisticsLooperRecyclerView>(R.id.logistics_recycler_view)
                    ?.setPlayDuration(data?.slideInterval ?: 3000)
            logisticsItemBeans.clear()
            // Remind infos are wrapped as LogisticsItemBean subtypes, so one list and one adapter
            // serve both modes. commentRemindExpoMta and jump2LogisticsDetail detect these
            // wrappers with an is check.
            logisticsItemBeans.addAll(CommentRemindItemInfoAdapter.adaptList(data?.infos))
            //曝光
            MoreToolExposureHelper.expose(data?.expoMta)
        }
        // The divider's arrow function id follows the active mode.
        setLogisticsDividerVisible(View.VISIBLE, if (logisticShow) "daishouhuo" else "daipingjia")
        // The adapter is reset, scrolled to the start and given the first item's image only when
        // the content differs. Otherwise looping just resumes from the current page.
        if (logisticsRecyclerViewAdapter.isDataHasChanged(logisticsItemBeans)) {
            logisticsRecyclerViewAdapter.setData(logisticsItemBeans)
            mRootView.findViewById<LogisticsLooperRecyclerView>(R.id.logistics_recycler_view)?.scrollToPosition(0)
            startPlay()
            val url = logisticsItemBeans[0].imageUrl
            PersonalImageUtils.loadImage(url, mRootView.findViewById<SimpleDraweeView>(R.id.logistics_product_image), logisticsImageOptions, null)
            // The page indicator is hidden when there is only one item to page through.
            if (logisticsItemBeans.size == 1) {
                mRootView.findViewById<IconPageIndicator>(R.id.indicator)?.setVisibility(View.GONE)
            } else {
                mRootView.findViewById<IconPageIndicator>(R.id.indicator)?.setVisibility(View.VISIBLE)
            }
            mRootView.findViewById<IconPageIndicator>(R.id.indicator)?.bindRecyclerView(mRootView.findViewById<LogisticsLooperRecyclerView>(R.id.logistics_recycler_view))
            mRootView.findViewById<IconPageIndicator>(R.id.indicator)?.notifyDataSetChanged()
        } else {
            startPlay()
        }
    }

    private fun noLogisticsData() {
        // Dividers become INVISIBLE and keep their space, while the container becomes GONE.
        setLogisticsDividerVisible(View.INVISIBLE, "daishouhuo")
        mRootView.findViewById<ConstraintLayout>(R.id.logistics_container)?.visibility = View.GONE
    }

    private fun setLogisticsDividerVisible(visible: Int, arrowFunctionId: String) {
        orderItemList?.forEach {
            it.setLogisticsDividerVisibleExtension(visible, arrowFunctionId)
        }
        mRootView.findViewById<HomeNext>(R.id.home_next).setLogisticsDividerVisible(visible)
    }

    override fun onPageSelected(selectPosition: Int) {
        // Negative positions are ignored. The product image changes only for an index inside the
        // list. Each selected page may report a comment-reminder exposure.
        if (selectPosition < 0) {
            return
        }
        mRootView?.findViewById<IconPageIndicator>(R.id.indicator)?.setCurrentItem(selectPosition)
        if (selectPosition < logisticsItemBeans.size) {
            val url = logisticsItemBeans[selectPosition].imageUrl
            PersonalImageUtils.displayImage(url, mRootView?.findViewById<SimpleDraweeView>(R.id.logistics_product_image), logisticsImageOptions)
        }
        commentRemindExpoMta(selectPosition)
    }

    private fun commentRemindExpoMta(position: Int) {
        // Only comment-reminder items report per-page exposure here; logistics exposure is
        // reported once in bindLogistics.
        if (position < 0 || position >= logisticsItemBeans.size) {
            return
        }
        val itemInfo = logisticsItemBeans[position]
        if (itemInfo !is CommentRemindItemInfoAdapter) {
            return
        }
        MoreToolExposureHelper.expose(itemInfo.getCommentRemindItemInfo()?.expoParam)
    }

    /**
     * 跳转物流详情
     */
    private fun jump2LogisticsDetail(position: Int) {
        var position = position
        // ClickGuard drops rapid repeat taps.
        if (ClickGuard.isFastClick()) {
            return
        }
        if (mRootView?.findViewById<LogisticsLooperRecyclerView>(R.id.logistics_recycler_view) == null || logisticsItemBeans.isEmpty()) {
            return
        }
        if (position == -1) {
            // Both a null view and a null index fall back to 0. A current index of -1 is rejected
            // by the check below.
            position = mRootView.findViewById<LogisticsLooperRecyclerView>(R.id.logistics_recycler_view)?.currentIndex ?: 0
        }
        val count = logisticsItemBeans.size
        if (position == -1 || position >= count) {
            return
        }
        val currentItemBean = logisticsItemBeans[position]
        // A comment-reminder item jumps through its own jumpInfo. Any other item opens the
        // logistics track layer with the order ids of the whole carousel.
        if (currentItemBean is CommentRemindItemInfoAdapter) {
            MtaReporter.reportClickInfo(baseActivity, currentItemBean.commentRemindItemInfo?.clickMta)
            PlatformJumpUtils.clickJumpWithLogin(baseActivity, currentItemBean.commentRemindItemInfo?.jumpInfo)
        } else {
            val orderIds = ArrayList<String>()
            // Items with an empty orderId are left out of the id list.
            for (i in 0 until count) {
                val itemBean = logisticsItemBeans[i]
                if (itemBean != null && !TextUtils.isEmpty(itemBean.orderId)) {
                    orderIds.add(itemBean.orderId)
                }
            }
            val bundle = Bundle()
            bundle.putStringArrayList("orderIds", orderIds)
            bundle.putInt("deliver_position", position)
            bundle.putBoolean("disposableUdnableAnim", true)
            DeepLinkOrderCenterHelper.startLogisticsTrackLayerForResult(baseActivity, bundle, REQUEST_CODE)
            if (mContext != null) {
                // The click info is built as entry value, item count, 1-based position and send
                // flag. For example, a value of 3, two items, position 0 and sendTag "1" give
                // "3_2_1_1".
                var mtaInfo = getMtaInfo("daishouhuo") + "_" + count.toString() + "_" + (position + 1).toString() + "_" + (if (currentItemBean?.sendTag == "1") "1" else "0")
                JDMtaUtils.onClickWithPageId(mContext, "MyJD_Logistics", "JDPersonalFragment", mtaInfo, "MyJD_Main")
            }
        }
    }

    /**
     * Returns the value of the first order entry whose functionId matches. Returns "0" when there
     * is no bound entity, the list is empty, or nothing matches.
     */
    private fun getMtaInfo(functionId: String): String {
        val data: List<OrderAndWalletListItem?>? = floorEntity?.orderIdData?.orderList
        if (data != null && floorEntity!!.orderIdData.orderList.isNotEmpty()) {
            val size: Int = floorEntity!!.orderIdData.orderList.size
            for (i in 0 until size) {
                val dataItem: OrderAndWalletListItem? = data[i]
                if (dataItem != null && TextUtils.equals(functionId, dataItem.functionId)) {
                    return dataItem.value.toString()
                }
            }
        }
        return "0"
    }

    override fun onRecycle() {
        // Looping stops when the floor is recycled, so a recycled view does not keep cycling
        // pages.
        super.onRecycle()
        stopPlay()
    }

    fun startPlay() {
        // Does nothing when the root or carousel view is missing.
        mRootView?.findViewById<LogisticsLooperRecyclerView>(R.id.logistics_recycler_view)?.startLoopTask()
    }

    fun stopPlay() {
        mRootView?.findViewById<LogisticsLooperRecyclerView>(R.id.logistics_recycler_view)?.stopLoopTask()
    }

    override fun onTextScaleModeChanged() {
        handleTextScaleModeChanged()
    }

    private fun handleTextScaleModeChanged() {
        orderItemList?.forEach {
            it.handleTextScaleModeChanged()
        }
        mRootView?.findViewById<HomeNext>(R.id.home_next)?.handleTextScaleModeChanged()
        // The adapter is notified so visible carousel items redraw at the new text size.
        logisticsRecyclerViewAdapter.notifyDataSetChanged()
    }

    override fun onUIModeChanged(theme: Int) {
        handleDarkMode()
    }

    private fun handleDarkMode() {
        // Each call passes a light and a dark drawable to PersonalDarkHelper. The adapter is then
        // notified so carousel items redraw too.
        PersonalDarkHelper.setBackgroundResource(mRootView?.findViewById<ConstraintLayout>(R.id.flRoot), R.drawable.bg_floor, R.drawable.bg_floor_dark)
        PersonalDarkHelper.setBackgroundResource(mRootView?.findViewById<ConstraintLayout>(R.id.logistics_container), R.drawable.bg_logistics_gradient, R.drawable.bg_logistics_dark)
        orderItemList?.forEach {
            it.handleDarkMode()
        }
        mRootView?.findViewById<HomeNext>(R.id.home_next)?.handleDarkMode()
        logisticsRecyclerViewAdapter.notifyDataSetChanged()
        PersonalDarkHelper.setImageViewDark(mRootView?.findViewById<SimpleDraweeView>(R.id.logistics_product_image))
    }

    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick())
            return
        var orderAndWalletListItem: OrderAndWalletListItem? = null
        // Only HomeNext and OrderItem views carry an entity. The red dot is hidden at once, and
        // its time is saved from the entry's updateRedDotTime after the jump.
        if (v is HomeNext) {
            orderAndWalletListItem = v.entityTag
            v.setRedPointVisibility(View.GONE)
        } else if (v is OrderItem) {
            orderAndWalletListItem = v.entityTag
            v.setRedPointVisible(View.GONE)
        }
        if (orderAndWalletListItem != null) {
            PlatformJumpUtils.clickJumpWithLogin(baseActivity, orderAndWalletListItem.jumpInfo)
            RedDotTimeUtils.saveRedDotTime(orderAndWalletListItem.functionId, orderAndWalletListItem.updateRedDotTime)
            if (orderAndWalletListItem.clickMta != null)
                MtaReporter.reportClick(baseActivity, orderAndWalletListItem.clickMta);
        }
    }

    override fun onConfigurationChanged(config: Configuration?) {
        if (config != null) {
            // screenWidthDp is converted to pixels; multiplying by 1.0 leaves it unchanged.
            val appWidth: Int = DPIUtil.dip2px(config.screenWidthDp.toFloat() * 1.0.toFloat())
            foldAdapter(appWidth)
        }
    }

    /**
     * The left margin is ((appWidth − 48dp) / 5 − 40dp) / 2, using integer division. At density 1
     * with appWidth 400, this gives (352 / 5 − 40) / 2 = (70 − 40) / 2 = 15. A result of 0 leaves
     * the previous margin in place.
     */
    private fun foldAdapter(appWidth: Int) {
        val content = mRootView?.findViewById<SimpleDraweeView>(R.id.logistics_product_image)
        val layoutParams = content?.layoutParams
        if (layoutParams != null) {
            val totalMargin = DPIUtil.dip2px(48f)
            val goodsWidth = appWidth - totalMargin
            val margin = (goodsWidth / 5 - DPIUtil.dip2px(40f)) / 2
            if (margin != 0) {
                (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = margin
                mRootView?.findViewById<SimpleDraweeView>(R.id.logistics_product_image)?.setLayoutParams(layoutParams)
            }
        }
    }

    companion object {
        /**
         * Passed as the request code when the logistics track layer is started for a result.
         */
        private const val REQUEST_CODE = 0
        private const val FLOOR_TAG = "NewOrderFloor"

        /**
         * 无效的位置
         */
        private const val INVALID_POSITION = -1
    }

    /**
     * Null until initData runs. After initView it holds the four holders in layout order.
     */
    private var orderItemList: MutableList<OrderItem>? = null
    /**
     * Shared list read by index from the adapter, page selection and clicks. bindLogistics
     * replaces its contents only when the container is shown.
     */
    private val logisticsItemBeans: MutableList<LogisticsItemBean> = ArrayList()
    private lateinit var logisticsRecyclerViewAdapter: LogisticsRecyclerViewAdapter
    private lateinit var logisticsImageOptions: JDDisplayImageOptions
    /**
     * The last entity bound by bindOrderItem. It stays null until showData receives an
     * OrderIdFloorEntity.
     */
    private var floorEntity: OrderIdFloorEntity? = null
}
