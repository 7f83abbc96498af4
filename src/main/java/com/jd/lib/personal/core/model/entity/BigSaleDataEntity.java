/*
 * Big-sale floor payload: card header and footer, background, item list and tracking.
 */
package com.jd.lib.personal.core.model.entity;

import java.util.List;

public class BigSaleDataEntity {
    public PlatformCardExtendInfo extendInfo;
    public CommonInfoEntity commonInfo;
    public List<BigSaleEntity> nodes;
    public MtaEntity maiDian;
}
