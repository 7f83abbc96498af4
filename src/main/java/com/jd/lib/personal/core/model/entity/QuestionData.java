/*
 * The question floor's payload: extension info, the list of question items and one exposure report
 * for the floor.
 */
package com.jd.lib.personal.core.model.entity;

import java.util.List;

/**
 * 问答楼层的数据
 */
public class QuestionData {
    public PlatformCardExtendInfo extendInfo;
    public List<QuestionItemEntity> listInfo;
    public MtaEntity expoMta;
}
