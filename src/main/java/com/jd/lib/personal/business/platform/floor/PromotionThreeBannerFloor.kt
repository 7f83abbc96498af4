/*
 * Shows three clickable promotion banner images on a floor and reports their clicks and one
 * exposure. initView collects the three views in order, makes this floor their click listener and
 * applies dark styling. showData binds a PromotionThreeBannerEntity by storing each banner on its
 * view's tag, and onClick reads that tag back to jump and report. Exposure is scheduled through
 * runOnAttachToWindow, guarded by a flag kept on the PersonalFloorData, and dark-mode listening
 * runs from initView to onDestroyView.
 */
package com.jd.lib.personal.business.platform.floor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.facebook.drawee.view.SimpleDraweeView
import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.PersonalFloorData
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils
import com.jd.lib.personal.business.platform.common.PromotionBannerExpoRunnable
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.common.utils.PersonalImageUtils
import com.jd.lib.personal.core.model.entity.BasePromotionBanner
import com.jd.lib.personal.core.model.entity.MtaEntity
import com.jd.lib.personal.core.model.entity.PromotionThreeBannerEntity
import com.weltetia.app.util.image.JDDisplayImageOptions
import com.weltetia.common.utils.DPIUtil
import com.weltetia.common.utils.DeepDarkChangeManager
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper
import com.weltetia.sdk.aac.model.BaseViewModel
import com.weltetia.sdk.aac.navigator.BaseNavigator
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

class PromotionThreeBannerFloor(context: Context?, data: PersonalFloorData?, mId: String?, parent: ViewGroup?) : AbstractPersonalFloor(context, data, mId, parent), View.OnClickListener, DeepDarkChangeManager.OnUIModeChangeListener {

    /**
     * Holds the views in the order first, second, third, so list index i matches banner index i in
     * bindData. It is created in initData and filled in initView; if initView ran before initData,
     * the safe-call adds would leave it empty.
     */
    private var bannerViewList: ArrayList<SimpleDraweeView>? = null
    private lateinit var expoRunnable: PromotionBannerExpoRunnable

    /**
     * Lazy options sized 167 by 170 dp, used only for the banner at index 0.
     */
    private val bannerOptions: JDDisplayImageOptions by lazy {
        PersonalImageUtils.getDefaultImageOptions(DPIUtil.dip2px(167f), DPIUtil.dip2px(170f), true)
    }

    /**
     * Lazy options sized 165 by 81 dp, used for the banners at indexes 1 and 2.
     */
    private val middleOptions: JDDisplayImageOptions by lazy {
        PersonalImageUtils.getDefaultImageOptions(DPIUtil.dip2px(165f), DPIUtil.dip2px(81f), true)
    }

    override fun initData() {
        super.initData()
        bannerViewList = ArrayList()
    }

    override fun onCreatedView() {}

    override fun createRootView(parent: ViewGroup): ViewGroup {
        return inflate(R.layout.floor_promotion_three_banner, parent)
    }

    override fun getViewModelClass(): Class<BaseViewModel>? = null

    override fun createNavigator(): BaseNavigator? = null

    override fun initView() {
        mRootView.findViewById<SimpleDraweeView>(R.id.first_banner).setOnClickListener(this)
        bannerViewList?.add(mRootView.findViewById(R.id.first_banner))
        mRootView.findViewById<SimpleDraweeView>(R.id.second_banner).setOnClickListener(this)
        bannerViewList?.add(mRootView.findViewById(R.id.second_banner))
        mRootView.findViewById<SimpleDraweeView>(R.id.third_banner).setOnClickListener(this)
        bannerViewList?.add(mRootView.findViewById(R.id.third_banner))
        PersonalDarkHelper.register(this)
        // Styles the views at once so they match the current mode before any onUIModeChanged call
        // arrives.
        handleDarkMode()
    }

    override fun showData(entity: BaseTemplateEntity?) {
        // Entities of any other type are ignored without hiding the floor.
        if (entity is PromotionThreeBannerEntity) {
            // Only exactly three banners are shown. Null data, a null list or any other count, for
            // example two banners, hides the holder instead.
            if (entity.data != null && entity.data?.banners != null && entity.data?.banners?.size == 3) {
                entity.data?.banners?.let {
                    bindData(it)
                    expoMta(entity.data?.expoMta)
                }
            } else {
                hideViewHolder()
            }
        }
    }

    private fun bindData(banners: List<BasePromotionBanner>) {
        for (i in 0 until banners.size) {
            val banner = banners[i]
            // A null banner is skipped, so its view keeps whatever tag and image it had before.
            if (banner != null) {
                val bannerView = bannerViewList?.get(i)
                // The tag carries the banner to onClick, which reads jumpInfo and clickMta from
                // it.
                bannerView?.tag = banner
                PersonalImageUtils.displayImage(banner.lableImage, bannerView,
                    if (i == 0) bannerOptions else middleOptions, true)
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            // Views not yet bound by bindData have no banner tag, so clicks on them do nothing.
            if (it.tag is BasePromotionBanner) {
                val banner = v.tag as BasePromotionBanner
                PlatformJumpUtils.jump(baseActivity, banner.jumpInfo)
                MtaReporter.report(baseActivity, banner.clickMta)
            }
        }
    }

    // Exposure is reported only once per floor data
    private fun expoMta(expoMta: MtaEntity?) {
        // The cast throws if mFloorData holds some other type.
        mFloorData?.let {
            val floorData = it as PersonalFloorData
            if (!floorData.isPromotionThreeBannerExpo) {
                // The runnable is built once per floor from the expoMta of the first call that
                // reaches here, and later calls reuse it.
                if (!this::expoRunnable.isInitialized) {
                    expoRunnable = PromotionBannerExpoRunnable(mContext, expoMta)
                }
                runOnAttachToWindow(expoRunnable)
                // The flag is set right after scheduling, so another showData with the same floor
                // data does not schedule the exposure again.
                floorData.isPromotionThreeBannerExpo = true
            }
        }
    }

    override fun onDestroyView() {
        // Pairs with the register call in initView, so that mode changes stop reaching this floor.
        PersonalDarkHelper.unregister(this)
    }

    override fun onUIModeChanged(mode: Int) {
        // The mode value is not read; styling is reapplied to all three views.
        handleDarkMode()
    }

    private fun handleDarkMode() {
        PersonalDarkHelper.setImageViewDark(mRootView?.findViewById(R.id.first_banner) as ImageView?)
        PersonalDarkHelper.setImageViewDark(mRootView?.findViewById(R.id.second_banner) as ImageView?)
        PersonalDarkHelper.setImageViewDark(mRootView?.findViewById(R.id.third_banner) as ImageView?)
    }
}
