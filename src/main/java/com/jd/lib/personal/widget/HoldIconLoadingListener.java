/*
 * Follows the load of one tool icon. A loaded image is darkened in place through
 * PersonalDarkHelper when the target is an ImageView, and a failure is only logged in debug builds
 * with the element's functionId. Start and cancel do nothing.
 */
package com.jd.lib.personal.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.jd.lib.personal.core.model.entity.MultiBusinessElement;
import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;
import com.weltetia.sdk.oklog.OKLog;

/**
 * 工具图标的加载回调：图片到达后按当前深色模式处理图标
 */
final class HoldIconLoadingListener implements JDImageLoadingListener {
    private static final String TAG = "HoldIconLoadingListener";
    private final MultiBusinessElement element;

    HoldIconLoadingListener(MoreToolItemView itemView, MultiBusinessElement element) {
        this.element = element;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, JDFailReason failReason) {
        // The message is built only when debug logging is on, so release builds skip the string
        // work.
        if (OKLog.D) {
            OKLog.d(TAG, "icon failed: " + element.functionId + " " + imageUri);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Targets of any other view type are left as loaded.
        if (view instanceof ImageView) {
            PersonalDarkHelper.setImageViewDark((ImageView) view);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
