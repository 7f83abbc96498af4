/*
 * The rights card floor. Its data wraps the card's business data together with tracking (maiDian)
 * and extension info. QuanYiData holds the style, a top notice and the left and right content, all
 * read through getters.
 */
package com.jd.lib.personal.core.model.entity.quanyi;

import com.jd.lib.personal.core.model.entity.NPCardMaiDian;
import com.jd.lib.personal.core.model.entity.PlatformCardExtendInfo;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 我的权益卡片 (mId npcard_quanyi)
 */
public class QuanYiFloorEntity extends BaseTemplateEntity {

    public QuanYiFloorData data;

    /**
     * bizData, maiDian and extendInfo are parsed independently, so any one of them can be null
     * while the others are set.
     */
    public static class QuanYiFloorData {
        public QuanYiData bizData;
        public NPCardMaiDian maiDian;
        public PlatformCardExtendInfo extendInfo;
    }

    public static class QuanYiData {
        /**
         * "1"-"6" 选择卡片样式
         */
        private String style;
        /**
         * noticeInfo and contentInfo stay null when absent, so callers of their getters must check
         * for null.
         */
        private QuanYiNotice noticeInfo;
        private QuanYiContentInfo contentInfo;
        private String parentStyle;

        public String getStyle() {
            return style;
        }

        public QuanYiNotice getNoticeInfo() {
            return noticeInfo;
        }

        public QuanYiContentInfo getContentInfo() {
            return contentInfo;
        }

        /**
         * parentStyle is the only QuanYiData field with a setter; the other fields come only from
         * parsing.
         */
        public void setParentStyle(String parentStyle) {
            this.parentStyle = parentStyle;
        }
    }
}
