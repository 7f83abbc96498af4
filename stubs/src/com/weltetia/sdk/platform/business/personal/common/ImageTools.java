// Stand-in for the app SDK's platform image helper: hands on to the SDK's image loader
// (JDImageUtils, on Universal Image Loader).
package com.weltetia.sdk.platform.business.personal.common;

import android.widget.ImageView;

import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;
import com.weltetia.common.utils.JDImageUtils;

public final class ImageTools {
    private ImageTools() {
    }

    public static void displayImage(String url, ImageView view, JDDisplayImageOptions options,
                                    boolean isUseCache, JDImageLoadingListener listener) {
        JDImageUtils.displayImage(url, view, options, isUseCache, listener);
    }
}
