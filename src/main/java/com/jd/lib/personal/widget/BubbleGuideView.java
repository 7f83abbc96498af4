/*
 * Shows a guide bubble image over a personal-center floor, holds it on screen for a set time, then
 * fades it out. showBubble copies the floor's settings into fields and then takes one of two
 * paths. If BubbleBlockChecker blocks the floor, it only records the floor in BubbleRecordStore.
 * Otherwise, if BubbleRecordStore allows it, it loads the icon. The animators are built once, on
 * the first startAnimation call, and reused after that. sendCloseExposure reads the functionId and
 * activity that showBubble stored, so it depends on showBubble having run first.
 */
package com.jd.lib.personal.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.bubble.BubbleBlockChecker;
import com.jd.lib.personal.bubble.BubbleRecordStore;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.FloorInfo;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.utils.JDImageUtils;

public class BubbleGuideView extends SimpleDraweeView {
    /**
     * Loading, failure and empty-URI images are all null, so nothing is drawn until the icon
     * itself arrives.
     */
    private JDDisplayImageOptions imageOptions;
    ObjectAnimator fadeAnimator;
    ValueAnimator timeAnimator;
    AnimatorSet animatorSet;

    BaseActivity activity;
    String functionId;
    int bubbleShowTime;
    private String bubbleIcon;
    String refreshTimestamp;
    /**
     * Set to true by markAnimationEnded and cleared each time showBubble passes the record-store
     * check.
     */
    boolean animationEnded;

    public BubbleGuideView(Context context) {
        this(context, null);
    }

    public BubbleGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The view starts hidden; only showBubble makes it visible.
        setVisibility(GONE);
        imageOptions = new JDDisplayImageOptions()
                .showImageOnFail(null)
                .showImageForEmptyUri(null)
                .showImageOnLoading(null);
    }

    /**
     * 停留 bubbleShowTime 秒后淡出
     */
    void startAnimation() {
        // Built only once, so the hold time is fixed by bubbleShowTime at the first call; later
        // floor data does not change it.
        if (timeAnimator == null) {
            timeAnimator = new ValueAnimator();
            timeAnimator.setTarget(this);
            timeAnimator.setObjectValues(0, bubbleShowTime);
            // Negative times become 0 ms; for example, 3 gives 3 * 1000 = 3000 ms.
            timeAnimator.setDuration(bubbleShowTime < 0 ? 0L : bubbleShowTime * 1000);
        }
        if (fadeAnimator == null) {
            fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0F, 0.0F});
            fadeAnimator.setDuration(1000L);
            fadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            fadeAnimator.addListener(new BubbleFadeListener(this));
        }
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            // The two run in order, hold and then a 1 s fade, so 3 seconds of display ends after
            // about 4 s.
            animatorSet.playSequentially(timeAnimator, fadeAnimator);
        }
        animatorSet.start();
    }

    /**
     * 上报气泡关闭的曝光埋点
     */
    void sendCloseExposure() {
        String eventId = null;
        switch (functionId) {
            case "quanzidongtai":
                eventId = "MyJD_Story_CloseExpo";
                break;
            case "wendadongtai":
                eventId = "MyJD_QA_CloseExpo";
                break;
            case "jinrongfuwu":
                eventId = "MyJD_Banking_CloseExpo";
                break;
            default:
                break;
        }
        // Any functionId outside the three cases leaves eventId null, and nothing is reported.
        if (!TextUtils.isEmpty(eventId)) {
            MtaReporter.sendExposureData(activity, eventId, "", "MyJD_Main");
        }
    }

    boolean markAnimationEnded() {
        animationEnded = true;
        // Always returns true.
        return true;
    }

    /**
     * 显示引导气泡
     *
     * @param baseActivity 当前的Activity
     * @param floorData    用户中心楼层数据
     */
    public final void showBubble(BaseActivity baseActivity, FloorInfo floorData) {
        // On null input nothing is stored and the view does not change.
        if (baseActivity == null || floorData == null) {
            return;
        }

        activity = baseActivity;
        functionId = floorData.functionId;
        bubbleShowTime = floorData.bubbleShowTime;
        bubbleIcon = floorData.bubbleIcon;
        refreshTimestamp = floorData.refreshTimestamp;

        // A blocked floor is recorded with the user pin and refresh timestamp but never shown.
        if (BubbleBlockChecker.getInstance().isBlocked(functionId)) {
            BubbleRecordStore.record(functionId, LoginUserBase.getUserPin(), refreshTimestamp);
        } else if (BubbleRecordStore.shouldShow(functionId, LoginUserBase.getUserPin(), refreshTimestamp, floorData.bubbleDisplay)) {
            //显示气泡的条件
            if (getVisibility() != VISIBLE && !TextUtils.isEmpty(bubbleIcon)) {
                // This check keeps a bubble that is already showing from being reloaded while its
                // hold-and-fade sequence runs.
                if (animatorSet == null || !animatorSet.isRunning()) {
                    //不在显示状态，并且动画集合也没有开启
                    setVisibility(VISIBLE);
                    // The load callback receives this view, so loading continues through
                    // BubbleImageLoadCallback.
                    JDImageUtils.displayImage(bubbleIcon, this, imageOptions, false, new BubbleImageLoadCallback(this), null);
                }
            }
            animationEnded = false;
        }
    }

    /**
     * Only visibility changes here; any running animatorSet is not cancelled.
     */
    public final void hideBubble() {
        if (getVisibility() != GONE) {
            setVisibility(GONE);
        }
    }
}
