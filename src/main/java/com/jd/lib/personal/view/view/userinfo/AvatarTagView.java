/*
 * Shows the user avatar with a verification label, a membership badge, a corner mark that is
 * either a plain image or a Lottie animation, and a 3D flip animation over the avatar. A host
 * calls attach to supply the activity, floor data and the title-bar flag, then calls bindLogin or
 * bindNotLogin with the floor's user data; both end in bindUserSpace, which sets the corner mark
 * and then starts the flip. Whether the flip and the corner mark were already shown is stored as
 * timestamps in RedDotTimeUtils. When isFromTitleBar is true those keys get a suffix, so the
 * title-bar instance tracks them apart from the main one. The corner views come from a ViewStub
 * inflated on first need, and every corner path checks that its inflate listener has filled both
 * fields.
 */
package com.jd.lib.personal.view.view.userinfo;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.common.TextColorUtils;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.jd.lib.personal.core.common.utils.LottieUtils;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.CornerMark;
import com.jd.lib.personal.core.model.entity.GuideFlash;
import com.jd.lib.personal.core.model.entity.MtaEntity;
import com.jd.lib.personal.core.model.entity.UserInfoFloorEntity;
import com.jd.lib.personal.view.view.Rotate3d;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.PersonalInfoManager;
import com.weltetia.common.utils.UserUtil;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;
import com.weltetia.common.weight.PersonalCircleImageView;
import com.weltetia.sdk.jdcrashreport.JdCrashReport;
import com.weltetia.sdk.platform.widget.DownLottieZipFileCallback;
import com.weltetia.sdk.platform.widget.PersonalLottieView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 头像标签红点等
 */
public class AvatarTagView extends BaseUserInfoView {

    /**
     * Suffix appended to red-dot keys when this view sits in the title bar, so its seen-timestamps
     * are stored apart from the main avatar's.
     */
    private final String KEY_NAME = "titleBar";
    /**
     * A userPlusInfo.type equal to this value, together with non-empty text, makes isPlusUser true
     * and shows plusImg.
     */
    private final int PLUS_TYPE = 3;
    private RelativeLayout avatarLayout;
    PersonalCircleImageView avatar;
    PersonalCircleImageView avatarActivity;
    TextView noCertificate;
    private ImageView plusImg;
    /**
     * Routes avatar clicks: 0 sends them to clickListener, and any other value takes the
     * jump-or-login path in avatarMtaClick; initData sets it to 1 and offsetScale replaces it.
     */
    int avatarPositionType;
    /**
     * Created on first use and reused for every corner fade; each call retargets it.
     */
    private ObjectAnimator cornerAlphaAnimator;

    //动画类
    Rotate3d rotate3d;

    /**
     * Only consulted when avatarPositionType is 0.
     */
    private PersonalThemeTitle.TitleClickListener clickListener;
    /**
     * Set true when the corner Lottie animation starts and false when it ends, by the listener
     * added in initUserCornerMarkLottie.
     */
    boolean isLottieViewVisible = false;
    boolean isUserCornerMarkIcon = false;

    /**
     * Null until attach; carries one-shot flags for face-login exposure, authentication exposure
     * and avatar load failure, shared with whatever else holds this floor data.
     */
    PersonalFloorData mFloorData;
    BaseActivity baseActivity;
    /**
     * Latest data passed to bindLogin or bindNotLogin; the click handlers and the post-flip corner
     * refresh read this field rather than their own arguments.
     */
    private UserInfoFloorEntity.UserInfoData userInfoData;

    /**
     * Recomputed by dealWithisNewUser in bindNotLogin only, and reported as "1" or "2" in click
     * events.
     */
    private boolean isNewUser = false;
    private boolean isFromTitleBar = false; // 是否是titlebar使用的头像
    // 黑暗模式
    private View darkView;

    /**
     * Inflated lazily by initCornerViewStub; until then userCornerMarkIcon and
     * userCornerMarkLottie stay null.
     */
    private ViewStub cornerViewStub;
    SimpleDraweeView userCornerMarkIcon;
    ImageView userCornerMarkLottie;


