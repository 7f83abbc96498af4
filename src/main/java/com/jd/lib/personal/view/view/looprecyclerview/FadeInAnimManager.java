/*
 * Fades one page from fully transparent to opaque over 300 ms, through a single shared instance; a
 * null page is ignored.
 */
package com.jd.lib.personal.view.view.looprecyclerview;

import android.view.View;

/**
 * 轮播换页动画：换到的新一页淡入
 */
public final class FadeInAnimManager {

    private static final long FADE_IN_DURATION = 300;
    private static final FadeInAnimManager INSTANCE = new FadeInAnimManager();

    private FadeInAnimManager() {
    }

    public static FadeInAnimManager getInstance() {
        return INSTANCE;
    }

    public void fadeIn(View page) {
        if (page == null) {
            return;
        }
        // Cancels any running fade first, so a repeated call restarts the fade from alpha 0.
        page.animate().cancel();
        page.setAlpha(0f);
        page.animate().alpha(1f).setDuration(FADE_IN_DURATION).start();
    }
}
