/*
 * Eager singleton with a single check: isBlocked answers true exactly when functionId is null or
 * empty, per TextUtils.isEmpty.
 */
package com.jd.lib.personal.bubble;

import android.text.TextUtils;

/**
 * 判断楼层引导气泡是否被屏蔽
 */
public final class BubbleBlockChecker {

    private static final BubbleBlockChecker INSTANCE = new BubbleBlockChecker();

    private BubbleBlockChecker() {
    }

    public static BubbleBlockChecker getInstance() {
        return INSTANCE;
    }

    /**
     * A bubble without a functionId can't be recorded per floor, so it never shows.
     */
    public boolean isBlocked(String functionId) {
        return TextUtils.isEmpty(functionId);
    }
}