    public AvatarTagView(Context context) {
        this(context, null);
    }

    public AvatarTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initData(Context context) {
        super.initData(context);
        // A position type of 1 makes avatar clicks take the jump-or-login path by default rather
        // than the title-bar listener.
        avatarPositionType = 1;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below find them.
        LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.view_avatar_tag,
                this,
                true);
        avatar = findViewById(R.id.user_img_view_new);
        avatarActivity = findViewById(R.id.user_img_view_activity);
        avatarLayout = findViewById(R.id.avatar_layout);
        noCertificate = findViewById(R.id.no_certificate_new);
        plusImg = findViewById(R.id.img_head_plus);
        darkView = findViewById(R.id.view_dark_bg);
        cornerViewStub = findViewById(R.id.corner_view_stub);
        // The listener runs when the stub is made visible; filling the two corner fields here is
        // what makes isCornerFinishInit true, and only then can initUserCornerMarkLottie attach
        // its listeners.
        cornerViewStub.setOnInflateListener(
                new ViewStub.OnInflateListener() {
                    @Override
                    public void onInflate(ViewStub stub, View inflated) {
                        userCornerMarkLottie = findViewById(R.id.user_corner_mark_lottie);
                        userCornerMarkIcon = findViewById(R.id.user_corner_mark_icon);
                        initUserCornerMarkLottie();
                    }
                }
        );

