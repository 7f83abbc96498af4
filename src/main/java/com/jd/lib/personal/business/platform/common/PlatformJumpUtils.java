/*
 * Wraps JumpHelper so floors can open a server-given JumpInfo. It offers an overload taking the
 * arguments in the other order and a variant that signs the user in first. All paths end in the
 * context-first jump, which drops the call when either argument is null.
 */
package com.jd.lib.personal.business.platform.common;

import android.content.Context;

import com.jd.lib.personal.core.model.entity.JumpInfo;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.sdk.platform.business.utils.JumpHelper;

/**
 * Jumps that the floors get from the server as a JumpInfo (URL and jump type). A missing
 * JumpInfo or context jumps nowhere.
 */
public final class PlatformJumpUtils {

    private PlatformJumpUtils() {
    }

    public static void jump(Context context, JumpInfo jumpInfo) {
        if (context == null || jumpInfo == null) {
            return;
        }
        JumpHelper.jump(context, jumpInfo.jumpUrl, jumpInfo.jumpType);
    }

    public static void jump(JumpInfo jumpInfo, Context context) {
        // Only swaps the argument order, so both overloads behave alike.
        jump(context, jumpInfo);
    }

    /**
     * Signs the user in first: a signed-in user jumps at once, anyone else goes to the login
     * flow, which jumps once the user is signed in.
     */
    public static void clickJumpWithLogin(final BaseActivity activity, final JumpInfo jumpInfo) {
        if (activity == null || jumpInfo == null) {
            return;
        }
        // The runnable captures activity and jumpInfo, and it may run later, once login completes.
        LoginUserHelper.getInstance().executeLoginRunnable(activity, new Runnable() {
            @Override
            public void run() {
                // The activity serves as the context for the jump.
                jump(activity, jumpInfo);
            }
        });
    }
}
