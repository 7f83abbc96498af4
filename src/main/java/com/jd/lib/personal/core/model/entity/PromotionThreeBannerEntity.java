/*
 * A three-banner promotion floor. Its data reuses the two-banner floor's PromotionBannerData, so
 * both floors parse the same shape.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 三图促销楼层
 */
public class PromotionThreeBannerEntity extends BaseTemplateEntity {

    public PromotionTwoBannerEntity.PromotionBannerData data;
}
