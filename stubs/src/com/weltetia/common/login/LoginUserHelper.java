// Stand-in for the app SDK's sign-in gate: runs the task when a user is signed in, else starts the
// host's login page (an Intent with ACTION_LOGIN) on the given activity.
package com.weltetia.common.login;

import android.app.Activity;
import android.content.Intent;

public class LoginUserHelper {

    public static final String ACTION_LOGIN = "com.weltetia.action.LOGIN";
    private static final LoginUserHelper INSTANCE = new LoginUserHelper();

    private LoginUserHelper() {
    }

    public static LoginUserHelper getInstance() {
        return INSTANCE;
    }

    public void executeLoginRunnable(Activity activity, Runnable runnable) {
        if (LoginUserBase.hasLogin()) {
            if (runnable != null) {
                runnable.run();
            }
        } else {
            activity.startActivity(new Intent(ACTION_LOGIN));
        }
    }
}
