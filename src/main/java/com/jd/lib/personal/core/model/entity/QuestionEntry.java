/*
 * Question floor payload: prompt text and images, a list of question items, and test fields, with
 * testParam serving as its exposure identifier.
 */
package com.jd.lib.personal.core.model.entity;

import androidx.annotation.NonNull;

import com.jd.lib.personal.core.common.exposuremta.ExposureMta;

import java.util.ArrayList;

public class QuestionEntry implements ExposureMta {

    public String questionText;

    public String questionImgUrl;

    public String answerImgUrl;

    public ArrayList<QuestionItem> myList;

    public String testId;

    public String strategyId;

    public String testParam;

    @NonNull
    @Override
    public String identifier() {
        // The exposure identifier is testParam as received, not testId or strategyId.
        return testParam;
    }

    /**
     * One question row with asker details, question text, answer count text, product image and
     * skuId.
     */
    public static class QuestionItem {

        public String id;

        public String userImg;

        public String nickName;

        public String userText;

        public String question;

        public String answerCountText;

        public String answerContent;

        public String letMeAnswerText;

        public String wareImg;

        public String skuId;

        public String questionContent;

        public String userPin;
    }
}
