/*
 * The wallet floor. Its data carries an enc flag and a wallet list that is filled outside the
 * normal parse.
 */
package com.jd.lib.personal.core.model.entity;

import com.google.gson.annotations.SerializedName;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;

/**
 * 钱包楼层 (mId walletIdFloor)
 */
public class WalletIdFloorEntity extends BaseTemplateEntity {

    /**
     * Gson maps the JSON key "data" onto walletIdFloorData.
     */
    @SerializedName("data")
    public WalletIdFloorData walletIdFloorData;

    /**
     * walletList is transient, so Gson skips it while building this object. It stays null until
     * something sets it separately.
     */
    public static class WalletIdFloorData {
        /**
         * 1: walletList 为 3DES 加密串
         */
        public int enc;
        /**
         * Filled by PlatformFloorEntityAdapter from "walletList", decrypted when enc is 1.
         */
        public transient ArrayList<OrderAndWalletListItem> walletList;
    }
}
