/*
 * Floor model for the baby card. Its "data" object becomes ChildInfoData, and getInfoList flattens
 * the profile and the blocks into one ModelIdentifier list.
 */
package com.jd.lib.personal.core.model.entity;

import com.google.gson.annotations.SerializedName;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我家宝贝卡片 (mId npcard_mybaby)
 */
public class ChildInfoFloorEntity extends BaseTemplateEntity {

    @SerializedName("data")
    public ChildInfoData childInfoData;

    public static class ChildInfoData {
        public NPCardMaiDian maiDian;
        public PlatformCardExtendInfo extendInfo;
        /**
         * Filled by PlatformFloorEntityAdapter from "childInfo", decrypted when enc is 1.
         */
        public transient ChildInfoEntity.ChildInfo childInfo;
        public List<ChildInfoDataBase> infoList;

        /**
         * The child's profile first, then the blocks of infoList, in order.
         */
        public List<ModelIdentifier> getInfoList() {
            // Builds a new list on every call. With no profile and no blocks the list is empty,
            // never null.
            List<ModelIdentifier> list = new ArrayList<>();
            if (childInfo != null) {
                list.add(childInfo);
            }
            if (infoList != null) {
                for (ChildInfoDataBase item : infoList) {
                    // Null entries are skipped, such as unknown types the adapter returned as
                    // null. For example, a profile plus [rights, null, message] yields three
                    // items.
                    if (item != null) {
                        list.add(item);
                    }
                }
            }
            return list;
        }
    }
}
