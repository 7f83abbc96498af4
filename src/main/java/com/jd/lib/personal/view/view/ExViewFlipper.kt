/*
 * A ViewFlipper that reports each change of the shown child to one registered listener, including
 * changes made by showNext, showPrevious and automatic flipping, because these all go through
 * setDisplayedChild.
 */
package com.jd.lib.personal.view.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

class ExViewFlipper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {
    private var onFlipperChangeListener: OnFlipperChangeListener? = null

    interface OnFlipperChangeListener {
        fun onChange(index: Int)
    }

    fun setOnFlipperChangeListener(listener: OnFlipperChangeListener) {
        onFlipperChangeListener = listener
    }

    override fun setDisplayedChild(whichChild: Int) {
        super.setDisplayedChild(whichChild)
        // The index comes from displayedChild, not whichChild, because the base class wraps
        // out-of-range values: with 3 children, 3 becomes 0 and -1 becomes 2.
        onFlipperChangeListener?.onChange(displayedChild)
    }
}
