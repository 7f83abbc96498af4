/*
 * Top bar settings: a head image, a content colour, a corner mark and a settings button with its
 * own red-dot state, update time and click report.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 顶部标题栏配置
 */
public class TopNavigationBar {
    public String headImg;
    public String contentColor;
    public CornerMark cornerMark;
    public SettingInfo settingInfo;

    public static class SettingInfo {
        public String settingId;
        public String buttonIcon;
        public boolean redDotFlag;
        public long updateRedDotTime;
        public MtaEntity clickMta;

        /**
         * A getter for the public redDotFlag field; reading the field directly gives the same
         * value.
         */
        public boolean isRedDotFlag() {
            return redDotFlag;
        }
    }
}
