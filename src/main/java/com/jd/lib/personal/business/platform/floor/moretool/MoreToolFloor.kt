/*
 * Shows a horizontally scrolling set of tool pages with a scroll indicator, and, when the data
 * flag allows it and it has not been shown before, a guide layer whose animation start shakes the
 * list sideways. initData loads the saved guide flag and builds the lottie and configuration
 * listeners, while initView sets up the RecyclerView, adapter, indicator and dark-mode background.
 * showData then binds the nodes, decides whether to show the guide and passes exposure data to
 * MoreToolExposureMtaController. onDestroyView undoes the registrations made in initView, and the
 * saved preference keeps the guide from appearing again in later sessions.
 */
package com.jd.lib.personal.business.platform.floor.moretool

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.PersonalFloorData
import com.jd.lib.personal.business.platform.floor.AbstractPersonalFloor
import com.jd.lib.personal.common.PersonalPrefs
import com.jd.lib.personal.common.exposuremta.MoreToolExposureMtaController
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.model.entity.MultiBusinessEntity
import com.jd.lib.personal.widget.HorizontalLayoutManagerWrapper
import com.weltetia.common.utils.ConfigurationChangedManager
import com.weltetia.common.utils.DeepDarkChangeManager
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper
import com.weltetia.sdk.aac.model.BaseViewModel
import com.weltetia.sdk.aac.navigator.BaseNavigator
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity
import kotlinx.android.synthetic.main.floor_more_tool.view.*

