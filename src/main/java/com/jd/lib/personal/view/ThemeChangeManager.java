/*
 * Singleton holding one listener, which addThemeChangeListener replaces and removeListener clears.
 */
package com.jd.lib.personal.view;

/**
 * 头部主题色变化的通知：头部楼层换色后通知页面刷新楼层
 */
public class ThemeChangeManager {

    private static final ThemeChangeManager INSTANCE = new ThemeChangeManager();

    private ThemeChangeListener listener;
    private String colorStyle;

    public interface ThemeChangeListener {
        void onChanged();
    }

    private ThemeChangeManager() {
    }

    public static ThemeChangeManager getInstance() {
        return INSTANCE;
    }

    public void addThemeChangeListener(ThemeChangeListener listener) {
        this.listener = listener;
    }

    public void removeListener() {
        this.listener = null;
    }

    /** 主题色变化时通知页面，相同的主题色不重复通知 */
    public void notifyListener(String colorStyle) {
        // The last colour style is stored even when no listener is set, so a change made then is
        // never reported later. A first call with null is ignored, since the stored value starts
        // as null.
        if (colorStyle == null ? this.colorStyle == null : colorStyle.equals(this.colorStyle)) {
            return;
        }
        this.colorStyle = colorStyle;
        if (listener != null) {
            listener.onChanged();
        }
    }
}
