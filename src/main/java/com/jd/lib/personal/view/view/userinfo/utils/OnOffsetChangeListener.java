/*
 * Implemented by views that OffsetHelper calls with each new page scroll offset.
 */
package com.jd.lib.personal.view.view.userinfo.utils;

/**
 * 页面滚动偏移量变化监听
 */
public interface OnOffsetChangeListener {
    void onOffsetChanged(int offset);
}
