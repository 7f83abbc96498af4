/*
 * Data model for the attention floor: a data block with an enc flag and a list of Attention
 * entries, each carrying a number or icon, a title, red-dot fields and exposure tracking.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;

/**
 * 关注楼层 (mId attentionFloor)
 */
public class AttentionFloorEntity extends BaseTemplateEntity {

    public AttentionData data;

    public static class AttentionData {
        /**
         * 1: attentionList 为 3DES 加密串
         */
        public int enc;
        /**
         * Filled by PlatformFloorEntityAdapter from "attentionList", decrypted when enc is 1.
         */
        public transient ArrayList<Attention> attentionList;

        public static class Attention {
            /**
             * "1" 展示数字，否则展示图标
             */
            public String numType;
            public String numContent;
            public String numImage;
            public String functionId;
            public TextObj title;
            public int redDotType;
            public long updateRedDotTime;
            public MtaEntity expoMta;
        }
    }
}
