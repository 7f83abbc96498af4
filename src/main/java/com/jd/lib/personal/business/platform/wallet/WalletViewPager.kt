/*
 * Wraps a ViewPager so it can sit in a list with wrap-content height, sizing itself to its tallest
 * laid-out page.
 */
package com.jd.lib.personal.business.platform.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 钱包功能楼层的翻页：放在列表里，高度取最高的一页
 */
class WalletViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // ViewPager adds its pages while it measures: measure once, then again at the tallest page.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each child is measured with the pager's width spec and an unbounded height, so it
        // reports its full natural height.
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            height = maxOf(height, child.measuredHeight)
        }
        // With no children, or only zero-height ones, the caller's height spec is kept instead of
        // forcing zero.
        super.onMeasure(widthMeasureSpec, if (height > 0) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY) else heightMeasureSpec)
    }
}
