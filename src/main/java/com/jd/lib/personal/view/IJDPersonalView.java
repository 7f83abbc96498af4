/*
 * Callbacks from JDPersonalPresenter to the personal page, each made only while the presenter has
 * the page attached.
 */
package com.jd.lib.personal.view;

import com.jd.lib.personal.core.model.entity.EliminateRedDot;
import com.jd.lib.personal.core.model.entity.FinanceServiceEntry;
import com.weltetia.common.entity.personal.SwitchConfigEntity;

/**
 * 我的京东页面：presenter 回调页面的接口
 */
public interface IJDPersonalView {

    /** 用户信息请求结束 */
    void personalInfoLoadedEnd();

    /**
     * Called only when the switch config request succeeds; a failure gives no callback.
     */
    void switchConfigLoaded(SwitchConfigEntity switchConfigEntity);

    void channelEliminateRedDotRequestSuccess(EliminateRedDot eliminateRedDot);

    void onFinanceServiceItemClick(int serviceItemIndex, FinanceServiceEntry.FinanceServiceEntryItem entryItem);

    /** 楼层数据请求成功，presenter 中已是新的楼层列表 */
    void getBusinessDataSuccess();

    /** 楼层数据请求失败，页面保持原样 */
    void getBusinessDataError(Throwable e);

    /** 问答楼层的内容已替换进楼层列表 */
    void questionFloorLoaded();

    /** 登录后 */
    void handleLoginEvent();
}
