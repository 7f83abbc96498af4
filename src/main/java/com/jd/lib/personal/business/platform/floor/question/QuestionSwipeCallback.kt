/*
 * Swipe rules for the question card stack. Only the top card of a stack of two or more can be
 * swiped, left or right. A finished swipe, like a switchToNext call from the touch helper, moves
 * the top card to the bottom and then notifies the listener.
 */
package com.jd.lib.personal.business.platform.floor.question

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 卡片堆的滑动：最上面一张（位置 0）可左右滑走，滑走的卡片放到最后，再通知监听
 */
internal class QuestionSwipeCallback(
    private val adapter: NewQuestionAdapter,
    private val listener: QuestionSwipeListener
) : ItemTouchHelper.Callback() {

    interface QuestionSwipeListener {
        fun onSwiped()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Only the top card of a stack of two or more moves.
        if (adapter.itemCount <= 1 || viewHolder.adapterPosition != 0) {
            return 0
        }
        // No drag directions are given, so cards are never reordered by dragging and onMove is
        // never used to move them.
        return makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        moveTopToEnd()
    }

    /** 最上面的卡片放到最后 */
    fun moveTopToEnd() {
        // Example: cards A, B, C become B, C, A. With one card or none, nothing changes and the
        // listener is not called.
        val models = adapter.models()
        if (models.size <= 1) {
            return
        }
        models.add(models.removeAt(0))
        // The whole list is rebound because every position shifts by one.
        adapter.notifyDataSetChanged()
        listener.onSwiped()
    }
}
