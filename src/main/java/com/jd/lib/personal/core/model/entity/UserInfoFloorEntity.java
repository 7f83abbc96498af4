/*
 * Describes the header user-info floor as a tree of nested holders under one data object: colours
 * and head style, background images, charity info, the user's social block with verification and
 * marks, level, PLUS info, credits, a right-side guide and two black-card descriptions. Nothing
 * here computes a value; readers take the part they need and check it for null. An absent object
 * stays null, an absent number stays 0 and an absent flag stays false.
 */
package com.jd.lib.personal.core.model.entity;

import com.google.gson.annotations.SerializedName;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.List;

/**
 * 头部用户信息楼层 (mId userinfo)
 */
public class UserInfoFloorEntity extends BaseTemplateEntity {

    /**
     * Gson fills this field from the JSON key "data", so the Java name can differ from the key.
     */
    @SerializedName("data")
    public UserInfoData userInfoData;

    /**
     * All nested holders are static, so Gson can build them without an outer instance. A
     * non-static inner class could not be deserialized this way.
     */
    public static class UserInfoData {
        /**
         * 2 PLUS 黑卡用户
         */
        public int userType;
        public int style;
        /**
         * 1 PLUS 配色
         */
        public int labelColorStyle;
        public boolean redDotOfSettingFlag;
        public TextColorNode textColorNode;
        public HeadStyleConfig headStyleConfig;
        public BgImgInfo bgImgInfo;
        public UserGongYiInfo userGongYiInfo;
        public UserInfoSns userInfoSns;
        public UserLevelInfo userLevelInfo;
        public UserPlusInfo userPlusInfo;
        /**
         * Credit entries are kept in the order received. The list is null when absent, not an
         * empty list.
         */
        public List<BaseJingxiangCredit> jingxiangCreditList;
        public RightGuideInfo rightGuideInfo;
        /**
         * blackCardInfo and plusBlackCard are separate holders with different shapes. Either or
         * both may be null.
         */
        public BlackCardInfo blackCardInfo;
        public PlusBlackCard plusBlackCard;

        public static class TextColorNode {
            public String light;
            public String dark;
            public String normal;
        }

        public static class HeadStyleConfig {
            /**
             * The backdrop and text styles share one shape: a used string plus a Scope with dark
             * and light strings.
             */
            public BaseColorStyle backdropStyle;
            public BaseColorStyle textStyle;

            public static class BaseColorStyle {
                public String used;
                public Scope scope;

                public static class Scope {
                    public String dark;
                    public String light;
                }
            }
        }

        public static class BgImgInfo {
            public String bgImg;
            public String radianImg;
        }

        /**
         * 公益信息
         */
        public static class UserGongYiInfo {
            public String bubbleUrl;
            public String gongyiImgUrl;
            public MtaEntity clickMta;
            public MtaEntity expoMta;
        }

        public static class UserInfoSns {
            public String imgUrl;
            public String title;
            public String registerImgUrl;
            public String faceLoginImg;
            public int flashType;
            public JumpInfo jumpInfo;
            public MtaEntity clickMta;
            public Authentication authentication;
            public BubbleMark bubbleMark;
            public CornerMark cornerMark;
            public GuideFlash guideFlash;

            /**
             * 实名认证
             */
            public static class Authentication extends JumpInfo {
                /**
                 * Authentication extends JumpInfo, so besides this message and its own click and
                 * exposure reports it carries every inherited jump field.
                 */
                public String message;
                public MtaEntity clickMta;
                public MtaEntity expoMta;
            }

            public static class BubbleMark {
                public String bubbleImage;
                public long redDotTimeStamp;
            }
        }

        public static class UserLevelInfo {
            public String userLevelClass;
        }

        public static class UserPlusInfo {
            public String text;
            public int type;
        }

        public static class RightGuideInfo {
            /**
             * 1 normal，2 employ
             */
            public int type;
            /**
             * Both normal and employ can be present at once. Nothing in this class ties them to
             * type, so a reader must choose one by type.
             */
            public Normal normal;
            public Employ employ;

            public static class Normal {
                public String imgUrl;
                public int playCount;
                public MtaEntity expoMta;
            }

            public static class Employ {
                public String imgUrl;
                public MtaEntity expoMta;
            }
        }

        public static class BlackCardInfo {
            public String textColor;
            public String midText;
            public String rightText;
            public String imgUrl;
            public String leftImg;
            public String lottieUrl;
            /**
             * These two long values sit beside the display fields. No code here compares them with
             * anything.
             */
            public long redDotUnixTime;
            public long flashUnixTime;
            public MtaEntity expoMta;
        }
    }
}
