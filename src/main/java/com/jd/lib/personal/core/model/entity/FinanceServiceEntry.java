/*
 * Finance services block: a list of items plus a "more" link. Each item carries raw click data, a
 * category string, a business badge, upper and lower text lines, and an extra that holds either
 * button text or an image URL.
 */
package com.jd.lib.personal.core.model.entity;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * 金融服务
 */
public class FinanceServiceEntry {
    public List<FinanceServiceEntryItem> infoList;
    public FinanceServiceMore more;

    public static class FinanceServiceMore {
        public String text;
        public String url;
    }

    public static class FinanceServiceEntryItem {
        /**
         * 点击上报信息
         */
        public JsonObject info;
        public String oneCategory;
        public InfoBiz biz;
        public InfoData data;
        public InfoExtra extra;

        public static class InfoBiz {
            public String bizImgUrl;
            public String text;
        }

        public static class InfoData {
            /**
             * Both lists may be null when absent from the JSON.
             */
            public List<String> upData;
            public List<String> downData;
        }

        public static class InfoExtra {
            public String content;
            /**
             * 1 按钮文案，2 图片地址
             */
            public int type;
        }
    }
}
