/*
 * Holds the asset floor's data: the available flag, a wallet degrade flag, the extended user
 * response and a list of Lable entries. The list feeds getLableAmountByFunctionId, which maps an
 * entry's functionId to one or two label keys and returns the number shown on that entry. getLable
 * is the only reader of the list. It scans the list linearly. reset() clears only the available
 * flag, so the labels and responses survive a reset until a setter replaces them.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.common.entity.personal.ExtUserInfoResponse;
import com.weltetia.common.utils.PersonalInfoManager;

import java.util.List;

/**
 * 资产
 */

public class Asset extends BaseInfo {

    /**
     * 判断钱包有无降级
     */
    private boolean qianbaoDegradeStatus;
    /**
     * Cleared by reset(), so a reset floor reports unavailable until setAvailable(true) runs
     * again.
     */
    private boolean available;
    private ExtUserInfoResponse extUserInfoResponse;
    /**
     * Stored as given with no copy, so later changes the caller makes to this list show up in
     * getLableAmountByFunctionId.
     */
    private List<PersonalInfoManager.Lable> lableList;

    public boolean isQianbaoDegradeStatus() {
        return qianbaoDegradeStatus;
    }

    public void setQianbaoDegradeStatus(boolean qianbaoDegradeStatus) {
        this.qianbaoDegradeStatus = qianbaoDegradeStatus;
    }


    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }


    public void setExtUserInfoResponse(ExtUserInfoResponse extUserInfoResponse) {
        this.extUserInfoResponse = extUserInfoResponse;
    }

    public ExtUserInfoResponse getExtUserInfoResponse() {
        return extUserInfoResponse;
    }

    public List<PersonalInfoManager.Lable> getLableList() {
        return lableList;
    }

    public void setLableList(List<PersonalInfoManager.Lable> lableList) {
        this.lableList = lableList;
    }


    /**
     * 根据functionId，获取对应资产显示的数字
     * 用于入口显示资产右上角数字
     */
    public double getLableAmountByFunctionId(String functionId) {
        // Stays 0 for an unknown or null functionId, and also when the matching label is absent.
        double amount = 0;
        if ("youhuiquan".equals(functionId)) {
            PersonalInfoManager.Lable lable = getLable("coupon");
            if (lable != null) {
                amount = lable.amount;
            }
        } else if ("jingdongka".equals(functionId)) {
            PersonalInfoManager.Lable lable1 = getLable("giftCard");
            PersonalInfoManager.Lable lable2 = getLable("giftECard");
            // The two card labels are summed in an int and then widened to double; for example,
            // giftCard 2 and giftECard 3 give 5.0, and if only one label is present its amount is
            // used alone.
            int giftCardCount = 0;
            if (lable1 != null) {
                giftCardCount += lable1.amount;
            }
            if (lable2 != null) {
                giftCardCount += lable2.amount;
            }
            amount = giftCardCount;
        } else if ("zhanghuyue".equals(functionId)) {
            PersonalInfoManager.Lable lable = getLable("balance");
            if (lable != null) {
                amount = lable.amount;
            }
        } else if ("jindou".equals(functionId)) {
            PersonalInfoManager.Lable lable = getLable("jingBean");
            if (lable != null) {
                amount = lable.amount;
            }
        }

        return amount;
    }

    /**
     * 根据key 来获取标签
     *
     * @param key
     * @return
     */
    private PersonalInfoManager.Lable getLable(String key) {

        // A null list and a list with no entry for the key both yield null.
        if (lableList != null) {
            for (PersonalInfoManager.Lable lable : lableList) {
                // Null entries are skipped, so one gap in the list does not stop the search.
                if (lable == null) {
                    continue;
                }
                // The first entry with a matching key wins; later duplicates are ignored.
                if (lable.key.equals(key)) {
                    return lable;
                }

            }
            return null;
        }
        return null;
    }


    @Override
    public void reset() {
        // Only the availability flag is reset; the label list, the degrade flag and the response
        // keep their values.
        available = false;
    }


}
