/*
 * ItemTouchHelper for the question card stack that keeps its callback, so that code can rotate the
 * stack without a swipe.
 */
package com.jd.lib.personal.business.platform.floor.question

import androidx.recyclerview.widget.ItemTouchHelper

/**
 * 卡片堆的手势，另可不经手势切到下一张（换一换）
 */
internal class QuestionItemTouchHelper(private val callback: QuestionSwipeCallback) : ItemTouchHelper(callback) {

    /**
     * Performs the same rotation and listener call as a completed swipe.
     */
    fun switchToNext() {
        callback.moveTopToEnd()
    }
}
