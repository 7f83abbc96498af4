/*
 * Floor background holder; type and value are both strings and may be null.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 楼层背景
 */
public class CommonInfoEntity {
    public BackGround backGround;

    public static class BackGround {
        /**
         * "0" 图片地址，否则颜色值
         */
        public String type;
        public String value;
    }
}
