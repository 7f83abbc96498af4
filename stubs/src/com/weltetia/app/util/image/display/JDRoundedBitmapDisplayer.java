// Stand-in for the app SDK's rounded-corner displayer: Universal Image Loader's
// RoundedBitmapDisplayer.
package com.weltetia.app.util.image.display;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class JDRoundedBitmapDisplayer extends RoundedBitmapDisplayer {
    public JDRoundedBitmapDisplayer(int cornerRadiusPixels) {
        super(cornerRadiusPixels);
    }
}
