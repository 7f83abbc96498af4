/*
 * Ties the bubble's display to its image load. A finished load starts the bubble animation, and a
 * failed or cancelled one hides the bubble, so it is not left showing without its image.
 */
package com.jd.lib.personal.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;

/**
 * 引导气泡图片加载完成后开始停留和淡出；加载失败则不显示
 */
final class BubbleImageLoadCallback implements JDImageLoadingListener {
    private final BubbleGuideView view;

    BubbleImageLoadCallback(BubbleGuideView view) {
        this.view = view;
    }

    @Override
    public void onLoadingStarted(String imageUri, View v) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View v, JDFailReason failReason) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
        view.startAnimation();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View v) {
        view.setVisibility(View.GONE);
    }
}
