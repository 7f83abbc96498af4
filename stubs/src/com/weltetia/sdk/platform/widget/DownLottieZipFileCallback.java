// Stand-in for the app SDK's lottie download callback.
package com.weltetia.sdk.platform.widget;

public interface DownLottieZipFileCallback {
    void onDownSuccess(String filePath);

    void onDownFailed(Throwable throwable);
}
