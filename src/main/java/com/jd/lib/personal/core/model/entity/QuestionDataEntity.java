/*
 * The floor entity that carries a QuestionData as its data field, which is null when unset.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 问答楼层 (mId wendadongtai)
 */
public class QuestionDataEntity extends BaseTemplateEntity {

    public QuestionData data;
}
