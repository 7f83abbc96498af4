/*
 * Shows a swipeable stack of question cards inside a CommonCardView and reports exposure events
 * for the floor and for the card on top. createRootView builds the card and must run before
 * initView and the text-scale and dark-mode handlers, which all touch the lateinit commonCardView.
 * initView wires the adapter, the QuestionLayoutManager, and the touch helper driven by
 * QuestionSwipeCallback, and registers for text-scale and dark-mode changes that onDestroyView
 * removes again. showData feeds QuestionDataEntity content through bindHomeQuestion, which
 * refreshes the header, adapter data and exposures. Swipes and the card's change callback then
 * move to later items.
 */
package com.jd.lib.personal.business.platform.floor.question

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.PersonalFloorData
import com.jd.lib.personal.business.platform.floor.AbstractPersonalFloor
import com.jd.lib.personal.business.platform.floor.question.listener.QuestionListener
import com.jd.lib.personal.common.exposuremta.ExposureMtaHelper
import com.jd.lib.personal.core.model.entity.PlatformCardExtendInfo
import com.jd.lib.personal.core.model.entity.QuestionData
import com.jd.lib.personal.core.model.entity.QuestionDataEntity
import com.jd.lib.personal.widget.CommonCardView
import com.weltetia.common.utils.DeepDarkChangeManager
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper
import com.weltetia.common.utils.text.OnTextScaleModeChangeListener
import com.weltetia.common.utils.text.TextScaleModeHelper
import com.weltetia.sdk.aac.model.BaseViewModel
import com.weltetia.sdk.aac.navigator.BaseNavigator
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

