/*
 * Lays out four UserInfoAttentionItem views in a row and fills them from the attention entity held
 * by FloorDataManager. The outer two items get half a gap of extra width and the inner two a full
 * gap, so the items spread across the width minus a fixed margin. bindData binds the first four
 * entries, reports each entry's exposure once per floor data object, and hands the stored click
 * listener to each item. Call setAttentionOnClickListener before bindData, since items only
 * receive the listener during a bind.
 */
package com.jd.lib.personal.view.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.jd.lib.personal.business.platform.PersonalFloorData
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.model.entity.AttentionFloorEntity
import com.jd.lib.personal.core.presenter.data.floor.FloorDataManager
import com.weltetia.common.DpiUtil
import com.weltetia.sdk.oklog.OKLog

class UserInfoAttentionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val mContext: Context = context
    private val item1 = UserInfoAttentionItem(mContext)
    private val item2 = UserInfoAttentionItem(mContext)
    private val item3 = UserInfoAttentionItem(mContext)
    private val item4 = UserInfoAttentionItem(mContext)
    private val itemList: MutableList<UserInfoAttentionItem> = mutableListOf()
    private var listener: OnAttentionClickListener? = null

    init {
        // On a 1080px screen at density 3, margin is 144 and items take 792, leaving 144; the gap
        // is 48, so outer items are 222 and inner 246, summing to 936 = 1080 - 144.
        val marginWidth = DpiUtil.dip2px(mContext, MARGIN_WIDTH)
        val itemWidth = DpiUtil.dip2px(mContext, ITEM_WIDTH)
        val availableWidth = DpiUtil.getWidth(mContext) - marginWidth - DpiUtil.dip2px(mContext, ITEM_WIDTH * ITEM_COUNT)
        // Integer division drops any remainder. A screen narrower than margin plus item widths
        // gives a negative gap and items narrower than ITEM_WIDTH.
        val dividerSpace = availableWidth / (ITEM_COUNT - 1)

        val layoutParams1 = RelativeLayout.LayoutParams(itemWidth + dividerSpace / 2, LayoutParams.WRAP_CONTENT)
        val layoutParams2 = RelativeLayout.LayoutParams(itemWidth + dividerSpace, LayoutParams.WRAP_CONTENT)
        val layoutParams3 = RelativeLayout.LayoutParams(itemWidth + dividerSpace, LayoutParams.WRAP_CONTENT)
        val layoutParams4 = RelativeLayout.LayoutParams(itemWidth + dividerSpace / 2, LayoutParams.WRAP_CONTENT)

        itemList.add(item1)
        itemList.add(item2)
        itemList.add(item3)
        itemList.add(item4)

        // Outer items align left and right and inner ones center, so each item's content sits
        // toward the row edges or the middle of its slot.
        item1.gravity = Gravity.LEFT
        addView(item1, layoutParams1)

        item2.gravity = Gravity.CENTER
        addView(item2, layoutParams2)

        item3.gravity = Gravity.CENTER
        addView(item3, layoutParams3)

        item4.gravity = Gravity.RIGHT
        addView(item4, layoutParams4)
    }

    fun resetLayout(width: Int) {
        // A width of 0 falls back to the screen width, matching the sizing done in init.
        val widthTmp = if (width == 0) DpiUtil.getWidth(mContext) else width
        val marginWidth = DpiUtil.dip2px(mContext, MARGIN_WIDTH)
        val itemWidth = DpiUtil.dip2px(mContext, ITEM_WIDTH)
        val availableWidth = widthTmp - marginWidth - DpiUtil.dip2px(mContext, ITEM_WIDTH * ITEM_COUNT)
        val dividerSpace = availableWidth / (ITEM_COUNT - 1)

        val layoutParams1 = LayoutParams(itemWidth + dividerSpace / 2, LayoutParams.WRAP_CONTENT)
        val layoutParams2 = LayoutParams(itemWidth + dividerSpace, LayoutParams.WRAP_CONTENT)
        val layoutParams3 = LayoutParams(itemWidth + dividerSpace, LayoutParams.WRAP_CONTENT)
        val layoutParams4 = LayoutParams(itemWidth + dividerSpace / 2, LayoutParams.WRAP_CONTENT)

        // Assigns params by child position, so the first and last children get the half-gap
        // widths; children that are not UserInfoAttentionItem are skipped.
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView is UserInfoAttentionItem) {
                when (i) {
                    0 -> childView.layoutParams = layoutParams1
                    1 -> childView.layoutParams = layoutParams2
                    2 -> childView.layoutParams = layoutParams3
                    3 -> childView.layoutParams = layoutParams4
                }
            }
        }
        requestLayout()
    }

    fun bindData(floorData: PersonalFloorData) {
        // Data comes from the shared FloorDataManager entity, not from floorData, which is only
        // used for the exposure flag.
        val attentionEntity = FloorDataManager.getInstance().attentionEntity
        if (attentionEntity == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        attentionEntity.data?.attentionList?.let {
            for (i in it.indices) {
                // Entries beyond the fourth are ignored. With fewer entries, the remaining items
                // keep whatever they showed from an earlier bind.
                if (i < itemList.size) {
                    val item = itemList[i]
                    val attentionData = it[i]
                    item.bindData(attentionData)
                    // The exposure flag is checked per entry but set only after the loop, so every
                    // entry in the first bind gets reported and later binds report none.
                    if (attentionData != null && !floorData.isUserInfoAttentionExpo && attentionData.expoMta != null) {
                        if (TextUtils.equals(attentionData.functionId, "dianpuguanzhu")) {
                            // 红点显示状态作为 pageParam
                            attentionData.expoMta.pageParam = if (item.isShowRedPoint()) "1" else "0"
                        }
                        MtaReporter.reportExpo(mContext, attentionData.expoMta)
                        if (OKLog.D) {
                            OKLog.d("UserInfoFloor", "attentionData 曝光")
                        }
                    }
                    item.onAttentionClickListener = listener
                }
            }
            // Set whenever the list is non-null, even if it is empty, so an empty first bind also
            // blocks later exposure reports.
            floorData.isUserInfoAttentionExpo = true
        }
    }

    fun setTextViewColor(textColor: String) {
        itemList.forEach {
            it.setTextColor(textColor)
        }
    }

    fun setAttentionOnClickListener(onClickListener: OnAttentionClickListener) {
        listener = onClickListener
    }

    interface OnAttentionClickListener {
        fun onAttentionClick(attention: AttentionFloorEntity.AttentionData.Attention?, isShowRedPoint: Boolean)
    }

    fun handleTextScaleModeChanged() {
        itemList.forEach {
            it.handleTextScaleModeChanged()
        }
    }

    companion object {
        /**
         * Widths and margin are in dp and go through DpiUtil.dip2px before use; ITEM_COUNT must
         * match the four items added in init.
         */
        private const val ITEM_WIDTH = 66f
        private const val MARGIN_WIDTH = 48f
        private const val ITEM_COUNT = 4
    }
}
