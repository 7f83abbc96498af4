// Stand-in for the app SDK's image display options: Universal Image Loader's
// DisplayImageOptions.Builder, with each chained setter returning this type. build() gives the
// options that the image loader takes.
package com.weltetia.app.util.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class JDDisplayImageOptions extends DisplayImageOptions.Builder {
    /** The plain placeholder of the SDK's placeholder styles (the style catalogue is not here). */
    private static final int PLACEHOLDER_COLOR = Color.rgb(0xE6, 0xE6, 0xE6);

    public JDDisplayImageOptions() {
        super();
    }

    public static JDDisplayImageOptions createSimple() {
        return new JDDisplayImageOptions();
    }

    /** Shows a plain placeholder while loading, for an empty URL and on failure. */
    public JDDisplayImageOptions setPlaceholder(int placeholderStyle) {
        Drawable placeholder = new ColorDrawable(PLACEHOLDER_COLOR);
        showImageOnLoading(placeholder);
        showImageForEmptyUri(placeholder);
        showImageOnFail(placeholder);
        return this;
    }

    @Override
    public JDDisplayImageOptions showImageOnLoading(int imageRes) {
        super.showImageOnLoading(imageRes);
        return this;
    }

    @Override
    public JDDisplayImageOptions showImageOnLoading(Drawable drawable) {
        super.showImageOnLoading(drawable);
        return this;
    }

    @Override
    public JDDisplayImageOptions showImageForEmptyUri(int imageRes) {
        super.showImageForEmptyUri(imageRes);
        return this;
    }

    @Override
    public JDDisplayImageOptions showImageForEmptyUri(Drawable drawable) {
        super.showImageForEmptyUri(drawable);
        return this;
    }

    @Override
    public JDDisplayImageOptions showImageOnFail(int imageRes) {
        super.showImageOnFail(imageRes);
        return this;
    }

    @Override
    public JDDisplayImageOptions showImageOnFail(Drawable drawable) {
        super.showImageOnFail(drawable);
        return this;
    }

    @Override
    public JDDisplayImageOptions resetViewBeforeLoading(boolean resetViewBeforeLoading) {
        super.resetViewBeforeLoading(resetViewBeforeLoading);
        return this;
    }

    @Override
    public JDDisplayImageOptions considerExifParams(boolean considerExifParams) {
        super.considerExifParams(considerExifParams);
        return this;
    }

    @Override
    public JDDisplayImageOptions bitmapConfig(Bitmap.Config bitmapConfig) {
        super.bitmapConfig(bitmapConfig);
        return this;
    }

    @Override
    public JDDisplayImageOptions displayer(BitmapDisplayer displayer) {
        super.displayer(displayer);
        return this;
    }
}
