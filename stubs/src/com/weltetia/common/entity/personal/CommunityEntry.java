// Stand-in for the app SDK's community answer (a Gson bean, fields as the module reads them).
package com.weltetia.common.entity.personal;

import java.util.ArrayList;
import java.util.List;

public class CommunityEntry {
    public String moreEntraceName;
    public ArrayList<TopItem> topicList;
    public ArrayList<StoryItem> storyList;

    public static class TopItem {
        public String topicImg;
        public String topicId;
    }

    public static class StoryItem {
        public String storyId;
        public String circleCategoryIcon;
        public String circleName;
        public String circleUserCnt;
        public String circleDescription;
        public String storyContent;
        public String accessCircleDesc;
        public String circleId;
        public List<String> storyImgList;
    }
}
