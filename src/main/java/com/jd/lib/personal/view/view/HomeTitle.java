/*
 * A custom title bar for a personal page that inflates a themed title and keeps its look in step
 * with scroll position and theme changes. The constructor wires up the theme title's parts:
 * background image, setting entry, message entry, avatar and name. It sends every tap to a single
 * TitleClickListener. After afterBuild supplies the activity and fragment,
 * changeTitleColorVarScrolling compares the scroll offset with the fragment's user-info item
 * height to set background alpha, fade the avatar and name, and choose a top or scrolled state.
 * settingViewTint, setStatusBarTextColor and setMessageViewColor then pick light or dark colors
 * from userInfoStyle, themeTitleColorStyle and whether the avatar is hidden, while updateSetting
 * chooses between a text, unified-icon or personal-icon setting entry.
 */
package com.jd.lib.personal.view.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.personal.R;
import com.jd.lib.personal.common.TextColorUtils;
import com.jd.lib.personal.core.common.utils.ColorUtils;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.view.fragment.JDPersonalFragment;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.listener.JDSimpleImageLoadingListener;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.messagecenter.view.NoTitleMessageDoorView;
import com.weltetia.common.ui.JDCircleImageView;
import com.weltetia.common.unification.navigationbar.NavigationBase;
import com.weltetia.common.unification.statusbar.UnStatusBarTintUtil;
import com.weltetia.common.unification.title.theme.IThemeChangeListener;
import com.weltetia.common.unification.title.theme.JdThemeTitle;
import com.weltetia.common.unification.title.theme.ThemeTitleHelper;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.sdk.utils.DPIUtil;

public class HomeTitle extends RelativeLayout {
    private static final String TAG = HomeTitle.class.getSimpleName();
    private ImageView rootImageView;
    private FrameLayout redPointLayout;
    JDCircleImageView userAvatar;
    private TextView userName;
    private View divider;
    TextView redPointTextView;
    private TextView settingView;
    ImageView redPointImageView;
    boolean isThemeTitleEffected; // 该页面是否是属于支持主题标题改造的页面
    private NoTitleMessageDoorView messageView;
    /**
     * Key passed to every ThemeTitleHelper call in this class, so the effect check, the change
     * listener and the color style all read the same configuration entry.
     */
    private static final String ABTEST_B = "";

    public interface TitleClickListener {
        void onSettingClicked();
        void onMessageClicked();
        void onAvatarUserNameClick();
    }
    private Context mContext;
    private Activity thisActivity;
    /**
     * Tint used for the setting icon and text at the top with a non-dark userInfoStyle, and for
     * text when the theme style is LIGHT; TINT_464B55 covers the other cases.
     */
    private static final int TINT_WHITE = Color.parseColor("");
    private static final int TINT_464B55 = Color.parseColor("");
    /**
     * Supplies getUserInfoItemViewHeight for the scroll and alpha math; it stays null until
     * afterBuild, and while it is null the scroll handling does nothing and alpha falls back to 0.
     */
    public JDPersonalFragment fragment;
    /**
     * May be null; every tap handler checks it before forwarding, so taps before
     * setOnTitleClickListener are ignored.
     */
    TitleClickListener clickListener;

    /**
     * Color string used by setRootImageBackground only when the theme title is not in effect; an
     * empty value is replaced by a built-in default on first use.
     */
    private String titleBackgroundColor;
    private static final float ALPHA_VALUE_0 = 0.0F;
    private static final float ALPHA_VALUE_HALF = 0.5F;
    private static final float ALPHA_VALUE_1 = 1.0F;
    JdThemeTitle themeTitle;
    /**
     * Stored by updateSetting and read later by showPersonalSetting and showSettingText, including
     * when the theme listener rebuilds the entry.
     */
    private HomeConfig settingHomeConfig;
    private IThemeChangeListener titleChangeListener;
    /**
     * Holds "LIGHT" or "DARK"; read once in the constructor and overwritten on each theme change,
     * then used for message icon, red-point and status bar choices when not at the top.
     */
    String themeTitleColorStyle;
    /**
     * Set by afterBuild; once any status bar mode call fails it turns false, and
     * setStatusBarTextColor stops trying until afterBuild runs again.
     */
    private boolean isStatusBarCanChanged = false;
    private String userInfoStyle; // 自定义标题栏的主题色
    /**
     * Becomes true only when showSettingText actually sets a title; it makes settingViewTint color
     * the text instead of the icon and makes theme changes keep the text entry.
     */
    public boolean isShowSettingText = false;
    /**
     * Always the negation of the isTop argument of the last initTitleBarColor call; the fade
     * animations do not change it.
     */
    private boolean isFullColor = false;
    private static final int MESSAGE_VIEW_TYPE_THEME_CHANGE = 1; // 标题栏主题改变
    private static final int MESSAGE_VIEW_TYPE_THEME_DEFAULT = 0;// 默认

