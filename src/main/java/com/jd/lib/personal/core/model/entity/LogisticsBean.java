/*
 * Read-only carousel data that Gson fills through private fields; when a key is missing,
 * slideInterval is 0 and infos is null.
 */
package com.jd.lib.personal.core.model.entity;

import java.util.List;

/**
 * 物流轮播
 */
public class LogisticsBean {
    private List<LogisticsItemBean> infos;
    private int slideInterval;
    private MtaEntity expoMta;

    public List<LogisticsItemBean> getInfos() {
        return infos;
    }

    public int getSlideInterval() {
        return slideInterval;
    }

    public MtaEntity getExpoMta() {
        return expoMta;
    }
}