internal class NewQuestionFloor(
    context: Context,
    data: PersonalFloorData,
    mId: String,
    parent: ViewGroup
) : AbstractPersonalFloor(context, data, mId, parent), QuestionSwipeCallback.QuestionSwipeListener, QuestionListener,
    CommonCardView.CardListener,
    DeepDarkChangeManager.OnUIModeChangeListener,
    OnTextScaleModeChangeListener {
    /**
     * Assigned only in createRootView; reading it earlier throws.
     */
    lateinit var commonCardView: CommonCardView
    /**
     * Last entity accepted by showData; a non-empty mId on it is required before any exposure is
     * sent.
     */
    private var questionData: QuestionDataEntity? = null
    private var floorData: QuestionData? = null
    private lateinit var recyclerView: RecyclerView
    private var adapter: NewQuestionAdapter? = null
    private var touchHelper: QuestionItemTouchHelper? = null
    private var helperCallBack: QuestionSwipeCallback? = null
    /**
     * Reset to 0 on each bind and incremented once per addExpoMat call while the adapter has
     * items, whether or not an exposure was sent.
     */
    private var position = 0
    /**
     * refId of the latest entity passed to showData.
     */
    var floorRefId: String? = null

    override fun onCreatedView() {
        // nothing to do
    }

    override fun createRootView(parent: ViewGroup): ViewGroup {
        commonCardView = CommonCardView(mContext)
        commonCardView.addLayoutWithoutPadding(R.layout.floor_new_question)
        commonCardView.setChangeListener(this)
        return commonCardView
    }

    override fun createNavigator(): BaseNavigator? {
        return null
    }

    override fun getViewModelClass(): Class<BaseViewModel>? {
        return null
    }

    override fun showData(baseTemplateEntity: BaseTemplateEntity) {
        // Entities of any other type are ignored and the previous content stays.
        if (baseTemplateEntity is QuestionDataEntity) {
            questionData = baseTemplateEntity
            floorRefId = baseTemplateEntity.refId
            bindHomeQuestion(baseTemplateEntity.data)
        }
    }

    override fun onDestroyView() {
        TextScaleModeHelper.getInstance().removeOnTextSizeChangeListener(this)
        PersonalDarkHelper.unregister(this)
    }

    /**
     * The adapter is created before initLayoutManager because the swipe callback needs it; this
     * floor is the listener the adapter passes to every holder.
     */
    override fun initView() {
        recyclerView = findViewById(R.id.recycler_view)
        adapter = NewQuestionAdapter(
            baseActivity, recyclerView, layoutInflater, mFloorData, this
        )
        recyclerView.adapter = adapter
        // With no item animator, data changes are applied without the default item animations.
        recyclerView.itemAnimator = null
        initLayoutManager(adapter!!)
        mFloorData?.addOnNewFunctionGuideListener(NewFunctionGuideListenerImpl(this))
        TextScaleModeHelper.getInstance().addOnTextSizeChangeListener(this)
        // Applied once right away so the first views match the current text scale; handleDarkMode
        // below does the same for the UI mode.
        handleTextScaleModeChanged()
        PersonalDarkHelper.register(this)
        handleDarkMode()
    }

    /**
     * A null payload returns early, keeping the previous list and header.
     */
    private fun bindHomeQuestion(questionEntityData: QuestionData?) {
        if (questionEntityData == null) {
            return
        }
        floorData = questionEntityData
        commonCardView.setCardInfo(questionEntityData.extendInfo)

        // The shared data is set before the models are swapped, so any rebind the swap causes
        // already sees the new data.
        adapter?.setQuestionData(questionEntityData)
        adapter?.swapModels(questionEntityData.listInfo)

        // The bound data is kept as the root view's tag.
        mRootView.tag = questionEntityData
        // The floor exposure is sent only when the entity has a non-empty mId, which is what the
        // !! below relies on.
        if (!questionData?.mId.isNullOrEmpty()) {
            ExposureMtaHelper.addFloorExposure(questionData!!.mId, questionEntityData.expoMta)
        }
        // Restarts the count and reports the first card right away, e.g. binding three items
        // reports item 0 and leaves position at 1.
        position = 0
        addExpoMat()
    }

    override fun onTextScaleModeChanged() {
        handleTextScaleModeChanged()
    }

    /**
     * 字体大小模式切换后，重绘数据
     */
    private fun handleTextScaleModeChanged() {
        // Rebinding is skipped for an empty list, but the card's own text sizes are refreshed
        // either way.
        adapter?.run {
            if (itemCount > 0) {
                notifyDataSetChanged()
            }
        }
        commonCardView.refreshTextSizes()
    }

    private fun initLayoutManager(adapter: NewQuestionAdapter) {
        // This floor is passed as the swipe listener, which is how onSwiped below is reached.
        helperCallBack = QuestionSwipeCallback(adapter, this)
        touchHelper = QuestionItemTouchHelper(helperCallBack!!)
        recyclerView.layoutManager = QuestionLayoutManager()
        touchHelper?.attachToRecyclerView(recyclerView)
    }

    /**
     * After a swipe, reports the item now at index 0 of the models.
     */
    override fun onSwiped() {
        addExpoMat()
    }

    /**
     * Only index 0 is reported: the item QuestionLayoutManager draws in front at full size.
     */
    private fun addExpoMat() {
        adapter?.run {
            if (itemCount > 0) {
                adapter?.models()?.let {
                    if (it.size > 0) {
                        if (!questionData?.mId.isNullOrEmpty()) {
                            ExposureMtaHelper.addSingleExposure(questionData!!.mId, it[0].expoParam)
                        }
                    }
                }
                position++
            }
        }
    }

    override fun change() {
        // Needs at least two items, so a single card never switches.
        if ((adapter?.itemCount ?: 0) > 1) {
            touchHelper?.switchToNext()
        }
    }

    override fun onUIModeChanged(uiMode: Int) {
        handleDarkMode()
    }

    /**
     * 深色模式切换后，重绘数据
     */
    private fun handleDarkMode() {
        adapter?.run {
            if (itemCount > 0) {
                notifyDataSetChanged()
            }
        }
        commonCardView.applyDarkMode()
    }

    /**
     * Footer clicks are ignored by this floor.
     */
    override fun onFooterClick(footerEntity: PlatformCardExtendInfo.Footer) {}
}
