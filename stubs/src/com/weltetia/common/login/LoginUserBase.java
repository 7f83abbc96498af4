// Stand-in for the app SDK's sign-in state: the signed-in user's pin is the system property
// personal.pin, read on each call; empty or unset means signed out.
package com.weltetia.common.login;

public class LoginUserBase {

    public static boolean hasLogin() {
        return !getUserPin().isEmpty();
    }

    public static String getUserPin() {
        return System.getProperty("personal.pin", "");
    }

    public static String getLoginUserName() {
        return getUserPin();
    }
}
