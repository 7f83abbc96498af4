/*
 * A card floor that shows one plus-right model in a RecyclerView whose scroll direction follows
 * the model's type. createRootView must run before initView, since initView finds the list inside
 * the card's layout, builds the adapter with two delegates and registers four listeners.
 * onDestroyView removes those same four. showData acts only on a PlusRightFloorEntity: the card
 * gets its info, the layout manager gets its orientation, and then the adapter receives the single
 * model.
 */
package com.jd.lib.personal.business.platform.floor.plusright

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.PersonalFloorData
import com.jd.lib.personal.business.platform.floor.AbstractPersonalFloor
import com.jd.lib.personal.business.platform.floor.plusright.adapter.PlusRightAdapter
import com.jd.lib.personal.business.platform.floor.plusright.adapter.delegate.BannerProductAdapterDelegate
import com.jd.lib.personal.business.platform.floor.plusright.adapter.delegate.SafetyAdapterDelegate
import com.jd.lib.personal.core.model.entity.plusright.BasePlusRightEntity
import com.jd.lib.personal.core.model.entity.plusright.PlusRightFloorEntity
import com.jd.lib.personal.core.model.entity.plusright.ProductPlusRightEntity
import com.jd.lib.personal.core.model.entity.plusright.SafetyPlusRightEntity
import com.jd.lib.personal.widget.CommonCardView
import com.jd.lib.personal.widget.NestedParentRecyclerView
import com.weltetia.common.utils.ConfigurationChangedManager
import com.weltetia.common.utils.DeepDarkChangeManager
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper
import com.weltetia.common.utils.text.OnTextScaleModeChangeListener
import com.weltetia.common.utils.text.TextScaleModeHelper
import com.weltetia.common.weight.personal.base.AdapterDelegatesManager
import com.weltetia.common.weight.personal.base.TypeIdentifier
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter
import com.weltetia.sdk.aac.model.BaseViewModel
import com.weltetia.sdk.aac.navigator.BaseNavigator
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

class PlusRightFloor(
    context: Context?,
    data: PersonalFloorData?,
    mId: String?,
    parent: ViewGroup?
) : AbstractPersonalFloor(context, data, mId, parent),
    PersonalFloorData.NewFunctionGuideListener,
    ConfigurationChangedManager.OnConfigurationChangeListener,
    DeepDarkChangeManager.OnUIModeChangeListener, OnTextScaleModeChangeListener {

    /**
     * Set only in createRootView, so until then the dark-mode, text-size and animation calls here
     * do nothing through the safe calls.
     */
    private var commonCardView: CommonCardView? = null
    private var plusAdapter: PlusRightAdapter? = null
    /**
     * Kept so bindContent can change the orientation later; the list uses this same instance as
     * its layout manager, so the change takes effect there.
     */
    private var linearLayoutManager: LinearLayoutManager? = null


    override fun onCreatedView() {

    }

    override fun createRootView(parent: ViewGroup?): ViewGroup {
        val cardView = CommonCardView(mContext)
        // This layout supplies the recycler_view that initView and restoreSaveState look up.
        cardView.addLayoutWithoutPadding(R.layout.floor_plus_right)
        commonCardView = cardView
        return cardView
    }

    override fun initView() {
        linearLayoutManager = LinearLayoutManager(mContext)
        // The adapter picks a delegate for each model through this manager, and only the two
        // delegates added below are registered.
        val manager = AdapterDelegatesManager<TypeIdentifier, RecyclerView.ViewHolder>()
        manager.addAdapterDelegate(SafetyAdapterDelegate(baseActivity))
        manager.addAdapterDelegate(BannerProductAdapterDelegate(baseActivity))
        // The adapter gets the same list so setSingleModel can check whether it is computing
        // layout; if the view is missing, the adapter gets null and ignores every model.
        plusAdapter =
            PlusRightAdapter(mRootView?.findViewById<NestedParentRecyclerView>(R.id.recycler_view), manager, layoutInflater)
        mRootView?.findViewById<NestedParentRecyclerView>(R.id.recycler_view)?.apply {
            // With no item animator, the full rebinds from setSingleModel and configuration
            // changes happen without item animations.
            itemAnimator = null
            layoutManager = linearLayoutManager
            adapter = plusAdapter
        }
        // Each registration is followed at once by its handler, so the card starts out matching
        // the current dark mode and text scale, not just later changes.
        PersonalDarkHelper.register(this)
        handleDarkMode()
        TextScaleModeHelper.getInstance().addOnTextSizeChangeListener(this)
        handleTextScaleModeChanged()
        mFloorData?.addOnNewFunctionGuideListener(this)
        ConfigurationChangedManager.getInstance().addConfigurationChangeListener(this)
    }

    override fun showData(entity: BaseTemplateEntity?) {
        if (entity is PlusRightFloorEntity) {
            bindData(entity)
        }
    }

    private fun bindData(entity: PlusRightFloorEntity) {
        // extendInfo is read only when the data is a BasePlusRightEntity; for any other data the
        // card info is set to null, which replaces whatever was shown before.
        commonCardView?.setCardInfo(if (entity.data is BasePlusRightEntity) (entity.data as BasePlusRightEntity?)?.extendInfo else null)
        bindContent(entity.data)
    }

    private fun bindContent(data: TypeIdentifier?) {
        // Safety data lists items vertically and product data horizontally; any other type keeps
        // the previous orientation, which is vertical on a fresh LinearLayoutManager.
        if (data is SafetyPlusRightEntity) {
            linearLayoutManager?.orientation = RecyclerView.VERTICAL
        } else if (data is ProductPlusRightEntity) {
            linearLayoutManager?.orientation = RecyclerView.HORIZONTAL
        }
        plusAdapter?.setSingleModel(data)
        restoreSaveState()
    }

    // Feeds the layout manager its own saved state back after the content was rebound
    private fun restoreSaveState() {
        try {
            mRootView?.let {
                val recyclerView = it.findViewById<NestedParentRecyclerView>(R.id.recycler_view)
                recyclerView?.layoutManager?.apply {
                    onRestoreInstanceState(onSaveInstanceState())
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.reportExceptionToBugly(e)
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel?>? {
        return null
    }

    override fun createNavigator(): BaseNavigator? {
        return null
    }

    /**
     * Undoes exactly the four registrations made in initView, so a destroyed floor no longer
     * receives mode, text-size, guide or configuration callbacks.
     */
    override fun onDestroyView() {
        PersonalDarkHelper.unregister(this)
        TextScaleModeHelper.getInstance().removeOnTextSizeChangeListener(this)
        mFloorData?.removeOnNewFunctionGuideListener(this)
        ConfigurationChangedManager.getInstance().removeConfigurationChangeListener(this)
    }


    override fun onUIModeChanged(newUiMode: Int) {
        handleDarkMode()
    }

    private fun handleDarkMode() {
        commonCardView?.applyDarkMode()
    }

    override fun onTextScaleModeChanged() {
        handleTextScaleModeChanged()
    }

    private fun handleTextScaleModeChanged() {
        commonCardView?.refreshTextSizes()
    }


    override fun onNewFunctionGuide(refId: String?) {
        // TextUtils.equals treats two nulls as equal, so a null refId also matches an entity with
        // no refId, or no entity at all.
        if (TextUtils.equals(refId, mFloorEntity?.refId)) {
            commonCardView?.playChangeAnimation()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Rebinds every item so the delegates redraw their views under the new configuration.
        plusAdapter?.notifyDataSetChanged()
    }
}
