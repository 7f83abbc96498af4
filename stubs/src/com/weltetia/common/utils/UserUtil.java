// Stand-in for the app SDK's user helper: the login helper's account is the signed-in pin (see
// LoginUserBase), empty when signed out.
package com.weltetia.common.utils;

import com.weltetia.common.login.LoginUserBase;

public class UserUtil {

    private static final WJLoginHelper HELPER = new WJLoginHelper();

    public static WJLoginHelper getWJLoginHelper() {
        return HELPER;
    }

    public static class WJLoginHelper {
        public String getUserAccount() {
            return LoginUserBase.getUserPin();
        }
    }
}
