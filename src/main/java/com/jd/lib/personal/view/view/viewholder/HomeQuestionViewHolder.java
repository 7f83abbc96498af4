/*
 * Fills a home-page questions card with up to two question/answer entries and wires their taps to
 * question-detail and product-detail deep links. The constructor looks up every child view once
 * through initView, so the holder must be constructed before bindItemFirst, bindItemSec or
 * bindQuestionInfo is called. The two bind methods share the same steps: each fills one slot from
 * a QuestionItem plus image URLs taken from the shared QuestionEntry, and hides the slot when the
 * item is null. Tap handlers start navigation and then report a click event, and JDMtaQandA picks
 * that event's name from the item's question flag.
 */
package com.jd.lib.personal.view.view.viewholder;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.QuestionInfo;
import com.jd.lib.personal.widget.BubbleGuideView;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommuneHelper;
import com.weltetia.common.deeplinkhelper.DeeplinkProductDetailHelper;
import com.weltetia.common.entity.SourceEntity;
import com.weltetia.common.entity.personal.QuestionEntry;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.DPIUtil;

/**
 * 首页问答 ViewHolder
 */
public class HomeQuestionViewHolder extends RecyclerView.ViewHolder {


    /**
     * Header and footer views, assigned in initView from ids on the whole item view rather than
     * inside either slot.
     */
    public TextView button;
    public View cancel;
    public TextView title;

    /**
     * Views of the first slot; apart from the container, each one is looked up inside that slot's
     * container.
     */
    public ViewGroup itemFirst;
    public SimpleDraweeView itemFirstIcon;
    public SimpleDraweeView itemFirstImage;
    public TextView itemFirstTitle;
    public ViewGroup itemFirstContentOneLayout;
    public SimpleDraweeView itemFirstContentOneIcon;
    public TextView itemFirstContentOneText;
    public ViewGroup itemFirstContentTwoLayout;
    public SimpleDraweeView itemFirstContentTwoIcon;
    public TextView itemFirstContentTwoText;
    public TextView itemFirstCount;
    public LinearLayout itemFirstContentLayout;
    public View itemFirstDivider;
    public TextView itemFirstMyAnswer;

    /**
     * Views of the second slot; the same child ids as the first slot, scoped to the second
     * container.
     */
    public ViewGroup itemSecond;
    public SimpleDraweeView itemSecIcon;
    public SimpleDraweeView itemSecImage;
    public TextView itemSecTitle;
    public ViewGroup itemSecContentOneLayout;
    public SimpleDraweeView itemSecContentOneIcon;
    public TextView itemSecContentOneText;
    public ViewGroup itemSecContentTwoLayout;
    public SimpleDraweeView itemSecContentTwoIcon;
    public TextView itemSecContentTwoText;
    public TextView itemSecMyAnswer;
    public TextView itemSecCount;
    public LinearLayout itemSecContentLayout;

    /**
     * Receives floor data through bindQuestionInfo.
     */
    public BubbleGuideView bubbleGuideView;
    public View rootView;
    private final BaseActivity baseActivity;
    /**
     * Taken from the item view in the constructor; both bind methods return without touching any
     * view when it is null, and it is used for string resources and deep-link starts.
     */
    Context context;

    /**
     * Content-area heights in pixels, converted once per holder: 55dp when the answer row is shown
     * under the question row, 37dp when only the question row is shown.
     */
    private int dp55 = DPIUtil.dip2px(55f);
    private int dp37 = DPIUtil.dip2px(37f);
    /**
     * Avatar options show the unlogged-in avatar drawable for an empty URI, a failure and while
     * loading; the plain options below set no placeholders for any of the three states.
     */
    private JDDisplayImageOptions userOptions;
    private JDDisplayImageOptions options;

    public HomeQuestionViewHolder(BaseActivity baseActivity, View itemView) {
        super(itemView);
        this.baseActivity = baseActivity;
        this.userOptions = new JDDisplayImageOptions().
                showImageForEmptyUri(R.drawable.personal_icon_unlogin_avatar).
                showImageOnFail(R.drawable.personal_icon_unlogin_avatar).
                showImageOnLoading(R.drawable.personal_icon_unlogin_avatar);
        this.options = new JDDisplayImageOptions().
                showImageOnFail(null).
                showImageForEmptyUri(null).
                showImageOnLoading(null);
        this.context = itemView.getContext();
        // Must run in the constructor so every view field is assigned before any bind method
        // dereferences it.
        initView(itemView);
    }

