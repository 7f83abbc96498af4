/*
 * Implements the scroll-driven title bar of the personal page. It hides or shows the avatar,
 * nickname and corner mark, fades a background image and color in, shrinks and moves the avatar
 * tag view, and tints the setting, message and friend icons and the status bar text. The tints
 * follow the active theme style, the user-info style and dark mode. Most decisions key on one
 * shared signal, isUseBrightColor(), which is true while the avatar is not visible. So code that
 * changes avatar visibility must run before the tint methods that read it. afterBuild must supply
 * the fragment and activity first; until then, scroll-based coloring and status bar changes return
 * early.
 */
package com.jd.lib.personal.view.view.userinfo;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.common.TextColorUtils;
import com.jd.lib.personal.common.IconTintHelper;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.jd.lib.personal.core.common.utils.LottieUtils;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.BaseFloorInfoEntity;
import com.jd.lib.personal.core.model.entity.CornerMark;
import com.jd.lib.personal.core.model.entity.MtaEntity;
import com.jd.lib.personal.core.model.entity.TopNavigationBar;
import com.jd.lib.personal.core.model.entity.UserInfoFloorEntity;
import com.jd.lib.personal.core.presenter.data.floor.FloorDataManager;
import com.jd.lib.personal.view.fragment.JDPersonalFragment;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.messagecenter.view.NoTitleMessageDoorView;
import com.weltetia.common.ui.JDCircleImageView;
import com.weltetia.common.unification.navigationbar.NavigationBase;
import com.weltetia.common.unification.statusbar.UnStatusBarTintUtil;
import com.weltetia.common.unification.title.theme.IThemeChangeListener;
import com.weltetia.common.unification.title.theme.JdThemeTitle;
import com.weltetia.common.unification.title.theme.ThemeTitleHelper;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorsKt;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.widget.PersonalLottieView;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * 使用皮肤的自定义title
 */
public class PersonalThemeTitle extends BaseUserInfoView {

    /**
     * Log tag for the debug output of setSettingAndMessageColor, settingViewTint, avatarScale and
     * initMessageView.
     */
    private static final String TAG = "PersonalThemeTitle";

    private static final int TINT_WHITE = Color.parseColor("#FFFFFFFF");
    private static final int TINT_464B55 = Color.parseColor("#FF464B55");
    private static final int TINT_DARK = Color.parseColor("#FFECECEC");

    /**
     * Icon color codes passed to messageView.scrollChangeIconColor. setMessageViewColor uses
     * MSG_GRAY for DARK styles, MSG_WHITE for LIGHT or bright states, and MSG_DARK only in dark
     * mode without a theme title.
     */
    private static final int MSG_WHITE = 0;
    private static final int MSG_GRAY = 1;
    private static final int MSG_DARK = 2;

    /**
     * Floor data supplied by attach. initAvatar hands it to avatarTagView, and showFriend reads
     * and sets its friend-exposure flag so exposure is reported once per data object.
     */
    private PersonalFloorData mFloorData;
    /**
     * Set by afterBuild. It supplies getUserInfoItemViewHeight, the scroll range for every fade
     * and alpha calculation. While it is null, the scroll methods return without doing anything.
     */
    public JDPersonalFragment fragment;
    TitleClickListener clickListener;
    /**
     * Activity whose status bar is recolored. setStatusBarTextColor does nothing while this is
     * null, so status bar changes start only after afterBuild.
     */
    BaseActivity thisActivity;
    //控制影响状态栏状态
    private boolean isStatusBarCanChanged = false;
    /**
     * 当前是否展开
     */
    private boolean isFullColor = false;

    /**
     * Color string blended into the background as the page scrolls. setRootImageBackground
     * replaces a null or empty value with "#ffffff" the first time it needs a color.
     */
    private String titleBackgroundColor;
    /**
     * Kept in a field after registration with ThemeTitleHelper. On each global theme change it
     * re-reads the theme state and re-tints.
     */
    private IThemeChangeListener titleChangeListener;

    /**
     * Container that addMessageView fills with the message door view. It must be found before
     * addMessageView runs.
     */
    private FrameLayout messageLayout;
    JdThemeTitle themeTitle;
    /**
     * Background image view owned by themeTitle. Its alpha tracks the scroll ratio, and without a
     * theme title its background color is blended too.
     */
    private ImageView rootImageView;
    FrameLayout redPointLayout;
    private TextView userName;
    JDCircleImageView userAvatar;
    private SimpleDraweeView friendImg;
    SimpleDraweeView textSizeImg;
    SimpleDraweeView friendGuideImg;
    private ImageView friendRedIcon;
    FrameLayout friendLayout;
    private JDDisplayImageOptions friendOptions;
    AvatarTagView avatarTagView;
    /**
     * resetTitleBar hides titleAvatarLayout and markAvatarLayout whenever it runs.
     */
    private RelativeLayout titleAvatarLayout, markAvatarLayout, rootLayout;

    /**
     * Largest vertical offset the avatar follows, from getAnimOffset. It is the range for the
     * TYPE_* bands in setTitleBarOffset and the divisor in avatarScale, which gives up when it is
     * 0.
     */
    private int iconOffset;
    /**
     * Maximum shrink of the avatar tag view. At an offset equal to iconOffset the scale is 1 - 1 *
     * 0.4 = 0.6; halfway it is 0.8.
     */
    private final float AVATAR_SCALE_PROPORTION = 0.4f;//缩放比例 0.0 - 1.0
    /**
     * Cached in initActions only when the tag view sits in a RelativeLayout. If it stays null,
     * avatarScale still scales the view but skips moving it.
     */
    private RelativeLayout.LayoutParams avatarScaleLayoutParams;
    /**
     * Last offset given to setTitleBarOffset, starting at 0. resetTitleBar hides the avatar tag
     * view while it is 0 or less, and setFullTitleBarOffset sets it to the screen height.
     */
    private int topOffset;
    /**
     * Fixed 12dp left margin re-applied every time avatarScale rewrites the tag view's margins.
     */
    private int avatarLeftMargin;//相对父view左defaultMargin
    /**
     * Created lazily by doAvatarAnimator and reused. When it reaches its end value it restores the
     * top-state margin of the right icons.
     */
    private ValueAnimator avatarAnimator;

    private RelativeLayout rightIconLayout;
    /**
     * Cached margin params of the setting/message column. setRightIconLayoutMargin is a no-op if
     * the layout params were not MarginLayoutParams.
     */
    private ViewGroup.MarginLayoutParams rightIconLayoutParams;

    //thisStatusBar高度
    private int statusBartHeight;
    //头像渐隐动画
    private static final int AVATAR_DURATION = 100;

    /**
     * Band of the current offset, passed to avatarTagView.offsetScale. TYPE_AVATAR_RESET is used
     * at offset 0 or less, TYPE_HIGHEST at iconOffset or more, and TYPE_OTHER in between.
     */
    private int avatarPositionType;
    public static final int TYPE_HIGHEST = 0;
    public static final int TYPE_AVATAR_RESET = 1;
    public static final int TYPE_OTHER = 3;
    /**
     * Alpha levels. ALPHA_VALUE_HALF is the threshold above which the background image becomes
     * clickable.
     */
    private static final float ALPHA_VALUE_0 = 0.0f;
    private static final float ALPHA_VALUE_1 = 1.0f;
    private static final float ALPHA_VALUE_HALF = 0.5f;

    /**
     * Arguments to setMessageDoorViewColorReverse. THEME_CHANGE is chosen only for a LIGHT style;
     * DARK, unknown and empty styles all get THEME_DEFAULT.
     */
    private static final int MESSAGE_VIEW_TYPE_THEME_DEFAULT = 0;
    private static final int MESSAGE_VIEW_TYPE_THEME_CHANGE = 1;

