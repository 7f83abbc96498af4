/*
 * Shows a title with a bubble image for one style entity, and after the bubble image loads, the
 * entity's type picks one of two display rules kept in shared preferences. Type 5 shows the bubble
 * on the first check and once more after seven days have passed since then, and each show is
 * hidden three seconds later by a lazily built count-down timer. Type 6 keeps the bubble visible
 * from the first check until one day has passed. Either rule stops once handleStyleClick records a
 * click for its type. Exposure is reported after each completed load, but only once per floor data
 * object and only while the bubble is visible.
 */
package com.jd.lib.personal.widget

import android.content.Context
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.PersonalFloorData
import com.jd.lib.personal.common.IconTintHelper
import com.jd.lib.personal.common.PersonalPrefs
import com.jd.lib.personal.common.TextColorUtils
import com.jd.lib.personal.common.TextShadowUtils
import com.jd.lib.personal.common.TimeIntervalUtils
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.model.entity.JingxiangCreditFifthSixthStyle
import com.weltetia.app.util.image.assist.JDFailReason
import com.weltetia.app.util.image.listener.JDImageLoadingListener
import com.weltetia.common.utils.JDImageUtils
import com.weltetia.sdk.oklog.OKLog
import com.weltetia.sdk.utils.DPIUtil
import kotlinx.android.synthetic.main.layout_family_number.view.*

/**
 * 亲情号bubble
 */
class FamilyNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    // Stops showBubble from restarting a countdown already in progress; cleared when the timer
    // finishes or is cancelled.
    private var timerRunning = false

    private var floorData: PersonalFloorData? = null
    private var currentStyle: JingxiangCreditFifthSixthStyle? = null

    init {
        // Inflating with attachToRoot true makes the layout's children direct children of this
        // LinearLayout, which is what lets the synthetic bubble_view and title references resolve.
        LayoutInflater.from(context.applicationContext).inflate(R.layout.layout_family_number, this, true)
    }

    // A stored first-show timestamp of 0 means the bubble has never shown. The first call stores
    // now, sets the first-shown flag and shows it. A later call shows it again only if the first
    // flag is set, the second flag is not and seven days have passed. For example, with a first
    // show on day 0, a bind on day 3 only logs, a bind on day 8 shows it and sets the second flag,
    // and every bind after that only logs.
    private fun checkCloseBubbleTiming() {
        // Once the close-type click flag is set, nothing here runs and the bubble stays invisible
        // as bind left it.
        val clicked = PersonalPrefs.getPrefs().getBoolean(FAMILY_NUMBER_CLOSE_CLICKED, false)
        if (!clicked) {
            val now = System.currentTimeMillis()
            val firstShowTimestamp = PersonalPrefs.getPrefs().getLong(FAMILY_NUMBER_CLOSE_FIRST_SHOW_TIMESTAMP, 0L)

            if (firstShowTimestamp == 0L) {
                // 第一次展示
                PersonalPrefs.getPrefs().edit().putLong(FAMILY_NUMBER_CLOSE_FIRST_SHOW_TIMESTAMP, now).apply()
                PersonalPrefs.getPrefs().edit().putBoolean(FAMILY_NUMBER_CLOSE_FIRST_SHOWED, true).apply()
                showBubble()
                if (OKLog.D) {
                    OKLog.d("FamilyNumberView", "first show")
                }
            } else {
                val hasShowFirstTime = PersonalPrefs.getPrefs().getBoolean(FAMILY_NUMBER_CLOSE_FIRST_SHOWED, false)
                val hasShownSecondTime = PersonalPrefs.getPrefs().getBoolean(FAMILY_NUMBER_CLOSE_SECOND_SHOWED, false)
                val passed7Days = TimeIntervalUtils.hasPassedDays(firstShowTimestamp, now, 7)
                if (hasShowFirstTime && !hasShownSecondTime && passed7Days) {
                    // 距离首次展示超过7天并且未达到两次
                    PersonalPrefs.getPrefs().edit().putBoolean(FAMILY_NUMBER_CLOSE_SECOND_SHOWED, true).apply()
                    showBubble()
                    if (OKLog.D) {
                        OKLog.d("FamilyNumberView", "second show")
                    }
                } else {
                    if (OKLog.D) {
                        OKLog.d("FamilyNumberView", "showed twice")
                    }
                }
            }
        }
    }

    // The first call stores now as the first-show time, so the bubble is visible on each bind
    // until a day has passed since that first check, and invisible after that; no timer hides it
    // within that window.
    private fun checkOpenBubbleVisibility() {
        val clicked = PersonalPrefs.getPrefs().getBoolean(FAMILY_NUMBER_OPEN_CLICKED, false)
        if (!clicked) {
            val now = System.currentTimeMillis()
            // Returns the stored timestamp, or stores and returns now when none exists, so the
            // first call always counts as no time elapsed.
            val firstShowTimestamp = run {
                var timestamp = PersonalPrefs.getPrefs().getLong(FAMILY_NUMBER_OPEN_FIRST_SHOW_TIMESTAMP, 0L)
                if (timestamp == 0L) {
                    PersonalPrefs.getPrefs().edit().putLong(FAMILY_NUMBER_OPEN_FIRST_SHOW_TIMESTAMP, now).apply()
                    timestamp = now
                }
                timestamp
            }

            val passed1Day = TimeIntervalUtils.hasPassedDays(firstShowTimestamp, now, 1)

            if (!clicked && !passed1Day) {
                // 未点击且未满一天，则展示
                bubble_view.visibility = View.VISIBLE
            } else {
                bubble_view.visibility = View.INVISIBLE
            }
        }
    }

    // Hides the bubble first, so it stays hidden unless the image loads and the type rule shows
    // it; cancel, failure and start also keep it invisible, and types other than 5 and 6 leave it
    // hidden after a load.
    fun bind(floorData: PersonalFloorData, entity: JingxiangCreditFifthSixthStyle) {
        bubble_view.visibility = View.INVISIBLE
        this.floorData = floorData
        this.currentStyle = entity
        title.text = entity.text
        JDImageUtils.loadImage(entity.bubbleImg, object : JDImageLoadingListener {
            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                bubble_view?.setImageBitmap(loadedImage)
                when (entity.type) {
                    5 -> checkCloseBubbleTiming()
                    6 -> checkOpenBubbleVisibility()
                }
                // Runs after the type rule, so the visibility check sees whether this load showed
                // the bubble.
                trackBubbleExposure(floorData, entity)
            }

            override fun onLoadingCancelled(imageUri: String?, view: View?) {
                bubble_view.visibility = View.INVISIBLE
            }

            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: JDFailReason?) {
                bubble_view.visibility = View.INVISIBLE
            }

            override fun onLoadingStarted(imageUri: String?, view: View?) {
                bubble_view.visibility = View.INVISIBLE
            }

        })
    }

    // A repeat call while the timer runs makes the bubble visible but does not extend the
    // three-second countdown.
    private fun showBubble() {
        bubble_view.visibility = View.VISIBLE
        if (!timerRunning) {
            countDownTimer.start()
            timerRunning = true
        }
    }

    // Leaves visibility unchanged; only stops the pending hide.
    fun cancelTimer() {
        countDownTimer?.cancel()
        timerRunning = false
    }

    // Storing the click under the type's key makes later binds skip that type's rule; type 5 also
    // stops the pending timer, and every type hides the bubble at once.
    fun handleStyleClick(entity: JingxiangCreditFifthSixthStyle) {
        when (entity.type) {
            5 -> {
                bubble_view?.visibility = View.INVISIBLE
                cancelTimer()
                PersonalPrefs.getPrefs().edit().putBoolean(FAMILY_NUMBER_CLOSE_CLICKED, true).apply()
            }
            6 -> {
                PersonalPrefs.getPrefs().edit().putBoolean(FAMILY_NUMBER_OPEN_CLICKED, true).apply()
                bubble_view?.visibility = View.INVISIBLE
            }
            else -> {
                bubble_view?.visibility = View.INVISIBLE
            }
        }
    }

    fun setTitleShadow(bubbleImg: String?) {
        TextShadowUtils.setTextShadow(title, DPIUtil.dip2px(15f), bubbleImg, DPIUtil.dip2px(0.5F), bubbleImg, "#26000000")
    }

    fun setTitleColor(color: String) {
        TextColorUtils.setTextColor(title, color, R.color.user_info_default_textcolor)
    }

    // The margins and height are changed on the existing layout params object without requesting a
    // layout, so they apply on the next layout pass.
    fun setTitleColorAndLayout(colorValue: String) {
        IconTintHelper.applyTint(title, colorValue)
        (bubble_view.layoutParams as LayoutParams).setMargins(DPIUtil.dip2px(-52f), 0, 0, DPIUtil.dip2px(-20f))
        (bubble_view.layoutParams as LayoutParams).height = DPIUtil.dip2px(20f)
    }

    // The isFamilyNumBubbleExpo flag is set on the floor data after reporting, so a later bind
    // with the same object reports nothing even if the bubble shows again; a null floor data or a
    // bubble that is not visible reports nothing.
    private fun trackBubbleExposure(floorData: PersonalFloorData?, style: JingxiangCreditFifthSixthStyle?) {
        bubble_view?.apply {
            if (visibility == View.VISIBLE) {
                if (floorData == null || floorData.isFamilyNumBubbleExpo) {
                    return
                }
                MtaReporter.reportBubbleExposure(this@FamilyNumberView.context, style?.bubeExpoMta)
                floorData.isFamilyNumBubbleExpo = true
            }
        }
    }

    // Close and open types use separate keys, so their click and first-show state never mix.
    companion object {
        private const val FAMILY_NUMBER_CLOSE_CLICKED = "family_number_close_clicked"
        private const val FAMILY_NUMBER_OPEN_CLICKED = "family_number_open_clicked"
        private const val FAMILY_NUMBER_CLOSE_FIRST_SHOW_TIMESTAMP = "family_number_close_first_show_timestamp"
        private const val FAMILY_NUMBER_CLOSE_FIRST_SHOWED = "family_number_close_first_showed"
        private const val FAMILY_NUMBER_CLOSE_SECOND_SHOWED = "family_number_close_second_showed"
        private const val FAMILY_NUMBER_OPEN_FIRST_SHOW_TIMESTAMP = "family_number_open_first_show_timestamp"
    }

    // Duration and interval are both 3000 ms and onTick is empty, so only onFinish matters; the
    // object is built on first access.
    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(3000, 3000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                timerRunning = false
                bubble_view?.visibility = View.INVISIBLE
            }
        }
    }
}
