/*
 * Extends the logistics row with a comment reminder button. When the bound item is a
 * CommentRemindItemInfoAdapter, the button shows its text and a background image chosen for light
 * or dark mode; for any other item the button is hidden. Dark-mode handling also swaps the status
 * label icon and recolors the button text. initView must run before the other methods, or the
 * null-safe button calls do nothing.
 */
package com.jd.lib.personal.view.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jd.lib.personal.R
import com.jd.lib.personal.common.image.ImageLoadingAdapter
import com.jd.lib.personal.core.common.utils.PersonalImageUtils
import com.jd.lib.personal.core.model.entity.CommentRemindButtonInfo
import com.jd.lib.personal.core.model.entity.CommentRemindItemInfoAdapter
import com.jd.lib.personal.core.model.entity.LogisticsItemBean
import com.weltetia.common.utils.JDImageUtils
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper
import com.weltetia.common.R as CommonR

class CommentRemindView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LogisticsView(context, attrs, defStyle) {
    private var commentButton: TextView? = null

    override fun initView(contentView: View?) {
        super.initView(contentView)
        commentButton = contentView?.findViewById(R.id.comment_button)
    }

    override fun bindData(logisticsItemBean: LogisticsItemBean?) {
        super.bindData(logisticsItemBean)
        if (logisticsItemBean is CommentRemindItemInfoAdapter) {
            commentButton?.visibility = View.VISIBLE
            var buttonInfo: CommentRemindButtonInfo? = logisticsItemBean.commentRemindItemInfo?.buttonInfo
            // Missing button info sets empty text, so text from an earlier bind is cleared.
            commentButton?.text = buttonInfo?.text ?: ""
            // The dark or light background URL is chosen once, at bind time, from the current
            // mode.
            var bkgUrl = if (PersonalDarkHelper.isDarkMode()) buttonInfo?.darkBkgUrl else buttonInfo?.bkgUrl
            // The image loads asynchronously, and the background changes only when loading
            // completes, so until then the button keeps its previous background.
            JDImageUtils.loadImage(bkgUrl, object : ImageLoadingAdapter() {
                override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                    super.onLoadingComplete(imageUri, view, loadedImage)
                    commentButton?.background = BitmapDrawable(commentButton?.resources, loadedImage)
                }
            })
        } else {
            // Any other item type hides the button, because this view also binds plain logistics
            // items.
            commentButton?.visibility = View.GONE
        }
    }

    // In dark mode a comment reminder shows its dark icon instead of the state icon
    private fun getStatusIcon(logisticsItemBean: LogisticsItemBean?): String {
        var stateIcon = ""
        if (logisticsItemBean is CommentRemindItemInfoAdapter && PersonalDarkHelper.isDarkMode()) {
            // A missing reminder info or dark icon URL gives an empty string; it does not fall
            // back to stateIcon.
            stateIcon = logisticsItemBean.commentRemindItemInfo?.darkIconUrl ?: ""
        } else {
            stateIcon = logisticsItemBean?.stateIcon ?: ""
        }
        return stateIcon
    }

    override fun handleDarkModeIcon() {
        if (logisticsItemBean != null && logisticsLable != null) {
            // The label is cleared before the new icon is loaded, so the previous icon does not
            // remain while the new one loads.
            PersonalImageUtils.resetImage(logisticsLable as ImageView)
            PersonalImageUtils.displayImage(getStatusIcon(logisticsItemBean), logisticsLable as ImageView, null, null)
        }
    }

    override fun handleDarkMode() {
        super.handleDarkMode()
        // The text uses c_262626 in light mode and DARK_C1 in dark mode.
        PersonalDarkHelper.setTextColor(commentButton, CommonR.color.c_262626, PersonalDarkColorResourceIds.DARK_C1)
    }
}
