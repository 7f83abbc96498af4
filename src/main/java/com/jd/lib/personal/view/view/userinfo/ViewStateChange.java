package com.jd.lib.personal.view.view.userinfo;

import android.view.View;

/**
 * 楼层挂载状态监听：楼层数据在页面恢复 / 离开时以 View 形式回调
 */
abstract class ViewStateChange implements View.OnAttachStateChangeListener {
}
