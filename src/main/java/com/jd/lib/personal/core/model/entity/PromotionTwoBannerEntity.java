/*
 * A two-banner promotion floor whose data holds a list of banners and one exposure report for the
 * whole floor.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.List;

/**
 * 两图促销楼层
 */
public class PromotionTwoBannerEntity extends BaseTemplateEntity {

    public PromotionBannerData data;

    /**
     * PromotionThreeBannerEntity also uses this class, so a change here affects both floors.
     */
    public static class PromotionBannerData {
        public List<BasePromotionBanner> banners;
        public MtaEntity expoMta;
    }
}