        // The flip is built over the avatar container and the activity image.
        rotate3d = new Rotate3d(avatarLayout, avatarActivity);
    }

    @Override
    protected void initActions() {
        super.initActions();
        // The detach listener is registered only if mFloorData is already set when this runs,
        // because mFloorData is assigned in attach.
        if (mFloorData != null) {
            mFloorData.addOnFloorAttachStateChangeListener(new ViewStateChange() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Stops the flip when the floor leaves the window, so the animation does not
                    // keep running off screen.
                    stopRotate3d();
                }
            });
        }
        initListeners();
    }

    private void initListeners() {
        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                avatarMtaClick();
            }
        });

        // The activity image jumps to the same userInfoSns.jumpInfo as the avatar, but reports the
        // flashType-based value instead of the new-user flag and is not debounced.
        avatarActivity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfoData != null && userInfoData.userInfoSns != null) {
                    PlatformJumpUtils.jump(baseActivity, userInfoData.userInfoSns.jumpInfo);
                    if (userInfoData.userInfoSns.clickMta != null) {
                        MtaReporter.report(baseActivity, userInfoData.userInfoSns.clickMta.eventId,
                                UserInfoFloorReportUtils.getActivityClick(userInfoData.userInfoSns.flashType),
                                "1", userInfoData.userInfoSns.clickMta.pageId);
                    }
                    UserInfoFloorReportUtils.setAvatarClickDisplayedOnce(userInfoData.userInfoSns.flashType);
                }
            }
        });
    }

    public void stopRotate3d() {
        if (rotate3d != null) {
            rotate3d.stopAnimation();
        }
    }

    /**
     * Logged-out state or a missing guideFlash stops the flip. An empty flashImage returns without
     * stopping an animation already running. Otherwise the flip plays only when
     * isPlayUserSpace3DAnim reports a new timestamp.
     */
    private void playRotate3d(UserInfoFloorEntity.UserInfoData userInfoData) {
        // 未登录状态，不显示3D动画
        if (!LoginUserBase.hasLogin()) {
            rotate3d.stopAnimation();
        } else if (userInfoData != null && userInfoData.userInfoSns != null && userInfoData.userInfoSns.guideFlash != null) {
            GuideFlash guideFlash = userInfoData.userInfoSns.guideFlash;
            if (TextUtils.isEmpty(guideFlash.flashImage)) {
                return;
            }

            if (isPlayUserSpace3DAnim(userInfoData)) {
                // The bitmap is fetched first, and the flip starts only once it has arrived, on
                // the UI thread.
                JDImageUtils.loadImage(guideFlash.flashImage, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (rotate3d == null) {
                            return;
                        }
                        if (userInfoData.userInfoSns.guideFlash != null) {
                            // One less than flashTimes is passed, e.g. flashTimes 3 gives
                            // setAnimCount(2).
                            rotate3d.setAnimCount(userInfoData.userInfoSns.guideFlash.flashTimes - 1);
                            // Hooks the end of the flip so the corner mark is rebuilt once the
                            // flip finishes.
                            updateCornerMaskWhen3DAnim();
                        }
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rotate3d.start(loadedImage);
                                // Saving the timestamp right after starting means a later bind
                                // with the same guideFlash gets false from isPlayUserSpace3DAnim
                                // and does not flip again.
                                putRedDotLastVersion("userinfospacerotateanim", guideFlash.redDotTimeStamp);
                            }
                        });
                    }
                });
            }
        } else {
            rotate3d.stopAnimation();
        }

    }

    /**
     * Only flashType 3 with an image qualifies, and only when its timestamp is newer than the
     * stored one: stored 100 and redDotTimeStamp 120 returns true, while 100 against 100 returns
     * false.
     */
    private boolean isPlayUserSpace3DAnim(UserInfoFloorEntity.UserInfoData userInfoData) {
        if (userInfoData != null && userInfoData.userInfoSns != null && userInfoData.userInfoSns.guideFlash != null) {
            GuideFlash guideFlash = userInfoData.userInfoSns.guideFlash;
            if (TextUtils.isEmpty(guideFlash.flashImage) || guideFlash.flashType != 3) {
                return false;
            }

            long lastVersion = getRedDotLastVersion("userinfospacerotateanim");
            return guideFlash.redDotTimeStamp > lastVersion;
        }
        return false;
    }

    /**
     * Replaces any earlier flip listener. Only onAnimEnd acts, and it passes the userInfoData
     * field, so the corner reflects the most recent bind.
     */
    final void updateCornerMaskWhen3DAnim() {
        if (rotate3d == null) {
            return;
        }

        rotate3d.setOnAnimatorListener(new Rotate3d.OnAnimatorListener() {
            @Override
            public void onRotateReverse() {
            }

            @Override
            public void onAnimStart() {
            }

            @Override
            public void onAnimEnd() {
                if (userInfoData != null) {
                    setCornerMask(userInfoData);
                }
            }
        });
    }

    /**
     * Fades the view's alpha from start to end over 450 ms; when the fade ends, the view is made
     * visible and the corner timestamp is saved.
     */
    final void playCornerMarkIconAnim(View view, float start, float end, int redDotTimeStamp) {
        if (view == null) {
            return;
        }
        if (cornerAlphaAnimator == null) {
            cornerAlphaAnimator = new ObjectAnimator();
            cornerAlphaAnimator.setDuration(450);
            cornerAlphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        cornerAlphaAnimator.setTarget(view);
        cornerAlphaAnimator.setPropertyName("alpha");
        cornerAlphaAnimator.setFloatValues(start, end);
        // The animator is shared, so the previous call's end listener is removed; otherwise it
        // would also fire with its old view and timestamp.
        cornerAlphaAnimator.removeAllListeners();
        cornerAlphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.VISIBLE);
                putRedDotLastVersion("usercornermarklottie", redDotTimeStamp);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // A call made while a fade is running changes the target and values but does not restart
        // the animator.
        if (!cornerAlphaAnimator.isStarted() && !cornerAlphaAnimator.isRunning()) {
            cornerAlphaAnimator.start();
        }
    }

    /**
     * Inflates the stub on first call and shows nothing if that did not fill both corner fields.
     * The checks run in order: logged out hides both views, a missing cornerMark hides both, a
     * non-empty authentication message hides both so the label takes precedence, then imageType
     * picks the plain image (0), Lottie (2) or nothing for any other value.
     */
    private void setCornerMask(UserInfoFloorEntity.UserInfoData userInfoData) {
        initCornerViewStub();
        if (!isCornerFinishInit()) {
            return;
        }

        // 1. 优先查看是否登录
        // 2. 有认证信息时不展示角标
        // 3. 角标是图片还是lottie
        if (!LoginUserBase.hasLogin()) {
            userCornerMarkIcon.setVisibility(View.GONE);
            userCornerMarkLottie.setVisibility(View.GONE);
            return;
        }

        if (userInfoData == null || userInfoData.userInfoSns == null || userInfoData.userInfoSns.cornerMark == null) {
            userCornerMarkIcon.setVisibility(View.GONE);
            userCornerMarkLottie.setVisibility(View.GONE);
            return;
        }

        if (userInfoData.userInfoSns.authentication != null && userInfoData.userInfoSns.authentication.message != null
                && !TextUtils.isEmpty(userInfoData.userInfoSns.authentication.message)) {
            userCornerMarkIcon.setVisibility(View.GONE);
            userCornerMarkLottie.setVisibility(View.GONE);
            return;
        }

        CornerMark cornerMark = userInfoData.userInfoSns.cornerMark;
        // 普通图片
        if (cornerMark.imageType == 0) {
            userCornerMarkLottie.setVisibility(View.GONE);
            userCornerMarkIcon.setVisibility(View.VISIBLE);
            // The icon is shown before the load finishes, then faded from alpha 0 to 1 once the
            // image arrives, and the exposure is reported at that point.
            PersonalImageUtils.loadCornerMark(cornerMark.markImage, userCornerMarkIcon, null, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (cornerMark != null) {
                        // Plain images save under the same "usercornermarklottie" key as Lottie
                        // marks, so both kinds share one seen-timestamp.
                        playCornerMarkIconAnim(userCornerMarkIcon, 0f, 1f, cornerMark.redDotTimeStamp);
                        UserInfoFloorReportUtils.userCornerMarkMta(cornerMark.eventId, cornerMark.pageId);
                    }
                }
            });
        } else if (cornerMark.imageType == 2) {
            // 判断lottie
            userCornerMarkIcon.setVisibility(View.GONE);
            fitCornerLottieView(userCornerMarkIcon, userCornerMarkLottie, cornerMark);
        } else {
            userCornerMarkIcon.setVisibility(View.GONE);
            userCornerMarkLottie.setVisibility(View.GONE);
        }
    }

    /**
     * Plays the Lottie only when LottieUtils allows it and the mark's timestamp is newer than the
     * stored one. Otherwise the static safeImage is drawn into the Lottie view itself; for
     * example, stored 100 against mark 100 shows the static image.
     */
    private void fitCornerLottieView(ImageView cornerMarkIcon, ImageView cornerMarkLottie, CornerMark cornerMark) {
        if (cornerMark == null) {
            return;
        }
        if (cornerMarkIcon == null || cornerMarkLottie == null) {
            return;
        }
        boolean isNew = isPlayUserSpaceLottie(cornerMark);
        PersonalLottieView lottieView = (cornerMarkLottie instanceof PersonalLottieView) ? (PersonalLottieView) cornerMarkLottie : null;
        // Any running animation is cancelled before choosing, so a replaced mark does not keep
        // animating.
        if (lottieView != null && lottieView.isAnimating()) {
            lottieView.cancelAnimation();
        }
        // 1. lottie可播放且是新资源，播放lottie
        if (LottieUtils.canPlay(lottieView) && isNew) {
            showLottieView(lottieView, cornerMark);
        } else {
            // 2. 否则加载兜底图片
            if (lottieView != null) {
                lottieView.cancelAnimation();
            }
            JDImageUtils.loadImage(cornerMark.safeImage, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage == null) {
                        return;
                    }
                    // The fallback bitmap goes into the Lottie view, so the icon view stays hidden
                    // as set in setCornerMask.
                    cornerMarkLottie.setImageBitmap(loadedImage);
                    cornerMarkLottie.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    /**
     * Loops unless playTimes is exactly 1, so 0 or 2 both loop. A file already stored locally
     * plays at once and saves the timestamp; otherwise one download is started and playback waits
     * for its callback.
     */
    private void showLottieView(PersonalLottieView lottieView, CornerMark cornerMark) {
        if (!isCornerFinishInit()) {
            return;
        }
        lottieView.loop(cornerMark.playTimes != 1);
        // Resets to the first frame so a replay does not resume midway.
        lottieView.setProgress(0);

        String lottieFileName = cornerMark.markImage;
        // 本地化完成，可以直接进行播放
        if (lottieView.lottieLocalFileExists(lottieFileName)) {
            userCornerMarkLottie.setVisibility(View.VISIBLE);
            lottieView.setTag(R.id.user_info_space_lottie, true);
            lottieView.play(lottieFileName);
            putRedDotLastVersion("usercornermarklottie", cornerMark.redDotTimeStamp);
        } else {
            // 没下载的话，先去下载
            if (lottieView.getTag(R.id.user_info_space_lottie_down) instanceof Boolean && (boolean) lottieView.getTag(R.id.user_info_space_lottie_down)) {
                return;
            }
            // Clears any fallback bitmap left from an earlier static display before the download.
            userCornerMarkLottie.setImageDrawable(null);
            lottieView.setVisibility(View.VISIBLE);
            lottieView.setTag(R.id.user_info_space_lottie_down, true);
            lottieView.setDownLottieZipFileCallback(new DownLottieZipFileCallback() {
                @Override
                public void onDownSuccess(String lotFilePath) {
                    // Views are touched only through runOnUiThread, and nothing happens once the
                    // activity is finishing; in that case the down tag stays true.
                    if (baseActivity == null || baseActivity.isFinishing()) {
                        return;
                    }
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cornerMark != null) {
                                if (userCornerMarkIcon != null) {
                                    userCornerMarkIcon.setVisibility(View.GONE);
                                }
                                if (lottieView != null) {
                                    lottieView.setVisibility(View.VISIBLE);
                                    // Clearing the tag lets a later bind start a new download if
                                    // one is needed.
                                    lottieView.setTag(R.id.user_info_space_lottie_down, false);
                                    lottieView.play(lottieFileName);
                                    putRedDotLastVersion("usercornermarklottie", cornerMark.redDotTimeStamp);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onDownFailed(Throwable e) {
                    if (baseActivity == null || baseActivity.isFinishing()) {
                        return;
                    }
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cornerMark != null && lottieView != null) {
                                lottieView.setVisibility(View.GONE);
                                // Hiding the view and clearing the tag lets the next setCornerMask
                                // retry the download.
                                lottieView.setTag(R.id.user_info_space_lottie_down, false);
                            }
                        }
                    });
                }

            });
            // The callback is set before the download starts, so it is in place when results
            // arrive.
            lottieView.downLottieZipFile(lottieFileName);
        }
    }

    /**
     * Same newer-timestamp rule as the flip, read from "usercornermarklottie" (with the suffix in
     * the title bar).
     */
    private boolean isPlayUserSpaceLottie(CornerMark cornerMark) {
        if (cornerMark == null) {
            return false;
        }

        long lastVersion = getRedDotLastVersion("usercornermarklottie");
        return cornerMark.redDotTimeStamp > lastVersion;
    }

    /**
     * Used on the logged-out path. Shows the face-login image when faceLoginImg is an image URL,
     * and the default avatar otherwise.
     */
    private void resetAvatar(UserInfoFloorEntity.UserInfoData userInfoData) {
        avatar.setVisibility(View.VISIBLE);
        if (userInfoData != null && userInfoData.userInfoSns != null) {
            // 人脸识别登录
            String faceLoginImg = userInfoData.userInfoSns.faceLoginImg;
            // 显示图片
            if (TextColorUtils.isImageUrl(faceLoginImg)) {
                TextColorUtils.loadAvatar(faceLoginImg, avatar);
                // The floor flag is cleared before reporting, so the face-login exposure is
                // reported once per floor data, not on every bind.
                if (mFloorData != null && mFloorData.isShouldFaceLoginMta()) {
                    mFloorData.setShouldFaceLoginMta(false);
                    MtaReporter.report(baseActivity, "MyJD_FaceLogin_Expo", "",
                            "MyJD_Main");
                }
            } else {
                avatar.setImageResource(com.weltetia.common.R.drawable.common_user_info_avatar_default);
            }
        } else {
            avatar.setImageResource(com.weltetia.common.R.drawable.common_user_info_avatar_default);
        }
        // Applied after every branch so each image gets the same avatar style.
        PersonalImageUtils.resetAvatarStyle(avatar);
    }

    /**
     * An empty url shows the default avatar. A non-empty url loads only when floor data is present
     * and no earlier load failed, so after one failure later calls leave the current image in
     * place.
     */
    public void bindAvatar(String url) {
        if (TextUtils.isEmpty(url)) {
            avatar.setImageResource(com.weltetia.common.R.drawable.common_user_info_avatar_default);
            PersonalImageUtils.resetAvatarStyle(avatar);
            return;
        }
        if (mFloorData != null && !mFloorData.isUserAvatarLoadedFailed()) {
            TextColorUtils.loadAvatar(url, avatar, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    if (mFloorData != null) {
                        // The failure flag stays set on the floor data, which blocks every later
                        // bindAvatar load.
                        mFloorData.setUserAvatarFailed(true);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        }
    }

    /**
     * Must run before binding: the click handlers, reports and red-dot keys all read these fields.
     */
    public void attach(BaseActivity baseActivity, PersonalFloorData floorData, boolean isFromTitleBar) {
        this.mFloorData = floorData;
        this.baseActivity = baseActivity;
        this.isFromTitleBar = isFromTitleBar;
        // For the title-bar instance this copies the current seen-timestamps into its own keys.
        updateRedDotLastVersion();
    }

    private void bindUserSpace(UserInfoFloorEntity.UserInfoData userInfoData) {
        // The corner is set first; playRotate3d may then replace it once the flip ends.
        setCornerMask(userInfoData);
        playRotate3d(userInfoData);
    }

    /**
     * 未登录
     */
    public void bindNotLogin(UserInfoFloorEntity.UserInfoData userInfoData) {
        // Hides the label and badge. bindUserSpace then hides the corner and stops the flip when
        // logged out, and the avatar is reset last.
        this.userInfoData = userInfoData;
        dealWithisNewUser(userInfoData);
        noCertificate.setVisibility(GONE);
        plusImg.setVisibility(INVISIBLE);
        bindUserSpace(userInfoData);
        resetAvatar(userInfoData);
    }

    /**
     * 登录状态
     */
    public void bindLogin(UserInfoFloorEntity.UserInfoData userInfoData) {
        this.userInfoData = userInfoData;
        // 个人资料设置
        if (userInfoData != null && userInfoData.userInfoSns != null) {
            UserInfoFloorEntity.UserInfoData.UserInfoSns userInfoSns = userInfoData.userInfoSns;
            // When the floor has no imgUrl, the avatar URL falls back to the one held by
            // PersonalInfoManager.
            bindAvatar(!TextUtils.isEmpty(userInfoSns.imgUrl) ? userInfoSns.imgUrl : PersonalInfoManager.getInstance().getAvatarUrl());
            // 认证信息
            bindUserInfoSns(userInfoData);
        }
        // isNoCertificate is true for missing data or a non-empty authentication message, so in
        // both cases the badge is hidden; for example, message "x" hides it even for a plus user.
        if (isNoCertificate(userInfoData)) {
            plusImg.setVisibility(INVISIBLE);
        } else {
            if (isPlusUser(userInfoData)) {
                plusImg.setVisibility(VISIBLE);
            } else {
                plusImg.setVisibility(INVISIBLE);
            }
        }
        bindUserSpace(userInfoData);
    }

    /**
     * Shows the label with the authentication message and wires its click to report and jump. The
     * exposure is reported once per floor data through isAuthenticationExpo, and not at all when
     * mFloorData is null.
     */
    public void bindUserInfoSns(UserInfoFloorEntity.UserInfoData userInfoData) {
        if (userInfoData == null || userInfoData.userInfoSns == null) {
            return;
        }

        UserInfoFloorEntity.UserInfoData.UserInfoSns userInfoSns = userInfoData.userInfoSns;
        // 认证信息
        if (userInfoSns.authentication != null && userInfoSns.authentication.message != null && !TextUtils.isEmpty(userInfoSns.authentication.message)) {
            noCertificate.setVisibility(VISIBLE);
            final UserInfoFloorEntity.UserInfoData.UserInfoSns.Authentication authentication = userInfoSns.authentication;
            noCertificate.setText(authentication.message);
            noCertificate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (authentication.clickMta != null) {
                        MtaEntity clickMta = authentication.clickMta;
                        MtaReporter.report(baseActivity, clickMta.eventId, clickMta.eventParam, clickMta.pageId);
                    }
                    PlatformJumpUtils.jump(baseActivity, authentication);
                }
            });
            if (mFloorData != null && !mFloorData.isAuthenticationExpo()) {
                if (authentication.expoMta != null) {
                    MtaEntity expoMta = authentication.expoMta;
                    MtaReporter.report(baseActivity, expoMta.eventId, expoMta.eventParam, expoMta.pageId);
                }
                mFloorData.setAuthenticationExpo(true);
            }
        } else {
            noCertificate.setVisibility(GONE);
        }
    }

    private boolean isPlusUser(UserInfoFloorEntity.UserInfoData userInfoData) {
        if (userInfoData == null || userInfoData.userPlusInfo == null) {
            return false;
        }

        // 计算是否是plus会员
        UserInfoFloorEntity.UserInfoData.UserPlusInfo userPlusInfo = userInfoData.userPlusInfo;

        // Type 3 with text "x" returns true; type 3 with empty text returns false.
        return userPlusInfo.type == PLUS_TYPE && !TextUtils.isEmpty(userPlusInfo.text);
    }

    private boolean isNoCertificate(UserInfoFloorEntity.UserInfoData userInfoData) {
        if (userInfoData == null || userInfoData.userInfoSns == null) {
            return true;
        }

        return userInfoData.userInfoSns.authentication != null && userInfoData.userInfoSns.authentication.message != null && !TextUtils.isEmpty(userInfoData.userInfoSns.authentication.message);
    }

    /**
     * Fades the badge and label with the given alpha and stores the position type that decides
     * where avatar clicks go.
     */
    public void offsetScale(float alpha, int avatarPositionType) {
        this.avatarPositionType = avatarPositionType;
        plusImg.setAlpha(alpha);
        noCertificate.setAlpha(alpha);
    }

    private String getNewUserMta() {
        return isNewUser ? "1" : "2";
    }

    /**
     * isNewUser becomes true only when registerImgUrl is non-empty and the account is empty; every
     * other case, including null data, sets it to false.
     */
    private void dealWithisNewUser(UserInfoFloorEntity.UserInfoData userInfoData) {
        if (userInfoData != null && userInfoData.userInfoSns != null) {
            // 新用户
            String registerImgUrl = userInfoData.userInfoSns.registerImgUrl;
            // 登录
            String account = UserUtil.getWJLoginHelper().getUserAccount();
            if (!TextUtils.isEmpty(registerImgUrl) && TextUtils.isEmpty(account)) {// 新用户，并且没有登录
                isNewUser = true;
            } else {
                isNewUser = false;
            }
        } else {
            isNewUser = false;
        }
    }

    /**
     * Only the title-bar instance acts here. It copies the main keys' values into its suffixed
     * keys, so it will not replay what the main avatar already showed; for example, main stored
     * 120, so a mark with timestamp 120 is not replayed in the title bar.
     */
    private void updateRedDotLastVersion() {
        if (!isFromTitleBar) {
            return;
        }

        long spaceRotateAnimVersion = RedDotTimeUtils.get("userinfospacerotateanim");
        RedDotTimeUtils.save("userinfospacerotateanim" + KEY_NAME, spaceRotateAnimVersion);

        long cornerMarkVersion = RedDotTimeUtils.get("usercornermarklottie");
        RedDotTimeUtils.save("usercornermarklottie" + KEY_NAME, cornerMarkVersion);
    }

    /**
     * Adds the titleBar suffix when isFromTitleBar is true, so reads and writes through
     * putRedDotLastVersion use matching keys.
     */
    private long getRedDotLastVersion(String key) {
        if (isFromTitleBar) {
            key = key + KEY_NAME;
        }

        return RedDotTimeUtils.get(key);
    }

    final void putRedDotLastVersion(String key, long version) {
        if (isFromTitleBar) {
            key = key + KEY_NAME;
        }

        RedDotTimeUtils.save(key, version);
    }

    /**
     * 头像点击上报
     */
    final void avatarMtaClick() {
        // Clicks that arrive too close together are dropped.
        if (ClickGuard.isClickTooFast()) {// 防抖
            return;
        }

        // Position type 0 hands the click to the title bar listener and skips the jump, login
        // prompt and reports.
        if (avatarPositionType == 0) {
            avatarTitleBarOnClick();
            return;
        }

        // 未登录状态和登录状态不同
        if (LoginUserBase.hasLogin()) {
            // When logged in, jumps to the profile target and reports the new-user flag.
            if (userInfoData != null && userInfoData.userInfoSns != null) {
                PlatformJumpUtils.jump(baseActivity, userInfoData.userInfoSns.jumpInfo);
                if (userInfoData.userInfoSns.clickMta != null) {
                    MtaReporter.report(baseActivity, userInfoData.userInfoSns.clickMta.eventId,
                            getNewUserMta(), "1", userInfoData.userInfoSns.clickMta.pageId);
                }
            }
        } else {
            // When logged out, asks for login, passing userInfoSns or null, then reports the login
            // event with the new-user flag.
            TextColorUtils.askForLogin(baseActivity, userInfoData == null ? null : userInfoData.userInfoSns);
            // 上报 MyJD_Login 事件
            MtaReporter.report(baseActivity, "MyJD_Login", getNewUserMta(), "MyJD_Main");
        }
    }

    private void avatarTitleBarOnClick() {
        if (clickListener != null) {
            clickListener.onAvatarUserNameClick();
        }
    }

    public void setTitleClickListener(PersonalThemeTitle.TitleClickListener l) {
        clickListener = l;
    }

    /**
     * The corner views are null until the stub inflates, so if this runs before the first
     * setCornerMask they are passed as null.
     */
    public void handleDarkMode() {
        // 设置 view 蒙层处理
        PersonalDarkHelper.setMaskVisibility(darkView);

        PersonalDarkHelper.setImageViewDark(userCornerMarkIcon);
        PersonalDarkHelper.setImageViewDark(userCornerMarkLottie);
        PersonalDarkHelper.setImageViewDark(avatarActivity);
        PersonalDarkHelper.setImageViewDark(plusImg);
    }

    /**
     * Making the stub visible inflates it once. If that throws, the error is reported and the
     * corner fields stay null, so setCornerMask returns early.
     */
    private void initCornerViewStub() {
        if (cornerViewStub == null) {
            return;
        }

        if (isCornerFinishInit()) {
            return;
        }

        try {
            cornerViewStub.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            JdCrashReport.postCaughtException(new IllegalArgumentException("UserInfoFloor initCornerViewStub error: ", e));
        }
    }

    private boolean isCornerFinishInit() {
        return userCornerMarkLottie != null && userCornerMarkIcon != null;
    }

    /**
     * Runs from the stub's inflate listener. The Lottie view is forced visible when its animation
     * starts, and clicks on either corner view go through avatarMtaClick like the avatar itself.
     */
    final void initUserCornerMarkLottie() {
        if (!isCornerFinishInit()) {
            return;
        }
        if (userCornerMarkLottie instanceof PersonalLottieView) {
            ((PersonalLottieView) userCornerMarkLottie).addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isLottieViewVisible = true;
                    userCornerMarkLottie.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isLottieViewVisible = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

        userCornerMarkIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                avatarMtaClick();
            }
        });

        userCornerMarkLottie.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                avatarMtaClick();
            }
        });
    }
}
