/*
 * Shows a card of up to four hold items filled from a game interaction entity, and reports their
 * exposure once the card is attached. initData must run before initView, which reads the item list
 * it creates. createRootView must also run before initView, because the items are looked up in the
 * card it builds. initView registers for guide, text-scale and dark-mode callbacks, and showData
 * binds each new entity.
 */
package com.jd.lib.personal.business.platform.floor

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.PersonalFloorData
import com.jd.lib.personal.business.platform.common.GameInteractionFloorExprRunnable
import com.jd.lib.personal.core.model.entity.GameInteractionEntity
import com.jd.lib.personal.widget.CommonCardView
import com.jd.lib.personal.widget.HoldItemView
import com.weltetia.common.utils.DeepDarkChangeManager
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper
import com.weltetia.common.utils.text.OnTextScaleModeChangeListener
import com.weltetia.common.utils.text.TextScaleModeHelper
import com.weltetia.sdk.aac.model.BaseViewModel
import com.weltetia.sdk.aac.navigator.BaseNavigator
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity
import com.weltetia.sdk.utils.DPIUtil

class GameInteractionFloor(
    context: Context?,
    data: PersonalFloorData?,
    mId: String?,
    parent: ViewGroup?
) :
    AbstractPersonalFloor(context, data, mId, parent),
    PersonalFloorData.NewFunctionGuideListener,
    DeepDarkChangeManager.OnUIModeChangeListener,
    OnTextScaleModeChangeListener {

    /**
     * Set only by showData when it receives a GameInteractionEntity, and read by
     * onNewFunctionGuide to match its refId.
     */
    private lateinit var gameInteractionEntity: GameInteractionEntity
    /**
     * List position i receives node i, so the order in which initView adds items decides which
     * node each one shows.
     */
    private lateinit var holdItems: MutableList<HoldItemView>
    private lateinit var commonCardView: CommonCardView
    private lateinit var expoRunnable: GameInteractionFloorExprRunnable

    override fun initData() {
        super.initData()

        holdItems = mutableListOf()
        // The floor data is cast to PersonalFloorData, and the runnable keeps it for exposure
        // reporting.
        this.expoRunnable = GameInteractionFloorExprRunnable(mContext, mFloorData as PersonalFloorData)
    }

    override fun createRootView(parent: ViewGroup?): ViewGroup {
        commonCardView = CommonCardView(this.context)
        // The 12 dp padding is converted to pixels before the layout is added.
        commonCardView.addLayoutWithPadding(R.layout.floor_game_interaction, DPIUtil.dip2px(12f))
        commonCardView.disableBusinessClipping()
        return commonCardView
    }


    override fun getViewModelClass(): Class<BaseViewModel>? {
        return null
    }

    override fun createNavigator(): BaseNavigator? {
        return null
    }

    override fun onCreatedView() {
    }

    override fun onDestroyView() {
    }

    override fun initView() {
        // setActivity returns the item itself, so each line both configures an item and appends it
        // in layout order.
        holdItems.add(commonCardView.findViewById<HoldItemView>(R.id.hold_first).setActivity(baseActivity))
        holdItems.add(commonCardView.findViewById<HoldItemView>(R.id.hold_second).setActivity(baseActivity))
        holdItems.add(commonCardView.findViewById<HoldItemView>(R.id.hold_third).setActivity(baseActivity))
        holdItems.add(commonCardView.findViewById<HoldItemView>(R.id.hold_four).setActivity(baseActivity))

        mFloorData?.let { (it as PersonalFloorData).addOnNewFunctionGuideListener(this)}
        TextScaleModeHelper.getInstance().addOnTextSizeChangeListener(this)
        // Text sizes and dark colours are applied here so the views match the current settings
        // before any change callback arrives.
        handleTextScaleModeChanged()

        PersonalDarkHelper.register(this)
        handleDarkMode()
    }

    override fun showData(baseTemplateEntity: BaseTemplateEntity?) {
        if (baseTemplateEntity is GameInteractionEntity) {
            this.gameInteractionEntity = baseTemplateEntity
            bindData(this.gameInteractionEntity)
        }
    }

    private fun bindData(entity: GameInteractionEntity) {
        commonCardView.setCardInfo(entity.data?.extendInfo)
        entity.data?.nodes?.let { nodes ->
            // Items without a matching node are hidden
            var i = 0
            // With two nodes, the first two items are bound and the third and fourth are hidden.
            // With zero nodes, all four are hidden. Nodes beyond the fourth are ignored.
            holdItems.forEach {
                if (i < nodes.size)
                    it.bind(nodes[i])
                else
                    it.visibility = View.GONE
                i++
            }

            // Exposure is scheduled only when nodes and expoMta are both present. The runnable
            // gets the whole item list and runs once the view is attached.
            if (entity.data?.expoMta != null) {
                expoRunnable.setExpoData(holdItems, entity.data?.expoMta!!)
                this.runOnAttachToWindow(this.expoRunnable)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the text-scale and dark-mode listeners added in initView.
        TextScaleModeHelper.getInstance().removeOnTextSizeChangeListener(this)
        PersonalDarkHelper.unregister(this)
    }

    override fun onNewFunctionGuide(refId: String) {

        // The card animates only when the guide refers to this floor's entity. TextUtils.equals
        // treats two nulls as equal.
        if (TextUtils.equals(refId, gameInteractionEntity.refId)) {
            commonCardView?.playChangeAnimation()
        }
    }

    override fun onTextScaleModeChanged() {
        handleTextScaleModeChanged()
    }

    private fun handleTextScaleModeChanged() {
        holdItems.forEach { it.applyTextSizes() }
        commonCardView.refreshTextSizes()
    }

    /**
     * The mode value is not used, and the dark colours are reapplied to every item and the card.
     */
    override fun onUIModeChanged(mode: Int) {
        handleDarkMode()
    }

    private fun handleDarkMode() {
        holdItems.forEach { it.applyDarkColors() }
        commonCardView.applyDarkMode()
    }

}