    private void initView(View itemView) {
        this.button = (TextView) itemView.findViewById(R.id.home_question_footer_button);
        this.cancel = itemView.findViewById(R.id.home_question_title_cancel);
        this.title = (TextView) itemView.findViewById(R.id.home_question_title_name);
        this.itemFirst = (ViewGroup) itemView.findViewById(R.id.home_question_item_layout_first);
        this.itemSecond = (ViewGroup) itemView.findViewById(R.id.home_question_item_layout_second);
        this.rootView = itemView.findViewById(R.id.home_question_root_layout);
        bubbleGuideView = (BubbleGuideView) itemView.findViewById(R.id.bubble_guide_view);

        // Both slots inflate children with identical ids, so the lookups must start from each slot
        // container; searching from itemView would find the first match, and the second slot's
        // fields would point at the first slot's views.
        View home_question_item_layout_first = itemView.findViewById(R.id.home_question_item_layout_first);
        this.itemFirstImage = (SimpleDraweeView) home_question_item_layout_first.findViewById(R.id.home_question_item_image);
        this.itemFirstIcon = (SimpleDraweeView) home_question_item_layout_first.findViewById(R.id.home_question_item_icon);
        this.itemFirstTitle = (TextView) home_question_item_layout_first.findViewById(R.id.home_question_item_title);
        this.itemFirstContentOneLayout = (ViewGroup) home_question_item_layout_first.findViewById(R.id.home_question_item_content_one_layout);
        this.itemFirstContentOneIcon = (SimpleDraweeView) home_question_item_layout_first.findViewById(R.id.home_question_item_content_one_icon);
        this.itemFirstContentOneText = (TextView) home_question_item_layout_first.findViewById(R.id.home_question_item_content_one_text);
        this.itemFirstContentTwoLayout = (ViewGroup) home_question_item_layout_first.findViewById(R.id.home_question_item_content_two_layout);
        this.itemFirstContentTwoIcon = (SimpleDraweeView) home_question_item_layout_first.findViewById(R.id.home_question_item_content_two_icon);
        this.itemFirstContentTwoText = (TextView) home_question_item_layout_first.findViewById(R.id.home_question_item_content_two_text);
        this.itemFirstCount = (TextView) home_question_item_layout_first.findViewById(R.id.home_question_item_count);
        this.itemFirstContentLayout = (LinearLayout) home_question_item_layout_first.findViewById(R.id.home_question_item_content_layout);
        this.itemFirstDivider = home_question_item_layout_first.findViewById(R.id.home_question_item_top_divider);
        this.itemFirstMyAnswer = (TextView) home_question_item_layout_first.findViewById(R.id.home_question_item_my_answer);
        // Only the first slot hides its top divider; the second slot's divider is never looked up,
        // so it keeps whatever visibility its layout gives it.
        this.itemFirstDivider.setVisibility(View.GONE);

        View home_question_item_layout_second = itemView.findViewById(R.id.home_question_item_layout_second);
        this.itemSecIcon = (SimpleDraweeView) home_question_item_layout_second.findViewById(R.id.home_question_item_icon);
        this.itemSecImage = (SimpleDraweeView) home_question_item_layout_second.findViewById(R.id.home_question_item_image);
        this.itemSecTitle = (TextView) home_question_item_layout_second.findViewById(R.id.home_question_item_title);
        this.itemSecContentOneLayout = (ViewGroup) home_question_item_layout_second.findViewById(R.id.home_question_item_content_one_layout);
        this.itemSecContentOneIcon = (SimpleDraweeView) home_question_item_layout_second.findViewById(R.id.home_question_item_content_one_icon);
        this.itemSecContentOneText = (TextView) home_question_item_layout_second.findViewById(R.id.home_question_item_content_one_text);
        this.itemSecContentTwoLayout = (ViewGroup) home_question_item_layout_second.findViewById(R.id.home_question_item_content_two_layout);
        this.itemSecContentTwoIcon = (SimpleDraweeView) home_question_item_layout_second.findViewById(R.id.home_question_item_content_two_icon);
        this.itemSecContentTwoText = (TextView) home_question_item_layout_second.findViewById(R.id.home_question_item_content_two_text);
        this.itemSecMyAnswer = (TextView) home_question_item_layout_second.findViewById(R.id.home_question_item_my_answer);
        this.itemSecCount = (TextView) home_question_item_layout_second.findViewById(R.id.home_question_item_count);
        this.itemSecContentLayout = (LinearLayout) home_question_item_layout_second.findViewById(R.id.home_question_item_content_layout);

    }