    // 记录header 导航栏的 状态栏颜色，是否为亮的
    private boolean currentStatusViewisBright = false;

    public HomeTitle(Context context) {
        this(context, null);

    }

    public HomeTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.personal_home_title, this, true);
        // In the layout editor the constructor stops here, so every view field except mContext
        // stays null.
        if (isInEditMode()) {
            return;
        }
        isThemeTitleEffected = ThemeTitleHelper.isThemeTitleEffected(ABTEST_B);
        themeTitle = (JdThemeTitle) findViewById(R.id.theme_title);
        userAvatar = (JDCircleImageView) findViewById(R.id.home_title_avatar);
        // Registered with ThemeTitleHelper under ABTEST_B; on any global theme change it only asks
        // themeTitle to refresh, and themeTitle's own listener below does the recoloring.
        titleChangeListener = new IThemeChangeListener() {
            @Override
            public void onThemeChange(boolean isChange, String lightOrDark) {
                if (themeTitle != null) {
                    themeTitle.notifyChange();
                }

            }
        };
        ThemeTitleHelper.setThemeTitleChangeListener(ABTEST_B, titleChangeListener);
        // Background starts at alpha 0, which also leaves it unclickable because 0 is not above
        // 0.5.
        rootImageView = themeTitle.getTitleBgImageView();
        redPointLayout = themeTitle.getRedPointLayout();
        setTitleImageViewAlpha(ALPHA_VALUE_0);
        // 添加消息入口
        addMessageView(context);
        redPointImageView = themeTitle.getRedPointImageView();
        // 图标小点
        ViewGroup.LayoutParams layoutParams = redPointImageView.getLayoutParams();
        // The red-point icon is forced to a 20dp square with FIT_XY only when it already has
        // layout params to change.
        if(layoutParams != null){
            layoutParams.height = DPIUtil.dip2px(20);
            layoutParams.width = DPIUtil.dip2px(20);
            redPointImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            redPointImageView.setLayoutParams(layoutParams);
        }

        redPointTextView = themeTitle.getRedPointTextView();
        // Without the theme title in effect, the setting entry starts with the fixed white setting
        // icon instead of a themed one.
        if (!isThemeTitleEffected) {
            redPointImageView.setImageResource(com.weltetia.common.R.drawable.common_icon_setting_white_normal);
        }
        redPointLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSettingClicked();
                }
            }
        });
        themeTitle.setRedPointBgDrawable(ContextCompat.getDrawable(context, com.weltetia.common.R.drawable.common_icon_setting_white_normal));
        themeTitleColorStyle = ThemeTitleHelper.getThemeTitleColorStyle(ABTEST_B);
        // On a theme change, the style and effect flag are re-read and the setting entry is
        // rebuilt in its current mode: text stays text, otherwise unified or personal icon by the
        // effect flag. The message icon and text color are then updated.
        themeTitle.setThemeChangeListener(new IThemeChangeListener() {
            @Override
            public void onThemeChange(boolean isChange, String lightOrDark) {
                themeTitleColorStyle = lightOrDark;
                isThemeTitleEffected = ThemeTitleHelper.isThemeTitleEffected(ABTEST_B);
                if (isShowSettingText) { // 之前是文字入口
                    showSettingText();
                } else {
                    if (isThemeTitleEffected) { // 是 图片入口
                        showUnifiedSetting();
                    } else {
                        showPersonalSetting();
                    }
                }
                setMessageViewColor();
                // True when the avatar is hidden, which initTitleBarColor(true) and
                // fadeOutAnimation cause, so here it means the bar is at the top.
                boolean useBrightColor = isUseBrightColor(); // 计算颜色逻辑
                setSettingTextColor(useBrightColor); // 设置颜色
            }
        });
        // settingView and redPointTextView are the same view from getRedPointTextView, so text,
        // color and background changes through either affect one widget.
        settingView = themeTitle.getRedPointTextView();
        redPointLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSettingClicked();
                }
            }
        });
        // Avatar and name both report onAvatarUserNameClick, so the listener cannot tell which was
        // tapped.
        userName = themeTitle.getTitleTextView();
        divider = findViewById(R.id.home_title_bottom_divider);
        userAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAvatarUserNameClick();
                }
            }
        });
        userName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAvatarUserNameClick();
                }
            }
        });
        // Placeholder options for showPersonalSetting: the white setting icon shows while loading,
        // for an empty address and on failure.
        options = new JDDisplayImageOptions()
                .showImageOnFail(com.weltetia.common.R.drawable.common_icon_setting_white_normal)
                .showImageForEmptyUri(com.weltetia.common.R.drawable.common_icon_setting_white_normal)
                .showImageOnLoading(com.weltetia.common.R.drawable.common_icon_setting_white_normal);
    }

    /**
     * 头像是否处于隐藏状态（标题栏使用亮色样式）
     * @return boolean
     */
    public boolean isUseBrightColor() {
        // Returns false when userAvatar is null; only INVISIBLE or GONE counts as hidden.
        if (userAvatar != null &&userAvatar.getVisibility() != View.VISIBLE ) {
            return true;
        }
        return false;
    }
    public void addMessageView(Context context) {
        messageView = new NoTitleMessageDoorView(context);
        // The message entry is 45dp wide with a 2dp right margin and is mounted as themeTitle's
        // right view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DPIUtil.dip2px(45), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DPIUtil.dip2px(mContext, 2), 0);
        themeTitle.setRightView(messageView, params);
        messageView.initChannelAndColor(5, false);
        messageView.scrollChangeGrayIcon(false);
        messageView.setMessageClickListener(new OnClickListener() { // 统一标题栏消息入口
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onMessageClicked();
                }
            }
        });
        // With the message entry present the setting entry gets no right margin; initMessageView
        // switches to 5dp when the message entry is hidden.
        setSettingViewMargin(0);
    }
    public void setMessageViewColor() {
        // At the top, the gray icon is used only for a "DARK" userInfoStyle. When scrolled, the
        // icon follows themeTitleColorStyle and is left unchanged if the style is neither DARK nor
        // LIGHT. The red-point color is updated in every case.
        if (isUseBrightColor()) {// 自定义标题栏
            if (messageView != null) {
                if (!TextUtils.isEmpty(userInfoStyle)&& TextUtils.equals(userInfoStyle, "DARK")) {
                    messageView.scrollChangeGrayIcon(true);
                } else {
                    messageView.scrollChangeGrayIcon(false);
                }
            }
        } else {
            if (TextUtils.equals("DARK", themeTitleColorStyle)) {
                if (messageView != null) {
                    messageView.scrollChangeGrayIcon(true);
                }
            } else if (TextUtils.equals("LIGHT", themeTitleColorStyle)) {
                if (messageView != null) {
                    messageView.scrollChangeGrayIcon(false);
                }
            }
        }
        setMessageRedPointColor();
    }
    public void setMessageRedPointColor() {
        if (messageView != null) {
            // There are three cases: at the top with a userInfoStyle, or scrolled with the theme
            // in effect and a style set, use type 1 only for LIGHT; everything else falls to type
            // 0. For example, scrolled with isThemeTitleEffected false always gives type 0.
            if (isUseBrightColor()&& !TextUtils.isEmpty(userInfoStyle)) {
                if (TextUtils.equals("LIGHT", userInfoStyle)) {
                    messageView.setMessageDoorViewColorReverse(MESSAGE_VIEW_TYPE_THEME_CHANGE);
                } else {
                    messageView.setMessageDoorViewColorReverse(MESSAGE_VIEW_TYPE_THEME_DEFAULT);
                }
            } else if (!isUseBrightColor()&&isThemeTitleEffected&&!TextUtils.isEmpty(themeTitleColorStyle)) {
                if (TextUtils.equals("LIGHT", themeTitleColorStyle)) {
                    messageView.setMessageDoorViewColorReverse(MESSAGE_VIEW_TYPE_THEME_CHANGE);
                } else {
                    messageView.setMessageDoorViewColorReverse(MESSAGE_VIEW_TYPE_THEME_DEFAULT);
                }
            } else {
                messageView.setMessageDoorViewColorReverse(MESSAGE_VIEW_TYPE_THEME_DEFAULT);
            }
        }
    }
    public void afterBuild(Activity activity, JDPersonalFragment jmPersonalFragment) {
        this.fragment = jmPersonalFragment;
        // Must run before scroll handling: the activity is needed for status bar changes and the
        // fragment for heights. The call then resets the bar to the top state at offset 0.
        thisActivity = activity;
        isStatusBarCanChanged = UnStatusBarTintUtil.setLightOrDarkEnable(thisActivity);
        initTitleBarColor(true, 0);
    }

    /**
     * 设置头像，地址为空时显示默认头像
     * @param avatarUrl 头像地址
     */
    public void setUserAvatar(String avatarUrl) {
        // An empty address shows the default avatar; a failed load is reported instead of thrown,
        // leaving the previous image in place.
        if (TextUtils.isEmpty(avatarUrl)) {
            userAvatar.setImageResource(com.weltetia.common.R.drawable.common_user_info_avatar_default);
            PersonalImageUtils.resetImageView(userAvatar);
        } else {
            try {
                TextColorUtils.displayImage(avatarUrl, userAvatar, null,false);
            } catch (Exception e) {
                ExceptionReporter.reportExceptionToBugly(e);
            }
        }
    }

    /**
     * 设置设置小铃铛的颜色及消息入口的颜色
     * @param titleStyle 标题样式 亮和暗
     */
    public void setSettingAndMessageColor(String titleStyle) {
        // When logged out, the style is cleared so the top-state checks fall back to their
        // non-dark colors.
        if (LoginUserBase.hasLogin()) {
            userInfoStyle = titleStyle;
        } else {
            userInfoStyle = "";
        }
        // Colors are applied at once only at the top; when scrolled, the new style is picked up
        // the next time the bar returns to the top.
        if (isUseBrightColor()) {
            settingViewTint(true);
            setMessageViewColor();
        }

    }
    public void setSettingPointVisibility(int visibility) {
        // Only VISIBLE shows the red point; INVISIBLE and GONE both hide it.
        themeTitle.setShowRedPoint(visibility == View.VISIBLE);
    }
    public void resetHomeTitle() {
        userAvatar.setImageResource(com.weltetia.common.R.drawable.common_user_info_avatar_default);
        initTitleBarColor(true, 0);
    }
    /**
     * Worked example with a user-info height of 400: downY ≤ 0 gives the top state. Values 1..400
     * set alpha downY/400 and fade the avatar in above 260 (int of 400*0.65), otherwise out, so
     * 300 gives alpha 0.75 and a fade-in. Above 400 gives the scrolled state at alpha 1.
     */
    public void changeTitleColorVarScrolling(int downY) {
        if (fragment != null) {
            int userInfoHeight = fragment.getUserInfoItemViewHeight();
            // With no measured height, any offset is treated as the top, and the root background
            // is not touched.
            if (userInfoHeight <= 0) {
                initTitleBarColor(true, userInfoHeight);
            } else {
                if (downY <= 0) {
                    // 顶部
                    initTitleBarColor(true, downY);
                } else if (downY > 0 && downY <= userInfoHeight) {
                    float imageAlpha = getImageAlpha(downY);
                    if (downY > (int) (userInfoHeight * 0.65f)) {
                        fadeInAnimation();
                    } else {
                        fadeOutAnimation();
                    }
                    setTitleImageViewAlpha(imageAlpha);
                } else if (downY > userInfoHeight) {
                    initTitleBarColor(false, downY);
                }
                // Runs for every offset once the height is positive, after the alpha and
                // visibility changes above.
                setRootImageBackground(downY, userInfoHeight);
            }
        }
    }
    public void setRootImageBackground(int scrollY, int maxHeight) {
        // When the theme title is in effect this method does nothing; the themed title draws its
        // own background.
        if (!isThemeTitleEffected) {
            if (rootImageView == null) {
                return;
            }
            if (TextUtils.isEmpty(titleBackgroundColor)) {
                titleBackgroundColor = "";
            }
            // At or above the top the existing background is left as is; initTitleBarColor
            // controls it through alpha only.
            if (scrollY <= 0) {
                return;
            }
            if (scrollY < maxHeight) {
                // Alpha grows linearly, for example scrollY 100 of 400 gives 0.25; the bitmap is
                // cleared so the plain color shows.
                int bgColor = ColorUtils.getColorWithAlpha(titleBackgroundColor, scrollY / (float) maxHeight);
                rootImageView.setImageBitmap(null);
                rootImageView.setBackgroundColor(bgColor);
            } else {
                rootImageView.setImageBitmap(null);
                int fullColor = parseColor(titleBackgroundColor);
                // parseColor returns 0 on a bad string, and then the previous background color is
                // kept.
                if (fullColor != 0) {
                    rootImageView.setBackgroundColor(fullColor);
                }
            }
        }
    }
    public void setRootImageFullColor() {
        if (fragment != null) {
            int userInfoHeight = fragment.getUserInfoItemViewHeight();
            // Passing the height as both arguments selects the full-color branch; a zero height is
            // skipped before the comparison.
            if (userInfoHeight == 0) {
                return;
            }
            setRootImageBackground(userInfoHeight, userInfoHeight);
        }
    }
    /**
     * 字符串颜色值(可以透明度,例如#B4364061这样形式)转换颜色值
     *
     * @return 解析失败时返回0
     */
    private int parseColor(String colorString) {
        int color = 0;

        try {
            // The string is normalized by ColorUtils before parsing, so alpha forms such as the
            // one in the javadoc are accepted; any failure is printed and yields 0.
            color = Color.parseColor(ColorUtils.formatColorString(colorString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return color;
    }
    public float getImageAlpha(int downY) {
        float alpha = 0;
        if (fragment != null) {
            int userInfoHeight = fragment.getUserInfoItemViewHeight();
            if (userInfoHeight != 0) {
                // The ratio is not clamped: negative offsets give negative values and offsets past
                // the height give values above 1, for example 500/400 = 1.25.
                alpha = downY / (float) userInfoHeight;
            }
        }
        return alpha;
    }
    private JDDisplayImageOptions options;
    /**
     * The hide or show happens before setMessageViewColor because that method reads avatar
     * visibility through isUseBrightColor.
     */
    public void initTitleBarColor(boolean isTop, int downY) {
        isFullColor = !isTop;
        if (isTop) {
            userAvatar.setVisibility(INVISIBLE);
            userName.setVisibility(INVISIBLE);
            divider.setVisibility(INVISIBLE);
            setMessageViewColor();
        } else {
            userAvatar.setVisibility(VISIBLE);
            userName.setVisibility(VISIBLE);
            divider.setVisibility(VISIBLE);
            setMessageViewColor();
        }
        if (fragment != null) {
            int userInfoHeight = fragment.getUserInfoItemViewHeight();
            // Once the offset reaches the height the background is fully opaque; otherwise it uses
            // the proportional alpha, so isTop with downY 0 gives alpha 0.
            if (downY >= userInfoHeight && userInfoHeight != 0) {
                setTitleImageViewAlpha(ALPHA_VALUE_1);
            } else {
                setTitleImageViewAlpha(getImageAlpha(downY));
            }
        }
        settingViewTint(isTop);
    }
    public void setTitleImageViewAlpha(float alpha) {
        if (rootImageView == null) {
            return;
        }
        rootImageView.setAlpha(alpha);
        // The background becomes clickable only above half opacity; exactly 0.5 stays unclickable.
        if (alpha > ALPHA_VALUE_HALF) {
            rootImageView.setClickable(true);
        } else {
            rootImageView.setClickable(false);
        }
    }
    public void setOnTitleClickListener(TitleClickListener titleClickListener) {
        clickListener = titleClickListener;
    }
    public void fadeInAnimation() {
        // Runs only when both name and avatar are hidden, so repeated scroll events in the upper
        // band do not restart the fade.
        if ((userName.getVisibility() == INVISIBLE || userName.getVisibility() == GONE) && (userAvatar.getVisibility() == INVISIBLE || userAvatar.getVisibility() == GONE)) {
            userName.setVisibility(VISIBLE);
            userAvatar.setVisibility(VISIBLE);
            // Visibility is changed first so the tint and message color see the scrolled state.
            settingViewTint(false);
            setMessageViewColor();
            divider.setVisibility(VISIBLE);
            Animation alphaAnimation = new AlphaAnimation(ALPHA_VALUE_0, ALPHA_VALUE_1);
            DecelerateInterpolator sDecelerator = new DecelerateInterpolator();
            alphaAnimation.setInterpolator(sDecelerator);
            alphaAnimation.setDuration(200);
            // One 200ms decelerating fade is shared by the divider, avatar and name so they appear
            // together.
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(alphaAnimation);
            divider.setAnimation(animationSet);
            userAvatar.setAnimation(animationSet);
            userName.setAnimation(animationSet);
        }
    }
    public  void fadeOutAnimation() {
        // Runs only when both are visible; the divider is hidden at once without the fade that the
        // avatar and name get.
        if (userName.getVisibility() == VISIBLE && userAvatar.getVisibility() == VISIBLE) {
            Animation alphaAnimation = new AlphaAnimation(ALPHA_VALUE_1, ALPHA_VALUE_0);
            AccelerateInterpolator sAccelerator = new AccelerateInterpolator();
            alphaAnimation.setInterpolator(sAccelerator);
            alphaAnimation.setDuration(200);
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(alphaAnimation);
            userAvatar.setAnimation(animationSet);
            userName.setAnimation(animationSet);
            userName.setVisibility(INVISIBLE);
            userAvatar.setVisibility(INVISIBLE);
            divider.setVisibility(INVISIBLE);
            // Hiding the avatar first makes the following color choices treat the bar as being at
            // the top.
            settingViewTint(true);
            setMessageViewColor();
        }
    }
    public  void refreshMessageRedPoint(HttpGroup httpGroup) {
        if (messageView != null) {
            // The unread-dot request uses the caller's HttpGroup.
            messageView.getMessageDoorRedDot(httpGroup);
        }

    }

    public String getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public void setTitleBackgroundColor(String titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
    }
    /**
     * 根据当前标题栏样式设置状态栏字体颜色，以及设置入口（文字或图标）的颜色
     */
    final void settingViewTint(boolean isAlphaZeroMax) {
        // Status bar text color is updated before the setting entry, whichever entry type is
        // shown.
        setStatusBarTextColor(isAlphaZeroMax);
        if (isShowSettingText) {
            setSettingTextColor(isAlphaZeroMax);
        } else {
            try {
                if (themeTitle != null) {
                    // At the top with a non-dark style, the white icon and white tint are used. At
                    // the top with DARK, a dark drawable is set on the text view and the icon is
                    // tinted 464B55. When scrolled, the drawable named "setting" is used and the
                    // ternary always gives TINT_464B55.
                    if (isAlphaZeroMax) {
                        if (TextUtils.isEmpty(userInfoStyle)|| !TextUtils.equals(userInfoStyle, "DARK")) {
                            themeTitle.setRedPointBgDrawable(ContextCompat.getDrawable(mContext, com.weltetia.common.R.drawable.common_icon_setting_white_normal));
                            // isAlphaZeroMax is true in this branch, so the ternary always picks
                            // TINT_WHITE.
                            redPointImageView.setColorFilter(isAlphaZeroMax ? TINT_WHITE : TINT_464B55, PorterDuff.Mode.SRC_IN);
                        } else {
                            int darkDrawable = ThemeTitleHelper.getDarkDrawable("setting");
                            settingView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, darkDrawable));
                            redPointImageView.setColorFilter(TINT_464B55, PorterDuff.Mode.SRC_IN);
                        }

                    } else {
                        themeTitle.setRedPointBgDrawableId("setting");
                        redPointImageView.setColorFilter(isAlphaZeroMax ? TINT_WHITE : TINT_464B55, PorterDuff.Mode.SRC_IN);
                    }
                }
                if (redPointImageView == null) {
                    return;
                }
            } catch (Exception e) {
                if (Log.D){
                    Log.d(TAG, "settingViewTint exception: " + e.getLocalizedMessage());
                }
            }
        }
    }

    public void onResumeAction() {
        if (themeTitle == null) {
            return;
        }
        // At the top this class chooses the status bar mode itself; when scrolled, themeTitle sets
        // it from the activity.
        if (isUseBrightColor()) {// 自定义标题栏
            setStatusBarTextColor(true);
        } else { // 改版标题栏
            themeTitle.setStatusBarColorStyle(thisActivity);
        }
    }

    /**
     * 设置统一标题栏以及自定义标题栏的状态栏字体颜色为亮或暗色
     * @param isAlphaZeroMax 是否处于顶部（自定义标题栏）
     */
    private void setStatusBarTextColor(boolean isAlphaZeroMax){
        // Before afterBuild, or after a failed mode call, nothing changes.
        if (thisActivity == null) {
            return;
        }
        if (!isStatusBarCanChanged) {
            return;
        }
        // A non-dark style at the top requests dark mode and marks the bar bright; a DARK style
        // requests light mode. When scrolled, the themed title follows themeTitleColorStyle and
        // does nothing for other values; otherwise light mode is requested. A failed call disables
        // later attempts.
        if (isAlphaZeroMax) { // 当处于顶部
            if (TextUtils.isEmpty(userInfoStyle) || !TextUtils.equals(userInfoStyle, "DARK")) { // 当前不是暗色标题
                boolean color = UnStatusBarTintUtil.setStatusBarDarkMode(thisActivity);
                if (!color) {
                    isStatusBarCanChanged = false;
                } else {
                    currentStatusViewisBright = true;
                }
            } else { // 当前是暗色标题
                boolean color = UnStatusBarTintUtil.setStatusBarLightMode(thisActivity);
                if (!color) {
                    isStatusBarCanChanged = false;
                } else {
                    currentStatusViewisBright = false;
                }
            }
        } else { // 当离开顶部
            if (isThemeTitleEffected) { // 如果是改版过的标题栏
                if (TextUtils.equals("DARK", themeTitleColorStyle)) {
                    boolean color = UnStatusBarTintUtil.setStatusBarLightMode(thisActivity);
                    if (!color) {
                        isStatusBarCanChanged = false;
                    } else {
                        currentStatusViewisBright = false;
                    }
                } else if (TextUtils.equals("LIGHT", themeTitleColorStyle)) {
                    boolean color = UnStatusBarTintUtil.setStatusBarDarkMode(thisActivity);
                    if (!color) {
                        isStatusBarCanChanged = false;
                    } else {
                        currentStatusViewisBright = true;
                    }
                }
            } else {
                boolean color = UnStatusBarTintUtil.setStatusBarLightMode(thisActivity);
                if (!color) {
                    isStatusBarCanChanged = false;
                } else {
                    currentStatusViewisBright = false;
                }
            }
        }

    }

    /**
     * 设置文字入口的颜色
     * @param isAlphaZeroMax 当处于顶部时为true
     */
    public void setSettingTextColor(boolean isAlphaZeroMax) {
        if (settingView != null) {
            // The style is read fresh from ThemeTitleHelper rather than from themeTitleColorStyle.
            String lightOrDark = ThemeTitleHelper.getThemeTitleColorStyle(ABTEST_B);
            // At the top, white is used unless userInfoStyle is DARK. When scrolled, the color
            // follows the theme style, and an unknown style leaves the text color as it was.
            if (isAlphaZeroMax) {
                if (TextUtils.isEmpty(userInfoStyle)|| !TextUtils.equals(userInfoStyle, "DARK")) {
                    settingView.setTextColor(TINT_WHITE);
                } else {
                    settingView.setTextColor(TINT_464B55);
                }
            } else if (TextUtils.equals("DARK", lightOrDark)) {
                settingView.setTextColor(TINT_464B55);
            } else if (TextUtils.equals("LIGHT", lightOrDark)) {
                settingView.setTextColor(TINT_WHITE);
            }
        }
    }
    /**
     * 根据配置选择显示文字入口、统一标题栏入口或个人中心入口
     * @param iconUrl 图标地址
     * @param settingHomeConfig 设置入口配置，含标题时可显示文字入口
     * @param isConfigChanged 配置数据是否改变
     */
    public void updateSetting(@Nullable String iconUrl, @Nullable HomeConfig settingHomeConfig, boolean isConfigChanged) {
        this.settingHomeConfig = settingHomeConfig;
        String webImageUrl = settingHomeConfig == null ? null : settingHomeConfig.lableImage;
        // iconUrl is compared with a fixed marker string.
        boolean isBlueBar = TextUtils.equals(iconUrl, "");
        // The text entry is also allowed when the configuration did not change and has no label
        // image.
        boolean isBlueBarAbTestControl = !isConfigChanged && TextUtils.isEmpty(webImageUrl);
        // This local shadows the field; the field changes only inside showSettingText or the show
        // methods that clear it.
        boolean isShowSettingText = !TextUtils.isEmpty(settingHomeConfig == null ? null : settingHomeConfig.title);// 配置了标题才可以显示文字
        // The text entry is chosen only when a title is configured. When picked through the
        // unchanged-config path with no label image, showSettingText switches views but sets no
        // text and leaves the field false.
        boolean isSet = ((isBlueBar || isBlueBarAbTestControl) && isShowSettingText);
        if (isSet) {
            showSettingText();
        } else {
            if (isThemeTitleEffected) {
                showUnifiedSetting();
            } else {
                showPersonalSetting();
            }
        }
    }

    /**
     * 显示/切换 为统一标题栏
     */
    public void showUnifiedSetting() {
        // The text view is shown with its text cleared and the icon image is hidden, so the entry
        // shows the text view's background drawable; the tint then follows the current top state.
        if (redPointTextView == null || redPointImageView == null) {
            return;
        }
        redPointTextView.setText("");
        isShowSettingText = false;
        redPointImageView.setVisibility(GONE);
        redPointTextView.setVisibility(VISIBLE);
        settingViewTint(isUseBrightColor());
    }

    /**
     * 显示/切换 为个人中心标题栏
     */
    public void showPersonalSetting() {
        isShowSettingText = false;
        // With no label image only the flag is cleared and the views stay as they are. Otherwise
        // the image loads with the placeholder options and is tinted after it arrives, since the
        // tint depends on the loaded bitmap being in place.
        String iconUrl = settingHomeConfig == null ? null : settingHomeConfig.lableImage;
        if (!TextUtils.isEmpty(iconUrl)) {
            JDImageUtils.displayImage(iconUrl, redPointImageView, options, false, new JDSimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    settingViewTint(isUseBrightColor());
                }
            },null);
        }
    }

    /**
     * 显示/切换 为文字入口
     */
    public void showSettingText() {
        if (redPointImageView == null || redPointTextView == null) {
            return;
        }
        // The views are switched even when the configuration lacks an image or title; text mode
        // and the title are set only when both are present.
        redPointImageView.setVisibility(GONE);
        redPointTextView.setVisibility(VISIBLE);
        String iconUrl = settingHomeConfig == null ? null : settingHomeConfig.lableImage;
        String title = settingHomeConfig == null ? null : settingHomeConfig.title;
        if (!TextUtils.isEmpty(iconUrl) && !TextUtils.isEmpty(title)) {
            isShowSettingText = true;
            redPointTextView.setBackgroundDrawable(null);
            redPointTextView.setText(title);
            settingViewTint(isUseBrightColor());
        }
    }

    public void setSettingViewMargin(int dps) {
        FrameLayout redPointLayout = themeTitle.getRedPointLayout();
        if (redPointLayout != null) {
            ViewGroup.LayoutParams layoutParams = redPointLayout.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
                // The top margin is fixed at 5dp and only the right margin varies; layouts without
                // margin params are left untouched.
                marginLayoutParams.setMargins(0, DPIUtil.dip2px(5), DPIUtil.dip2px(dps), 0);
                redPointLayout.setLayoutParams(marginLayoutParams);
            }
        }
    }

    public boolean isFullColor() {
        return isFullColor;
    }
    /*
     * 根据导航配置显示或隐藏消息入口
     */
    public void initMessageView() {
        if (messageView != null){
            try {
                // When the navigation config uses its message display type, the message entry is
                // hidden and the setting entry gets a 5dp right margin. NoSuchMethodError is
                // caught separately because it is an Error and is not caught by the Exception
                // clause.
                if (NavigationBase.getInstance().isMsgDisplayType()) {
                    messageView.setVisibility(View.GONE);
                    setSettingViewMargin(5);
                } else {
                    messageView.setVisibility(View.VISIBLE);
                    setSettingViewMargin(0);
                }
            } catch (Exception e) {
                if (Log.D){
                    Log.d(TAG, e.toString());
                }
            }catch (NoSuchMethodError e) {
                if (Log.D){
                    Log.d(TAG, e.toString());
                }
            }
        }
    }

    static class SettingClickListener implements View.OnClickListener {
        final HomeTitle homeTitle;

        SettingClickListener(final HomeTitle homeTitle) {
            this.homeTitle = homeTitle;
        }

        @Override
        public void onClick(final View view) {
            // The outer clickListener is read at click time, so a listener set later through
            // setOnTitleClickListener still receives taps.
            if (this.homeTitle.clickListener != null) {
                this.homeTitle.clickListener.onSettingClicked();
            }
        }
    }

    /**
     * Tap on the avatar or user name. It shares its callback with UserNameClickListener, so two
     * views lead to the same onAvatarUserNameClick.
     */
    static class AvatarClickListener implements View.OnClickListener {
        final HomeTitle homeTitle;

        AvatarClickListener(final HomeTitle homeTitle) {
            this.homeTitle = homeTitle;
        }

        @Override
        public void onClick(final View view) {
            // Like the other listeners, a tap is dropped when no TitleClickListener has been set.
            if (this.homeTitle.clickListener != null) {
                this.homeTitle.clickListener.onAvatarUserNameClick();
            }
        }
    }

    /**
     * Same behavior as AvatarClickListener: it forwards to onAvatarUserNameClick only when a
     * listener is set.
     */
    static class UserNameClickListener implements View.OnClickListener {
        final HomeTitle homeTitle;

        UserNameClickListener(final HomeTitle homeTitle) {
            this.homeTitle = homeTitle;
        }

        @Override
        public void onClick(final View view) {
            if (this.homeTitle.clickListener != null) {
                this.homeTitle.clickListener.onAvatarUserNameClick();
            }
        }
    }

    static class MessageDoorClickListener implements NoTitleMessageDoorView.MessageClickListener {
        final HomeTitle homeTitle;

        MessageDoorClickListener(final HomeTitle homeTitle) {
            this.homeTitle = homeTitle;
        }

        public void OnMessageClick() {
            // A message tap is forwarded to onMessageClicked only when a listener is set.
            if (this.homeTitle.clickListener != null) {
                this.homeTitle.clickListener.onMessageClicked();
            }
        }
    }

    static class SettingIconLoadingListener extends JDSimpleImageLoadingListener {
        final HomeTitle homeTitle;

        SettingIconLoadingListener(final HomeTitle homeTitle) {
            this.homeTitle = homeTitle;
        }

        /**
         * Once the red-point image has loaded, it is shown and the text badge is hidden.
         */
        @Override
        public void onLoadingComplete(final String s, final View view, final Bitmap bitmap) {
            this.homeTitle.redPointImageView.setVisibility(VISIBLE);
            this.homeTitle.redPointTextView.setVisibility(GONE);
            // The argument repeats isUseBrightColor inline: true when the avatar exists and is not
            // visible, meaning the top state.
            this.homeTitle.settingViewTint(this.homeTitle.userAvatar != null && this.homeTitle.userAvatar.getVisibility() != VISIBLE);
        }
    }
}
