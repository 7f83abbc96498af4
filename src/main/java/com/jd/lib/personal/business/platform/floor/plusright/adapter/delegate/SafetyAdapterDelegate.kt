/*
 * Renders a safety floor of the plus-right list: one inflated layout with a left and a right
 * banner image. Binding reads safeBannerInfo from the entity, fills each side on its own and sends
 * the exposure report once per bind. Each side's click jumps and reports that banner's own
 * clickMta.
 */
package com.jd.lib.personal.business.platform.floor.plusright.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils
import com.jd.lib.personal.common.ClickGuard
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.common.utils.PersonalImageUtils
import com.jd.lib.personal.core.model.entity.plusright.PlusRightSafeBanner
import com.jd.lib.personal.core.model.entity.plusright.SafetyPlusRightEntity
import com.jd.lib.personal.view.base.BaseViewHolder
import com.weltetia.common.BaseActivity
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper
import com.weltetia.common.weight.personal.base.AdapterDelegate

/**
 * 保障楼层代理：左右两张 banner，各自跳转并上报点击，整体上报一次曝光
 */
class SafetyAdapterDelegate(
    private val baseActivity: BaseActivity
) : AdapterDelegate<SafetyPlusRightEntity, SafetyAdapterDelegate.SafetyViewHolder>() {

    override fun onBindViewHolder(holder: SafetyViewHolder, model: SafetyPlusRightEntity, viewType: Int) {
        holder.bindSafetyEntity(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater): RecyclerView.ViewHolder {
        // getViewType returns a layout resource id, which is inflated here directly without
        // attaching to parent.
        return SafetyViewHolder(layoutInflater.inflate(getViewType(), parent, false))
    }

    /**
     * Nothing is released on recycle, because each bind replaces the visibility, image and click
     * listener of both sides.
     */
    override fun onViewRecycled(viewHolder: SafetyViewHolder) {
    }

    override fun getViewType(): Int {
        return R.layout.layout_plus_right_safety
    }

    /**
     * Every type but "0" (the banner + product floor) is a safety floor, as PlusRightDataAdapter parses it.
     */
    override fun handles(identifier: String?): Boolean = "0" != identifier

    // 保障楼层 ViewHolder
    inner class SafetyViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val left: SimpleDraweeView = itemView.findViewById(R.id.left_banner)
        private val right: SimpleDraweeView = itemView.findViewById(R.id.right_banner)

        /**
         * A null safeBannerInfo makes both sides invisible and sends no exposure.
         */
        fun bindSafetyEntity(entity: SafetyPlusRightEntity) {
            val info = entity.safeBannerInfo
            bindBanner(left, info?.left)
            bindBanner(right, info?.right)
            // Exposure goes out on every bind, including a rebind of the same entity, and only
            // when expoMta is present.
            info?.expoMta?.let { MtaReporter.sendExposureMta(itemView.context, it) }
        }

        private fun bindBanner(view: SimpleDraweeView, banner: PlusRightSafeBanner?) {
            // A side without a banner is hidden; the other one keeps its half.
            view.visibility = if (banner == null) View.INVISIBLE else View.VISIBLE
            // When the side has no banner, this is called with a null URL.
            PersonalImageUtils.displayImage(banner?.imgUrl, view)
            PersonalDarkHelper.setImageViewDark(view)
            // A listener is set even for a missing banner, and the null check inside makes taps on
            // it do nothing. Here the jump runs before the click report and does not ask for
            // login.
            view.setOnClickListener {
                if (banner != null && !ClickGuard.isFastClick()) {
                    PlatformJumpUtils.jump(baseActivity, banner.jumpInfo)
                    MtaReporter.sendClickMta(baseActivity, banner.clickMta)
                }
            }
        }
    }
}
