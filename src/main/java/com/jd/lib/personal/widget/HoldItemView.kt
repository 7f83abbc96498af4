/*
 * Renders one clickable item from a GameInteractionNode: a static image or a Lottie animation, a
 * title, a subtitle and an optional red dot or bubble. The layout is inflated in onFinishInflate,
 * so bind and the other methods that touch child views depend on that having run. bind picks the
 * icon path by imageType and the badge by redDotType, and shows a badge only when the node's
 * timestamp is newer than the one read from RedDotTimeUtils for its functionId. A click reports an
 * analytics event that records which badges were visible, passes the node's timestamp to
 * RedDotTimeUtils.saveRedDotTimestamp under that functionId, hides the badges and jumps through
 * the node's jump info with login.
 */
package com.jd.lib.personal.widget

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils
import com.jd.lib.personal.common.ClickGuard
import com.jd.lib.personal.common.DimenUtils
import com.jd.lib.personal.core.common.utils.LottieUtils
import com.jd.lib.personal.core.common.utils.PersonalImageUtils
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils
import com.jd.lib.personal.core.model.entity.GameInteractionNode
import com.weltetia.app.util.image.JDDisplayImageOptions
import com.weltetia.app.util.image.assist.JDFailReason
import com.weltetia.app.util.image.listener.JDImageLoadingListener
import com.weltetia.common.BaseActivity
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper
import com.weltetia.jdsdk.mta.JDMtaUtils
import com.weltetia.sdk.oklog.OKLog
import com.weltetia.sdk.platform.business.personal.entity.CommonMultiIconEntity
import com.weltetia.sdk.platform.widget.PersonalLottieView
import kotlinx.android.synthetic.main.layout_hold_item.view.*

/**
 * 持有项视图：图片或 Lottie 图标、标题、副标题及红点/气泡
 */
class HoldItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0,
) : RelativeLayout(context, attrs, defStyle), View.OnClickListener {

    private val inflater = LayoutInflater.from(context.applicationContext)
    // 灰色小图占位
    private val imageOptions =
            JDDisplayImageOptions().setPlaceholder(18)

    private var activity: BaseActivity? = null
    private var interactionNode: GameInteractionNode? = null

    // Child views exist only after this inflation, so the synthetic references are null before it;
    // text sizes and dark colors are applied once, here.
    override fun onFinishInflate() {
        super.onFinishInflate()
        inflater.inflate(R.layout.layout_hold_item, this)
        applyTextSizes()
        // Dark mode color resolution
        applyDarkColors()
        setOnClickListener(this)
    }

    // Returns this for chaining; the stored activity is handed to the login jump on click.
    fun setActivity(activity: BaseActivity): HoldItemView {
        this.activity = activity
        return this
    }

    // A null node returns without changing anything, so earlier content stays; imageType values
    // other than 0 and 1 leave both icon views as they were.
    fun bind(interactionNode: GameInteractionNode?) {
        if (interactionNode == null) {
            return
        }
        this.interactionNode = interactionNode
        this.visibility = VISIBLE
        if (interactionNode.imageType == 0) {
            hold_icon.visibility = VISIBLE
            lottie_view.visibility = GONE
            PersonalImageUtils.loadImage(interactionNode.imageUrl, hold_icon, imageOptions,
                    object : JDImageLoadingListener {
                        override fun onLoadingStarted(imageUri: String?, view: View?) {
                        }

                        override fun onLoadingFailed(
                                imageUri: String?,
                                view: View?,
                                failReason: JDFailReason?,
                        ) {
                        }

                        override fun onLoadingComplete(
                                imageUri: String?,
                                view: View?,
                                loadedImage: Bitmap?,
                        ) {
                        }

                        override fun onLoadingCancelled(imageUri: String?, view: View?) {
                        }

                    })
        } else if (interactionNode.imageType == 1) {
            lottie_view.visibility = VISIBLE
            hold_icon.visibility = GONE
            if (LottieUtils.canDisplayLottie(lottie_view)) {
                val lottieView: PersonalLottieView = lottie_view as PersonalLottieView
                // A new animation starts only when none is playing and the URL differs from the
                // one tagged on the view, so rebinding the same node does not restart it; the tag
                // holds the URL for that comparison.
                if (!lottieView.isAnimating &&
                        !TextUtils.equals(getLottieUrl(), interactionNode.imageUrl)) {
                    val iconElement = CommonMultiIconEntity.IconElement()
                    iconElement.playTimes = interactionNode.playTimes
                    iconElement.lottieContent = interactionNode.imageUrl
                    if (!TextUtils.equals(getLottieUrl(), interactionNode.imageUrl)) {
                        lottieView.setTag(R.id.hold_lottie_tag_key, interactionNode.imageUrl)
                    }
                    lottieView.display(iconElement)
                }
            } else {
                PersonalImageUtils.showPlaceholder("", lottie_view as ImageView, imageOptions)
            }
        }
        hold_title.text = interactionNode.title
        hold_sub_title.text = interactionNode.subTitle

        // 隐藏所有小红点和气泡
        hideRedDotAndBubble()

        // 红点或者气泡
        when (interactionNode.redDotType) {
            1 -> {
                // 红点功能，点击后消除 通过时间戳判断
                updateRedDotVisibility(hold_red_point, interactionNode)
            }
            2 -> {
                // 气泡展示
                updateRedDotVisibility(hold_bubble, interactionNode)
                // The bubble image loads whether or not the timestamp check made the bubble
                // visible.
                PersonalImageUtils.loadImageWithFlag(interactionNode.bubbleImage, hold_bubble, null, false)
            }
        }
    }

    // Yields null when no URL was tagged yet, so the first Lottie bind always differs from it.
    private fun getLottieUrl(): String? {
        return if (lottie_view.getTag(R.id.hold_lottie_tag_key) == null) {
            null
        } else {
            lottie_view.getTag(R.id.hold_lottie_tag_key).toString()
        }
    }

    /**
     * 隐藏所有小红点和气泡
     */
    private fun hideRedDotAndBubble() {
        hold_red_point.visibility = View.GONE
        hold_bubble.visibility = View.GONE
    }

    override fun onClick(v: View) {
        // Repeated fast taps are dropped before any reporting or jump.
        if (ClickGuard.isFastClick()) {
            return
        }
        val node = interactionNode
        // The label joins title, red dot flag and bubble flag, for example "title_1_0" when only
        // the red dot shows; the flags are read before hideRedDotAndBubble clears them, so this
        // must run first.
        node?.clickMta?.apply {
            JDMtaUtils.onClickWithPageId(
                context,
                eventId ?: "",
                "JDPersonalFragment",
                "${node.title}_${visibilityFlag(hold_red_point)}_${visibilityFlag(hold_bubble)}",
                pageParam ?: "",
                this.pageId ?: ""
            )
            if (OKLog.D) {
                OKLog.d("HoldItemView", "click mta ${node.title}_${visibilityFlag(hold_red_point)}_${visibilityFlag(hold_bubble)}")
            }
        }

        node?.apply {
            // The timestamp is stored only for a non-empty functionId and a non-null timestamp;
            // the badges are hidden on screen either way.
            val redDotKey = functionId
            if (redDotKey != null && redDotKey.isNotEmpty()) {
                redDotTimeStamp?.apply { RedDotTimeUtils.saveRedDotTimestamp(redDotKey, this) }
            }
        }
        hideRedDotAndBubble()
        PlatformJumpUtils.clickJumpWithLogin(activity, node?.jumpInfo)
    }

    // For title "Shop" at position 3 with only the bubble visible, this yields "Shop#3#0#1", so
    // the key changes when the badge state changes.
    fun buildExposureKey(adapterPosition: Int): CharSequence {
        return String.format("%s#%d#%d#%d", hold_title.text, adapterPosition, visibilityFlag(hold_red_point), visibilityFlag(hold_bubble))
    }

    companion object {
        /**
         * For a node timestamp of 200 and a stored 100 the view shows; once a click stores 200,
         * the check 200 > 200 fails and the view stays gone.
         */
        private fun updateRedDotVisibility(view: View, entity: GameInteractionNode) {
            val showRedDotTime = RedDotTimeUtils.getRedDotTimestamp(entity.functionId)
            // 服务端时间戳晚于本地记录的时间戳时展示
            view.visibility = if (entity.redDotTimeStamp!! > showRedDotTime) View.VISIBLE else View.GONE
        }

        /**
         * Returns 1 only for VISIBLE; INVISIBLE and GONE both give 0.
         */
        private fun visibilityFlag(view: View) = if (view.visibility == View.VISIBLE) 1 else 0
    }

    // Sizes 9 and 11 go through DimenUtils before being set, and the ?. calls skip a view that is
    // still null.
    fun applyTextSizes() {
        hold_sub_title?.setTextSize(DimenUtils.getTextSize(context, 9f))
        hold_title?.setTextSize(DimenUtils.getTextSize(context, 11f))
    }

    /**
     * Applies dark mode colors
     */
    fun applyDarkColors() {
        PersonalDarkHelper.setTextColor(hold_title, R.color.personal_text_title, PersonalDarkColorResourceIds.DARK_C1)
        PersonalDarkHelper.setTextColor(hold_sub_title, R.color.personal_text_subtitle, PersonalDarkColorResourceIds.DARK_C2)
        PersonalDarkHelper.setImageViewDark(hold_icon)
    }
}
