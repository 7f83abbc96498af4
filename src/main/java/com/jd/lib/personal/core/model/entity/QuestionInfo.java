/*
 * Platform floor entity holding a question entry and an extend info object, each with a getter and
 * setter; extendInfo is also public.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.common.entity.personal.FloorInfo;

public class QuestionInfo extends AbstractPlatformEntity {

    private FloorInfo floorInfo;

    private QuestionEntry entry;

    public PlatformCardExtendInfo extendInfo;

    public QuestionEntry getEntry() {
        return entry;
    }

    public void setEntry(QuestionEntry entry) {
        this.entry = entry;
    }

    public PlatformCardExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(PlatformCardExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }
}
