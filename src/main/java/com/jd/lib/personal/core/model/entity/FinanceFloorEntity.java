/*
 * Finance card floor: "data" becomes FinanceData, which holds tracking, the card header and
 * footer, and the service items.
 */
package com.jd.lib.personal.core.model.entity;

import com.google.gson.annotations.SerializedName;
import com.weltetia.common.entity.personal.FloorInfo;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.List;

/**
 * 金融服务卡片 (mId npcard_jinrongfuwu)
 */
public class FinanceFloorEntity extends BaseTemplateEntity {

    @SerializedName("data")
    public FinanceData financeData;

    /**
     * Has no setter or annotation; Gson fills it by name from a "floorInfo" key, and otherwise it
     * stays null.
     */
    private FloorInfo floorInfo;

    public FloorInfo getFloorInfo() {
        return floorInfo;
    }

    public static class FinanceData {
        public NPCardMaiDian maiDian;
        public PlatformCardExtendInfo extendInfo;
        public List<FinanceServiceEntry.FinanceServiceEntryItem> infoList;
    }
}
