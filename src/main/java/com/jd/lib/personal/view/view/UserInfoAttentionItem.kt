/*
 * Shows one attention entry as a number or an image, a title and an optional red dot, and reports
 * taps to a listener. bindData stores the entry, then picks text or image by numType and sets the
 * red dot by redDotType, comparing against a stored time for type 2. onClick passes the stored
 * entry and the current dot state to the listener. It then hides the dot for any type except 1,
 * and saves the entry's update time so the next bind keeps that dot hidden.
 */
package com.jd.lib.personal.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.jd.lib.personal.R
import com.jd.lib.personal.common.ClickGuard
import com.jd.lib.personal.common.DimenUtils
import com.jd.lib.personal.common.IconTintHelper
import com.jd.lib.personal.common.TextColorUtils
import com.jd.lib.personal.core.common.utils.PersonalImageUtils
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils
import com.jd.lib.personal.core.common.utils.TextViewUtils
import com.jd.lib.personal.core.model.entity.AttentionFloorEntity
import com.weltetia.app.util.image.JDDisplayImageOptions
import com.weltetia.sdk.jdcrashreport.JdCrashReport
import kotlinx.android.synthetic.main.user_info_attentioin_item.view.*

class UserInfoAttentionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    // Set by UserInfoAttentionView.bindData on each bind, so a listener set on the parent later
    // only reaches this item after the next bind.
    var onAttentionClickListener: UserInfoAttentionView.OnAttentionClickListener? = null
    private var boundData: AttentionFloorEntity.AttentionData.Attention? = null
    // One options object is shared by all binds of this item, so updateIconOptions changes it in
    // place. An unknown functionId keeps the placeholders set by an earlier bind.
    private val iconOptions: JDDisplayImageOptions by lazy { JDDisplayImageOptions() }

    init {
        LayoutInflater.from(context.applicationContext).inflate(R.layout.user_info_attentioin_item, this, true)
        setOnClickListener(this)
    }

    // The red_point null check lets this be called safely even when the inflated layout has no
    // such view.
    fun isShowRedPoint(): Boolean = red_point != null && red_point.visibility == View.VISIBLE

    fun bindData(attentionData: AttentionFloorEntity.AttentionData.Attention?) {
        this.boundData = attentionData
        // Only numType "1" shows text; null, other values or a null entry show the image branch
        // with no text.
        if ("1" == boundData?.numType) {
            setNumberContent(boundData?.numContent, attention_value)
            attention_icon?.visibility = View.GONE
        } else {
            // Clears text left from an earlier bind so an item switching from number to image
            // shows no stale count.
            attention_value?.text = null
            attention_icon?.visibility = View.VISIBLE
            updateIconOptions()
            PersonalImageUtils.displayImage(boundData?.numImage, attention_icon, iconOptions, true)
        }
        attention_title?.text = boundData?.title?.value
        // 根据 redDotType 处理红点
        when (boundData?.redDotType) {
            // Type 1 copies the item's own visibility onto the dot, so it shows whenever the item
            // does.
            1 -> red_point.visibility = visibility // 固定显示
            2 -> {
                val lastRedDotTime = RedDotTimeUtils.getRedDotTime(boundData?.functionId)
                // With updateRedDotTime 200 and a saved time of 150, the dot shows; after a click
                // saves 200, the next bind finds 200 <= 200 and hides it. A missing
                // updateRedDotTime counts as 0.
                red_point.visibility = if ((boundData?.updateRedDotTime ?: 0L) <= lastRedDotTime) View.GONE else View.VISIBLE
            }
            else -> red_point?.visibility = View.GONE
        }
    }

    private fun updateIconOptions() {
        // With no entry or functionId, the options keep whatever placeholders they already had.
        val resId = boundData?.functionId ?: return
        when(resId) {
            "shangpinguanzhu" -> iconOptions.showImageOnLoading(R.drawable.personal_ic_attention_product).showImageOnFail(
                R.drawable.personal_ic_attention_product).showImageForEmptyUri(R.drawable.personal_ic_attention_product)
            "neirongguanzhu" -> iconOptions.showImageOnLoading(R.drawable.personal_ic_attention_content).showImageOnFail(
                R.drawable.personal_ic_attention_content).showImageForEmptyUri(R.drawable.personal_ic_attention_content)
            "dianpuguanzhu" -> iconOptions.showImageOnLoading(R.drawable.personal_ic_attention_shop).showImageOnFail(
                R.drawable.personal_ic_attention_shop).showImageForEmptyUri(R.drawable.personal_ic_attention_shop)
            "liulanjilu" -> iconOptions.showImageOnLoading(R.drawable.personal_ic_attention_browse_history).showImageOnFail(
                R.drawable.personal_ic_attention_browse_history).showImageForEmptyUri(R.drawable.personal_ic_attention_browse_history)
        }
    }

    private fun setNumberContent(text: String?, textView: TextView) {
        try {
            TextViewUtils.setText(textView, text)
        } catch (t: Throwable) {
            // Any failure while setting the count is reported and swallowed, so binding continues
            // and the title and red dot still update.
            JdCrashReport.postCaughtException(t)
        }
    }

    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick() || v == null) {
            return
        }
        // The listener runs before the dot is hidden, so it receives the dot state the user saw
        // when tapping.
        onAttentionClickListener?.onAttentionClick(boundData, isShowRedPoint())
        // 根据 redDotType 处理红点消失逻辑
        // 固定显示的红点（type=1）点击不隐藏，其他情况点击后隐藏
        if (boundData?.redDotType != 1) {
            red_point.visibility = View.GONE
            // Saving the update time is what makes a type 2 dot stay hidden on later binds until
            // the server sends a newer time.
            RedDotTimeUtils.saveRedDotTime(boundData?.functionId, boundData?.updateRedDotTime ?: 0L)
        }
    }

    fun setTextColor(color: String) {
        // Fallback color resource that TextColorUtils receives alongside the color string for both
        // text views.
        val fb = R.color.user_info_default_textcolor
        TextColorUtils.setTextColor(attention_title, color, fb)
        TextColorUtils.setTextColor(attention_value, color, fb)
        IconTintHelper.setIconTint(attention_icon, color)
    }

    fun handleTextScaleModeChanged() {
        attention_title?.let {
            // Reapplies the title's default size from 11sp via DimenUtils, overriding any size set
            // before.
            val defaultSize = DimenUtils.spToPx(context, 11f)
            it.setTextSize(defaultSize)
        }
    }
}
