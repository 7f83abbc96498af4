/*
 * Static builders that wrap the content of a QuanYi card into the list models QuanYiFloorAdapter
 * renders. A QuanYiContentInfo becomes a LinQi, Auth or HaveGift item, and a QuanYiContentData
 * becomes an activity, product entrance or calculator item. Each method only creates the model and
 * stores the content without checking it, so a null argument gives a model that the adapter skips
 * when binding.
 */
package com.jd.lib.personal.business.platform.floor.quanyi;

import com.jd.lib.personal.core.model.entity.ModelIdentifier;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiActivityInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiAuthInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiCalculatorInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiContentData;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiContentInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiHaveGiftInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiLinQiInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiProductEntranceInfo;

/**
 * 由权益卡片的内容生成列表项
 */
final class QuanYiInfoFactory {

    /**
     * This class cannot be instantiated; every member is static.
     */
    private QuanYiInfoFactory() {
    }

    static QuanYiLinQiInfo createLinQiInfo(QuanYiContentInfo contentInfo) {
        QuanYiLinQiInfo info = new QuanYiLinQiInfo();
        info.contentInfo = contentInfo;
        return info;
    }

    static QuanYiAuthInfo createAuthInfo(QuanYiContentInfo contentInfo) {
        QuanYiAuthInfo info = new QuanYiAuthInfo();
        info.contentInfo = contentInfo;
        return info;
    }

    static QuanYiHaveGiftInfo createHaveGiftInfo(QuanYiContentInfo contentInfo) {
        QuanYiHaveGiftInfo info = new QuanYiHaveGiftInfo();
        info.contentInfo = contentInfo;
        return info;
    }

    /**
     * The One, Two and Three builders map, in that order, to activity, product entrance and
     * calculator items. They return ModelIdentifier, the element type of the adapter's list.
     */
    static ModelIdentifier fromContentTypeOne(QuanYiContentData contentData) {
        QuanYiActivityInfo info = new QuanYiActivityInfo();
        info.contentData = contentData;
        return info;
    }

    static ModelIdentifier fromContentTypeTwo(QuanYiContentData contentData) {
        QuanYiProductEntranceInfo info = new QuanYiProductEntranceInfo();
        info.contentData = contentData;
        return info;
    }

    static ModelIdentifier fromContentTypeThree(QuanYiContentData contentData) {
        QuanYiCalculatorInfo info = new QuanYiCalculatorInfo();
        info.contentData = contentData;
        return info;
    }
}
