// Stand-in for the app SDK's image loader: hands on to Universal Image Loader, set up on first use with
// the application's context. An empty URL shows the options' empty-URL image (or nothing). The image
// server is the data folder: a URL whose file name is in <data dir>/images is shown from that file.
package com.weltetia.common.utils;

import android.app.ActivityThread;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

import java.io.File;

public class JDImageUtils {

    private static ImageLoader loader() {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(ActivityThread.currentApplication()));
        }
        return loader;
    }

    private static String served(String url) {
        File file = url == null ? null : new File(HttpGroup.dataDir(), "images/" + Uri.parse(url).getLastPathSegment());
        return file != null && file.isFile() ? Uri.fromFile(file.getAbsoluteFile()).toString() : url;
    }

    private static DisplayImageOptions build(JDDisplayImageOptions options) {
        return options == null ? null : options.build();
    }

    public static void displayImage(String url, ImageView view, JDDisplayImageOptions options, boolean isUseCache) {
        displayImage(url, view, options, isUseCache, null);
    }

    public static void displayImage(String url, ImageView view, JDDisplayImageOptions options, boolean isUseCache,
                                    JDImageLoadingListener listener) {
        displayImage(url, view, options, isUseCache, listener, null);
    }

    public static void displayImage(String url, ImageView view, JDDisplayImageOptions options, boolean isUseCache,
                                    JDImageLoadingListener listener, Object progressListener) {
        loader().displayImage(served(url), view, build(options), wrap(listener));
    }

    public static void loadImage(String url, JDImageLoadingListener listener) {
        loader().loadImage(served(url), wrap(listener));
    }

    public static void loadImage(String url, ImageLoadingListener listener) {
        loader().loadImage(served(url), listener);
    }

    private static ImageLoadingListener wrap(final JDImageLoadingListener listener) {
        if (listener == null) {
            return null;
        }
        return new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.onLoadingFailed(imageUri, view, new JDFailReason(failReason.getType(), failReason.getCause()));
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                listener.onLoadingCancelled(imageUri, view);
            }
        };
    }
}
