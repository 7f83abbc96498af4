/*
 * Renders one tool entry: an icon, a title, and a red point or bubble marker. The icon is a static
 * image or a Lottie animation, chosen by the element's contentType. bindElement stores the element
 * and updates all of these. onAttachedToWindow re-applies title size, dark tint and the marker and
 * reports exposure again, and it registers text-scale and UI-mode callbacks that
 * onDetachedFromWindow removes. Elements whose functionId is "mock" are stored, but the views are
 * left untouched.
 */
package com.jd.lib.personal.widget

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.jd.lib.personal.R
import com.jd.lib.personal.common.DimenUtils
import com.jd.lib.personal.common.exposuremta.MoreToolExposureMtaController
import com.jd.lib.personal.core.common.utils.LottieUtils
import com.jd.lib.personal.core.common.utils.PersonalImageUtils
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils
import com.jd.lib.personal.core.model.entity.MultiBusinessElement
import com.weltetia.app.util.image.JDDisplayImageOptions
import com.weltetia.common.utils.DeepDarkChangeManager
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper
import com.weltetia.common.utils.text.OnTextScaleModeChangeListener
import com.weltetia.common.utils.text.TextScaleModeHelper
import com.weltetia.sdk.platform.business.personal.entity.CommonMultiIconEntity
import com.weltetia.sdk.platform.widget.PersonalLottieView
import java.util.HashMap

class MoreToolItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DeepDarkChangeManager.OnUIModeChangeListener,
    OnTextScaleModeChangeListener {

    init {
        inflate(context.applicationContext, R.layout.layout_more_item, this)
        // These lookups run before the viewCache initializer further down, which then resets the
        // cache to null, so lookups start over after construction.
        updateTitleSize()
        updateDarkMode()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TextScaleModeHelper.getInstance().addOnTextSizeChangeListener(this)
        PersonalDarkHelper.register(this)
        // Size, tint and marker may be stale after detaching, so they are re-applied on each
        // attach.
        updateTitleSize()
        updateDarkMode()
        if (element != null && element?.functionId != "mock") {
            updateRedDot(element)
        }
        // Unlike the marker, exposure also runs for mock elements, and with a null param when
        // nothing is bound.
        MoreToolExposureMtaController.exposureMtaParams(element?.expoJsonParam)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TextScaleModeHelper.getInstance().removeOnTextSizeChangeListener(this)
        PersonalDarkHelper.unregister(this)
    }

    /**
     * Created once per view on first use and shared by every icon load in bindElement.
     */
    private val options by lazy {
        JDDisplayImageOptions().resetViewBeforeLoading(true).showImageForEmptyUri(0).considerExifParams(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888).showImageOnFail(0)
    }

    private var element: MultiBusinessElement? = null
    fun bindElement (element: MultiBusinessElement?) {
        // The element is stored before the mock check, so a later attach still reads its exposure
        // params.
        this.element = element

        // Placeholder elements are not rendered.
        if ("mock" == element?.functionId) {
            return
        }

        // A null element matches neither content type, so the icons keep their previous state
        // while the title below is set to null text.
        if (element?.contentType == CONTENT_TYPE_IMAGE) {
            findCachedView(R.id.hold_icon)?.run {
                visibility = View.VISIBLE
            }
            findCachedView(R.id.lottie_view)?.run {
                visibility = View.GONE
            }
            PersonalImageUtils.displayImageWithListener(element.safeImage, findCachedView(R.id.hold_icon) as SimpleDraweeView, options, HoldIconLoadingListener(this, element))
        } else if (element?.contentType == CONTENT_TYPE_LOTTIE) {
            findCachedView(R.id.lottie_view)?.run {
                visibility = View.VISIBLE
            }
            findCachedView(R.id.hold_icon)?.run {
                visibility = View.GONE
            }

            if (LottieUtils.isLottieView(findCachedView(R.id.lottie_view))) {
                val lottieView = findCachedView(R.id.lottie_view) as PersonalLottieView
                // Only restart the animation when it is idle and the content has changed.
                if (!lottieView.isAnimating && !(TextUtils.equals(findCachedView(R.id.lottie_view)?.getTag(R.id.hold_lottie_tag_key)
                        ?.toString(), element.lottieContent))
                ) {
                    val entity = CommonMultiIconEntity.IconElement()
                    entity.playTimes = element.playTimes
                    entity.lottieContent = element.lottieContent
                    // The tag records which content was started, so rebinding the same
                    // lottieContent does not restart it.
                    lottieView.setTag(R.id.hold_lottie_tag_key, element.lottieContent)
                    lottieView.display(entity)
                }
            } else {
                // When lottie_view is not a Lottie view it is loaded as an ImageView with an empty
                // uri.
                PersonalImageUtils.displayImage("", findCachedView(R.id.lottie_view) as ImageView, options)
            }
        }

        (findCachedView(R.id.hold_title) as TextView).text = element?.title?.value

        // Marker and exposure run on every non-mock bind, so reusing this view for another element
        // recomputes the marker from scratch.
        updateRedDot(element)
        MoreToolExposureMtaController.exposureMtaParams(element?.expoJsonParam)
    }

    // showRedDot: 1 shows the red point, 2 shows the bubble image.
    private fun updateRedDot(element: MultiBusinessElement?) {
        // Hiding both first means switching between showRedDot values, or to null or any value
        // other than 1 or 2, leaves no old marker shown.
        hideRedDots()
        if (element?.showRedDot == null) {
            return
        }
        if (element.showRedDot == 1) {
            updateRedDotVisibility(findCachedView(R.id.hold_red_point), element)
        } else if (element.showRedDot == 2) {
            updateRedDotVisibility(findCachedView(R.id.hold_bubble), element)
            (findCachedView(R.id.hold_bubble) as SimpleDraweeView?)?.run {
                // The bubble image loads whenever showRedDot is 2, even when the time check has
                // just hidden the bubble.
                PersonalImageUtils.loadImage(element.bubbleImg, this, null, false)
            }
        }
    }

    fun hideRedDots() {
        (findCachedView(R.id.hold_red_point) as? ImageView)?.run {
            visibility = View.GONE
        }
        (findCachedView(R.id.hold_bubble) as? SimpleDraweeView)?.run {
            visibility = View.GONE
        }
    }

    // Shows the marker only if the element was updated after the stored time for its function id.
    private fun updateRedDotVisibility(redDot: View?, element: MultiBusinessElement) {
        if (redDot == null) {
            return
        }
        val updateRedDotTime = RedDotTimeUtils.getSavedRedDotTime(element.functionId)
        // E.g. updateRedDotTime 1700 against a saved 1600 shows the marker; equal times hide it.
        redDot.visibility = if (element.updateRedDotTime > updateRedDotTime) View.VISIBLE else View.GONE
    }

    override fun onTextScaleModeChanged() {
        updateTitleSize()
    }

    private fun updateTitleSize() {
        (findCachedView(R.id.hold_title) as? TextView)?.run {
            // Computed from the base of 11 each time rather than from the current size, so
            // repeated scale changes do not compound.
            textSize = DimenUtils.getScaledTextSize(this@MoreToolItemView.context, 11f)
        }
    }

    override fun onUIModeChanged(mode: Int) {
        updateDarkMode()
    }

    private fun updateDarkMode() {
        (findCachedView(R.id.hold_icon) as? SimpleDraweeView)?.run {
            (if (isViewVisible(findCachedView(R.id.hold_icon))) this else null)?.run {
                PersonalDarkHelper.setImageViewDark(this)
            }
        }
        findCachedView(R.id.lottie_view)?.run {
            (if (isViewVisible(findCachedView(R.id.lottie_view))) this else null)?.run {
                PersonalDarkHelper.setImageViewDark(this as ImageView)
            }
        }
        // The title color is set on every call, whatever the content type.
        PersonalDarkHelper.setTextColor(findCachedView(R.id.hold_title) as TextView?, com.weltetia.common.R.color.c_1A1A1A, PersonalDarkColorResourceIds.DARK_C1)
    }

    private fun isViewVisible(view: View?): Boolean {
        return view?.visibility == View.VISIBLE
    }

    companion object {
        /**
         * Any other contentType value matches neither branch in bindElement.
         */
        private const val CONTENT_TYPE_IMAGE = 0
        private const val CONTENT_TYPE_LOTTIE = 2
    }

    // Caches child views by id so repeated lookups skip findViewById.
    private var viewCache: HashMap<Int, View?>? = null
    fun findCachedView(@IdRes id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null result is not stored, so a missing id is looked up again on every call.
        return viewCache!!.get(id) ?: this.findViewById<View?>(id)?.apply { viewCache!![id] = this }
    }
}
