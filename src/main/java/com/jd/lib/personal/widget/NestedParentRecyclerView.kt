/*
 * Leaves every touch event to child views by refusing interception, while all other RecyclerView
 * behavior is inherited.
 */
package com.jd.lib.personal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NestedParentRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    // Never intercepts, so touch events always reach the children.
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }
}
