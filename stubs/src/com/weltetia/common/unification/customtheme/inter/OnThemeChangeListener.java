// Stand-in for the app SDK's custom theme listener.
package com.weltetia.common.unification.customtheme.inter;

public interface OnThemeChangeListener {
    void themeChange();
}
