/*
 * Baby card model: the child's profile, one typed data block and a "more" link. ChildInfo and the
 * blocks both implement ModelIdentifier, so they can share one list.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 我家宝贝
 */
public class ChildInfoEntity {
    public ChildInfo childInfo;
    public ChildInfoDataBase data;
    public ChildInfoMore more;

    public static class ChildInfo implements ModelIdentifier {
        public String nickName;
        public String birthMonthsDays;
        public String dailyContent;
        public String bkgUrl;
        public String imageUrl;
        public String infoUrl;

        @Override
        public void modelIdentifier() {
        }
    }

    public static class ChildInfoMore {
        public String text;
        public String url;
    }
}
