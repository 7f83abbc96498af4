package com.jd.lib.personal.common.image;

import com.weltetia.app.util.image.listener.JDSimpleImageLoadingListener;

/**
 * An image listener that does nothing; callers override the callbacks they need.
 */
public class ImageLoadingAdapter extends JDSimpleImageLoadingListener {
}
