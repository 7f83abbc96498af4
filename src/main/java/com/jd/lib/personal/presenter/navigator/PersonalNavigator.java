/*
 * Opens the settings and message center pages by router URL through JumpUtil.
 */
package com.jd.lib.personal.presenter.navigator;

import android.app.Activity;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.common.jump.JumpUtil;

/**
 * 我的京东页面的导航：设置和消息中心页面通过路由打开
 */
public class PersonalNavigator extends BaseNavigator {

    /**
     * Router URLs of the two pages; package-private so other classes in this package can use them.
     */
    static final String ROUTER_SETTING = "router://JDMyJdModule/showSetting";
    static final String ROUTER_MESSAGE_CENTER = "router://JDMyJdModule/showMessageCenter";

    public void toSetting(Activity activity) {
        JumpUtil.execJump(activity, ROUTER_SETTING, 0);
    }

    public void toMessageCenter(Activity activity) {
        JumpUtil.execJump(activity, ROUTER_MESSAGE_CENTER, 0);
    }
}
