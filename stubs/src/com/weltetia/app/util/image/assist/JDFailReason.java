// Stand-in for the app SDK's image failure reason: Universal Image Loader's FailReason.
package com.weltetia.app.util.image.assist;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class JDFailReason extends FailReason {
    public JDFailReason(FailType type, Throwable cause) {
        super(type, cause);
    }
}
