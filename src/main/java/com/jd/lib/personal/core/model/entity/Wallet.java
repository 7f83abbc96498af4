/*
 * Holds the wallet floor's data: an available flag, the extended user response and a label list.
 * Unlike Asset, setLableList copies the input into a CopyOnWriteArrayList. Iteration in getLable
 * therefore walks a snapshot, and later changes to the caller's list are not seen.
 * getLableAmountByFunctionId maps a functionId to label keys and returns the amount shown on the
 * entry. reset() clears only the availability flag.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.common.entity.personal.ExtUserInfoResponse;
import com.weltetia.common.utils.PersonalInfoManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 用户钱包资产
 */
public class Wallet extends BaseInfo {

    private boolean available;
    private ExtUserInfoResponse extUserInfoResponse;
    /**
     * Stays null until setLableList is called; after that it holds the setter's own copy, never
     * the caller's list.
     */
    private CopyOnWriteArrayList<PersonalInfoManager.Lable>  lableList;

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

    /**
     * Returns the live internal copy, so changes made through it affect later lookups.
     */
    public List<PersonalInfoManager.Lable> getLableList() {
        return lableList;
    }

    public void setLableList(List<PersonalInfoManager.Lable> lableList) {
        // Copying detaches the field from the caller's list. A null argument makes the
        // CopyOnWriteArrayList constructor throw NullPointerException, leaving the previous list
        // in place.
        this.lableList = new CopyOnWriteArrayList<>(lableList);
    }


    /**
     * 根据functionId，获取对应资产显示的数字
     * 用于入口显示资产右上角数字
     */
    public double getLableAmountByFunctionId(String functionId) {
        // Returns 0 for an unknown or null functionId or a missing label.
        double amount = 0;
        if ("youhuiquan".equals(functionId)) {
            PersonalInfoManager.Lable lable = getLable("coupon");
            if (lable != null) {
                amount = lable.amount;
            }
        } else if ("jingdongka".equals(functionId)) {
            PersonalInfoManager.Lable lable1 = getLable("giftCard");
            PersonalInfoManager.Lable lable2 = getLable("giftECard");
            // The two card amounts are summed in an int and then widened; for example, giftCard 1
            // and giftECard 4 give 5.0.
            int giftCardCount=0;
            if (lable1 != null){
                giftCardCount += lable1.amount;
            }
            if (lable2 != null){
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
     * @param key
     * @return
     */
    private PersonalInfoManager.Lable getLable(String key){

        if (lableList != null){
            // This walks a snapshot of the list, so a concurrent change cannot throw
            // ConcurrentModificationException here.
            for (PersonalInfoManager.Lable lable : lableList){
                if (lable == null){
                    continue;
                }
                // The first matching key is returned, and null entries are skipped above.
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
        // The label list and the response keep their values after a reset.
        available = false;
    }
}
