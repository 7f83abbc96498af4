// Stand-in for the app SDK's title theme listener. Pages of different SDK versions override one
// form or the other, so both are default methods: the theme's id changed, or its colour style.
package com.weltetia.common.unification.title.theme;

public interface IThemeChangeListener {
    default void onChanged(String themeId) {
    }

    default void onThemeChange(boolean isThemeEffected, String colorStyle) {
    }
}
