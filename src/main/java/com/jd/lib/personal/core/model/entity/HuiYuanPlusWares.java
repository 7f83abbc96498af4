/*
 * Carries the product list and test id for the member product strip; both fields are public and
 * the list also has accessors, while reset leaves both untouched.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.common.entity.personal.UserPlusProduct;

import java.util.List;

/**
 * @description 会员Plus商品实体
 */

public class HuiYuanPlusWares extends BaseInfo {
    /**
     * Plus会员实验 id
     */
    public String plusTestId;
    /**
     * 会员商品列表
     */
    public List<UserPlusProduct> plusWareInfoList;

    public List<UserPlusProduct> getPlusWareInfoList() {
        return plusWareInfoList;
    }

    public void setPlusWareInfoList(List<UserPlusProduct> plusWareInfoList) {
        this.plusWareInfoList = plusWareInfoList;
    }

    @Override
    public void reset() {

    }
}
