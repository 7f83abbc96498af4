package com.jd.lib.personal.business.platform.floor.question

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.floor.question.listener.QuestionListener
import com.jd.lib.personal.common.DimenUtils
import com.jd.lib.personal.core.common.utils.PersonalImageUtils
import com.jd.lib.personal.core.model.entity.QuestionData
import com.jd.lib.personal.core.model.entity.QuestionItemEntity
import com.jd.lib.personal.view.base.BaseViewHolder
import com.weltetia.app.util.image.JDDisplayImageOptions
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer
import com.weltetia.common.BaseActivity
import com.weltetia.common.R as CommonR
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper

/**
 * View holder for a question card.
 */
class QuestionViewHolder(
    baseActivity: BaseActivity,
    listener: QuestionListener,
    itemView: View
) : BaseViewHolder(itemView) {

    companion object

    /**
     * Set only by updateView and read by the detail click handlers, which do nothing unless this
     * and questionItem are both non-null; updateView may store null here, and then the detail
     * clicks stay inert.
     */
    private var questionData: QuestionData? = null
    /**
     * The item last bound; remains null until updateView first receives a non-null item, and the
     * change and reply handlers pass it on as it stands, null included.
     */
    private var questionItem: QuestionItemEntity? = null
    private val listener: QuestionListener
    /**
     * Taken from itemView in init; applyTextSizes returns early and the empty-content placeholder
     * stays null while this is null.
     */
    private var context: Context? = null

    /**
     * Used for the user avatar: the default avatar drawable stands in while loading, on failure
     * and for an empty URI.
     */
    private val avatarOptions: JDDisplayImageOptions
    /**
     * Same null placeholders as plainOptions plus a JDRoundedBitmapDisplayer built with 4; used
     * only for the ware image.
     */
    private val roundedOptions: JDDisplayImageOptions
    /**
     * Passes null for every placeholder; used for the question, answer, change and reply icons.
     */
    private val plainOptions: JDDisplayImageOptions

    /**
     * Builds the image options and attaches every click handler once per holder; the handlers read
     * the current fields at click time, so they follow whatever updateView bound last.
     */
    init {
        this.listener = listener
        context = itemView.context
        
        avatarOptions = JDDisplayImageOptions()
            .showImageForEmptyUri(CommonR.drawable.common_user_info_avatar_default)
            .showImageOnFail(CommonR.drawable.common_user_info_avatar_default)
            .showImageOnLoading(CommonR.drawable.common_user_info_avatar_default)
        
        plainOptions = JDDisplayImageOptions()
            .showImageOnFail(null)
            .showImageForEmptyUri(null)
            .showImageOnLoading(null)
        
        roundedOptions = JDDisplayImageOptions()
            .showImageOnFail(null)
            .showImageForEmptyUri(null)
            .showImageOnLoading(null)
            .displayer(JDRoundedBitmapDisplayer(4))

        // The ware image and the card root lead to the same goIntoDetail call, guarded on both
        // fields being bound.
        itemView.findViewById<SimpleDraweeView>(R.id.home_question_item_image).setOnClickListener(View.OnClickListener {
            val data = questionData
            val item = questionItem
            if (data != null && item != null) {
                listener.goIntoDetail(baseActivity, item)
            }
        })

        itemView.findViewById<RelativeLayout>(R.id.layout_question_root).setOnClickListener(View.OnClickListener {
            val data = questionData
            val item = questionItem
            if (data != null && item != null) {
                listener.goIntoDetail(baseActivity, item)
            }
        })

        // The text and icon of the change control both call changeQuestion; the reply pair below
        // both call goIntoStroll with the item's strollInfo, which is null before any bind or when
        // the item has none.
        itemView.findViewById<TextView>(R.id.text_change).setOnClickListener(View.OnClickListener {
            listener.changeQuestion(questionItem)
        })

        itemView.findViewById<TextView>(R.id.text_reply).setOnClickListener(View.OnClickListener {
            listener.goIntoStroll(baseActivity, questionItem?.strollInfo)
        })

        itemView.findViewById<SimpleDraweeView>(R.id.img_change).setOnClickListener(View.OnClickListener {
            listener.changeQuestion(questionItem)
        })

        itemView.findViewById<SimpleDraweeView>(R.id.img_reply).setOnClickListener(View.OnClickListener {
            listener.goIntoStroll(baseActivity, questionItem?.strollInfo)
        })

        // Applied here as well as at the end of updateView, so text sizes and theme colours are in
        // place even before the first bind.
        applyTextSizes()
        applyDarkTheme()
    }

    fun getListener(): QuestionListener = listener

    /**
     * Fills every view from questionItem and uses questionData only to decide whether the change
     * control is shown; each branch sets visibility both ways so a reused holder does not keep
     * state from an earlier item.
     */
    fun updateView(questionData: QuestionData?, questionItem: QuestionItemEntity?) {
        // A null item returns before any field or view is touched, so the holder keeps showing and
        // acting on the previous item.
        if (questionItem == null) return

        this.questionData = questionData
        this.questionItem = questionItem

        // Null strings are shown as empty text for the nickname, user text, answer count, change
        // text and reply text.
        itemView.findViewById<TextView>(R.id.home_question_item_title).text = 
            questionItem.nickName ?: ""
            
        itemView.findViewById<TextView>(R.id.text_user_des).text = 
            questionItem.userText ?: ""

        PersonalImageUtils.displayImage(
            questionItem.userImg,
            itemView.findViewById<SimpleDraweeView>(R.id.home_question_item_icon),
            avatarOptions,
            false
        )

        // Of all the images only this one uses roundedOptions and passes true as the last argument
        // to displayImage.
        PersonalImageUtils.displayImage(
            questionItem.wareInfo?.imgUrl,
            itemView.findViewById<SimpleDraweeView>(R.id.home_question_item_image),
            roundedOptions,
            true
        )

        val listInfo = questionData?.listInfo
        // The change control appears only when there is something to switch to: a list of 1 hides
        // it, a list of 2 shows it, and a null list hides it.
        if (listInfo == null || listInfo.size <= 1) {
            itemView.findViewById<SimpleDraweeView>(R.id.img_change).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.text_change).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.text_change).visibility = View.VISIBLE
            itemView.findViewById<SimpleDraweeView>(R.id.img_change).visibility = View.VISIBLE
        }

        // Only null falls back to the placeholder string; an empty string is shown as is.
        var questionContent = questionItem.questionContent
        if (questionContent == null) {
            questionContent = context?.getString(R.string.home_question_item_content_empty)
        }
        itemView.findViewById<TextView>(R.id.home_question_item_content_one_text).text = questionContent

        // Type "2" shows the question icon, limits the question to one line and may add an answer
        // row; any other type, null included, shows text only on up to two lines.
        when (questionItem.type) {
            "2" -> {
                itemView.findViewById<SimpleDraweeView>(R.id.home_question_item_content_one_icon).visibility = View.VISIBLE
                PersonalImageUtils.displayImage(
                    questionItem.questionImgUrl,
                    itemView.findViewById<SimpleDraweeView>(R.id.home_question_item_content_one_icon),
                    plainOptions,
                    false
                )
                itemView.findViewById<TextView>(R.id.home_question_item_content_one_text).maxLines = 1
                
                // The answer row is shown only for non-empty answer text; answerImgUrl is loaded
                // with no check of its own.
                if (!questionItem.answerContent.isNullOrEmpty()) {
                    itemView.findViewById<LinearLayout>(R.id.home_question_item_content_two_layout).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.home_question_item_content_two_text).text = 
                        questionItem.answerContent
                    PersonalImageUtils.displayImage(
                        questionItem.answerImgUrl,
                        itemView.findViewById<SimpleDraweeView>(R.id.home_question_item_content_two_icon),
                        plainOptions,
                        false
                    )
                } else {
                    itemView.findViewById<LinearLayout>(R.id.home_question_item_content_two_layout).visibility = View.GONE
                }
            }
            else -> {
                // Hides both the icon and the answer row so that a holder reused from a type "2"
                // item looks right.
                itemView.findViewById<TextView>(R.id.home_question_item_content_one_text).maxLines = 2
                itemView.findViewById<SimpleDraweeView>(R.id.home_question_item_content_one_icon).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.home_question_item_content_two_layout).visibility = View.GONE
            }
        }

        itemView.findViewById<TextView>(R.id.home_question_item_count).text = 
            questionItem.answerCountText ?: ""

        itemView.findViewById<TextView>(R.id.text_change).text = 
            questionItem.exchangeInfo?.text ?: ""

        PersonalImageUtils.displayImage(
            questionItem.exchangeInfo?.iconUrl,
            itemView.findViewById<SimpleDraweeView>(R.id.img_change),
            plainOptions,
            false
        )

        itemView.findViewById<TextView>(R.id.text_reply).text = 
            questionItem.strollInfo?.text ?: ""

        PersonalImageUtils.displayImage(
            questionItem.strollInfo?.iconUrl,
            itemView.findViewById<SimpleDraweeView>(R.id.img_reply),
            plainOptions,
            false
        )

        // Run again after binding so sizes and colours apply on top of the freshly set content.
        applyTextSizes()
        applyDarkTheme()
    }

    /**
     * Scales base sizes through DimenUtils: 13 for the title and both content lines, 12 for the
     * user description, 11 for the count, change and reply text.
     */
    private fun applyTextSizes() {
        val ctx = context ?: return
        itemView?.findViewById<TextView>(R.id.home_question_item_title)?.setTextSize(
            DimenUtils.scaleTextSize(ctx, 13f)
        )
        itemView?.findViewById<TextView>(R.id.home_question_item_content_one_text)?.setTextSize(
            DimenUtils.scaleTextSize(ctx, 13f)
        )
        itemView?.findViewById<TextView>(R.id.home_question_item_content_two_text)?.setTextSize(
            DimenUtils.scaleTextSize(ctx, 13f)
        )
        itemView?.findViewById<TextView>(R.id.home_question_item_count)?.setTextSize(
            DimenUtils.scaleTextSize(ctx, 11f)
        )
        itemView?.findViewById<TextView>(R.id.text_user_des)?.setTextSize(
            DimenUtils.scaleTextSize(ctx, 12f)
        )
        itemView?.findViewById<TextView>(R.id.text_change)?.setTextSize(
            DimenUtils.scaleTextSize(ctx, 11f)
        )
        itemView?.findViewById<TextView>(R.id.text_reply)?.setTextSize(
            DimenUtils.scaleTextSize(ctx, 11f)
        )
    }

    /**
     * Each text call pairs a light colour resource with a dark one: the title and content lines
     * use c_000000 or DARK_C1, and the count, description, change and reply text use the grey
     * resources or DARK_C2.
     */
    private fun applyDarkTheme() {
        PersonalDarkHelper.setTextColor(
            itemView?.findViewById(R.id.home_question_item_title),
            CommonR.color.c_000000,
            PersonalDarkColorResourceIds.DARK_C1
        )
        PersonalDarkHelper.setTextColor(
            itemView?.findViewById(R.id.home_question_item_content_one_text),
            CommonR.color.c_000000,
            PersonalDarkColorResourceIds.DARK_C1
        )
        PersonalDarkHelper.setTextColor(
            itemView?.findViewById(R.id.home_question_item_content_two_text),
            CommonR.color.c_000000,
            PersonalDarkColorResourceIds.DARK_C1
        )
        PersonalDarkHelper.setTextColor(
            itemView?.findViewById(R.id.home_question_item_count),
            CommonR.color.c_8c8c8c,
            PersonalDarkColorResourceIds.DARK_C2
        )
        PersonalDarkHelper.setTextColor(
            itemView?.findViewById(R.id.text_user_des),
            CommonR.color.c_848484,
            PersonalDarkColorResourceIds.DARK_C2
        )
        PersonalDarkHelper.setTextColor(
            itemView?.findViewById(R.id.text_change),
            CommonR.color.c_848484,
            PersonalDarkColorResourceIds.DARK_C2
        )
        PersonalDarkHelper.setTextColor(
            itemView?.findViewById(R.id.text_reply),
            CommonR.color.c_848484,
            PersonalDarkColorResourceIds.DARK_C2
        )
        // The card background gets a light and a dark drawable, picked by PersonalDarkHelper.
        PersonalDarkHelper.setImageViewResource(
            itemView?.findViewById(R.id.bg_root),
            R.drawable.bg_question_card,
            R.drawable.bg_question_card_dark
        )
        // Only the avatar and the ware image go through setImageViewDark; the smaller icons are
        // left alone.
        PersonalDarkHelper.setImageViewDark(
            itemView?.findViewById(R.id.home_question_item_icon)
        )
        PersonalDarkHelper.setImageViewDark(
            itemView?.findViewById(R.id.home_question_item_image)
        )
    }
}
