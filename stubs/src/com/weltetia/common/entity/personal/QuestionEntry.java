// Stand-in for the app SDK's Q&A answer (a Gson bean, fields as the module reads them).
package com.weltetia.common.entity.personal;

public class QuestionEntry {
    public String questionImgUrl;
    public String answerImgUrl;
    public String testId;

    public static class QuestionItem {
        public String nickName;
        public String userText;
        public String userImg;
        public String wareImg;
        public String questionContent;
        public String answerContent;
        public String answerCountText;
        public String letMeAnswerText;
        public String skuId;
        public String id;
        public String question;
    }
}
