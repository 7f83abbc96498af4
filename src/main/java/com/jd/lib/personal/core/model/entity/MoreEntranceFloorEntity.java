/*
 * Floor wrapper; data holds the entries, and MoreEntranceExpoMta carries the moreActivity tracking
 * that MoreEntranceData references.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 更多业务、实用工具楼层 (mId multiBusinessModule, horizontalModule, verticalModule)
 */
public class MoreEntranceFloorEntity extends BaseTemplateEntity {

    public MoreEntranceData data;

    public static class MoreEntranceExpoMta {
        public MtaEntity moreActivity;
    }
}
