/*
 * Shows two clickable promotion banners, life_banner and right_banner, and reports their clicks
 * and one exposure. initView makes this floor the click listener of both views, registers for
 * dark-mode changes and styles the views. showData accepts a PromotionTwoBannerEntity only with
 * exactly two banners, puts each banner on its view's tag and loads its image, and onClick reads
 * that tag to jump and report clickMta. A flag on the PersonalFloorData keeps the exposure
 * runnable from being scheduled more than once.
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
import com.jd.lib.personal.core.model.entity.PromotionTwoBannerEntity
import com.weltetia.app.util.image.JDDisplayImageOptions
import com.weltetia.common.utils.DPIUtil
import com.weltetia.common.utils.DeepDarkChangeManager
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper
import com.weltetia.sdk.aac.model.BaseViewModel
import com.weltetia.sdk.aac.navigator.BaseNavigator
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

class PromotionTwoBannerFloor(context: Context?, data: PersonalFloorData?, mId: String?, parent: ViewGroup?) : AbstractPersonalFloor(context, data, mId, parent), View.OnClickListener,
    DeepDarkChangeManager.OnUIModeChangeListener {
    /**
     * Built in expoMta from the first expoMta passed there; the isInitialized check keeps it from
     * being built twice.
     */
    private lateinit var expoRunnable: PromotionBannerExpoRunnable

    /**
     * One lazy options object, 177 by 177 dp, is shared by both banners.
     */
    private val options: JDDisplayImageOptions by lazy {
        PersonalImageUtils.getDefaultImageOptions(DPIUtil.dip2px(177f), DPIUtil.dip2px(177f), true)
    }

    override fun onCreatedView() {}

    /**
     * Undoes the register call in initView, so that mode changes stop reaching this floor.
     */
    override fun onDestroyView() {
        PersonalDarkHelper.unregister(this)
    }

    override fun createRootView(parent: ViewGroup): ViewGroup {
        return inflate(R.layout.floor_promotion_two_banner, parent)
    }

    override fun getViewModelClass(): Class<BaseViewModel>? = null

    override fun createNavigator(): BaseNavigator? = null

    override fun initView() {
        mRootView.findViewById<SimpleDraweeView>(R.id.life_banner).setOnClickListener(this)
        mRootView.findViewById<SimpleDraweeView>(R.id.right_banner).setOnClickListener(this)
        PersonalDarkHelper.register(this)
        // Styles the views for the current mode before any change is reported.
        handleDarkMode()
    }

    override fun onClick(v: View?) {
        if (v == null)
            return
        // Views not yet bound have no banner tag, so clicking them before showData does nothing.
        if (v.tag is BasePromotionBanner) {
            val banner = v.tag as BasePromotionBanner
            PlatformJumpUtils.jump(baseActivity, banner.jumpInfo)
            MtaReporter.report(baseActivity, banner.clickMta)
        }
    }

    override fun showData(entity: BaseTemplateEntity?) {
        // Entities of any other type are ignored without hiding the floor.
        if (entity is PromotionTwoBannerEntity) {
            // Exactly two banners are required. For example, three banners or a null list hide the
            // holder instead.
            if (entity.data != null && entity.data?.banners != null && entity.data?.banners?.size == 2) {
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
        // Declared outside the loop. Index 0 points it at life_banner and index 1 at right_banner,
        // and showData passes only two banners, so no other index reaches the when.
        var view : SimpleDraweeView? = null
        for (i in 0 until banners.size) {
            val banner = banners[i]
            // A null banner is skipped: no displayImage call is made, and its view keeps its old
            // tag and image.
            if (banner != null) {
                when (i) {
                    0 -> {
                        (mRootView.findViewById<SimpleDraweeView>(R.id.life_banner)).tag = banner
                        view = mRootView.findViewById(R.id.life_banner)
                    }
                    1 -> {
                        (mRootView.findViewById<SimpleDraweeView>(R.id.right_banner)).tag = banner
                        view = mRootView.findViewById(R.id.right_banner)
                    }
                }
                PersonalImageUtils.displayImage(banner.lableImage, view, options, true)
            }
        }
    }

    // Exposure is reported only once per floor data
    private fun expoMta(expoMta: MtaEntity?) {
        mFloorData?.let {
            // The cast throws if mFloorData holds some other type.
            val floorData = it as PersonalFloorData
            if (!floorData.isPromotionTwoBannerExpo) {
                if (!this::expoRunnable.isInitialized) {
                    expoRunnable = PromotionBannerExpoRunnable(mContext, expoMta)
                }
                runOnAttachToWindow(expoRunnable)
                // The flag is set right after scheduling, so a repeated showData with the same
                // floor data does not schedule the exposure again.
                floorData.isPromotionTwoBannerExpo = true
            }
        }
    }

    override fun onUIModeChanged(mode: Int) {
        // The mode value is not read; styling is reapplied to both views.
        handleDarkMode()
    }

    private fun handleDarkMode() {
        // Each view is looked up by id on every call. If mRootView is null, null is passed to
        // setImageViewDark.
        PersonalDarkHelper.setImageViewDark(mRootView?.findViewById(R.id.life_banner) as ImageView?)
        PersonalDarkHelper.setImageViewDark(mRootView?.findViewById(R.id.right_banner) as ImageView?)
    }
}