    private NoTitleMessageDoorView messageView;
    private JDDisplayImageOptions options;
    /**
     * Upper-cased copy of the style given to setSettingAndMessageColor, or null. It is compared
     * with "DARK" and "LIGHT" when the title is in its bright state.
     */
    private String userInfoStyle;
    /**
     * Setting-button data from updateSetting. The click handler reports its click event and stores
     * its red-dot time, and showPersonalSetting loads its icon.
     */
    private TopNavigationBar.SettingInfo settingInfo;
    private ImageView personalRedpointIcon, setIconImg;
    private static final String ROUTER_URL_TEXT_SIZE = "router://JDMyJdModule/showSetTextScaleMode";
    /**
     * Used both as the duration in milliseconds and as the animator's end value, so the update
     * listener can hide the bubble when the value reaches 3000.
     */
    private static final int TEXT_SIZE_DURATION = 3000;
    private ValueAnimator textSizeAnimator;
    /**
     * Remembered only when showFriend accepts an entity with an icon URL. Until then the friend
     * icon click does nothing.
     */
    BaseFloorInfoEntity.FloorInfoData.FriendsBubbleEntity friendsBubbleEntity;
    /**
     * Friend guide bubble lifetime in milliseconds, also the animator's end value, like
     * TEXT_SIZE_DURATION.
     */
    private static final int FRIEND_DURATION = 5000;
    private ValueAnimator friendAnimator;
    /**
     * Static-image corner mark, used when CornerMark.imageType is 0. Its visibility follows
     * isShowCornerMarkIcon in initTitleBarColor and the fade methods.
     */
    SimpleDraweeView homeTitleCornerMarkIcon;
    /**
     * Lottie corner mark, used when CornerMark.imageType is 2. Tags on this view record whether it
     * is playing or downloading.
     */
    ImageView homeTitleCornerMarkLottie;
    //角标：以lottie格式展示标志
    private boolean isShowCornerMarkLottie;
    //角标：是以png/gif这种格式展示标志
    private boolean isShowCornerMarkIcon;
    /**
     * 控制记录当前状态栏是否为白色（黑色）
     * 默认为白色（黑色）
     */
    private boolean currentStatusViewisBright = false;
    /**
     * Whether a theme title applies to this page. When true, themeTitleColorStyle decides icon and
     * status bar colors, and setRootImageBackground leaves the background to the theme.
     */
    boolean isThemeTitleEffected;
    /**
     * Color style of the active theme title, compared with "DARK" and "LIGHT". Other values leave
     * several colors unchanged.
     */
    String themeTitleColorStyle;

    /**
     * Each constructor chains to the three-argument one, which only calls the base constructor.
     */
    public PersonalThemeTitle(Context context) {
        this(context, null);
    }

    public PersonalThemeTitle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalThemeTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initData(Context context) {
        // Reads the theme state, builds image options that show a local fallback icon while
        // loading, on failure and for an empty URL, and measures the status bar. iconOffset does
        // not depend on the status bar height, because getAnimOffset subtracts the same height it
        // adds.
        super.initData(context);
        isThemeTitleEffected = ThemeTitleHelper.isThemeTitleEffected("MYJD");
        themeTitleColorStyle = ThemeTitleHelper.getThemeTitleColorStyle("MYJD", true);
        options = new JDDisplayImageOptions().
                showImageOnFail(R.drawable.myjd_navigation_setting_icon).
                showImageForEmptyUri(R.drawable.myjd_navigation_setting_icon).
                showImageOnLoading(R.drawable.myjd_navigation_setting_icon);
        friendOptions = new JDDisplayImageOptions().
                showImageOnFail(R.drawable.img_friend_rukou).
                showImageForEmptyUri(R.drawable.img_friend_rukou).
                showImageOnLoading(R.drawable.img_friend_rukou);
        topOffset = 0;
        avatarPositionType = TYPE_AVATAR_RESET;
        // With tinting disabled the title does not extend under the status bar, so 0 keeps every
        // margin formula below free of that height.
        if (UnStatusBarTintUtil.isEnable(mContext)) {
            statusBartHeight = UnStatusBarTintUtil.getStatusBarHeight(mContext);
        } else {
            statusBartHeight = 0;
        }
        // getAnimOffset returns (dip2px(30) + h) - (h + dip2px(10)). With dip2px(30) = 90 and
        // dip2px(10) = 30 this is 60 pixels for any status bar height h.
        iconOffset = getAnimOffset();
        avatarLeftMargin = DPIUtil.dip2px(12);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Inflates into this view itself. In the layout editor it stops here, so every view field
        // stays null.
        LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.personal_jd_theme_title, this, true);