    /**
     * Binds the first slot. A null item hides the container and clears its click listener, while a
     * non-null item gets every text, image, height and listener reset, so a recycled holder shows
     * nothing left over from an earlier item.
     */
    public void bindItemFirst(final QuestionEntry.QuestionItem item, final QuestionEntry entry) {
        if (context == null) {
            return;
        }
        if (item == null) {
            this.itemFirst.setVisibility(View.GONE);
            this.itemFirst.setOnClickListener(null);
        } else {
            this.itemFirst.setVisibility(View.VISIBLE);
            // Normalizes the nickname on the item itself, so the concatenation below does not
            // print "null" for a missing name.
            if (TextUtils.isEmpty(item.nickName)) {
                item.nickName = "";
            }
            // getString only replaces a wholly empty result; for example, nickName "Li" and
            // userText " asked" give the title "Li asked".
            this.itemFirstTitle.setText(getString(item.nickName + item.userText));
            //异步加载图片
            PersonalImageUtils.displayImage(item.userImg, this.itemFirstIcon, this.userOptions, false);
            // Product image; the question icon below comes from the shared entry, so both slots
            // show the same icon, and a null entry loads an empty URI.
            PersonalImageUtils.displayImage(item.wareImg, this.itemFirstImage, this.options,true);// 设置商品大图
            PersonalImageUtils.displayImage(entry == null ? "" : entry.questionImgUrl, this.itemFirstContentOneIcon, this.options,true);
            // An empty question falls back to the placeholder string resource, so the question row
            // is never blank.
            if (!TextUtils.isEmpty(item.questionContent)) {
                this.itemFirstContentOneText.setText(item.questionContent);
            } else {
                this.itemFirstContentOneText.setText(context.getString(R.string.home_question_item_content_empty));
            }
            if (!TextUtils.isEmpty(item.answerContent)) {//有回答内容时显示回答
                this.itemFirstContentTwoText.setText(item.answerContent);
                this.itemFirstContentTwoLayout.setVisibility(View.VISIBLE);
                PersonalImageUtils.displayImage(entry == null ? "" : entry.answerImgUrl, this.itemFirstContentTwoIcon, this.options, false);
                // The height is changed on the existing LayoutParams object, which does not
                // relayout by itself, so requestLayout is needed for the new height to take
                // effect.
                this.itemFirstContentLayout.getLayoutParams().height = dp55;
                this.itemFirstContentLayout.requestLayout();
            } else {
                this.itemFirstContentTwoLayout.setVisibility(View.GONE);
                this.itemFirstContentLayout.getLayoutParams().height = dp37;
                this.itemFirstContentLayout.requestLayout();
            }
            // The answer count is shown only when its text is non-empty, and otherwise the view is
            // removed from layout with GONE.
            if (TextUtils.isEmpty(item.answerCountText)) {
                this.itemFirstCount.setVisibility(View.GONE);
            } else {//显示回答数
                this.itemFirstCount.setText(getString(item.answerCountText));
                this.itemFirstCount.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(item.letMeAnswerText)) {
                this.itemFirstMyAnswer.setVisibility(View.VISIBLE);
                this.itemFirstMyAnswer.setText(item.letMeAnswerText);
            } else {
                this.itemFirstMyAnswer.setVisibility(View.GONE);
            }


            // The listener is replaced on every bind and captures the final item and entry, so a
            // tap on a recycled holder opens the question currently bound.
            this.itemFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转问答详情
                    if (!ClickGuard.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("productSku", item.skuId);
                        bundle.putString("questionID", item.id);
                        bundle.putString("sourceType", "myjd");
                        DeepLinkCommuneHelper.startCommuneDetail(context, bundle);
                        // The click event is sent after navigation has started, and JDMtaQandA
                        // decides from item.question which event name, if any, is reported.
                        JDMtaQandA(item.question, itemFirst.getContext(), item, entry);
                    }
                }
            });

            // Tapping the product image opens product detail rather than the question, because
            // this view gets its own listener inside the clickable container.
            this.itemFirstImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The product image click uses the same ClickGuard.isFastClick() check as the container click.
                    if (!ClickGuard.isFastClick()) {
                        // Long.parseLong throws for a null or non-numeric skuId; the catch then
                        // skips both navigation and the click event, and only the stack trace is
                        // printed.
                        try {
                            DeeplinkProductDetailHelper.startProductDetail(context,
                                    Long.parseLong(item.skuId), "", item.wareImg, "", new SourceEntity("history", null));
                            // The first slot reports skuId and testId joined by an underscore, for
                            // example "100_A", while the second slot reports skuId alone.
                            JDMtaUtils.onClickWithPageId(itemFirstImage.getContext(),
                                    "MyJD_QA_Productid", itemFirstImage.getContext().getClass().getName(), item.skuId+"_"+entry.testId,
                                    "MyJD_Main");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }


    /**
     * Binds the second slot with the same steps, fallbacks and height rules as bindItemFirst,
     * applied to the second slot's views.
     */
    public void bindItemSec(final QuestionEntry.QuestionItem item, final QuestionEntry entry) {
        if (context == null) {
            return;
        }
        if (item == null) {
            this.itemSecond.setVisibility(View.GONE);
            this.itemSecond.setOnClickListener(null);
        } else {
            this.itemSecond.setVisibility(View.VISIBLE);
            // Normalizes the missing nickname on the shared item object, as in the first slot, so
            // "null" is not shown in the title.
            if (TextUtils.isEmpty(item.nickName)) {
                item.nickName = "";
            }

            this.itemSecTitle.setText(getString(item.nickName + item.userText));
            //异步加载图片
            PersonalImageUtils.displayImage(item.userImg, this.itemSecIcon, this.userOptions,false);
            PersonalImageUtils.displayImage(item.wareImg, this.itemSecImage, this.options,true);// 设置商品大图
            PersonalImageUtils.displayImage(entry == null ? "" : entry.questionImgUrl, this.itemSecContentOneIcon, this.options,true);
            if (!TextUtils.isEmpty(item.questionContent)) {
                this.itemSecContentOneText.setText(item.questionContent);
            } else {
                this.itemSecContentOneText.setText(context.getString(R.string.home_question_item_content_empty));
            }
            // The answer row and the taller 55dp height go together, and without an answer the row
            // is hidden and the area shrinks to 37dp.
            if (!TextUtils.isEmpty(item.answerContent)) {//有回答内容时显示回答
                this.itemSecContentTwoText.setText(item.answerContent);
                this.itemSecContentTwoLayout.setVisibility(View.VISIBLE);
                PersonalImageUtils.displayImage(entry == null ? "" : entry.answerImgUrl, this.itemSecContentTwoIcon, this.options, false);
                this.itemSecContentLayout.getLayoutParams().height = dp55;
                this.itemSecContentLayout.requestLayout();
            } else {
                this.itemSecContentTwoLayout.setVisibility(View.GONE);
                this.itemSecContentLayout.getLayoutParams().height = dp37;
                this.itemSecContentLayout.requestLayout();
            }
            if (TextUtils.isEmpty(item.answerCountText)) {
                this.itemSecCount.setVisibility(View.GONE);
            } else {//显示回答数
                this.itemSecCount.setText(getString(item.answerCountText));
                this.itemSecCount.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(item.letMeAnswerText)) {
                this.itemSecMyAnswer.setVisibility(View.VISIBLE);
                this.itemSecMyAnswer.setText(item.letMeAnswerText);
            } else {
                this.itemSecMyAnswer.setVisibility(View.GONE);
            }

            // The listener is rebuilt on each bind so that it captures the item now in this slot.
            this.itemSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转问答详情
                    if (!ClickGuard.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("productSku", item.skuId);
                        bundle.putString("questionID", item.id);
                        bundle.putString("sourceType", "myjd");
                        DeepLinkCommuneHelper.startCommuneDetail(context, bundle);
                        JDMtaQandA(item.question, itemSecond.getContext(), item, entry);
                    }
                }
            });
            // As in the first slot, a skuId that cannot be parsed ends in the catch below with no
            // navigation.
            this.itemSecImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickGuard.isFastClick()) {
                        try {
                            DeeplinkProductDetailHelper.startProductDetail(context,
                                    Long.parseLong(item.skuId), "", item.wareImg, "", new SourceEntity("history", null));
                            // Unlike the first slot, the event parameter here is the skuId with no
                            // test id appended.
                            JDMtaUtils.onClickWithPageId(itemSecImage.getContext(),
                                    "MyJD_QA_Productid", itemSecImage.getContext().getClass().getName(), item.skuId,
                                    "MyJD_Main");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * A null info is ignored, so the bubble view keeps whatever it was last given.
     */
    public void bindQuestionInfo(QuestionInfo info) {
        if (info != null) {
            bubbleGuideView.a(baseActivity, info.getFloorInfo());
        }
    }

    /**
     * Sends "MyJD_QA_Answer" when question is "0" and "MyJD_QA_Question" when it is "1"; any other
     * value, null included, sends nothing. The context parameter shadows the field, and its class
     * name is used as the page name.
     */
    final void JDMtaQandA(String question, Context context, QuestionEntry.QuestionItem item, QuestionEntry entry) {
        // A null entry yields an empty test id, so the parameter still has four
        // underscore-separated parts: skuId "100", id "7" and count "3 answers" give "100__7_3
        // answers".
        String testId = entry == null ? "" : entry.testId;
        if (TextUtils.equals(question, "0")) {
            JDMtaUtils.onClickWithPageId(context, "MyJD_QA_Answer", context.getClass().getName(),
                    item.skuId+"_"+testId+"_"+item.id+"_"+item.answerCountText, "MyJD_Main");
        } else if (TextUtils.equals(question, "1")) {
            JDMtaUtils.onClickWithPageId(context, "MyJD_QA_Question", context.getClass().getName(),
                    item.skuId+"_"+testId+"_"+item.id+"_"+item.answerCountText, "MyJD_Main");

        }
    }

    /**
     * Maps null or empty text to "" and returns any other text unchanged.
     */
    private String getString(String value){
        return TextUtils.isEmpty(value) ? "" : value;
    }

}
