/*
 * Exclusive floor model: data carries a text, an icon URL and a tips string, each null when
 * absent.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 我的专属 (mId myownerfloor_wodezhuanshu)
 */
public class MyExclusiveFloorEntity extends BaseTemplateEntity {

    public ExclusiveData data;

    public static class ExclusiveData {
        public String text;
        public String iconUrl;
        public String tips;
    }
}
