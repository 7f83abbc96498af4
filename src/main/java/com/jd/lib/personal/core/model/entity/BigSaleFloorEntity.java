/*
 * Floor wrapper whose data field holds the BigSaleDataEntity payload.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 大促楼层
 */
public class BigSaleFloorEntity extends BaseTemplateEntity {

    public BigSaleDataEntity data;
}
