/*
 * Shows a card with a background image and three PlusBlackCardItemView cells, filling each cell
 * from one slot of a PlusBlackCard. bindData skips a null card; otherwise it stores the card,
 * loads the background, binds the left, middle and right infos, and then reports exposure. The
 * exposure flag lives on the floor object passed in, so the report is sent once per floor, not
 * once per bind.
 */
package com.jd.lib.personal.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.PersonalFloorData
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.common.utils.PersonalImageUtils
import com.jd.lib.personal.core.model.entity.PlusBlackCard
import com.weltetia.app.util.image.JDDisplayImageOptions

class PlusBlackCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * One placeholder drawable serves while loading, on failure and for an empty url, built on
     * first use.
     */
    private val options: JDDisplayImageOptions by lazy {
        JDDisplayImageOptions()
            .showImageForEmptyUri(R.drawable.plus_black_card_bg)
            .showImageOnFail(R.drawable.plus_black_card_bg)
            .showImageOnLoading(R.drawable.plus_black_card_bg)
    }

    private var cacheEntity: PlusBlackCard? = null

    init {
        LayoutInflater.from(context.applicationContext)
            .inflate(R.layout.layout_plus_black_card, this, true)
    }

    fun bindData(floor:PersonalFloorData?, entity: PlusBlackCard?) {
        // A null card leaves the earlier binding and cacheEntity as they were.
        if (entity == null) return
        cacheEntity = entity
        PersonalImageUtils.loadImage(
            entity.bgImage,
            findViewById<SimpleDraweeView>(R.id.plus_bg),
            options,
            null
        )
        findViewById<PlusBlackCardItemView>(R.id.holder_first).bindData(entity.leftInfo)
        findViewById<PlusBlackCardItemView>(R.id.holder_second).bindData(entity.midInfo)
        findViewById<PlusBlackCardItemView>(R.id.holder_third).bindData(entity.rightInfo)
        handleExpo(floor)
    }

    private fun handleExpo(floor: PersonalFloorData?) {
        if (floor == null) {
            return
        }
        if (!floor.isVIPlusTabExpo) {
            MtaReporter.reportExpo(context, cacheEntity?.expoMta)
            // Setting the flag right after the report makes later binds with the same floor skip
            // it.
            floor.isVIPlusTabExpo = true
        }
    }
}
