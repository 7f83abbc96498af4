// Stand-in for the app SDK's multi-icon bean: an icon element with its lottie content and how
// many times it plays.
package com.weltetia.sdk.platform.business.personal.entity;

public class CommonMultiIconEntity {

    public static class IconElement {
        public int playTimes;
        public String lottieContent;

        public IconElement() {
        }
    }
}
