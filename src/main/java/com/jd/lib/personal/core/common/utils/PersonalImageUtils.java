/*
 * Funnels every image call of the module into one private show method, which skips a null view and
 * picks the JDImageUtils overload by whether a listener is given. Overloads that lack options pass
 * null, ones that lack the flag pass false, and a context argument is never passed on. Besides
 * loading, small helpers clear a view's image, tag or tint, build load options, and turn null text
 * into empty text.
 */
package com.jd.lib.personal.core.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;
import com.weltetia.common.utils.JDImageUtils;

/**
 * The module's image calls: each loads the URL into the view through JDImageUtils, with the
 * given options and listener. A null view is ignored. The boolean is handed on to JDImageUtils.
 */
public final class PersonalImageUtils {

    private PersonalImageUtils() {
    }

    public static void displayImage(String url, ImageView view) {
        // With no listener this and every listener-less overload reach the four-argument
        // JDImageUtils call.
        show(url, view, null, false, null);
    }

    public static void displayImage(String url, ImageView view, JDDisplayImageOptions options) {
        show(url, view, options, false, null);
    }

    public static void displayImage(String url, ImageView view, JDDisplayImageOptions options, boolean flag) {
        show(url, view, options, flag, null);
    }

    public static void displayImage(String url, ImageView view, JDDisplayImageOptions options, JDImageLoadingListener listener) {
        // With a listener the five-argument JDImageUtils call is used, here with the flag false.
        show(url, view, options, false, listener);
    }

    public static void displayImage(String url, ImageView view, JDDisplayImageOptions options, boolean flag, JDImageLoadingListener listener) {
        show(url, view, options, flag, listener);
    }

    /**
     * The same load, called with the page's context first.
     */
    public static void displayImage(Context context, String url, ImageView view, JDDisplayImageOptions options, boolean flag) {
        // The context is not passed on; this is the five-argument displayImage without a listener.
        show(url, view, options, flag, null);
    }

    public static void display(String url, ImageView view, JDDisplayImageOptions options, boolean flag) {
        show(url, view, options, flag, null);
    }

    public static void display(Context context, String url, ImageView view) {
        // The context is not passed on; this is the same as displayImage(url, view).
        show(url, view, null, false, null);
    }

    /**
     * Each loadImage overload does the same as the displayImage overload with the same arguments.
     */
    public static void loadImage(String url, ImageView view) {
        show(url, view, null, false, null);
    }

    public static void loadImage(String url, ImageView view, JDDisplayImageOptions options) {
        show(url, view, options, false, null);
    }

    public static void loadImage(String url, ImageView view, JDDisplayImageOptions options, boolean flag) {
        show(url, view, options, flag, null);
    }

    public static void loadImage(String url, ImageView view, JDDisplayImageOptions options, JDImageLoadingListener listener) {
        show(url, view, options, false, listener);
    }

    /**
     * displayImageWithOptions and displayImageWithListener are more names for the same show call;
     * only a non-null listener changes the JDImageUtils overload.
     */
    public static void displayImageWithOptions(String url, ImageView view, JDDisplayImageOptions options, boolean flag) {
        show(url, view, options, flag, null);
    }

    public static void displayImageWithOptions(String url, ImageView view, JDDisplayImageOptions options, JDImageLoadingListener listener) {
        show(url, view, options, false, listener);
    }

    public static void displayImageWithListener(String url, ImageView view, JDDisplayImageOptions options, JDImageLoadingListener listener) {
        show(url, view, options, false, listener);
    }

    public static void displayImageWithListener(String url, ImageView view, JDDisplayImageOptions options, boolean flag, JDImageLoadingListener listener) {
        show(url, view, options, flag, listener);
    }

    /**
     * Same as displayImage with options and flag and no listener.
     */
    public static void loadImageWithFlag(String url, ImageView view, JDDisplayImageOptions options, boolean flag) {
        show(url, view, options, flag, null);
    }

