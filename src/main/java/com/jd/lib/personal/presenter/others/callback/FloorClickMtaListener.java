package com.jd.lib.personal.presenter.others.callback;

/**
 * 楼层点击打点的回调
 */
public interface FloorClickMtaListener {
    /** 未登录时点击登录 */
    void onLoginMta();
}