        if (isInEditMode()) {
            return;
        }
        messageLayout = findViewById(R.id.personal_rightLayout);
        personalRedpointIcon = findViewById(R.id.personal_redpointIcon);
        rightIconLayout = findViewById(R.id.layout_set_message);
        textSizeImg = findViewById(R.id.img_text_size_guide);
        themeTitle = findViewById(R.id.theme_title);
        userAvatar = findViewById(R.id.home_title_avatar);
        homeTitleCornerMarkLottie = findViewById(R.id.home_title_corner_mask_lottie);
        homeTitleCornerMarkIcon = findViewById(R.id.home_title_corner_mark_icon);
        // rootImageView and userName come from themeTitle's accessors, not from ids in this
        // layout, so themeTitle must be found first.
        rootImageView = themeTitle.getTitleBgImageView();
        redPointLayout = findViewById(R.id.personal_redpoint_layout);
        setIconImg = findViewById(R.id.personal_redpointIv);
        userName = themeTitle.getTitleTextView();
        avatarTagView = findViewById(R.id.avatar_view);
        titleAvatarLayout = findViewById(R.id.home_title_layout);
        markAvatarLayout = findViewById(R.id.layout_mark);
        rootLayout = findViewById(R.id.home_title_root);
        friendImg = findViewById(R.id.img_friend);
        friendGuideImg = findViewById(R.id.img_friend_guide);
        friendRedIcon = findViewById(R.id.friend_red_icon);
        friendLayout = findViewById(R.id.layout_friend);
        // Runs last because addMessageView adds into messageLayout and then adjusts
        // redPointLayout's margins.
        addMessageView(mContext);
    }

    @Override
    protected void initActions() {
        // Uses the views found in initViews. Every listener and cached layout param below assumes
        // those lookups succeeded.
        super.initActions();
        // Only a PersonalLottieView can report animation end. Clearing the playing tag on end or
        // cancel lets fitCornerLottieView start the corner mark again later.
        if (homeTitleCornerMarkLottie instanceof PersonalLottieView) {
            ((PersonalLottieView) homeTitleCornerMarkLottie).addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    homeTitleCornerMarkLottie.setTag(R.id.user_info_space_home_title_lottie, false);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    homeTitleCornerMarkLottie.setTag(R.id.user_info_space_home_title_lottie, false);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        // Registers theme listeners and makes the background transparent before the click
        // listeners and the first offset are applied.
        initThemeTitle();
        initListeners();
        // Without a theme title the setting icon starts with the local default drawable.
        // showPersonalSetting may later replace it with a remote icon.
        if (!isThemeTitleEffected) {
            setIconImg.setImageResource(R.drawable.myjd_navigation_setting_icon);
        }
        // Makes the setting button reachable by keyboard and accessibility focus and gives it a
        // spoken description.
        redPointLayout.setFocusable(true);
        redPointLayout.setFocusableInTouchMode(true);
        redPointLayout.setContentDescription(getResources().getString(R.string.content_description_home_title_setting));

        // Margin params are cached only when the type matches. Otherwise later margin changes for
        // the right icons and the avatar silently skip.
        if (rightIconLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            rightIconLayoutParams = (ViewGroup.MarginLayoutParams) rightIconLayout.getLayoutParams();
        }

        if (avatarTagView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            avatarScaleLayoutParams = (RelativeLayout.LayoutParams) avatarTagView.getLayoutParams();
        }
        // Returning true consumes every touch that reaches themeTitle itself, so touches on its
        // empty area do not fall through to views behind it.
        themeTitle.setOnTouchListener(new View.OnTouchListener() { //防止userName等出现点击效果
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        friendImg.setImageResource(R.drawable.img_friend_rukou);
        // Accessibility services announce the friend entrance as a plain ImageView.
        ViewCompat.setAccessibilityDelegate(friendImg, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(ImageView.class.getName());
            }
        });
        // Applies the starting offset, held in topOffset (0 at this point), to the avatar, the
        // icons and the colors.
        initThemeTitleByUserInfoFloor();
    }


    private void initThemeTitle() {
        // On a global theme change the stored theme state is refreshed first. The reload, status
        // bar and tint calls that follow read those fields and would otherwise use the old style.
        titleChangeListener = new IThemeChangeListener() {
            @Override
            public void onChanged(String s) {
                isThemeTitleEffected = ThemeTitleHelper.isThemeTitleEffected("MYJD");
                themeTitleColorStyle = ThemeTitleHelper.getThemeTitleColorStyle("MYJD", true);
                if (themeTitle != null) {
                    themeTitle.loadTheme();
                }
                onResumeAction();
                settingViewTint(isUseBrightColor());
                setMessageViewColor();
                friendViewTint();
            }
        };
        ThemeTitleHelper.setThemeTitleChangeListener("MYJD", titleChangeListener);
        // The background starts fully transparent, matching the top-of-page state.
        setTitleImageViewAlpha(ALPHA_VALUE_0);
        //状态栏文字颜色变化黑色-白色
        themeTitle.setThemeChangeListener(new IThemeChangeListener() {
            @Override
            public void onChanged(String themeId) {
                onResumeAction();
            }
        });
    }

    private void initListeners() {
        // The click notifies the listener, reports the click event, and hides the red dot. It then
        // stores the server's red-dot time, so updateSetting shows the dot again only for a newer
        // time.
        redPointLayout.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onSettingClicked();
            }
            //设置按钮 mta点击
            if (settingInfo != null) {
                MtaReporter.report(mContext, settingInfo.clickMta);
                //用完红点清除
                setSettingPointVisibility(8);
                RedDotTimeUtils.setRedDotTime(settingInfo.settingId, settingInfo.updateRedDotTime);
            }
        });

        // The avatar, the nickname and both corner marks all route to the same callback.
        userAvatar.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onAvatarUserNameClick();
            }
        });

        userName.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onAvatarUserNameClick();
            }
        });

        homeTitleCornerMarkLottie.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onAvatarUserNameClick();
            }
        });
        homeTitleCornerMarkIcon.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onAvatarUserNameClick();
            }
        });

        // Tapping the text-size bubble hides it at once and reports a click event with fixed event
        // and page ids.
        textSizeImg.setOnClickListener(v -> {
            textSizeImg.setVisibility(View.GONE);
            MtaEntity mtaEntity = new MtaEntity();
            mtaEntity.eventId = "MyJD_WordSizeBubbleClick";
            mtaEntity.pageId = "MyJD_Main";
            MtaReporter.report(mContext, mtaEntity);
        });

        // Stores the red-dot time under the same key that isShowFriendRed reads. The friend red
        // dot then stays hidden until the server sends a later updateRedDotTime.
        friendImg.setOnClickListener(v -> {
            if (friendsBubbleEntity != null) {
                MtaReporter.report(mContext, friendsBubbleEntity.clickMta);
                RedDotTimeUtils.setRedDotTime("jd_friend_entrance_red", friendsBubbleEntity.updateRedDotTime);
                friendRedIcon.setVisibility(GONE);
            }
        });
    }

    public boolean isUseBrightColor() {
        // True when the avatar exists and is INVISIBLE or GONE, which initTitleBarColor and
        // fadeOutAnimation produce at the top of the page. False before views are found.
        return userAvatar != null && userAvatar.getVisibility() != View.VISIBLE;
    }

    /**
     * 添加消息界面
     */
    public void addMessageView(Context context) {
        // Creates the message door view, 30dp wide with a 12dp right margin. Taps are forwarded to
        // onMessageClicked, and the setting button's right margin is reset to 0 at the end.
        messageView = new NoTitleMessageDoorView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DPIUtil.dip2px(30), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, DPIUtil.dip2px(mContext, 12), 0);
        messageLayout.addView(messageView, layoutParams);
        messageView.initChannelAndColor(5, false);
        messageView.scrollChangeGrayIcon(false);
        messageView.setMessageClickListener(new NoTitleMessageDoorView.ClickMessageView() {
            @Override
            public void onMessageClick(View v) {
                if (clickListener != null) {
                    clickListener.onMessageClicked();
                }
            }
        });
        setSettingViewMargin(0);
    }

    public void setMessageViewColor() {
        // Picks the message icon color. Bright state: DARK user style gives gray, anything else
        // white. Otherwise, with a theme title, DARK gives gray and LIGHT gives white, and any
        // other style leaves the color alone. Without a theme, dark mode gives MSG_DARK, else
        // gray. Example: avatar hidden and userInfoStyle "LIGHT" gives MSG_WHITE.
        if (messageView == null) {
            return;
        }
        if (isUseBrightColor()) {
            if (messageView != null) {
                if (!TextUtils.isEmpty(userInfoStyle) && TextUtils.equals(userInfoStyle, "DARK")) {
                    messageView.scrollChangeIconColor(MSG_GRAY);
                } else {
                    messageView.scrollChangeIconColor(MSG_WHITE);
                }
            }
        } else {
            if (isThemeTitleEffected) {
                if (TextUtils.equals("DARK", themeTitleColorStyle)) {
                    if (messageView != null) {
                        messageView.scrollChangeIconColor(MSG_GRAY);
                    }
                } else if (TextUtils.equals("LIGHT", themeTitleColorStyle)) {
                    if (messageView != null) {
                        messageView.scrollChangeIconColor(MSG_WHITE);
                    }
                }
            } else {
                if (PersonalDarkHelper.isDarkMode()) {
                    if (messageView != null) {
                        messageView.scrollChangeIconColor(MSG_DARK);
                    }
                } else {
                    if (messageView != null) {
                        messageView.scrollChangeIconColor(MSG_GRAY);
                    }
                }
            }
        }
        // The red point is recolored on every call, even when the icon color was left unchanged.
        setMessageRedPointColor();
    }

    public void setMessageRedPointColor() {
        // Reverses the door view colors only for a LIGHT style. In the bright state that is a
        // non-empty userInfoStyle; otherwise it is an active theme's style. Every other
        // combination gets THEME_DEFAULT. Example: avatar visible, theme active, style "DARK"
        // gives THEME_DEFAULT.
        if (messageView == null) {
            return;
        }
        if (isUseBrightColor() && !TextUtils.isEmpty(userInfoStyle)) {
            //如果是明亮模式的
            if (TextUtils.equals("DARK", userInfoStyle)) {
                messageView.setMessageDoorViewColorReverse(MESSAGE_VIEW_TYPE_THEME_DEFAULT);
            } else if (TextUtils.equals("LIGHT", userInfoStyle)) {
                messageView.setMessageDoorViewColorReverse(MESSAGE_VIEW_TYPE_THEME_CHANGE);
            } else {
                messageView.setMessageDoorViewColorReverse(MESSAGE_VIEW_TYPE_THEME_DEFAULT);
            }
        } else {
            if (!isUseBrightColor() && isThemeTitleEffected && !TextUtils.isEmpty(themeTitleColorStyle)) {
                if (TextUtils.equals("DARK", themeTitleColorStyle)) {
                    messageView.setMessageDoorViewColorReverse(MESSAGE_VIEW_TYPE_THEME_DEFAULT);
                } else if (TextUtils.equals("LIGHT", themeTitleColorStyle)) {
                    messageView.setMessageDoorViewColorReverse(MESSAGE_VIEW_TYPE_THEME_CHANGE);
                } else {
                    messageView.setMessageDoorViewColorReverse(MESSAGE_VIEW_TYPE_THEME_DEFAULT);
                }
            } else {
                messageView.setMessageDoorViewColorReverse(MESSAGE_VIEW_TYPE_THEME_DEFAULT);
            }
        }
    }

    public void afterBuild(BaseActivity thisActivity, JDPersonalFragment fragment) {
        // Stores the fragment and activity that later scroll and status bar calls need.
        this.fragment = fragment;
        this.thisActivity = thisActivity;
        // Asks whether this activity's status bar text color can be switched. If not,
        // setStatusBarTextColor stays inert.
        isStatusBarCanChanged = UnStatusBarTintUtil.setLightOrDarkEnable(this.thisActivity);
        // Applies the top-of-page state with scroll 0.
        initTitleBarColor(true, 0);
    }

    /**
     * 拉取楼层后设置用户头像
     */
    public void setUserAvatar(String imageUrl, TopNavigationBar cacheJsonData) {
        // An empty URL shows the default avatar and clears any loaded image. Load exceptions are
        // reported through ExceptionReporter and not thrown, so the corner mark update below still
        // runs.
        if (TextUtils.isEmpty(imageUrl)) {
            userAvatar.setImageResource(com.weltetia.common.R.drawable.common_user_info_avatar_default);
            PersonalImageUtils.clearImage(userAvatar);
        } else {
            try {
                TextColorUtils.displayImage(imageUrl, userAvatar, null, false);
            } catch (Exception e) {
                ExceptionReporter.reportExceptionToBugly(e);
            }
        }
        setHomeTitleCornerMarkLottie(cacheJsonData);
    }

    public void setHomeTitleCornerMarkLottie(TopNavigationBar cacheJsonData) {
        //此处更新的时候同时更新标志的显示
        if (!LoginUserBase.hasLogin()) {
            homeTitleCornerMarkIcon.setVisibility(GONE);
            homeTitleCornerMarkLottie.setVisibility(GONE);
            isShowCornerMarkIcon = false;
            isShowCornerMarkLottie = false;
            return;
        }
        // imageType 0 loads a static image and type 2 a Lottie animation. A null mark or any other
        // type falls through to hiding both views.
        if (cacheJsonData != null && cacheJsonData.cornerMark != null) {
            CornerMark cornerMark = cacheJsonData.cornerMark;
            // Only the flags are set for a static mark; its visibility is applied later by
            // initTitleBarColor or the fade methods.
            if (cornerMark.imageType == 0) {
                isShowCornerMarkIcon = true;
                isShowCornerMarkLottie = false;
                PersonalImageUtils.displayImage(cornerMark.markImage, homeTitleCornerMarkIcon, null, new JDImageLoadingListener() {
                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // reportExpo is cleared on the shared CornerMark after one report, so
                        // later loads of the same object do not report exposure again.
                        if (cornerMark.reportExpo) {
                            MtaReporter.report(mContext, cornerMark.expoMta);
                            cornerMark.reportExpo = false;
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, JDFailReason failReason) {

                    }

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }
                });
                return;
            } else if (cornerMark.imageType == 2) {
                isShowCornerMarkIcon = false;
                isShowCornerMarkLottie = true;
                fitCornerLottieView(homeTitleCornerMarkIcon, homeTitleCornerMarkLottie, cornerMark);
                return;
            }
        }
        homeTitleCornerMarkIcon.setVisibility(GONE);
        homeTitleCornerMarkLottie.setVisibility(GONE);
        isShowCornerMarkIcon = false;
        isShowCornerMarkLottie = false;
    }

    private void fitCornerLottieView(final ImageView iconView, final ImageView lottieView, CornerMark cornerMark) {
        // Returns at once while the playing tag is true, so repeated refreshes do not restart an
        // animation in progress.
        if (cornerMark == null) {
            return;
        }
        PersonalLottieView personalView = null;
        if (lottieView instanceof PersonalLottieView) {
            personalView = (PersonalLottieView) lottieView;
            Object mediaStatus = personalView.getTag(R.id.user_info_space_home_title_lottie);
            if (mediaStatus instanceof Boolean && (Boolean) mediaStatus) {
                return;
            }
        }
        // When a composition is already loaded it plays. Otherwise any running animation is
        // cancelled and the safeImage bitmap is shown in the Lottie view as a static fallback.
        if (LottieUtils.isLottieLoaded(personalView)) {
            showLottieView(personalView, cornerMark);
        } else {
            if (lottieView instanceof PersonalLottieView) {
                ((PersonalLottieView) lottieView).cancelAnimation();
            }
            JDImageUtils.loadImage(cornerMark.safeImage, new JDImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, JDFailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    //加载完成，展示兜底图片
                    lottieView.setVisibility(View.VISIBLE);
                    lottieView.setImageBitmap(loadedImage);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }
    }

    private void showLottieView(PersonalLottieView personalView, CornerMark cornerMark) {
        // Loops unless playTimes is exactly 1, and always rewinds to the start.
        personalView.loop(cornerMark.playTimes != 1);
        personalView.setProgress(0);
        //有zip文件的情况
        final String localPicPath = cornerMark.markImage;
        // With the zip already stored locally it plays at once and marks the view as playing.
        if (personalView.lottieLocalFileExists(localPicPath)) {
            personalView.setTag(R.id.user_info_space_home_title_lottie, true);
            personalView.play(localPicPath);
        } else { //本地没有zip文件，需要先进行下载
            Object o = personalView.getTag(R.id.user_info_space_home_title_lottie_down);
            // A download for this view is already in flight, so a second one is not started.
            if (o instanceof Boolean && (Boolean) o) {
                return;
            }
            // Clears whatever the view shows, such as a fallback bitmap, before the download.
            homeTitleCornerMarkLottie.setImageDrawable(null);
            //先标记正在下载，以防止重复进入
            personalView.setTag(R.id.user_info_space_home_title_lottie_down, true);
            personalView.setDownLottieZipFileCallback(new PersonalLottieView.DownLottieZipFileCallback() {
                @Override
                public void downLottieZipFileFinish(boolean isSuccess) {
                    // The downloading tag is cleared on success and failure alike, so a failed
                    // download is retried on the next call.
                    personalView.setTag(R.id.user_info_space_home_title_lottie_down, false);
                    if (isSuccess) {
                        // Posting to the view's queue makes exposure reporting and playback run on
                        // the UI thread, whatever thread delivers the callback.
                        post(() -> {
                            homeTitleCornerMarkLottie.setImageDrawable(null);
                            if (cornerMark.reportExpo) {
                                MtaReporter.report(mContext, cornerMark.expoMta);
                                cornerMark.reportExpo = false;
                            }
                            personalView.play(localPicPath);
                            personalView.setTag(R.id.user_info_space_home_title_lottie, true);
                        });
                    }
                }
            });
            personalView.downLottieZipFile(localPicPath);
        }
    }

    /**
     * 用来设置个人中心界面，状态栏和消息图标，状态栏通知栏的颜色
     */
    public void setSettingAndMessageColor(String personalStyle) {
        try {
            // Upper-casing lets "dark" and "DARK" match the same branches; null stays null.
            userInfoStyle = personalStyle == null ? null : personalStyle.toUpperCase();
        } catch (Exception e) {
            if (OKLog.D) {
                OKLog.d(TAG, "setSettingAndMessageColor error: " + e);
            }
        }
        // Colors are re-applied only in the bright state. When the avatar is visible the theme or
        // dark mode decides them instead.
        if (isUseBrightColor()) {
            settingViewTint(true);
            setMessageViewColor();
            friendViewTint();
        }
    }

    public void setSettingPointVisibility(int visibility) {
        // Only 0 (View.VISIBLE) shows the dot. INVISIBLE and every other value use GONE.
        if (visibility == 0) {
            personalRedpointIcon.setVisibility(VISIBLE);
        } else {
            personalRedpointIcon.setVisibility(GONE);
        }
    }

    /**
     * 重置，清空数据
     */
    public void resetHomeTitle() {
        //重置：
        userAvatar.setImageResource(com.weltetia.common.R.drawable.common_user_info_avatar_default);
        // After restoring the default avatar, this returns to the top state at scroll 0. It resets
        // the avatar layouts, moves the right icons to their top margin and hides the friend guide
        // and red dot, leaving the friend icon itself.
        initTitleBarColor(true, 0);
        resetTitleBar();
        resetOffset();
        resetFriendRed();
    }

    private void resetFriend() {
        // Hides the whole friend entrance, used when no friend data is present.
        friendImg.setVisibility(GONE);
        friendGuideImg.setVisibility(GONE);
        friendRedIcon.setVisibility(GONE);
    }

    private void resetFriendRed() {
        // Hides only the guide bubble and the red dot; the friend icon stays.
        friendGuideImg.setVisibility(GONE);
        friendRedIcon.setVisibility(GONE);
    }

    /**
     * 滚动时根据范围，改变title颜色
     */
    public void changeTitleColorVarScrolling(int scrollY) {
        // Splits the scroll into three bands around the user-info floor height. With a height of
        // 300: scroll -5 or 0 gives the top state. 150 gives background alpha 0.5 and, being at or
        // under 195 (65%), a fade-out. 250 gives alpha about 0.83 and a fade-in. 400 gives the
        // full state. The nickname is opaque only from 300 on.
        if (fragment == null) {
            return;
        }
        int thisHeight = fragment.getUserInfoItemViewHeight();
        // 如果thisHeight为0表示这个楼层没有显示出来
        if (thisHeight <= 0) {
            initTitleBarColor(true, thisHeight);
            return;
        }
        boolean thisIsTop;
        if (scrollY <= 0) {
            thisIsTop = true;
            initTitleBarColor(thisIsTop, scrollY);
        } else if (scrollY <= thisHeight) {
            thisIsTop = true;
            float alphaPercent = getImageAlpha(scrollY);
            //提前一点显示，兼容多条滚动过程中
            int showPosition = (int) (thisHeight * 0.65f);
            if (scrollY > showPosition) {
                //全亮 - 200毫秒幕梯度显示
                fadeInAnimation();
            } else {
                //文本[ 全黑 - ▽ - 200毫秒幕梯度显示]
                fadeOutAnimation();
            }
            //有皮肤的要设置透明的背景，然后才能显示
            setTitleImageViewAlpha(alphaPercent);
        } else {
            thisIsTop = false;
            initTitleBarColor(thisIsTop, scrollY);
        }
        // The nickname becomes opaque only once the whole floor has scrolled past, after the
        // avatar has already faded in.
        changeTitleVisible(scrollY >= thisHeight);
        // With a theme title the background color is left to the theme.
        setRootImageBackground(scrollY, thisHeight);
    }

    private void changeTitleVisible(boolean isShow) {
        // clearAnimation stops a running fade, so it cannot override the alpha set here.
        if (isShow) {
            userName.clearAnimation();
            userName.setAlpha(ALPHA_VALUE_1);
        } else {
            userName.clearAnimation();
            userName.setAlpha(ALPHA_VALUE_0);
        }
    }

    /**
     * 尽心背景色渐变设置
     */
    public void setRootImageBackground(int scrolledY, int thisHeight) {
        // A theme title supplies its own background, so no color is painted.
        if (isThemeTitleEffected) {
            return;
        }
        if (rootImageView == null) {
            return;
        }
        if (TextUtils.isEmpty(titleBackgroundColor)) {
            // Default white background color, remembered in the field for later calls.
            titleBackgroundColor = "#ffffff";
        }
        // At the top the background is left as it is; only the alpha set elsewhere hides it.
        if (scrolledY <= 0) {
            return;
        } else if (scrolledY >= thisHeight) {
            rootImageView.setImageBitmap(null);
            int fullColor = parseColor(titleBackgroundColor);
            // parseColor returns 0 when parsing fails, and the background is then left unchanged.
            // A fully transparent color also parses to 0 and is skipped the same way.
            if (fullColor == 0) {
                return;
            }
            if (PersonalDarkHelper.isDarkMode()) {
                PersonalDarkColorsKt.darkB2(rootImageView);
            } else {
                rootImageView.setBackgroundColor(fullColor);
            }
        } else {
            // The fraction of the floor scrolled is passed to blendColor with the color string.
            // For example, 90 of 300 gives 0.3. In dark mode darkB2 paints the view instead.
            float alpha = (float) scrolledY / thisHeight;
            int blendColorStr = LottieUtils.blendColor(titleBackgroundColor, alpha);
            rootImageView.setImageBitmap(null);
            if (PersonalDarkHelper.isDarkMode()) {
                PersonalDarkColorsKt.darkB2(rootImageView);
            } else {
                rootImageView.setBackgroundColor(blendColorStr);
            }
        }
    }

    public void setRootImageFullColor() {
        // Passing the height as the scroll value selects the full-color branch of
        // setRootImageBackground. It does nothing without a fragment or with a zero height.
        if (fragment == null || fragment.getUserInfoItemViewHeight() == 0) {
            return;
        }
        int thisHeight = fragment.getUserInfoItemViewHeight();
        setRootImageBackground(thisHeight, thisHeight);
    }

    private int parseColor(String color) {
        // Normalizes the string with formatColor before parsing. Any exception yields 0, which
        // callers read as "no usable color".
        int colorValue = 0;
        try {
            colorValue = Color.parseColor(LottieUtils.formatColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return colorValue;
    }

    /**
     * @return 根据滚动位置换回title背景的占比
     */
    public float getImageAlpha(int scrollY) {
        // Returns scroll divided by floor height, without clamping: 150 of 300 gives 0.5, 450
        // gives 1.5, and a negative scroll gives a negative value. It returns 0 without a fragment
        // or with height 0.
        if (fragment == null) {
            return 0f;
        }
        int titleHeight = fragment.getUserInfoItemViewHeight();
        if (titleHeight == 0) {
            return 0f;
        }
        return (float) scrollY / (float) titleHeight;
    }

    public void initTitleBarColor(boolean isTop, int scrolledY) {
        /**
         * 设置展开状态
         */
        isFullColor = !isTop;
        // INVISIBLE keeps the avatar and nickname in the layout, and it makes isUseBrightColor
        // true for the tint calls below.
        if (isTop) {
            userAvatar.setVisibility(INVISIBLE);
            userName.setVisibility(INVISIBLE);
            homeTitleCornerMarkIcon.setVisibility(GONE);
            homeTitleCornerMarkLottie.setVisibility(GONE);
        } else {
            // With neither corner mark flag set, both marks keep their current visibility.
            if (isShowCornerMarkLottie) {
                homeTitleCornerMarkLottie.setVisibility(VISIBLE);
                homeTitleCornerMarkIcon.setVisibility(GONE);
            } else if (isShowCornerMarkIcon){
                homeTitleCornerMarkIcon.setVisibility(VISIBLE);
                homeTitleCornerMarkLottie.setVisibility(GONE);
            }
            userAvatar.setVisibility(VISIBLE);
            userName.setVisibility(VISIBLE);
        }

        // These run after the visibility changes above because both read isUseBrightColor, which
        // depends on the avatar's visibility.
        setMessageViewColor();
        friendViewTint();
        if (fragment != null) {
            int thisHeight = fragment.getUserInfoItemViewHeight();
            // Past the floor the background is fully opaque; otherwise it uses the scroll ratio.
            // For example, scroll 0 gives alpha 0.
            if (scrolledY >= thisHeight && thisHeight != 0) {
                setTitleImageViewAlpha(ALPHA_VALUE_1);
            } else {
                // 得到顶部频道 top部分的透明度，使用配置的透明度
                float alphaPercent = getImageAlpha(scrolledY);
                setTitleImageViewAlpha(alphaPercent);
            }
        }

        // The top state asks for white setting tinting, which also drives the status bar text
        // color.
        settingViewTint(isTop);
    }

    public void setTitleImageViewAlpha(float alpha) {
        // Above half opacity the background becomes clickable, so taps on a mostly opaque title
        // are consumed instead of reaching the content behind it.
        if (rootImageView == null) {
            return;
        }
        rootImageView.setAlpha(alpha);
        //防止穿透
        if (alpha > ALPHA_VALUE_HALF) {
            rootImageView.setClickable(true);
        } else {
            rootImageView.setClickable(false);
        }
    }

    public void setOnTitleClickListener(TitleClickListener clickListener) {
        // The same listener is handed to the avatar tag view so its taps reach the same callbacks.
        this.clickListener = clickListener;
        if (avatarTagView != null) {
            avatarTagView.setTitleClickListener(clickListener);
        }
    }

    public void fadeInAnimation() {
        // Runs only when both nickname and avatar are hidden, so repeated scroll events inside the
        // fade-in band start the 200ms decelerating fade once. Showing the avatar first makes
        // isUseBrightColor false, so the tints that follow switch to the non-bright colors.
        if ((userName.getVisibility() == View.INVISIBLE
                || userName.getVisibility() == View.GONE)
                && (userAvatar.getVisibility() == View.INVISIBLE
                || userAvatar.getVisibility() == View.GONE)) {
            userName.setVisibility(VISIBLE);
            userAvatar.setVisibility(VISIBLE);
            settingViewTint(false);
            setMessageViewColor();
            //好友
            friendViewTint();
            AnimationSet fadeInAnimationSet;
            AlphaAnimation mAlphaAnimationFadein = new AlphaAnimation(0.0f, 1.0f);
            mAlphaAnimationFadein.setInterpolator(new DecelerateInterpolator());
            mAlphaAnimationFadein.setDuration(200);
            fadeInAnimationSet = new AnimationSet(false);
            fadeInAnimationSet.addAnimation(mAlphaAnimationFadein);

            // 头像
            userAvatar.setAnimation(fadeInAnimationSet);
            // 昵称
            userName.setAnimation(fadeInAnimationSet);
            // A Lottie corner mark takes precedence over a static one, matching initTitleBarColor.
            if (isShowCornerMarkLottie) {
                // 标场lottie
                homeTitleCornerMarkLottie.setVisibility(VISIBLE);
                homeTitleCornerMarkLottie.setAnimation(fadeInAnimationSet);
            } else if (isShowCornerMarkIcon) {
                // 标场
                homeTitleCornerMarkIcon.setVisibility(VISIBLE);
                homeTitleCornerMarkIcon.setAnimation(fadeInAnimationSet);
            }
        }
    }

    public void fadeOutAnimation() {
        // Runs only when both are visible, so repeated scroll events start the 200ms accelerating
        // fade once. Visibility is switched to INVISIBLE after the animation is assigned, and the
        // tints run last because they read the avatar's new visibility.
        if (userName.getVisibility() == View.VISIBLE && userAvatar.getVisibility() == View.VISIBLE) {
            AnimationSet fadeOutAnimationSet;
            AlphaAnimation mAlphaAnimationFadeout = new AlphaAnimation(1.0f, 0.0f);
            mAlphaAnimationFadeout.setInterpolator(new AccelerateInterpolator());
            mAlphaAnimationFadeout.setDuration(200);
            fadeOutAnimationSet = new AnimationSet(false);
            fadeOutAnimationSet.addAnimation(mAlphaAnimationFadeout);
            // 头像
            userAvatar.setAnimation(fadeOutAnimationSet);
            // 昵称
            userName.setAnimation(fadeOutAnimationSet);
            if (isShowCornerMarkLottie) {
                // 标场lottie
                homeTitleCornerMarkLottie.setVisibility(GONE);
                homeTitleCornerMarkLottie.setAnimation(fadeOutAnimationSet);
            } else if (isShowCornerMarkIcon) {
                // 标场
                homeTitleCornerMarkIcon.setVisibility(GONE);
                homeTitleCornerMarkIcon.setAnimation(fadeOutAnimationSet);
            }
            userName.setVisibility(INVISIBLE);
            userAvatar.setVisibility(INVISIBLE);
            settingViewTint(true);
            setMessageViewColor();
            //好友
            friendViewTint();
        }
    }

    public void refreshMessageRedPoint(HttpGroup httpGroup) {
        // Delegates the red dot request to the message door view, if it has been created.
        if (messageView != null) {
            messageView.getMessageDoorRedDot(httpGroup);
        }
    }

    public String getTitleBackgroundColor() {
        // Returns the stored background color string, which becomes "#ffffff" after
        // setRootImageBackground has had to default it.
        return this.titleBackgroundColor;
    }

    public void setTitleBackgroundColor(String color) {
        // Stored as given. Parsing and blending happen on the next background update.
        this.titleBackgroundColor = color;
    }

    /**
     * 设置消息通知相关元素的颜色
     */
    final void settingViewTint(boolean isShowWhite) {
        //设置
        if (setIconImg == null) {
            return;
        }
        // The status bar is updated first, even when themeTitle is null and no icon tint is
        // applied.
        setStatusBarTextColor(isShowWhite);
        try {
            if (themeTitle != null) {
                // White asks for the user-info style, which may be null. Otherwise the theme style
                // is used when a theme is active, else "DARK_MODE" in dark mode, else "DARK".
                // Example: not white, no theme, light mode gives "DARK".
                String settingViewTint = isShowWhite ? userInfoStyle : isThemeTitleEffected ? themeTitleColorStyle : PersonalDarkHelper.isDarkMode() ? "DARK_MODE" : "DARK";
                IconTintHelper.applyTint(setIconImg, settingViewTint);
            }
        } catch (Exception exception) {
            if (Log.D) {
                Log.d(TAG, "settingViewTint exception: " + exception.getLocalizedMessage());
            }
        }
    }

    final void friendViewTint() {
        // Uses the same style chain as settingViewTint, but chooses the bright branch from the
        // avatar's visibility instead of a parameter.
        if (friendImg == null) {
            return;
        }
        String settingViewTint = isUseBrightColor() ? userInfoStyle : isThemeTitleEffected ? themeTitleColorStyle : PersonalDarkHelper.isDarkMode() ? "DARK_MODE" : "DARK";
        IconTintHelper.applyTint(friendImg, settingViewTint);
    }

    public void onResumeAction() {
        // In the bright state the white status bar logic applies. Otherwise the theme title sets
        // the activity's status bar style itself.
        if (themeTitle == null) {
            return;
        }
        if (isUseBrightColor()) {
            setStatusBarTextColor(true);
        } else {
            themeTitle.setStatusBarColorStyle(thisActivity);
        }
    }

    private void setStatusBarTextColor(boolean showWhite) {
        // Nothing happens until afterBuild has supplied an activity and reported that switching is
        // possible. Any failed switch below clears isStatusBarCanChanged, so later calls stop
        // trying.
        if (thisActivity == null) {
            return;
        }
        //控制状态栏
        if (isStatusBarCanChanged) {
            // White request: a DARK user style gets light mode, and any other style, including
            // null, gets dark mode. currentStatusViewisBright records which call succeeded.
            if (showWhite) {
                if (!TextUtils.isEmpty(userInfoStyle) && TextUtils.equals(userInfoStyle, "DARK")) {
                    if (!UnStatusBarTintUtil.setStatusBarLightMode(thisActivity)) {
                        isStatusBarCanChanged = false;
                    } else {
                        currentStatusViewisBright = false;
                    }
                } else {
                    if (!UnStatusBarTintUtil.setStatusBarDarkMode(thisActivity)) {
                        isStatusBarCanChanged = false;
                    } else {
                        currentStatusViewisBright = true;
                    }
                }
            } else {
                // With a theme title, DARK gets light mode and LIGHT gets dark mode. Any other
                // style leaves the status bar unchanged.
                if (isThemeTitleEffected) {
                    if (TextUtils.equals("DARK", themeTitleColorStyle)) {
                        if (!UnStatusBarTintUtil.setStatusBarLightMode(thisActivity)) {
                            isStatusBarCanChanged = false;
                        } else {
                            currentStatusViewisBright = false;
                        }
                    } else if (TextUtils.equals("LIGHT", themeTitleColorStyle)) {
                        if (!UnStatusBarTintUtil.setStatusBarDarkMode(thisActivity)) {
                            isStatusBarCanChanged = false;
                        } else {
                            currentStatusViewisBright = true;
                        }
                    }
                } else {
                    // Without a theme title, dark mode gets dark mode and otherwise light mode. A
                    // success records currentStatusViewisBright as false either way.
                    boolean changed;
                    if (PersonalDarkHelper.isDarkMode()) {
                        changed = UnStatusBarTintUtil.setStatusBarDarkMode(thisActivity);
                    } else {
                        changed = UnStatusBarTintUtil.setStatusBarLightMode(thisActivity);
                    }
                    if (!changed) {
                        isStatusBarCanChanged = false;
                    } else {
                        currentStatusViewisBright = false;
                    }
                }
            }
        }
    }

    /**
     * 设置右上角设置
     */
    public void updateSetting(@Nullable TopNavigationBar.SettingInfo settingInfo) {
        // The setting info is stored even when null, and the click handler then skips reporting.
        this.settingInfo = settingInfo;
        //更新多少次红点
        if (settingInfo != null && settingInfo.isRedDotFlag()) {
            long pointDisplayTime = RedDotTimeUtils.getRedDotTime(settingInfo.settingId);
            long serviceTime = settingInfo.updateRedDotTime;
            // The dot appears only when the server time is newer than the stored one. For example,
            // stored 100 and server 120 show it, and after a click stores 120 it stays hidden.
            // This method never hides the dot.
            if (serviceTime > pointDisplayTime) {
                //服务端红点时间比本地记录的新，显示红点
                setSettingPointVisibility(View.VISIBLE);
            }
        }
        redPointLayout.setContentDescription(getResources().getText(R.string.content_description_home_title_setting));
        // With a theme title the local icon is tinted; otherwise the remote icon from the setting
        // info is loaded.
        if (isThemeTitleEffected) {
            showUnifiedSetting();
        } else {
            showPersonalSetting();
        }
        // Re-applies the setting button's right margin to match the message display mode.
        setTitleMargin();
    }


    public void showUnifiedSetting() {
        // Tints the setting icon for the current bright or non-bright state, which also updates
        // the status bar.
        if (setIconImg == null) {
            return;
        }
        settingViewTint(isUseBrightColor());
    }

    public void showPersonalSetting() {
        // Without a URL the current icon stays. While loading or on failure the options show the
        // local default setting icon.
        String imageUrl = settingInfo == null ? null : settingInfo.buttonIcon;
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        JDImageUtils.displayImage(imageUrl, setIconImg, options, false, new JDImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, JDFailReason jdFailReason) {

            }

            @Override
            public void onLoadingComplete(String imageUrl, View view, Bitmap bitmap) {

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        }, null);
    }

    private void showFriend(BaseFloorInfoEntity.FloorInfoData.FriendsBubbleEntity friendsBubbleEntity) {
        // An entity without an icon URL is ignored completely and does not replace the previously
        // stored one.
        if (friendsBubbleEntity == null || TextUtils.isEmpty(friendsBubbleEntity.iconUrl)) {
            return;
        }
        this.friendsBubbleEntity = friendsBubbleEntity;
        friendImg.setVisibility(View.VISIBLE);
        JDImageUtils.displayImage(friendsBubbleEntity.iconUrl, friendImg, friendOptions, false,new JDImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, JDFailReason jdFailReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUrl, View view, Bitmap bitmap) {
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                }, null);

        // The red dot shows only for a newer server time with redDotType 1 while logged in.
        if (isShowFriendRed(friendsBubbleEntity)) {
            friendRedIcon.setVisibility(View.VISIBLE);
        } else {
            friendRedIcon.setVisibility(View.GONE);
        }
        // Exposure is reported once per floor data object, using the flag stored on it.
        if (mFloorData != null && !mFloorData.isFriendExpo()) {
            MtaReporter.report(mContext, friendsBubbleEntity.expoMta);
            mFloorData.setFriendExpo(true);
        }
    }

    public void setSettingViewMargin(int rightMarginPX) {
        // The argument goes through dip2px, so it is a dp value. For example, 5 gives a right
        // margin of dip2px(5) with a fixed 5dp top margin.
        if (redPointLayout != null) {
            ViewGroup.LayoutParams lp = redPointLayout.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                //setMargins默认是int类型，这个是左，上，右，下
                mlp.setMargins(0, DPIUtil.dip2px(5), DPIUtil.dip2px(rightMarginPX), 0);
                redPointLayout.setLayoutParams(mlp);
            }
        }
    }

    public void setTitleMargin() {
        // When the message display type is set, the message view is hidden by initMessageView, and
        // the setting button gets a 5dp right margin instead of 0.
        int rightMarginPX = NavigationBase.getInstance().isMsgDisplayType() ? 5 : 0;
        setSettingViewMargin(rightMarginPX);
    }

    public boolean isFullColor() {
        // True after the last initTitleBarColor call was for the scrolled, non-top state.
        return isFullColor;
    }

    /**
     * Callbacks for the setting button, the message view, and the avatar, nickname and corner
     * mark.
     */
    public interface TitleClickListener {
        void onSettingClicked();

        void onMessageClicked();

        void onAvatarUserNameClick();
    }

    public void initMessageView() {
        // Hides the message view and adds margin to the setting button when the message display
        // type is set, and shows it with no margin otherwise.
        if (messageView == null) {
            return;
        }
        try {
            if (NavigationBase.getInstance().isMsgDisplayType()) {
                messageView.setVisibility(GONE);
                setSettingViewMargin(5);
            } else {
                messageView.setVisibility(VISIBLE);
                setSettingViewMargin(0);
            }
        } catch (Exception e) {
            if (Log.D) {
                Log.d(TAG, e.toString());
            }
        } catch (NoSuchMethodError e) {
            if (Log.D) {
                Log.d(TAG, e.toString());
            }
        }
    }

    public void dealTextSizeBubble(BaseFloorInfoEntity.FloorInfoData.TextSizeBubbleEntity sizeBubbleEntity) {
        // The bubble needs both an image and a function id, and is shown only when
        // isShowTextSizeRed allows it.
        if (sizeBubbleEntity == null || TextUtils.isEmpty(sizeBubbleEntity.bubbleImg) || TextUtils.isEmpty(sizeBubbleEntity.functionId)) {
            return;
        }
        if (!isShowTextSizeRed(sizeBubbleEntity)) {
            return;
        }
        textSizeImg.setVisibility(View.VISIBLE);
        // The time is stored as soon as the bubble is shown, so it appears once per server update
        // even if the user never taps it.
        RedDotTimeUtils.setRedDotTime(sizeBubbleEntity.functionId, sizeBubbleEntity.updateRedDotTime);
        PersonalImageUtils.displayImage(sizeBubbleEntity.bubbleImg, textSizeImg, null, new JDImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, JDFailReason jdFailReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // The 3-second hide timer starts only after the image has loaded.
                doTextSizeAnimator();
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
        // Exposure is reported as soon as display starts, whether or not the image loads.
        bubbleMat();
    }

    private void bubbleMat() {
        // Reports bubble exposure with fixed event and page ids.
        MtaEntity mtaEntity = new MtaEntity();
        mtaEntity.eventId = "MyJD_WordSizeBubbleExpo";
        mtaEntity.pageId = "MyJD_Main";
        MtaReporter.report(mContext, mtaEntity);
    }

    private void intTextSizeAnimator() {
        // Counts from 0 to 3000 over 3000ms. The final frame's value equals the end value, and
        // that hides the bubble.
        textSizeAnimator = ValueAnimator.ofInt(0, TEXT_SIZE_DURATION);
        textSizeAnimator.setTarget(textSizeImg);
        textSizeAnimator.setDuration(TEXT_SIZE_DURATION);
        textSizeAnimator.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            if (value == TEXT_SIZE_DURATION) {
                textSizeImg.setVisibility(View.GONE);
            }
        });
    }

    final void doTextSizeAnimator() {
        // Created once and reused. A call while it is running does not restart the countdown.
        if (textSizeAnimator == null) {
            intTextSizeAnimator();
        }
        if (!textSizeAnimator.isRunning()) {
            textSizeAnimator.start();
        }
    }

    private boolean isShowTextSizeRed(BaseFloorInfoEntity.FloorInfoData.TextSizeBubbleEntity sizeBubbleEntity) {
        // True only for a server time newer than the stored one and showRedDot equal to 2. For
        // example, stored 10, server 20 and showRedDot 2 give true; server 10 gives false.
        long cacheTime = RedDotTimeUtils.getRedDotTime(sizeBubbleEntity.functionId);
        boolean res = sizeBubbleEntity.updateRedDotTime > cacheTime;
        return res && sizeBubbleEntity.showRedDot == 2;
    }

    private boolean isShowFriendBubbleRed(BaseFloorInfoEntity.FloorInfoData.FriendsBubbleEntity friendsBubbleEntity) {
        // Uses its own storage key, separate from the red-dot key, and compares bubbleTimestamp
        // rather than updateRedDotTime. It also needs showBubbleType 1 and a logged-in user.
        long cacheTime = RedDotTimeUtils.getRedDotTime("jd_friend_entrance");
        boolean res = friendsBubbleEntity.bubbleTimestamp > cacheTime;
        boolean res1 = friendsBubbleEntity.showBubbleType == 1;
        return res && res1 && LoginUserBase.hasLogin();
    }

    private boolean isShowFriendRed(BaseFloorInfoEntity.FloorInfoData.FriendsBubbleEntity friendsBubbleEntity) {
        // Newer updateRedDotTime than the stored value, redDotType 1, and a logged-in user are all
        // required.
        long cacheTime = RedDotTimeUtils.getRedDotTime("jd_friend_entrance_red");
        boolean res = friendsBubbleEntity.updateRedDotTime > cacheTime;
        return res && friendsBubbleEntity.redDotType == 1 && LoginUserBase.hasLogin();
    }

    public void dealFriend(BaseFloorInfoEntity.FloorInfoData.FriendsBubbleEntity friendsBubbleEntity) {
        // Null data hides the whole friend entrance; otherwise the icon is shown first and then
        // the guide bubble.
        if (friendsBubbleEntity == null) {
            resetFriend();
            return;
        }
        showFriend(friendsBubbleEntity);
        dealFriendBubble(friendsBubbleEntity);
    }

    private void dealFriendBubble(BaseFloorInfoEntity.FloorInfoData.FriendsBubbleEntity friendsBubbleEntity) {
        // A missing bubble image, or a bubble not due, hides the guide.
        if (friendsBubbleEntity == null || TextUtils.isEmpty(friendsBubbleEntity.bubbleImg)
                || !isShowFriendBubbleRed(friendsBubbleEntity)) {
            friendGuideImg.setVisibility(GONE);
            return;
        }
        friendGuideImg.setVisibility(View.VISIBLE);
        // The timestamp is stored before the image loads, so the guide appears once per server
        // timestamp even if loading fails.
        RedDotTimeUtils.setRedDotTime("jd_friend_entrance", friendsBubbleEntity.bubbleTimestamp);
        PersonalImageUtils.displayImage(friendsBubbleEntity.bubbleImg, friendGuideImg, null, new JDImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, JDFailReason jdFailReason) {
                // A failed image hides the guide right away instead of leaving an empty bubble.
                friendGuideImg.setVisibility(GONE);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // Only a loaded bubble starts the 5-second hide timer.
                doFriendAnimator();
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    private void intFriendAnimator() {
        // Counts from 0 to 5000 over 5000ms and hides the guide on the final value.
        friendAnimator = ValueAnimator.ofInt(0, FRIEND_DURATION);
        friendAnimator.setTarget(friendGuideImg);
        friendAnimator.setDuration(FRIEND_DURATION);
        friendAnimator.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            if (value == FRIEND_DURATION) {
                friendGuideImg.setVisibility(GONE);
            }
        });
    }

    final void doFriendAnimator() {
        // Created once and reused. A call while it is running does not restart it.
        if (friendAnimator == null) {
            intFriendAnimator();
        }
        if (!friendAnimator.isRunning()) {
            friendAnimator.start();
        }
    }

    private void initThemeTitleByUserInfoFloor() {
        // Resets the avatar layouts, then positions the icons and avatar for topOffset, then
        // colors the title for the same value.
        resetTitleBar();
        setTitleBarOffset(topOffset);
        changeTitleColorVarScrolling(topOffset);
    }

    public void initAvatar() {
        // Without a tag view nothing is bound. Otherwise it is attached first and then bound in
        // the login or logged-out form, even when the stored user info is null.
        if (avatarTagView != null) {
            avatarTagView.attach(thisActivity, mFloorData, true);
        } else {
            return;
        }
        UserInfoFloorEntity userInfoFloor = FloorDataManager.getInstance().getUserInfoFloor();
        UserInfoFloorEntity.UserInfoData userInfoData = userInfoFloor != null ? userInfoFloor.userInfoData : null;
        if (LoginUserBase.hasLogin()) {
            avatarTagView.bindLogin(userInfoData);
        } else {
            avatarTagView.bindNotLogin(userInfoData);
        }
    }

    public void setTitleBarOffset(int newOffset) {
        // Example with iconOffset 60 and status bar 75. Offset 30 is TYPE_OTHER: top margin 30,
        // right icons at 75 + 60 - 30 = 105, scale 0.8. Offset 80 is TYPE_HIGHEST: margin capped
        // at 60, icons at 75, scale 0.6. Offset 0 or less is TYPE_AVATAR_RESET: margin 0, icons at
        // 135, scale 1.
        topOffset = newOffset;
        int iconTopMargin;
        if (topOffset <= 0) {
            //从最上方到resetTitle-顶部的区域
            avatarPositionType = TYPE_AVATAR_RESET;
            // At the top the avatar animator also restores the right icons' top-state margin when
            // it finishes.
            doAvatarAnimator();
            iconTopMargin = 0;
        } else if (topOffset >= iconOffset) {
            //坐标位置>=顶部区域
            avatarPositionType = TYPE_HIGHEST;
            iconTopMargin = iconOffset;//固定值
            if (avatarTagView != null) {
                avatarTagView.setVisibility(View.VISIBLE);
            }
        } else {
            //通用scroll区域
            avatarPositionType = TYPE_OTHER;
            iconTopMargin = topOffset;
            if (avatarTagView != null) {
                avatarTagView.setVisibility(View.VISIBLE);
            }
        }
        int rightIconMargin = statusBartHeight + iconOffset - iconTopMargin;
        setRightIconLayoutMargin(rightIconMargin);
        avatarScale(iconTopMargin);
    }

    public void setFullTitleBarOffset() {
        // The screen height is larger than iconOffset, so the avatar is placed in its fully shrunk
        // position and the nickname is made opaque.
        topOffset = DPIUtil.getHeight(mContext);
        avatarTagView.setVisibility(View.VISIBLE);
        changeTitleVisible(true);
        // The right icons sit just below the status bar, the same result as TYPE_HIGHEST.
        int rightIconMargin = statusBartHeight;
        setRightIconLayoutMargin(rightIconMargin);
        avatarScale(iconOffset);
    }

    private void avatarScale(int iconTopMargin) {
        try {
            // A zero iconOffset would make the scale divide by zero, so nothing changes.
            if (avatarTagView == null || iconOffset == 0) {
                return;
            }
            float avatarScale = 1 - (float) Math.abs(iconTopMargin) / (float) iconOffset * AVATAR_SCALE_PROPORTION;
            // A pivot at the top-left corner makes the avatar shrink toward its left and top
            // margins.
            avatarTagView.setPivotX(0);
            avatarTagView.setPivotY(0);
            if (!Float.isNaN(avatarScale)) {
                avatarTagView.setScaleX(avatarScale);
                avatarTagView.setScaleY(avatarScale);
            }

            if (avatarScaleLayoutParams != null) {
                // The top margin shrinks by the offset. With statusBar 75 and dip2px(30) = 90,
                // offset 30 gives 165 - 30 = 135.
                avatarScaleLayoutParams.setMargins(avatarLeftMargin, getAvatarTopMargin() - iconTopMargin, 0, 0);
                avatarTagView.setLayoutParams(avatarScaleLayoutParams);
            }

            // Progress passed to the tag view: 1 at offset 0 and 0 at the full offset.
            float ratio = 1 - (float) Math.abs(iconTopMargin) / (float) iconOffset;
            if (!Float.isNaN(ratio)) {
                avatarTagView.offsetScale(ratio, avatarPositionType);
            }
        } catch (Exception e) {
            if (OKLog.D) {
                OKLog.d(TAG, String.format("personalTitle avatarScale error: %s", e));
            }
        }
    }

    /**
     * 数据刷新时，初始化当前的标题栏
     */
    private void resetTitleBar() {
        // Does nothing until all four views exist.
        if (titleAvatarLayout == null
                || markAvatarLayout == null
                || avatarTagView == null
                || rightIconLayout == null) {
            return;
        }
        // The two avatar layouts are always hidden. The avatar tag view is shown only when the
        // stored offset is above 0.
        titleAvatarLayout.setVisibility(GONE);
        markAvatarLayout.setVisibility(GONE);
        if (topOffset <= 0) {
            avatarTagView.setVisibility(GONE);
        } else {
            avatarTagView.setVisibility(VISIBLE);
        }
    }


    private void resetOffset() {
        // Puts the right icons at the top-state margin, iconOffset plus the status bar height.
        int rightIconMargin = 0;
        rightIconMargin = iconOffset + statusBartHeight;
        setRightIconLayoutMargin(rightIconMargin);
    }

    public void attach(PersonalFloorData floorData) {
        // Stored for initAvatar and for the friend exposure flag in showFriend.
        this.mFloorData = floorData;
    }


    public void setAvatarViewStatus(int status) {
        if (avatarTagView == null) {
            return;
        }
        // Takes a View visibility constant as given.
        avatarTagView.setVisibility(status);
    }

    private void initAvatarAnimator() {
        // Counts 0 to 100 over 100ms. On the final value, which equals AVATAR_DURATION, it sets
        // the right icons to the top-state margin.
        avatarAnimator = ValueAnimator.ofInt(0, 100);
        avatarAnimator.setTarget(avatarTagView);
        avatarAnimator.setDuration(AVATAR_DURATION);
        avatarAnimator.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            if (value == AVATAR_DURATION) {
                int rightIconMargin = iconOffset + statusBartHeight;
                setRightIconLayoutMargin(rightIconMargin);
            }
        });
    }

    private void doAvatarAnimator() {
        // Created once and reused. A call while it is running does not restart it.
        if (avatarAnimator == null) {
            initAvatarAnimator();
        }
        if (!avatarAnimator.isRunning()) {
            avatarAnimator.start();
        }
    }

    /**
     * @return 头像随滚动缩放的最大偏移量
     */
    private int getAnimOffset() {
        // The avatar's top margin minus the status bar and 10dp, which leaves dip2px(30) -
        // dip2px(10) whatever the status bar height.
        int topMargin = getAvatarTopMargin();
        return (topMargin - (statusBartHeight + DPIUtil.dip2px(10)));
    }

    private int getAvatarTopMargin() {
        // 30dp below the top of the status bar. This is the avatar's unscrolled top margin,
        // reduced by the offset in avatarScale.
        int height = DPIUtil.dip2px(30) + statusBartHeight;
        return height;
    }

    /**
     * 设置setting图标的高度
     */
    private void setRightIconLayoutMargin(int rightIconMargin) {
        // Sets only the top margin and zeroes the left, right and bottom margins of the cached
        // params.
        if (rightIconLayout == null || rightIconLayoutParams == null) {
            return;
        }
        rightIconLayoutParams.setMargins(0, rightIconMargin, 0, 0);
        rightIconLayout.setLayoutParams(rightIconLayoutParams);
    }

    public void handleDarkMode() {
        // Re-reads only the theme color style; whether a theme title is active keeps its stored
        // value.
        themeTitleColorStyle = ThemeTitleHelper.getThemeTitleColorStyle(
                "MYJD", true);
        if (themeTitle != null) {
            themeTitle.loadTheme();
        }
        if (avatarTagView != null) {
            avatarTagView.handleDarkMode();
        }
        // Re-tints in the same order as the global theme listener: setting icon and status bar,
        // message view, then friend icon.
        settingViewTint(isUseBrightColor());
        setMessageViewColor();
        friendViewTint();
    }
}
