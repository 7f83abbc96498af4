/*
 * Model of the page header and shared page info, read from the floor's "data" object into
 * FloorInfoData. The getters chain null checks through floorInfoData and topNavigationBar, so
 * callers get null instead of an exception when any level is missing. Nested types describe the
 * font-size bubble, the friends bubble and clickable float images.
 */
package com.jd.lib.personal.core.model.entity;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 头部及页面公共信息 (mId basefloorinfo)
 */
public class BaseFloorInfoEntity extends BaseTemplateEntity {

    @SerializedName("data")
    public FloorInfoData floorInfoData;

    public TopNavigationBar getTopNavigationBar() {
        return floorInfoData == null ? null : floorInfoData.topNavigationBar;
    }

    /**
     * Two-level lookup: it returns null if either floorInfoData or its topNavigationBar is absent,
     * and otherwise returns settingInfo, which may itself be null.
     */
    public TopNavigationBar.SettingInfo getSettingInfo() {
        TopNavigationBar topNavigationBar = getTopNavigationBar();
        return topNavigationBar == null ? null : topNavigationBar.settingInfo;
    }

    public FloorInfoData.TextSizeBubbleEntity getTextSizeBubbleEntity() {
        return floorInfoData == null ? null : floorInfoData.textSizeBubble;
    }

    public FloorInfoData.FriendsBubbleEntity getFriendsBubbleEntity() {
        return floorInfoData == null ? null : floorInfoData.friendsBubble;
    }

    /**
     * Holds the raw "data" object; any field missing from the JSON stays null, because Gson leaves
     * absent fields at their defaults.
     */
    public static class FloorInfoData {
        public TopNavigationBar topNavigationBar;
        /**
         * 用户浮层引导，原样交给 PersonalFloatGuideHelper
         */
        public JsonObject userFloatGuide;
        public TextSizeBubbleEntity textSizeBubble;
        public FriendsBubbleEntity friendsBubble;
        /**
         * 页面悬浮层广告
         */
        public FloatAd floatLayer;
        /**
         * 下拉二楼：头部属性按钮的图片和二楼的跳转
         */
        public FloatAd pullSecond;

        /**
         * 一张可点击的图片
         */
        public static class FloatAd {
            public String imgUrl;
            public JumpInfo jumpInfo;
            public MtaEntity expoMta;
            public MtaEntity clickMta;
        }

        /**
         * 字号设置气泡
         */
        public static class TextSizeBubbleEntity {
            public String bubbleImg;
            public String functionId;
            public int showRedDot;
            public long updateRedDotTime;
        }

        /**
         * 好友入口气泡
         */
        public static class FriendsBubbleEntity {
            public String iconUrl;
            public String bubbleImg;
            public long bubbleTimestamp;
            public long updateRedDotTime;
            public int redDotType;
            public int showBubbleType;
            public MtaEntity clickMta;
            public MtaEntity expoMta;
        }
    }
}
