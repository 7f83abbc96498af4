// Stand-in for the app SDK's cache of the signed-in user's info. The stand-in host keeps no such
// cache: no avatar is known and no PLUS wares are listed.
package com.weltetia.common.utils;

import com.weltetia.common.entity.personal.UserPlusProduct;

import java.util.List;

public class PersonalInfoManager {

    private static final PersonalInfoManager INSTANCE = new PersonalInfoManager();

    public List<UserPlusProduct> plusWareInfoList;
    private String avatarUrl;

    private PersonalInfoManager() {
    }

    public static PersonalInfoManager getInstance() {
        return INSTANCE;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /** An amount of the user's assets under a key (coupon, balance, jingBean...). */
    public static class Lable {
        public String key;
        public double amount;
    }

    /** The user's social info (no member is read). */
    public static class UserInfoSns {
    }

    /** The first-purchase guide's target. */
    public static class FirstBuyGiude {
        public String jumpUrl;
    }
}
