// Stand-in for the app SDK's skin switcher. The stand-in host has no skins, so the default icons
// are already in place and there is nothing to change.
package com.weltetia.common.utils;

public class PersonalChangeSkinUtils {

    private static final PersonalChangeSkinUtils INSTANCE = new PersonalChangeSkinUtils();

    private PersonalChangeSkinUtils() {
    }

    public static PersonalChangeSkinUtils getInstance() {
        return INSTANCE;
    }

    public void changeDefaultIcon() {
    }
}
