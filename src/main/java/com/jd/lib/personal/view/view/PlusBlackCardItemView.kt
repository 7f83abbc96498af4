/*
 * Renders one cell of a card from a PlusBlackCardInfo and turns a tap into a jump plus a click
 * report. The init block inflates the layout into this frame and makes the view its own click
 * listener. bindData stores the entity, then fills the title area and the subtitle row. onClick
 * reads the entity kept by the latest bindData, so a tap before any binding passes a null url and
 * jump type 0.
 */
package com.jd.lib.personal.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.jd.lib.personal.R
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.common.utils.PersonalImageUtils
import com.jd.lib.personal.core.model.entity.PlusBlackCardInfo
import com.weltetia.sdk.platform.business.utils.JumpHelper

class PlusBlackCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), View.OnClickListener {

    /**
     * Last bound entity, kept so onClick can reach its jump info and click data; every bindData
     * replaces it, even with null.
     */
    private var cacheEntity: PlusBlackCardInfo? = null

    init {
        // Passing true as attachToRoot adds the layout as this frame's child, which is where the
        // findViewById calls below search.
        LayoutInflater.from(context.applicationContext)
            .inflate(R.layout.layout_plus_black_card_item, this, true)
        setOnClickListener(this)
    }

    fun bindData(entity: PlusBlackCardInfo?) {
        cacheEntity = entity
        bindTitle(entity)
        bindSubTitle(entity)
    }

    private fun bindTitle(entity: PlusBlackCardInfo?) {
        // Content type 1 shows a single image instead of icon and title
        when (entity?.bizContentType) {
            1 -> {
                // INVISIBLE rather than GONE keeps the title container's space in the layout.
                findViewById<LinearLayout>(R.id.plus_title_container).visibility =
                    View.INVISIBLE
                findViewById<SimpleDraweeView>(R.id.plus_image).visibility =
                    View.VISIBLE
                PersonalImageUtils.loadImage(
                    entity?.imageUrl,
                    findViewById<SimpleDraweeView>(R.id.plus_image),
                    null,
                    null
                )
            }
            else -> {
                // Every other type, and a null entity, removes the big image from layout and loads
                // imageUrl into the small icon beside the title instead.
                findViewById<SimpleDraweeView>(R.id.plus_image).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.plus_title_container).visibility =
                    View.VISIBLE
                PersonalImageUtils.loadImage(
                    entity?.imageUrl,
                    findViewById<SimpleDraweeView>(R.id.plus_icon),
                    null,
                    false
                )
                findViewById<TextView>(R.id.plus_title).text = entity?.bizTitle
            }
        }
    }

    private fun bindSubTitle(entity: PlusBlackCardInfo?) {
        findViewById<TextView>(R.id.plus_sub_title).text = entity?.bizDesc
        // isNullOrEmpty is true for a null entity and for an empty arrow url, so the arrow icon is
        // hidden in both cases.
        if (entity?.bizArrow.isNullOrEmpty()) {
            findViewById<SimpleDraweeView>(R.id.plus_sub_icon).visibility = View.GONE
        } else {
            findViewById<SimpleDraweeView>(R.id.plus_sub_icon).visibility = View.VISIBLE
            PersonalImageUtils.loadImage(
                entity?.bizArrow,
                findViewById<SimpleDraweeView>(R.id.plus_sub_icon),
                null,
                false
            )
        }
    }

    override fun onClick(v: View?) {
        val jumpInfo = cacheEntity?.jumpInfo
        // A missing jump info or jump type falls back to type 0.
        JumpHelper.jump(v?.context, jumpInfo?.jumpUrl, jumpInfo?.jumpType ?: 0)
        MtaReporter.reportClick(v?.context, cacheEntity?.clickMta)
    }
}
