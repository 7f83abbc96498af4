// Stand-in for the app SDK's navigation bar state. The host's tab bar shows no message entry,
// so the pages keep their own.
package com.weltetia.common.unification.navigationbar;

public final class NavigationBase {
    private static final NavigationBase INSTANCE = new NavigationBase();

    private NavigationBase() {
    }

    public static NavigationBase getInstance() {
        return INSTANCE;
    }

    /** Whether the tab bar itself displays the message entry. */
    public boolean isMsgDisplayType() {
        return false;
    }
}
