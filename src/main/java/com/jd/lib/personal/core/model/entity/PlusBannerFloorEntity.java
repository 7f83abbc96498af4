/*
 * Holds the JSON payload of a Plus banner floor as Gson-mapped, Serializable fields: a cf block
 * and a data block, the latter carrying a list of banners and one shared style record. No logic
 * runs here; Gson fills the public fields, and the nested static classes mirror the nesting of the
 * JSON.
 */
package com.jd.lib.personal.core.model.entity;

import com.google.gson.annotations.SerializedName;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class PlusBannerFloorEntity extends BaseTemplateEntity implements Serializable {

    @SerializedName("cf")
    public PlatformCFEntity cfEntity;

    /**
     * 后台返回的PlusBanner数据
     */
    @SerializedName("data")
    public PlusBannerData plusBannerData;

    /**
     * Fixed serialVersionUID values let Java serialization read back instances stored earlier;
     * changing any of them makes such stored objects fail to deserialize.
     */
    private static final long serialVersionUID = -6349465297379926724L;

    /**
     * Being static, it carries no hidden reference to the outer entity, so it serializes on its
     * own.
     */
    public static class PlusBannerData implements Serializable {

        private static final long serialVersionUID = -9109790022817360343L;

        /**
         * 后台返回的Plus轮播banner
         */
        @SerializedName("banners")
        public ArrayList<Banner> banners;

        /**
         * 后台返回的UI样式
         */
        @SerializedName("commonInfo")
        public CommonInfo commonInfo;

        /**
         * 后台返回的Plus轮播banner
         */
        public static class Banner implements Serializable {

            private static final long serialVersionUID = 7244675685201349343L;

            /**
             * orderGrade :   背景图的订单等级
             * lableName :    背景图上面要显示的等级信息
             * jumpUrl :      点击背景图的跳转地址
             * lableImage :   orderGrade对应的背景图地址
             * needLogin :    点击背景图,是否需要登录
             */
            public String orderGrade;
            public String lableName;
            public String jumpUrl;
            public String lableImage;
            /**
             * needLogin and jumpType are ints, so a missing key leaves 0, and a non-numeric JSON
             * value makes Gson's parse fail.
             */
            public int needLogin;

            /**
             * 埋点上报的pid
             */
            public String pageId;
            /**
             * 埋点上报的pvid
             */
            public String pageParam;
            /**
             * 埋点上报的eid
             */
            public String eventId;
            /**
             * 埋点上报的param
             */
            public String eventParam;
            /**
             * 埋点上报的level
             */
            public String eventLevel;
            /**
             * 跳转类型
             */
            public int jumpType;

        }

        /**
         * 后台返回的UI样式
         */
        public static class CommonInfo implements Serializable {
            private static final long serialVersionUID = -5581612111595462363L;
            /**
             * lableName :   头像左边的logo图标
             * angle :       整个View的角度偏转
             * margin :      整个View的偏移量
             * height :      整个View的平台高度
             * alignStyle :  对齐方式
             */
            public String lableName;
            public String angle;
            public String margin;
            /**
             * Unlike angle and margin, which stay strings, height and alignStyle are ints that
             * default to 0 when the key is absent.
             */
            public int height;
            public int alignStyle;

        }


    }
}