class MoreToolFloor(
    context: Context?,
    data: PersonalFloorData?,
    id: String?,
    parent: ViewGroup?
) : AbstractPersonalFloor(context, data, id, parent), DeepDarkChangeManager.OnUIModeChangeListener {

    companion object {
        private const val SUB_TAG = "MoreToolFloor"
        private const val KEY_GUIDE_SHOWED = "moreToolGuideShowed"
        private const val LOTTIE_FILE_NAME = "more_tool_floor_guide.json"

        private const val OFFSET_X: Int = 7
    }

    // Moves the list 7 px to the right over 120 ms; it is built on first use, and the Int value
    // becomes translationX in pixels.
    private val rightAnimator by lazy {
        ValueAnimator.ofInt(0, OFFSET_X).also {
            it.duration = 120
            it.addUpdateListener { valueAnimator ->
                mRootView?.recycler_view?.translationX = (valueAnimator.animatedValue as Int).toFloat()
            }
        }
    }

    // Moves the list from 7 px back to 0 over 80 ms and is played right after rightAnimator.
    private val leftAnimator by lazy {
        ValueAnimator.ofInt(OFFSET_X, 0).also {
            it.duration = 80
            it.addUpdateListener { valueAnimator ->
                mRootView?.recycler_view?.translationX = (valueAnimator.animatedValue as Int).toFloat()
            }
        }
    }

    private var floorAdapter: MoreToolFloorAdapter? = null
    private var configurationChangeListener: ConfigurationChangedManager.OnConfigurationChangeListener? =
        null

    // True once the guide has been inflated in this or an earlier session; initData loads it from
    // PersonalPrefs.
    private var guideShowed = false
    private var lottieAnimatorListenerAdapter: AnimatorListenerAdapter? = null
    // handleGuide returns early while this is true, and the lottie end callback clears it.
    private var animationRunning = false

    override fun createRootView(parent: ViewGroup?): ViewGroup {
        return inflate(R.layout.floor_more_tool, parent)
    }

    override fun initView() {
        mRootView.recycler_view.layoutManager = HorizontalLayoutManagerWrapper(baseActivity)
        mRootView.recycler_view.itemAnimator = null
        // With no view cache and a pool of size 0 for view type 0, pages that leave the screen are
        // not reused, so a page that comes back is built by a new ViewHolder with its own inner
        // adapter.
        mRootView.recycler_view.setItemViewCacheSize(0)
        mRootView.recycler_view.recycledViewPool.setMaxRecycledViews(0, 0)

        floorAdapter = MoreToolFloorAdapter(mRootView.recycler_view, baseActivity, layoutInflater)
        mRootView.recycler_view.adapter = floorAdapter
        mRootView.indicator.attachRecyclerView(mRootView.recycler_view)
        // Runs when the guide stub inflates, which handleGuide triggers by making it visible. It
        // hooks the lottie listener so the shake starts with the animation, and it saves that the
        // guide was shown.
        mRootView?.guide_view_container?.setOnInflateListener { _, _ ->
            mRootView?.guide_view?.addLottieListener(lottieAnimatorListenerAdapter)
            // the guide is shown only once
            guideShowed = true
            PersonalPrefs.getPreferences().edit().putBoolean(KEY_GUIDE_SHOWED, true).apply()
        }
        PersonalDarkHelper.register(this)
        handleDarkMode()
        ConfigurationChangedManager.getInstance()
            .addConfigurationChangeListener(configurationChangeListener)
    }

    override fun initData() {
        super.initData()
        configurationChangeListener = ConfigChangeListener(this)
        guideShowed = PersonalPrefs.getPreferences().getBoolean(KEY_GUIDE_SHOWED, false)
        // When the guide's lottie animation starts, it plays the shake; when it ends, it clears
        // animationRunning.
        lottieAnimatorListenerAdapter = object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                handleShakeAnim()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animationRunning = false
            }
        }
    }

    override fun showData(data: BaseTemplateEntity?) {
        // Other entity types are ignored, and the previous content stays in place.
        if (data !is MultiBusinessEntity) return
        bindData(data)
        handleGuide(data)
        MoreToolExposureMtaController.set(data.data?.expoMta)
    }

    private fun bindData(data: MultiBusinessEntity) {
        floorAdapter?.let {
            // A frozen list defers the swap's layout, and the new tools would never be laid out
            mRootView?.recycler_view?.setLayoutFrozen(false)
            it.swapModels(data.data?.nodes)
            // Example: 11 nodes give 6 rows, so the indicator shows and layout stays unfrozen. 10
            // nodes give 5 rows, so the indicator becomes INVISIBLE (it still takes its space) and
            // layout is frozen, which also stops scrolling.
            if (it.countRows() > 5) {
                mRootView?.indicator?.visibility = View.VISIBLE
                mRootView?.recycler_view?.setLayoutFrozen(false)
            } else {
                mRootView?.indicator?.visibility = View.INVISIBLE
                mRootView?.recycler_view?.setLayoutFrozen(true)
            }
        }
    }

    private fun handleGuide(data: MultiBusinessEntity) {
        if (animationRunning) {
            return
        }
        var showGuideLayer = 0
        try {
            showGuideLayer = data.data?.extendInfo?.showGuideLayer?.toInt() ?: 0
        } catch (e: Exception) {
            // a value that is not a number keeps the guide hidden
        }
        // All four conditions must hold: API 16 or higher, showGuideLayer equal to 1, more than 5
        // rows and no earlier showing. An exposure event is reported each time the container is
        // made visible.
        val isCanShowGuideLayer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && showGuideLayer == 1
                && (floorAdapter?.countRows() ?: 0) > 5
                && !guideShowed
        if (isCanShowGuideLayer) {
            mRootView?.guide_view_container?.visibility = View.VISIBLE
            MtaReporter.sendExposureData(baseActivity, "MyJD_Content", "", "MyJD_CommonfunctionGuideExpo", "")
        }
    }

    // Plays rightAnimator and then leftAnimator in sequence, a 200 ms sway of 7 px and back.
    internal fun handleShakeAnim() {
        val animator = AnimatorSet()
        animator.playSequentially(rightAnimator, leftAnimator)
        animator.start()
    }

    // Undoes the indicator attachment, the lottie listener, the dark-mode registration and the
    // configuration listener set up earlier.
    override fun onDestroyView() {
        mRootView?.indicator?.detachRecyclerView()
        mRootView?.guide_view?.removeLottieListener(lottieAnimatorListenerAdapter)
        PersonalDarkHelper.unregister(this)
        ConfigurationChangedManager.getInstance()
            .removeConfigurationChangeListener(configurationChangeListener)
    }

    override fun onUIModeChanged(currentUIMode: Int) {
        handleDarkMode()
    }

    // Picks bg_floor or bg_floor_dark for the root container through PersonalDarkHelper; it is
    // called at init and on every UI mode change.
    private fun handleDarkMode() {
        PersonalDarkHelper.setBackgroundResource(
            mRootView?.root_container,
            R.drawable.bg_floor,
            R.drawable.bg_floor_dark
        )
    }

    // The floor uses no navigator or view model, so these return null and onCreatedView does
    // nothing.
    override fun createNavigator(): BaseNavigator? {
        return null
    }

    override fun onCreatedView() {
    }

    override fun getViewModelClass(): Class<BaseViewModel>? {
        return null
    }
}
