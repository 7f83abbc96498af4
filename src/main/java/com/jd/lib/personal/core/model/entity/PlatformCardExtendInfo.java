/*
 * Card chrome model: Header carries the label, its color, the 换一换 action and the more link, and
 * Footer carries text and a URL. Parts absent from the JSON stay null.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 卡片楼层的头部（标题、换一换、更多）和底部
 */
public class PlatformCardExtendInfo {
    public Header header;
    public Footer footer;

    public static class Header {
        public String labelName;
        public String labelColor;
        public RightIconText3 rightIconText3;
        public RightIconText4 rightIconText4;

        /**
         * 换一换
         */
        public static class RightIconText3 {
            public String text;
            public String iconUrl;
            /**
             * The tip has its own tracking in tipMta.
             */
            public String tip;
            public String functionId;
            public String param;
            /**
             * A plain boolean, so it is false when the key is missing.
             */
            public boolean hasNext;
            public MtaEntity expoMta;
            public MtaEntity tipMta;
            public MtaEntity clickMta;
        }

        /**
         * 更多
         */
        public static class RightIconText4 {
            public String text;
            public JumpInfo jumpInfo;
            public MtaEntity clickMta;
        }
    }

    public static class Footer {
        public String text;
        public String jumpUrl;
    }
}
