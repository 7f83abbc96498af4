/*
 * Binds each question item into a holder inflated from the new-questions item layout, and hands
 * every holder the same shared QuestionData along with its own item. setQuestionData only stores
 * that shared data, so until it is called holders are bound with null.
 */
package com.jd.lib.personal.business.platform.floor.question

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.PersonalFloorData
import com.jd.lib.personal.business.platform.floor.question.listener.QuestionListener
import com.jd.lib.personal.core.model.entity.QuestionData
import com.jd.lib.personal.core.model.entity.QuestionItemEntity
import com.jd.lib.personal.view.base.SimpleAdapter
import com.weltetia.common.BaseActivity

internal class NewQuestionAdapter(
    private val baseActivity: BaseActivity,
    private val recyclerView: RecyclerView,
    private val layoutInflater: LayoutInflater,
    private val floorData: PersonalFloorData?,
    private val listener: QuestionListener
) : SimpleAdapter<QuestionItemEntity, QuestionViewHolder>(recyclerView) {

    /**
     * Shared floor-level data given to every holder on bind; replacing it does not by itself
     * trigger a rebind.
     */
    private var questionData: QuestionData? = null

    override fun onBindViewHolder(viewHolder: QuestionViewHolder, position: Int) {
        // Each row receives the shared data plus its own item, taken from models() at the same
        // index.
        viewHolder.updateView(questionData, models()[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): QuestionViewHolder {
        return QuestionViewHolder(
            baseActivity,
            listener,
            layoutInflater.inflate(R.layout.personal_home_new_questions_item, viewGroup, false)
        )
    }

    fun setQuestionData(questionEntityData: QuestionData) {
        questionData = questionEntityData
    }
}
