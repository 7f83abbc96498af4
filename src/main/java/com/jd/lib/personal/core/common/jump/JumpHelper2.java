/*
 * Funnels every jump overload into one JumpHelper.jump call with a fixed type, dropping labels and
 * taking the URL from a HomeConfig when one is given. jumpWithLogin wraps that same call in
 * LoginUserHelper's login runnable.
 */
package com.jd.lib.personal.core.common.jump;

import android.content.Context;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.sdk.platform.business.utils.JumpHelper;

/**
 * Jumps to a URL, or to the URL (mUrl) of a configuration entry, through the app's navigation.
 * The label some callers add (the jump's source or action) is the caller's note of where the
 * jump comes from; the navigation takes the URL alone. A missing context, entry or URL jumps
 * nowhere.
 */
public final class JumpHelper2 {

    /**
     * Passed as the third argument of every JumpHelper.jump call made here.
     */
    private static final int JUMP_TYPE_URL = 0;

    private JumpHelper2() {
    }

    public static void jump(Context context, String url) {
        JumpHelper.jump(context, url, JUMP_TYPE_URL);
    }

    /**
     * The label is not read; this is the same call as jump(context, url), as are jumpToUrl and
     * jumpTo.
     */
    public static void jump(Context context, String url, String label) {
        jump(context, url);
    }

    public static void jump(Context context, HomeConfig config) {
        // A null entry jumps nowhere; a non-null entry with a null mUrl is still handed on to
        // jump.
        if (config != null) {
            jump(context, config.mUrl);
        }
    }

    public static void jump(Context context, HomeConfig config, String label) {
        jump(context, config);
    }

    public static void jumpToUrl(Context context, String url, String label) {
        jump(context, url);
    }

    public static void jumpTo(Context context, String url, String label) {
        jump(context, url);
    }

    /**
     * Signs the user in first, then jumps; a signed-in user jumps at once.
     */
    public static void jumpWithLogin(final BaseActivity activity, final String url, String action) {
        // A null activity returns before the login helper is reached.
        if (activity == null) {
            return;
        }
        LoginUserHelper.getInstance().executeLoginRunnable(activity, new Runnable() {
            @Override
            public void run() {
                // The captured activity serves as the context of the jump made when the runnable
                // runs.
                jump(activity, url);
            }
        });
    }
}