    /**
     * Label and state icons load like any other image, with the flag off.
     */
    public static void loadLabelIcon(String url, ImageView view, JDDisplayImageOptions options, JDImageLoadingListener listener) {
        show(url, view, options, false, listener);
    }

    public static void loadStateIcon(String url, ImageView view, JDDisplayImageOptions options, JDImageLoadingListener listener) {
        show(url, view, options, false, listener);
    }

    /**
     * Loads with a Universal Image Loader listener, which gets the same callbacks.
     */
    public static void loadCornerMark(String url, ImageView view, JDDisplayImageOptions options, final ImageLoadingListener listener) {
        // A null listener is passed as null rather than wrapped, so the load takes the
        // listener-less path.
        show(url, view, options, false, listener == null ? null : new JDImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View v) {
                listener.onLoadingStarted(imageUri, v);
            }

            @Override
            public void onLoadingFailed(String imageUri, View v, JDFailReason failReason) {
                // The JDFailReason is handed on to the Universal Image Loader listener where it
                // takes a FailReason.
                listener.onLoadingFailed(imageUri, v, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
                listener.onLoadingComplete(imageUri, v, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View v) {
                listener.onLoadingCancelled(imageUri, v);
            }
        });
    }

    /**
     * Shows the options' image for an empty URL (or the URL's image).
     */
    public static void showPlaceholder(String url, ImageView view, JDDisplayImageOptions options) {
        // Nothing here checks the URL; an empty one goes to JDImageUtils like any other.
        show(url, view, options, false, null);
    }

    /**
     * Options for an image of the given size; the view's own size decides the drawn size, and
     * resetView clears the old image before a load.
     */
    public static JDDisplayImageOptions getDefaultImageOptions(int width, int height, boolean resetView) {
        // width and height are not read; only resetView is set on a fresh options object.
        JDDisplayImageOptions options = new JDDisplayImageOptions();
        options.resetViewBeforeLoading(resetView);
        return options;
    }

    public static void clearImage(ImageView view) {
        if (view != null) {
            // Sets the drawable to null; the view's tag is left, which resetImageTag clears.
            view.setImageDrawable(null);
        }
    }

    public static void resetImage(ImageView view) {
        // resetImage and resetImageView both do exactly what clearImage does.
        clearImage(view);
    }

    public static void resetImageView(ImageView view) {
        clearImage(view);
    }

    /**
     * Forgets the view's tag so that the next load is not taken for the last one.
     */
    public static void resetImageTag(ImageView view) {
        if (view != null) {
            // Only the tag is cleared; the current drawable stays until the next load replaces it.
            view.setTag(null);
        }
    }

    /**
     * Drops any tint left on the avatar.
     */
    public static void resetAvatarStyle(ImageView avatar) {
        if (avatar != null) {
            // Removes the colour filter only; the image itself stays.
            avatar.clearColorFilter();
        }
    }

    /**
     * Text to show: null becomes empty.
     */
    public static CharSequence toSafeText(String text) {
        // A non-null string is returned as it is, an empty one included; parseText, formatText and
        // textOrEmpty all return this.
        return text == null ? "" : text;
    }

    public static CharSequence parseText(String text) {
        return toSafeText(text);
    }

    public static CharSequence formatText(String text) {
        return toSafeText(text);
    }

    public static CharSequence textOrEmpty(String text) {
        return toSafeText(text);
    }

    private static void show(String url, ImageView view, JDDisplayImageOptions options, boolean flag, JDImageLoadingListener listener) {
        // Checked once here, so every public load ignores a null view without calling
        // JDImageUtils.
        if (view == null) {
            return;
        }
        // The listener alone picks the overload; url, options and the flag go through unchanged,
        // null options included.
        if (listener == null) {
            JDImageUtils.displayImage(url, view, options, flag);
        } else {
            JDImageUtils.displayImage(url, view, options, flag, listener);
        }
    }
}
