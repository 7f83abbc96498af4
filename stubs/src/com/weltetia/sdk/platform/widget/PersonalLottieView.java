// Stand-in for the app SDK's lottie view: an ImageView whose animation is timed by a
// ValueAnimator (loop, progress, listeners, cancel). There is no lottie renderer here, so the
// view draws only its image. Animation files are local: a name is "downloaded" when it is an
// existing file, and nothing is fetched.
package com.weltetia.sdk.platform.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.weltetia.sdk.platform.business.personal.entity.CommonMultiIconEntity;

import java.io.File;
import java.io.FileNotFoundException;

public class PersonalLottieView extends ImageView {
    private static final long DURATION_MS = 1000L;

    /** Told whether the animation file of downLottieZipFile could be had. */
    public interface DownLottieZipFileCallback {
        void downLottieZipFileFinish(boolean isSuccess);
    }

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_MS);
    private com.weltetia.sdk.platform.widget.DownLottieZipFileCallback fileCallback;
    private DownLottieZipFileCallback finishCallback;

    public PersonalLottieView(Context context) {
        super(context);
    }

    public PersonalLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loop(boolean loop) {
        animator.setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
    }

    public void setProgress(float progress) {
        animator.setCurrentFraction(progress);
    }

    public void play(String fileOrUrl) {
        animator.start();
    }

    public boolean isAnimating() {
        return animator.isRunning();
    }

    public void cancelAnimation() {
        animator.cancel();
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    /** The more-tools guide's listener on its animation. */
    public void addLottieListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeLottieListener(Animator.AnimatorListener listener) {
        animator.removeListener(listener);
    }

    public void display(CommonMultiIconEntity.IconElement element) {
        if (element == null) {
            return;
        }
        loop(element.playTimes != 1);
        play(element.lottieContent);
    }

    public boolean lottieLocalFileExists(String fileOrUrl) {
        return localFile(fileOrUrl) != null;
    }

    public void setDownLottieZipFileCallback(com.weltetia.sdk.platform.widget.DownLottieZipFileCallback callback) {
        this.fileCallback = callback;
    }

    public void setDownLottieZipFileCallback(DownLottieZipFileCallback callback) {
        this.finishCallback = callback;
    }

    /** Reports to the callbacks whether the animation file is at hand. */
    public void downLottieZipFile(String fileOrUrl) {
        File file = localFile(fileOrUrl);
        if (fileCallback != null) {
            if (file != null) {
                fileCallback.onDownSuccess(file.getPath());
            } else {
                fileCallback.onDownFailed(new FileNotFoundException(String.valueOf(fileOrUrl)));
            }
        }
        if (finishCallback != null) {
            finishCallback.downLottieZipFileFinish(file != null);
        }
    }

    private static File localFile(String fileOrUrl) {
        if (fileOrUrl == null || fileOrUrl.isEmpty()) {
            return null;
        }
        String path = fileOrUrl.startsWith("file:") ? Uri.parse(fileOrUrl).getPath() : fileOrUrl;
        File file = path == null ? null : new File(path);
        return file != null && file.isFile() ? file : null;
    }
}
