/*
 * Plain holder parsed from JSON; every field may be null.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 大促楼层中的一项
 */
public class BigSaleEntity {
    public String imgUrl;
    public String title;
    public JumpInfo jumpInfo;
    public MtaEntity clickMta;
}
