/*
 * Renders a personal-page floor made of a header (a title and an optional right-side entry), a
 * background, and a RecyclerView of items fed by BigSaleAdapter, and it queues an exposure report.
 * initData creates the exposure runnable. initView builds the adapter and registers for text-scale
 * and dark-mode changes, and onDestroyView unregisters them. showData accepts only
 * BigSaleFloorEntity: it binds the header, the common info and the nodes, then schedules exposure.
 * The theme and text-size callbacks restyle the views and rebind the adapter items, and dark mode
 * also decides how the header color and the background are bound.
 */
package com.jd.lib.personal.business.platform.floor

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.PersonalFloorData
import com.jd.lib.personal.business.platform.common.BigSaleFloorExpoRunnable
import com.jd.lib.personal.business.platform.floor.view.BigSaleAdapter
import com.jd.lib.personal.common.DimenUtils
import com.jd.lib.personal.core.model.entity.BigSaleDataEntity
import com.jd.lib.personal.core.model.entity.BigSaleEntity
import com.jd.lib.personal.core.model.entity.BigSaleFloorEntity
import com.jd.lib.personal.core.model.entity.CommonInfoEntity
import com.jd.lib.personal.core.model.entity.MtaEntity
import com.jd.lib.personal.core.model.entity.PlatformCardExtendInfo
import com.weltetia.common.R.color
import com.weltetia.common.utils.DeepDarkChangeManager
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds
import com.weltetia.common.utils.personal.dark.PersonalDarkColors
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper
import com.weltetia.common.utils.text.OnTextScaleModeChangeListener
import com.weltetia.common.utils.text.TextScaleModeHelper
import com.weltetia.sdk.aac.model.BaseViewModel
import com.weltetia.sdk.aac.navigator.BaseNavigator
import com.weltetia.sdk.oklog.OKLog
import com.weltetia.sdk.platform.business.personal.common.ImageTools
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity
import kotlinx.android.synthetic.main.floor_big_sale.view.*

