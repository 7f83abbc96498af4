// Stand-in for the app SDK's title theme (skin) registry. The host has no skin: no page key has
// a theme in effect, so the colour style is empty and each named icon is the default one. Pages
// register their listeners by key.
package com.weltetia.common.unification.title.theme;

import android.text.TextUtils;

import com.weltetia.common.R;

import java.util.HashMap;
import java.util.Map;

public final class ThemeTitleHelper {
    private static final Map<IThemeChangeListener, String> LISTENERS = new HashMap<>();

    private ThemeTitleHelper() {
    }

    public static synchronized void setThemeTitleChangeListener(String key, IThemeChangeListener listener) {
        if (listener != null) {
            LISTENERS.put(listener, key);
        }
    }

    public static synchronized void removeThemeTitleChangeListener(IThemeChangeListener listener) {
        LISTENERS.remove(listener);
    }

    /** Whether a skin theme is in effect for the page key: never, as the host has no skin. */
    public static boolean isThemeTitleEffected(String key) {
        return false;
    }

    /** "DARK" or "LIGHT" when a theme is in effect for the key, else empty. */
    public static String getThemeTitleColorStyle(String key) {
        return getThemeTitleColorStyle(key, false);
    }

    public static String getThemeTitleColorStyle(String key, boolean followDarkMode) {
        return "";
    }

    /** The drawable of a named title icon for a dark title; 0 for an unknown name. */
    public static int getDarkDrawable(String name) {
        return TextUtils.equals("setting", name) ? R.drawable.common_icon_setting_white_normal : 0;
    }
}