class BigSaleFloor(
    context: Context?, data: PersonalFloorData?, mId: String?,
    parent: ViewGroup?
) : AbstractPersonalFloor(context, data, mId, parent),
    DeepDarkChangeManager.OnUIModeChangeListener, OnTextScaleModeChangeListener {

    // Created in initView; later handlers reach it through safe calls, so they touch no items
    // before it exists.
    private var adapter: BigSaleAdapter? = null
    // Created once in initData and reused for every showData call; each exposure replaces its
    // data.
    private var expoRunnable: BigSaleFloorExpoRunnable? = null
    // The header's right-side entry. It is set in bindHeader only when the header has one and is
    // left unchanged otherwise; it is internal so other code in this module can read it.
    internal var moreInfo: PlatformCardExtendInfo.Header.RightIconText4? = null
    override fun createRootView(parent: ViewGroup?): ViewGroup {
        return inflate(R.layout.floor_big_sale, parent)
    }

    override fun initData() {
        super.initData()
        expoRunnable = BigSaleFloorExpoRunnable(mContext)
    }

    override fun initView() {
        //none "change" animator
        mRootView.recycler_view.itemAnimator = null
        adapter = BigSaleAdapter(baseActivity, layoutInflater, mRootView.recycler_view)
        mRootView.recycler_view.adapter = adapter
        mRootView.card_more_entry.setOnClickListener(BigSaleMoreClickListener(this))
        // Registered here and removed in onDestroyView. Both handlers run right away so the
        // current text scale and theme apply before any change arrives.
        TextScaleModeHelper.instance.addOnTextSizeChangeListener(this)
        handleTextScaleModeChanged()
        PersonalDarkHelper.register(this)
        handleDarkMode()
    }

    override fun createNavigator(): BaseNavigator? {
        return null
    }

    override fun getViewModelClass(): Class<BaseViewModel?>? {
        return null
    }

    override fun onCreatedView() {

    }

    override fun showData(baseTemplateEntity: BaseTemplateEntity?) {
        // Other entity types are ignored, which leaves the previous content on screen.
        if (baseTemplateEntity is BigSaleFloorEntity) {
            bindData(baseTemplateEntity.data)
            mtaExpo(baseTemplateEntity.data?.maiDian)
        }
    }

    private fun bindData(entity: BigSaleDataEntity?) {
        bindHeader(entity?.extendInfo)
        bindCommonInfo(entity?.commonInfo)
        bindContent(entity?.nodes)
    }

    private fun bindHeader(extendInfo: PlatformCardExtendInfo?) {
        // With no header, the container becomes INVISIBLE and keeps its layout space, whereas the
        // right container below is hidden as GONE through isVisible = false.
        if (extendInfo?.header == null) {
            mRootView.header_container.visibility = View.INVISIBLE
            return
        }
        mRootView.header_container.isVisible = true


        mRootView.card_title_name.text = extendInfo.header.labelName

        // Color.parseColor throws on a malformed or missing color string, so the catch falls back
        // to the default c_2E2D2D text color.
        try {
            mRootView.card_title_name.setTextColor(Color.parseColor(extendInfo.header.labelColor))
        } catch (e: Exception) {
            mRootView.card_title_name.setTextColor(resources.getColor(color.c_2E2D2D))
        }
        // In dark mode the dark palette's C1 color replaces the server color; otherwise the parsed
        // header color, or the fallback, is applied.
        if (PersonalDarkHelper.isDarkMode()){
            mRootView?.card_title_name?.apply{
                setTextColor(PersonalDarkColors.darkC1(this@BigSaleFloor.context))
            }
        }else  {
            try {
                mRootView.card_title_name.setTextColor(Color.parseColor(extendInfo.header.labelColor))
            } catch (e: Exception) {
                mRootView.card_title_name.setTextColor(resources.getColor(color.c_2E2D2D))
            }
        }
        // Returning here skips the rest of the binding, so moreInfo keeps whatever an earlier
        // header set.
        if (extendInfo.header.rightIconText4 == null) {
            mRootView.card_right_container.isVisible = false
            return
        }
        moreInfo = extendInfo.header.rightIconText4
        mRootView.card_right_container.isVisible = true
        mRootView.card_more_entry.text = extendInfo.header.rightIconText4.text
    }

    private fun bindCommonInfo(commonInfo: CommonInfoEntity?) {
        // The server background is applied only in light mode. In dark mode, or when there is no
        // background, the background view is cleared to a transparent color with no bitmap.
        if (commonInfo?.backGround != null && !PersonalDarkHelper.isDarkMode()) {
            commonInfo.backGround?.apply {
                // Type "0" loads value as an image through ImageTools; any other type treats value
                // as a color string such as "#FFF5E6".
                if (TextUtils.equals(type, BACKGROUND_TYPE_IMAGE)) {
                    ImageTools.displayImage(value, mRootView.floor_background, null, false, null)
                } else {
                    try {
                        // An empty value returns from bindCommonInfo and keeps the previous
                        // background. The bitmap is cleared before the color is set so an earlier
                        // image does not cover it.
                        if (value.isNullOrEmpty()) return
                        mRootView?.floor_background?.apply{
                            setImageBitmap(null)
                        }
                        mRootView?.floor_background?.setBackgroundColor(Color.parseColor(value))
                    } catch (exception: java.lang.Exception) {
                        if (OKLog.D) OKLog.d(
                            TAG, String.format(
                                "bindFloorAttrs parseColor exception: %s",
                                exception
                            )
                        )
                    }
                }
            }
        } else {
            mRootView?.floor_background?.apply{
                setImageBitmap(null)
            }
            mRootView?.floor_background?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun bindContent(nodes: List<BigSaleEntity>?) {
        adapter?.swapModels(nodes)
    }

    private fun mtaExpo(maiDian: MtaEntity?) {
        if (maiDian == null) return
        // This is Kotlin's scope function run, not Runnable.run. The block stores the data and
        // hands the runnable to runOnAttachToWindow instead of executing it now, and nothing
        // happens if initData has not created the runnable.
        expoRunnable?.run {
            setExpoData(maiDian)
            runOnAttachToWindow(this)
        }
    }

    // Removes the listeners added in initView so the helpers stop calling back into this floor.
    override fun onDestroyView() {
        TextScaleModeHelper.instance.removeOnTextSizeChangeListener(this)
        PersonalDarkHelper.unregister(this)
    }

    override fun onTextScaleModeChanged() {
        handleTextScaleModeChanged()
    }

    private fun handleTextScaleModeChanged() {
        mRootView?.card_title_name?.apply {
            // On each change, sizes 14 and 11 are converted through DimenUtils.spToPx, then the
            // adapter rebinds all items so they pick up the new scale.
            textSize = DimenUtils.spToPx(this@BigSaleFloor.context, 14f).toFloat()
        }
        mRootView?.card_more_entry?.apply {
            textSize = DimenUtils.spToPx(this@BigSaleFloor.context, 11f).toFloat()
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onUIModeChanged(mode: Int) {
        handleDarkMode()
    }

    private fun handleDarkMode() {
        // Each helper call picks the light or dark resource of its pair from the current mode.
        // Adapter items are rebound only when there are any.
        PersonalDarkHelper.setBackgroundResource(mRootView?.flRoot, R.drawable.bg_floor, R.drawable.bg_floor_dark)
        PersonalDarkHelper.setTextColor(mRootView?.card_title_name, color.c_2E2D2D, PersonalDarkColorResourceIds.DARK_C1)
        PersonalDarkHelper.setTextColor(mRootView?.card_more_entry, color.c_848484, PersonalDarkColorResourceIds.DARK_C2)
        PersonalDarkHelper.setImageViewResource(mRootView?.img_arrow, R.drawable.card_more_entry_arrow, R.drawable.card_more_entry_arrow_dark)
        if ((adapter?.itemCount ?: 0) > 0){
            adapter?.notifyDataSetChanged()
        }

    }

    companion object {
        private const val TAG = "BigSaleFloor"
        /**
         * The commonInfo background type value that makes bindCommonInfo load an image instead of
         * parsing a color.
         */
        private const val BACKGROUND_TYPE_IMAGE = "0"
    }
}
