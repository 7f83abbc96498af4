/*
 * Builds and refreshes the top user-information header of the personal page: background and
 * bottom-shadow images, avatar, nickname block, attention view, pull-sec button, login prompt,
 * bubble guide and an optional plus card. initData prepares the image options, the two
 * custom-theme image ids and the status bar height. initView finds the views and registers theme,
 * configuration, offset, text-scale and dark-mode listeners, which onDestroyView removes again.
 * showData stores userInfoData, branches into the logged-in or logged-out binding, then restyles
 * the text and shows or hides the plus card. The theme pair isThemeChanged/currentColorType is
 * written while the background is bound and read by every colour getter, so the background must be
 * bound before changeStyle runs.
 */
package com.jd.lib.personal.business.platform.floor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.common.PersonalFloatGuideHelper;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.jd.lib.personal.core.model.entity.BaseFloorInfoEntity;
import com.jd.lib.personal.core.model.entity.UserInfoFloorEntity;
import com.jd.lib.personal.core.presenter.data.floor.FloorDataManager;
import com.jd.lib.personal.view.ThemeChangeManager;
import com.jd.lib.personal.view.view.FirstPlusCardView;
import com.jd.lib.personal.view.view.PlusBlackCardView;
import com.jd.lib.personal.view.view.UserInfoAttentionView;
import com.jd.lib.personal.view.view.userinfo.AvatarTagView;
import com.jd.lib.personal.view.view.userinfo.NickNamePriceCreditView;
import com.jd.lib.personal.view.view.userinfo.utils.OffsetHelper;
import com.jd.lib.personal.view.view.userinfo.utils.OnOffsetChangeListener;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;
import com.weltetia.common.DpiUtil;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.unification.customtheme.UnCustomThemeHelper;
import com.weltetia.common.unification.customtheme.entity.ImageInfoEntity;
import com.weltetia.common.unification.customtheme.inter.OnThemeChangeListener;
import com.weltetia.common.unification.navigationbar.NavigationBase;
import com.weltetia.common.unification.statusbar.UnStatusBarTintUtil;
import com.weltetia.common.utils.ConfigurationChangedManager;
import com.weltetia.common.utils.DeepDarkChangeManager;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.UserUtil;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;
import com.weltetia.common.utils.text.OnTextScaleModeChangeListener;
import com.weltetia.common.utils.text.TextScaleModeHelper;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.jdcrashreport.JdCrashReport;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * 顶部用户信息楼层
 */
public class UserInfoFloor extends AbstractPersonalFloor implements View.OnClickListener, OnOffsetChangeListener, OnThemeChangeListener, DeepDarkChangeManager.OnUIModeChangeListener, OnTextScaleModeChangeListener {

    /**
     * Log tag for this floor; nothing in this class reads it.
     */
    private static final String TAG = "UserInfoFloor";
    /**
     * Used twice by the bubble guide animator, once as the end value of the animated range and
     * once as its length in milliseconds.
     */
    private static final int BUBBLE_MASK_GUIDE_DURATION = 3000;

    //状态栏高度
    private static final int STATUS_BAR_HEIGHT = 80;
    private static final String IMAGE_SCHEME = "file://";

    //===========================================旧图片================================================
    int unLoginResourceId = R.drawable.personal_info_bg_new;  //未登录默认背景图
    /**
     * Shared options for the background image. Its loading placeholder is changed again in the
     * theme and non-theme branches before each load, so the value it holds depends on the last
     * branch that ran.
     */
    private JDDisplayImageOptions bgOption;
    /**
     * Options for the bottom shadow image that show the light shadow drawable while loading, on
     * failure and for an empty URI.
     */
    private JDDisplayImageOptions bottomShadowOption;
    //===========================================旧图片================================================
    private boolean isNewUser = false;
    //===========================================控件==================================================
    //背景View
    SimpleDraweeView rootDraweeview;
    //底部阴影
    SimpleDraweeView bottomShadow;
    //属性按钮
    private SimpleDraweeView pullSecView;
    //未登录 按钮
    private TextView userLoginView;
    /**
     * Image shown under the login button, made visible by bindRegisterGuide only for a non-empty
     * register image URL when no local account is stored.
     */
    private SimpleDraweeView userLoginViewImage;
    //登陆引导按钮的layout
    private RelativeLayout userLoginViewLayout;
    //头像icon等view
    private AvatarTagView avatarTagView;
    //关注按钮
    UserInfoAttentionView attentionView;

    /**
     * Nickname, price and credit block. It receives text and backdrop colours from changeStyle and
     * bindLoginData, and its right margin comes from bindPullSecView.
     */
    protected NickNamePriceCreditView nickNamePriceCreditView;

    //底部光圈引导
    SimpleDraweeView userBubbleMaskGuide;
    /**
     * Built lazily by initBubbleMaskGuideAnimator on the first guide display and then reused, so
     * each later display restarts the same instance.
     */
    private ValueAnimator bubbleMaskGuideAnimator;

    //floor无新样式入口时的背景节点
    View newStyleLayout;

    //plus卡所在节点
    View plusCardContainer;

    //旧plus卡
    FirstPlusCardView oldPlusCardView;

    // New plus card
    PlusBlackCardView plusBlackCardView;


    /**
     * Set from userInfoData only when logged in and data is present, otherwise 0, and passed on to
     * the nickname view when logged-in data is bound.
     */
    private int userType;
    //===========================================动态UI相关初始化变量及入口默认值==========================
    //UI数据
    private UserInfoFloorEntity.UserInfoData userInfoData;
    //是否换肤了
    private boolean isThemeChanged = false;
    /**
     * Colour type of the applied custom theme (compared with LIGHT and DARK). It is only
     * meaningful while isThemeChanged is true and is reset to an empty string whenever the theme
     * is dropped.
     */
    private String currentColorType = "";
    //换肤图片Id
    private String bgImageId;
    /**
     * Theme image id for the bottom (radian) image. Together with bgImageId it is looked up
     * through UnCustomThemeHelper to find locally stored theme images.
     */
    private String radianImageId;
    /**
     * Value that getCurrentColorStyle falls back to when no text style is configured. DARK below
     * is the value matched by the colour getters.
     */
    private final String LIGHT = "LIGHT";
    private final String DARK = "DARK";
    /**
     * Status bar height in pixels, or 0 when status bar tinting is disabled. It is added to header
     * heights and avatar margins so the content sits below the status bar.
     */
    private int statusBartHeight;

    //是否已注册配置变化监听
    private boolean hadSetConfigurationChangedListener;
    /**
     * Kept so onDestroyView can remove the same listener instance that initView registered.
     */
    private ConfigurationChangedManager.OnConfigurationChangeListener configurationChangeListener;

    /**
     * Stub for the plus card area. It is inflated on the first setVisibility call in
     * initPlusViewStub, and its inflate listener is set in initView.
     */
    private ViewStub viewStub;
    /**
     * Layout params of the avatar and of its placeholder, captured only when they are
     * RelativeLayout params. setAvatarMarginTop skips whichever one stayed null.
     */
    private RelativeLayout.LayoutParams avatarScaleLayoutParams;
    private RelativeLayout.LayoutParams placeholderLayoutParams;
    private View placeholderAvatarView;

    /**
     * 暗黑模式蒙层
     */
    private View darkView;

    /**
     * Only passes its arguments to the base floor. Views and data are set up later through
     * initData, initView and showData.
     */
    public UserInfoFloor(Context context, PersonalFloorData mFloorData, String iPageId, ViewGroup rootLayout) {
        super(context, mFloorData, iPageId, rootLayout);
    }

    @Override
    protected void initData() {
        // The background falls back to the default header drawable for an empty URI or a failed
        // load. ARGB_4444 stores each pixel in half the memory of ARGB_8888.
        bgOption = new JDDisplayImageOptions()
                .showImageForEmptyUri(R.drawable.personal_info_bg_new)
                .showImageOnFail(R.drawable.personal_info_bg_new)
                .showImageOnLoading(unLoginResourceId)
                .bitmapConfig(Bitmap.Config.ARGB_4444);

        //配置底部阴影样式
        bottomShadowOption = new JDDisplayImageOptions()
                .showImageOnFail(R.drawable.personal_user_info_bottom_shadow)
                .showImageForEmptyUri(R.drawable.personal_user_info_bottom_shadow)
                .showImageOnLoading(R.drawable.personal_user_info_bottom_shadow);

        // The same key is used as the first two parts of both theme image ids. Only the last part,
        // top or bottom image, tells them apart.
        String id = "myjdbanner";

        //绑定图id
        bgImageId = UnCustomThemeHelper.getInstance().createImageId(id, "myjdbanner", "topImage");
        // If createImageId returns null, getThemeChangeRadianInfo returns null and the theme is
        // treated as not applied.
        radianImageId = UnCustomThemeHelper.getInstance().createImageId(id, "myjdbanner", "bottomImage");

        //获取状态栏高度
        if (UnStatusBarTintUtil.isEnable(mContext)) {
            // When tinting is off the content starts below the system bar, so no extra offset is
            // added.
            statusBartHeight = UnStatusBarTintUtil.getStatusBarHeight(mContext);
        } else {
            statusBartHeight = 0;
        }
    }

    /**
     * Theme listener callback. For a logged-out user it only clears the theme state, because the
     * logged-out background reacts to dark mode alone. For a logged-in user it rebinds the
     * background images and then restyles the text.
     */
    @Override
    public void themeChange() {
        //登录才修改 未登录背景只通过深浅模式变化
        boolean isLogin = LoginUserBase.hasLogin();
        if (!isLogin) {
            setThemeChanged(false, "");
            return;
        }
        // Guards against a theme change that arrives before initView has found the image views.
        if (rootDraweeview == null || bottomShadow == null) {
            return;
        }

        //处理背景图
        bindCustomThemeLoginBgImgInfo(userInfoData);
        // Must run after the background is bound, because that step sets isThemeChanged and
        // currentColorType, which the colour getters read.
        changeStyle();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // 属性按钮点击
        if (i == R.id.home_title_pull_sec_new) {
            // 防暴击
            if (ClickGuard.isFastClick()) {
                // A fast repeated click is ignored, so at most one pull-sec navigation starts per
                // burst of taps.
                return;
            }
            //有频道跳转传入，则进行跳转处理
            if (mFloorData != null && mFloorData.getPullSecClickListener() != null) {
                // Navigation is handed to the listener supplied with the floor data. Without one
                // the click does nothing.
                mFloorData.getPullSecClickListener().onPullSecClick(v);
            }
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        // Inflates the header layout that initView later searches by id.
        return inflate(R.layout.floor_user_info_new, parent);
    }

    @Override
    public void showData(BaseTemplateEntity floorData) {
        // Any other entity type is ignored, so the views keep their previous state.
        if (floorData instanceof UserInfoFloorEntity) {
            UserInfoFloorEntity data = (UserInfoFloorEntity) floorData;
            userInfoData = data.userInfoData;
            // userType is only taken from the data when logged in, so a stale value cannot survive
            // a logout.
            if (LoginUserBase.hasLogin() && userInfoData != null) {
                userType = userInfoData.userType;
            } else {
                userType = 0;
            }
            // Re-checks multi-window mode on every data bind, as well as once in initView.
            multiWindowAdapter();
            handleShowData(data);
            if (attentionView != null) {
                attentionView.bindData(mFloorData);
            }

            // Runs after handleShowData, so the theme flags it reads match the background that was
            // just bound.
            changeStyle();

            //初始化浮层上需显示的数据
            PersonalFloatGuideHelper.getInstance(baseActivity).setFloorInfo(FloorDataManager.getInstance().getFloorInfo());
            // The plus card runs last. Its area changes the header height through
            // dealPlusBlackCardVisibility.
            handlePlusCard(userInfoData);
        }
    }

    /**
     * 处理Plus卡逻辑
     * 返回数据中存在plusBlackCard对象时展示新的黑卡样式
     *
     * @param userInfoData
     */
    private void handlePlusCard(UserInfoFloorEntity.UserInfoData userInfoData) {
        // Making the stub visible inflates it the first time, which lets the plus card views
        // become available.
        initPlusViewStub();
        if (plusViewIsNull()) {
            // Nothing is shown or hidden until the old card, the black card and their container
            // are all non-null.
            return;
        }

        if (userInfoData == null) {
            hideAllUserPlusCard();
            return;
        }

        // The new plusBlackCard wins over blackCardInfo when both are present. The visible card
        // gets its data, and the other card is set to GONE.
        if (userInfoData.plusBlackCard != null) {
            // 超暴黑卡样式
            showBlackCard();
            oldPlusCardView.setVisibility(View.GONE);
            plusBlackCardView.setVisibility(View.VISIBLE);
            plusBlackCardView.bindData(mFloorData, userInfoData.plusBlackCard);

        } else if (userInfoData.blackCardInfo != null) {
            // 黑卡
            showOldKeyUserCard();
            plusBlackCardView.setVisibility(View.GONE);
            oldPlusCardView.setVisibility(View.VISIBLE);
            oldPlusCardView.bindData(userInfoData.blackCardInfo);
        } else {
            hideAllUserPlusCard();
        }
    }

    /**
     * 切换动态ui changeStyle
     */
    private void changeStyle() {
        // Computes one text colour and uses it for both the nickname block and the attention view,
        // so the two always match.
        String color = getTextColor(userInfoData);
        if (nickNamePriceCreditView != null) {
            nickNamePriceCreditView.changeStyle(color, getBackdropColor(userInfoData));
        }
        if (attentionView != null) {
            attentionView.setTextViewColor(color);
        }

        // Broadcasts the light or dark style to other registered views through ThemeChangeManager.
        String colorStyle = getCurrentColorStyle(userInfoData);
        //通知天影控件切换UI
        ThemeChangeManager.getInstance().notifyListener(colorStyle);
    }

    /**
     * 获取渐变框的颜色
     */
    private String getBackdropColor(UserInfoFloorEntity.UserInfoData userInfoData) {
        // Any missing link in the style chain returns the built-in backdrop colour instead of a
        // configured one.
        boolean isInvalid = userInfoData == null || userInfoData.headStyleConfig == null || userInfoData.headStyleConfig.backdropStyle == null || userInfoData.headStyleConfig.backdropStyle.scope == null;
        if (isInvalid) {
            return "#26000000";
        }
        UserInfoFloorEntity.UserInfoData.HeadStyleConfig.BaseColorStyle backdropStyle = userInfoData.headStyleConfig.backdropStyle;
        // An applied custom theme decides first: DARK picks scope.dark, and any other type picks
        // scope.light.
        if (isThemeChanged) {
            if (TextUtils.equals(currentColorType, DARK)) {
                return backdropStyle.scope.dark;
            }
            return backdropStyle.scope.light;
        }
        // Without a theme, the server's used field chooses the colour, compared without case, so
        // "dark" and "DARK" both pick scope.dark.
        if (DARK.equalsIgnoreCase(backdropStyle.used)) {
            return backdropStyle.scope.dark;
        }
        return backdropStyle.scope.light;
    }

    /**
     * 获取当前的字体颜色
     */
    private String getTextColor(UserInfoFloorEntity.UserInfoData userInfoData) {
        // Same order of decisions as getBackdropColor, but for the text style, with white as the
        // fallback when the chain is incomplete.
        boolean isInvalid = userInfoData == null || userInfoData.headStyleConfig == null || userInfoData.headStyleConfig.textStyle == null || userInfoData.headStyleConfig.textStyle.scope == null;
        if (isInvalid) {
            return "#ffffff";
        }
        UserInfoFloorEntity.UserInfoData.HeadStyleConfig.BaseColorStyle textStyle = userInfoData.headStyleConfig.textStyle;
        if (isThemeChanged) {
            if (TextUtils.equals(currentColorType, DARK)) {
                return textStyle.scope.dark;
            }
            return textStyle.scope.light;
        }
        if (DARK.equalsIgnoreCase(textStyle.used)) {
            return textStyle.scope.dark;
        }
        return textStyle.scope.light;
    }

    //获取当前颜色(暗黑or明亮)
    private String getCurrentColorStyle(UserInfoFloorEntity.UserInfoData userInfoData) {
        // An applied theme with a non-empty colour type wins. Otherwise the server's text style
        // decides, and LIGHT is the fallback when no text style is configured.
        if (isThemeChanged && !TextUtils.isEmpty(currentColorType)) {
            return currentColorType;
        } else {
            boolean isInvalid = userInfoData == null || userInfoData.headStyleConfig == null || userInfoData.headStyleConfig.textStyle == null;
            if (isInvalid) {
                return LIGHT;
            }
            // Returned as sent, so it can differ in case from LIGHT and DARK.
            return userInfoData.headStyleConfig.textStyle.used;
        }
    }

    //如果换肤了，返回明暗值，否则不使用颜色值
    private String getThemeChangeStyle() {
        // Gives the colour type only while a theme is applied, otherwise an empty string.
        if (isThemeChanged) {
            return currentColorType;
        } else {
            return "";
        }
    }

    /**
     * The guide plays only when a bubble image URL exists and its redDotTimeStamp is newer than
     * the one saved after the last display.
     */
    private boolean isPlayBubbleMaskGuideAnimator(UserInfoFloorEntity.UserInfoData userInfoData) {
        if (userInfoData == null || userInfoData.userInfoSns == null || userInfoData.userInfoSns.bubbleMark == null) {
            return false;
        }
        UserInfoFloorEntity.UserInfoData.UserInfoSns.BubbleMark bubbleMark = userInfoData.userInfoSns.bubbleMark;
        if (TextUtils.isEmpty(bubbleMark.bubbleImage)) {
            return false;
        }
        // For example, a saved 100 and an incoming 120 play the guide. After it plays, 120 is
        // saved, so the same data does not show it again.
        long lastTimeStamp = RedDotTimeUtils.getTimeStamp("userbubblemaskguideanim");
        return bubbleMark.redDotTimeStamp > lastTimeStamp;
    }

    /**
     * 隐藏所有plus卡
     */
    private void hideAllUserPlusCard() {
        // Hiding means the same layout path as showing, with the flag false: the container goes
        // GONE and the header shrinks to the short height.
        dealPlusBlackCardVisibility(false);
    }


    /**
     * 处理Plus卡和小黑卡的布局适配
     *
     * @param hasShowBlackCard 是否展示黑卡
     */
    private void dealPlusBlackCardVisibility(boolean hasShowBlackCard) {
        // Forwards with marginTop false. The two-argument overload decides the layout from
        // hasShowBlackCard alone.
        dealPlusBlackCardVisibility(hasShowBlackCard, false);
    }

    /**
     * 处理Plus卡和小黑卡的布局适配
     *
     * @param hasShowBlackCard 是否展示黑卡
     */
    private void dealPlusBlackCardVisibility(boolean hasShowBlackCard, boolean marginTop) {
        // Called before initView has found these views, it returns without any effect.
        if (newStyleLayout == null || plusCardContainer == null) {
            return;
        }

        // With a card, the header is 190 + 6 = 196 dp plus the status bar height, with a 6 dp
        // bottom padding. Without a card, it is 160 dp plus the status bar, with no padding.
        int bottomPadding = hasShowBlackCard ? 6 : 0;
        if (hasShowBlackCard) {
            ViewGroup.LayoutParams layoutParams = newStyleLayout.getLayoutParams();
            if (layoutParams != null) {
                // The params object is changed in place and is not passed back through
                // setLayoutParams.
                layoutParams.height = DpiUtil.dip2px(mContext, 190 + bottomPadding) + getStatusBarHeight();
            }
            plusCardContainer.setVisibility(View.VISIBLE);
        } else {
            plusCardContainer.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = newStyleLayout.getLayoutParams();
            if (layoutParams != null) {
                // For example, with a 60 px status bar, the height becomes dip2px(160) + 60.
                layoutParams.height = DpiUtil.dip2px(mContext, 160) + getStatusBarHeight();
            }
        }
        // Uses the DPIUtil converter without a context, unlike the height calculation just above.
        newStyleLayout.setPadding(0, 0, 0, DPIUtil.dip2px(bottomPadding));
    }


    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void onDestroyView() {
        // Undoes each registration made in initView. The flag is reset so a later initView
        // registers a new configuration listener.
        UnCustomThemeHelper.getInstance().removeThemeChangeListener();
        ConfigurationChangedManager.getInstance().removeConfigurationChangeListener(configurationChangeListener);
        hadSetConfigurationChangedListener = false;
        TextScaleModeHelper.Companion.getInstance().removeOnTextSizeChangeListener(this);
        PersonalDarkHelper.unregister(this);
        OffsetHelper.Companion.getInstance().removeOnoffsetChangeListener(this);
        nickNamePriceCreditView.onDestroy();
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        // This floor uses no view model and, below, no navigator.
        return null;
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    protected void initView() {
        // Every lookup here depends on createRootView having inflated the header layout first.
        viewStub = findViewById(R.id.plus_view_stub);
        newStyleLayout = findViewById(R.id.root_layout_new);
        rootDraweeview = findViewById(R.id.personal_user_info_root_draweeview_new);
        pullSecView = findViewById(R.id.home_title_pull_sec_new);
        userLoginView = findViewById(R.id.user_login_view_new);
        userLoginViewImage = findViewById(R.id.user_login_view_bottom_image_new);
        userLoginViewLayout = findViewById(R.id.user_login_view_layout_new);
        avatarTagView = findViewById(R.id.avatar_view);
        nickNamePriceCreditView = findViewById(R.id.nick_name_price_credit_view);
        attentionView = findViewById(R.id.attention_view);
        placeholderAvatarView = findViewById(R.id.avatar_view_placeholder);
        bottomShadow = findViewById(R.id.personal_user_info_bottom_shadow_new);
        darkView = findViewById(R.id.view_dark_bg);
        // Attention clicks are handed to the listener in the floor data. The red-point flag is not
        // used here.
        attentionView.setAttentionOnClickListener((attention, isShowRedPoint) -> {
            //有频道跳转传入，则进行跳转处理
            if (mFloorData != null && mFloorData.getAttentionOnClickListener() != null) {
                mFloorData.getAttentionOnClickListener().onAttentionClick(attentionView);
            }
        });
        userBubbleMaskGuide = findViewById(R.id.user_info_bubble_guide);
        //注册换肤监听
        UnCustomThemeHelper.getInstance().setOnThemeChangeListener(this);
        // Without a context, click handling, configuration and offset listeners, and the
        // text-scale and dark-mode setup are all skipped.
        if (mContext == null) {
            return;
        }
        //点击事件注册
        pullSecView.setOnClickListener(this);
        //折叠屏注册
        if (!hadSetConfigurationChangedListener) {
            // The flag stops a second registration if initView runs again before onDestroyView.
            configurationChangeListener = new FoldConfigListener(this);
            ConfigurationChangedManager.getInstance().addConfigurationChangeListener(configurationChangeListener);
            hadSetConfigurationChangedListener = true;
        }

        // Multi-window mode is checked again in showData each time data is bound.
        multiWindowAdapter();

        //initStubView部分代码
        avatarTagView.attach(baseActivity, mFloorData, false);
        // The avatar and nickname views get the activity and floor data before any binding call
        // reaches them.
        nickNamePriceCreditView.attach(baseActivity, mFloorData);
        // Must be set before initPlusViewStub first makes the stub visible, or the inflate
        // callback would be missed.
        viewStub.setOnInflateListener(new PlusCardInflateListener(this));

        // Captured only for RelativeLayout params, because setAvatarMarginTop sets margins
        // directly on these objects.
        if (avatarTagView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            avatarScaleLayoutParams = (RelativeLayout.LayoutParams) avatarTagView.getLayoutParams();
        }
        if (placeholderAvatarView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            placeholderLayoutParams = (RelativeLayout.LayoutParams) placeholderAvatarView.getLayoutParams();
        }
        // Places the avatar and its placeholder 30 dp plus the status bar height from the top.
        setAvatarMarginTop();
        // Offset callbacks hide the avatar whenever the offset is not zero.
        OffsetHelper.Companion.getInstance().addOnToffsetChangeListener(this);
        handleAccessibility();

        TextScaleModeHelper.Companion.getInstance().addOnTextSizeChangeListener(this);
        //处理一下字体切换
        handleTextScaleModeChanged();
        // Applies the current text scale and dark mode once at startup. After that the registered
        // callbacks keep them up to date.
        handlePlusTextScaleModeChanged();
        // Dark-mode callbacks are routed to onUIModeChanged.
        PersonalDarkHelper.register(this);
        // Sets the dark mask and the bottom shadow for the current mode before any data arrives.
        handleDarkMode();
    }

    /**
     * 处理无障碍
     */
    private void handleAccessibility() {
        // Lets accessibility and keyboard focus reach the login text.
        if (userLoginView != null) {
            userLoginView.setFocusable(true);
            userLoginView.setFocusableInTouchMode(true);
        }
    }

    public void multiWindowAdapter() {
        // Multi-window mode needs API 24, so older systems and a missing activity skip the
        // adjustment.
        if (Build.VERSION.SDK_INT < 24 || baseActivity == null) {
            return;
        }
        // Outside multi-window mode, nothing is changed.
        if (baseActivity.isInMultiWindowMode()) {
            if (newStyleLayout != null) {
                // Posted so the attention resize runs after the header layout pass.
                newStyleLayout.post(new AttentionResizeTask(this));
            }
        }
    }

    /**
     * Resets the attention view using the new screen width converted from dp to px. A null
     * configuration resets it with 0.
     */
    final void foldAdapter(Configuration newConfig) {
        if (attentionView != null) {
            if (newConfig != null) {
                attentionView.resetLayout(DpiUtil.dip2px(mContext, newConfig.screenWidthDp));
            } else {
                attentionView.resetLayout(0);
            }
        }
    }

    private void initBubbleMaskGuideAnimator() {
        // Animates from 0 to BUBBLE_MASK_GUIDE_DURATION over the same number of milliseconds, so
        // the animated value moves along with elapsed time.
        bubbleMaskGuideAnimator = new ValueAnimator();
        bubbleMaskGuideAnimator.setTarget(userBubbleMaskGuide);
        bubbleMaskGuideAnimator.setObjectValues(0, BUBBLE_MASK_GUIDE_DURATION);
        bubbleMaskGuideAnimator.setDuration(BUBBLE_MASK_GUIDE_DURATION);
        bubbleMaskGuideAnimator.addUpdateListener(animation -> {
            if (animation == null) {
                return;
            }
            int animationValue = (int) animation.getAnimatedValue();
            // Alpha falls linearly from 0.7 to 0.4. At value 1500 the offset is 1500 × 0.3 / 3000
            // = 0.15, so the alpha is 0.55.
            float alphaOffset = (float) (animationValue * 0.3 / 3000);
            if (userBubbleMaskGuide != null) {
                userBubbleMaskGuide.setAlpha(0.7f - alphaOffset);
            }
        });
    }

    private void doBubbleMaskGuideAnimator() {
        // Creates the animator on first use, then reuses it.
        if (bubbleMaskGuideAnimator == null) {
            initBubbleMaskGuideAnimator();
        }
        // A call during a running animation does not restart it.
        if (!bubbleMaskGuideAnimator.isRunning()) {
            bubbleMaskGuideAnimator.start();
        }
    }

    //=================================header数据兼容==================================

    /**
     * 主入口，对数据进行分发
     *
     * @param data
     */
    private void handleShowData(UserInfoFloorEntity data) {
        // userInfoData was already copied from this entity in showData, so the binders below read
        // that field, not data.
        if (data == null) {
            return;
        }
        // Login state picks the binding path. Each path shows and hides a different set of views.
        if (LoginUserBase.hasLogin()) {
            //登录模式
            bindLoginData(userInfoData);
        } else {
            //未登录模式
            bindNotLogin(userInfoData);
        }
        // Runs for both paths. A logged-out user or missing data hides the guide.
        setBubbleMark(userInfoData);
    }

    /**
     * 登录模式数据
     *
     * @param userInfoData nullable
     */
    private void bindLoginData(UserInfoFloorEntity.UserInfoData userInfoData) {
        // Binds the background first. This sets the theme flags that the colour getters read in
        // the nickname binding.
        bindCustomThemeLoginBgImgInfo(userInfoData);
        bindUserInfoSns(userInfoData);
        // The colours are computed here from the theme flags just set.
        nickNamePriceCreditView.bindLoginData(userInfoData, userType, getTextColor(userInfoData), getBackdropColor(userInfoData));
        bindPullSecView();


        // When logged in, the background is not a login target, which undoes the click and focus
        // setup from the logged-out path.
        rootDraweeview.setClickable(false);
        rootDraweeview.setFocusable(false);
        rootDraweeview.setFocusableInTouchMode(false);

        // Removes the accessibility delegate that adds the login action in the logged-out path.
        ViewCompat.setAccessibilityDelegate(rootDraweeview, null);
    }

    private void setBubbleMark(UserInfoFloorEntity.UserInfoData userInfoData) {
        // The guide is only for logged-in users.
        if (!LoginUserBase.hasLogin()) {
            userBubbleMaskGuide.setVisibility(View.GONE);
            return;
        }

        if (userInfoData == null) {
            userBubbleMaskGuide.setVisibility(View.GONE);
            return;
        }

        // When the guide should not play, the method returns without hiding the view, so an
        // earlier visibility stays as it was.
        if (isPlayBubbleMaskGuideAnimator(userInfoData)) {
            userBubbleMaskGuide.setVisibility(View.VISIBLE);
        } else {
            return;
        }

        // bubbleMark 不能为空
        if (userInfoData == null || userInfoData.userInfoSns == null || userInfoData.userInfoSns.bubbleMark == null) {
            return;
        }

        // Loads the bubble image, starts the fade, and then saves the timestamp so the same data
        // does not play the guide again.
        PersonalImageUtils.displayImage(userInfoData.userInfoSns.bubbleMark.bubbleImage, userBubbleMaskGuide, null, false);
        doBubbleMaskGuideAnimator();

        // Saved right after the animation starts, not after it ends.
        RedDotTimeUtils.saveTimeStamp("userbubblemaskguideanim", userInfoData.userInfoSns.bubbleMark.redDotTimeStamp);
    }

    /**
     * 处理背景图与底部图
     *
     * @param userInfoData 个人中心数据源
     */
    private void bindCustomThemeLoginBgImgInfo(UserInfoFloorEntity.UserInfoData userInfoData) {
        // Both the top and the bottom theme images must be valid for the theme to be applied.
        // Otherwise the server images are used.
        ImageInfoEntity imageInfoEntity = getThemeChangeBgInfo();
        ImageInfoEntity imageInfoEntity2 = getThemeChangeRadianInfo();
        if (isThemeChanged(imageInfoEntity, imageInfoEntity2)) {
            // Records the theme and its colour type before loading, so the colour getters follow
            // the theme even while the image loads.
            setThemeChanged(true, imageInfoEntity.colorType);

            //设置默认图
            bgOption.showImageOnLoading(unLoginResourceId);
            // Theme images are local files, so the path is turned into a file URI.
            String localPath = createFileUri(imageInfoEntity.localPath);
            // If the local theme image fails to load, the listener drops the theme and shows the
            // server background instead.
            PersonalImageUtils.displayImageWithListener(localPath, rootDraweeview, bgOption, new JDImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, JDFailReason failReason) {
                    // Clearing the flags here means the next changeStyle uses the server colours
                    // again.
                    setThemeChanged(false, "");
                    bgOption.showImageOnLoading(R.drawable.personal_info_bg_new);
                    // A null URI is passed when no server image exists, which lets bgOption's
                    // empty-URI drawable show.
                    PersonalImageUtils.displayImage(userInfoData == null || userInfoData.bgImgInfo == null ? null : userInfoData.bgImgInfo.bgImg, rootDraweeview, bgOption, false);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });


            //设置底部
            if (PersonalDarkHelper.isDarkMode()) {
                // In dark mode the fixed dark shadow replaces the theme's bottom image.
                bottomShadow.setImageResource(R.drawable.personal_user_info_bottom_shadow_dark);
            } else {
                // Not null here, because isThemeChanged already required a non-empty localPath on
                // both entries.
                String radianImg = createFileUri(imageInfoEntity2.localPath);
                PersonalImageUtils.displayImage(radianImg, bottomShadow, bottomShadowOption, false);
            }

        } else {
            // No valid theme, so the flags are cleared and the server or default images are bound.
            setThemeChanged(false, "");
            bindLoginBgImgInfo(userInfoData);

        }
    }

    /**
     * The only place in this class that writes isThemeChanged and currentColorType. Callers pass
     * an empty type when they clear the theme.
     */
    public void setThemeChanged(boolean themeChanged, String colorType) {
        isThemeChanged = themeChanged;
        currentColorType = colorType;
    }

    private ImageInfoEntity getThemeChangeBgInfo() {
        // A missing id counts as no theme image.
        if (bgImageId == null) {
            return null;
        }
        return UnCustomThemeHelper.getInstance().getImageInfo(bgImageId);
    }

    private ImageInfoEntity getThemeChangeRadianInfo() {
        if (radianImageId == null) {
            return null;
        }
        return UnCustomThemeHelper.getInstance().getImageInfo(radianImageId);
    }

    private boolean isThemeChanged(ImageInfoEntity imageInfoEntity, ImageInfoEntity imageInfoEntity2) {
        //判断开关灰度
        boolean customThemeEnable = UnCustomThemeHelper.getInstance().customThemeEnable();
        // When the custom theme switch is off, the theme is never applied, whatever images exist.
        if (customThemeEnable) {
            boolean bgImageNull = imageInfoEntity == null || TextUtils.isEmpty(imageInfoEntity.localPath);
            boolean radianImageNull = imageInfoEntity2 == null || TextUtils.isEmpty(imageInfoEntity2.localPath);
            // Both images need a local path and a colour type. Any empty field makes the theme
            // count as not applied.
            boolean colorNull = bgImageNull || radianImageNull || TextUtils.isEmpty(imageInfoEntity.colorType) || TextUtils.isEmpty(imageInfoEntity2.colorType);
            // Only the colour type of the top image is stored later. The bottom image's type is
            // only checked to be non-empty.
            return !(bgImageNull || radianImageNull || colorNull);
        }
        return false;
    }

    private String createFileUri(String absolutePath) {
        return IMAGE_SCHEME + absolutePath;
    }


    private void bindNotLogin(UserInfoFloorEntity.UserInfoData userInfoData) {
        // Stores the data again, the same object that showData already stored.
        this.userInfoData = userInfoData;
        nickNamePriceCreditView.bindNotLogin(userInfoData);
        avatarTagView.bindNotLogin(userInfoData);

        // Shows the login prompt and the light or dark shadow, and hides the pull-sec button while
        // keeping its space in the layout.
        userLoginViewLayout.setVisibility(View.VISIBLE);
        userLoginView.setVisibility(View.VISIBLE);
        bottomShadow.setVisibility(View.VISIBLE);
        PersonalDarkHelper.setImageViewResource(bottomShadow, R.drawable.personal_user_info_bottom_shadow, R.drawable.personal_user_info_bottom_shadow_dark);
        // INVISIBLE, not GONE, so the layout around the button keeps its size.
        pullSecView.setVisibility(View.INVISIBLE);
        setUnLoginBg();
        bindRegisterGuide(userInfoData);
        // A logged-out header never uses theme colours.
        setThemeChanged(false, "");


        // Adds a labelled click action so accessibility services announce the background as a
        // login target.
        ViewCompat.setAccessibilityDelegate(rootDraweeview, new AccessibilityDelegateCompat() {

            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat infoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, infoCompat);
                if (infoCompat != null) {
                    infoCompat.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, "立即登录"));
                }
            }
        });

        // The whole background acts as the login button. The click is handed to the floor data's
        // login listener, if there is one.
        rootDraweeview.setOnClickListener(v -> {
            if (mFloorData != null && mFloorData.getLoginClickListener() != null) {
                mFloorData.getLoginClickListener().onLoginClick(v);
            }
        });
    }

    /**
     * 新人标示
     */
    private void bindRegisterGuide(UserInfoFloorEntity.UserInfoData userInfoData) {
        // Without data, the new-user image is hidden and the flag that getNewUserMta reports is
        // cleared.
        if (userInfoData == null || userInfoData.userInfoSns == null) {
            userLoginViewImage.setVisibility(View.GONE);
            isNewUser = false;
            return;
        }
        String url = userInfoData.userInfoSns.registerImgUrl;
        // An empty stored account is treated as a new user.
        String localPin = UserUtil.getWJLoginHelper().getUserAccount();
        // The image is shown only when a register image URL exists and no account is stored. Any
        // other combination hides it.
        if (!TextUtils.isEmpty(url) && TextUtils.isEmpty(localPin)) {
            userLoginViewImage.setVisibility(View.VISIBLE);
            JDImageUtils.displayImage(url, userLoginViewImage, null, false);
            isNewUser = true;
        } else {
            userLoginViewImage.setVisibility(View.GONE);
            isNewUser = false;
        }
    }

    private void bindLoginBgImgInfo(UserInfoFloorEntity.UserInfoData userInfoData) {
        // Without background data, the default images are used and the image tag is cleared.
        if (userInfoData == null || userInfoData.bgImgInfo == null) {
            bindDefaultBgImg();
        } else {
            //页面展示逻辑
            if (!TextUtils.isEmpty(userInfoData.bgImgInfo.bgImg)) {
                // Resets the loading placeholder that the theme branch may have changed.
                bgOption.showImageOnLoading(R.drawable.personal_info_bg_new);
                PersonalImageUtils.displayImage(userInfoData.bgImgInfo.bgImg, rootDraweeview, bgOption, false);
            } else {
                // An empty server URL shows the default background directly, without going through
                // the loader.
                rootDraweeview.setImageResource(R.drawable.personal_info_bg_new);
            }
            // In dark mode the fixed dark shadow replaces the server bottom image.
            if (PersonalDarkHelper.isDarkMode()) {
                bottomShadow.setImageResource(R.drawable.personal_user_info_bottom_shadow_dark);
            } else {
                PersonalImageUtils.displayImage(userInfoData.bgImgInfo.radianImg, bottomShadow, bottomShadowOption, false);
            }
        }
    }

    private void bindDefaultBgImg() {
        // The tag is cleared before the default drawable is set.
        setDefaultTag();
        rootDraweeview.setImageResource(R.drawable.personal_info_bg_new);
        PersonalDarkHelper.setImageViewResource(bottomShadow, R.drawable.personal_user_info_bottom_shadow, R.drawable.personal_user_info_bottom_shadow_dark);
    }

    /**
     * 头像等左侧的数据
     *
     * @param userInfoData
     */
    private void bindUserInfoSns(UserInfoFloorEntity.UserInfoData userInfoData) {

        // The avatar and the login prompt keep their previous state when the data has no user
        // info.
        if (userInfoData == null || userInfoData.userInfoSns == null) {
            return;
        }
        //头像
        avatarTagView.bindLogin(userInfoData);
        // Hides the login prompt once a logged-in avatar is bound.
        userLoginViewLayout.setVisibility(View.GONE);
    }

    private void bindPullSecView() {
        //动态计算属性按钮与昵称的右侧间距
        if (pullSecView == null || mFloorData == null) {
            return;
        }

        // The base right margin depends on the activity icon and on the message display type: 95
        // or 135 dp with the icon, 60 or 90 dp without it.
        int padding;
        if (mFloorData.isShowActivityIconInfo()) {
            if (NavigationBase.getInstance().isMsgDisplayType()) {
                padding = DPIUtil.dip2px(95);
            } else {
                padding = DPIUtil.dip2px(135);
            }
        } else if (NavigationBase.getInstance().isMsgDisplayType()) {
            padding = DPIUtil.dip2px(60);
        } else {
            padding = DPIUtil.dip2px(90);
        }

        String picUrl = mFloorData.getPullSecImageUrl();
        if (showFriend()) {
            // A friends bubble icon adds 20 dp. For example, no activity icon and no message type
            // with a friend bubble gives 90 + 20 = 110 dp.
            padding += DPIUtil.dip2px(20);
        }

        boolean isPullSecInvalid = TextUtils.isEmpty(picUrl);
        //为空的处理
        if (isPullSecInvalid) {
            // Without a pull-sec image the nickname takes the plain margin, and the button keeps
            // its space while invisible.
            nickNamePriceCreditView.setNickNameLayoutRightMargin(padding);
            pullSecView.setVisibility(View.INVISIBLE);
            return;
        }

        pullSecView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams;
        if ((layoutParams = pullSecView.getLayoutParams()) instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) layoutParams;
            layoutParams1.setMargins(0, 0, padding, 0);
            pullSecView.setLayoutParams(layoutParams1);
            // The nickname clears the button by 50 dp more. With the 110 dp example it gets a 160
            // dp right margin.
            nickNamePriceCreditView.setNickNameLayoutRightMargin(padding + DPIUtil.dip2px(50));
        }
        PersonalImageUtils.displayImage(picUrl, pullSecView, null, false);
    }


    private boolean showFriend() {
        // True only when the shared floor info has a friends bubble with a non-empty icon URL.
        BaseFloorInfoEntity baseFloorInfoEntity = FloorDataManager.getInstance().getFloorInfo();
        if (baseFloorInfoEntity == null) {
            return false;
        }
        BaseFloorInfoEntity.FloorInfoData.FriendsBubbleEntity friendsBubbleEntity = baseFloorInfoEntity.getFriendsBubbleEntity();
        if (friendsBubbleEntity != null && !TextUtils.isEmpty(friendsBubbleEntity.iconUrl)) {
            return true;
        }
        return false;
    }

    private void setUnLoginBg() {
        try {
            // Also changes the loading placeholder used by later theme loads to the logged-out
            // drawable.
            unLoginResourceId = R.drawable.personal_info_bg_unlogin_am_new;
            rootDraweeview.setImageResource(R.drawable.personal_info_bg_unlogin_am_new);
            setDefaultTag();
        } catch (Exception e) {
            if (OKLog.D) {
                e.printStackTrace();
            }
        }
    }

    private void setDefaultTag() {
        // Clears the image tag so an earlier image URL does not stay attached to the view.
        rootDraweeview.setTag(com.jd.lib.personal.core.R.id.personal_image_tag, "");
    }


    final String getNewUserMta() {
        // Returns "1" for a new user and "2" otherwise, based on the last bindRegisterGuide call.
        return isNewUser ? "1" : "2";
    }

    @Override
    public void onTextScaleModeChanged() {
        // The callback handles both the attention view and the old plus card. Each one checks for
        // null.
        handleTextScaleModeChanged();
        handlePlusTextScaleModeChanged();
    }

    private void handleTextScaleModeChanged() {
        if (attentionView != null) {
            attentionView.handleTextScaleModeChanged();
        }
    }

    final void handlePlusTextScaleModeChanged() {
        if (oldPlusCardView != null) {
            oldPlusCardView.handleTextScaleModeChanged();
        }
    }


    /**
     * 偏移量变化监听，偏移时隐藏头像区域
     *
     * @param offset 偏移量
     */
    @Override
    public void onOffsetChanged(int offset) {
        // Only an offset of exactly 0 shows the avatar. Any other value, positive or negative,
        // hides it.
        if (offset == 0) {
            avatarTagView.setVisibility(View.VISIBLE);
        } else {
            avatarTagView.setVisibility(View.GONE);
        }
    }

    /**
     * 展示旧的plus皮肤
     */
    private void showOldKeyUserCard() {
        // Old card: the taller header without the marginTop flag.
        dealPlusBlackCardVisibility(true);
    }

    /**
     * 展示黑卡皮肤
     */
    private void showBlackCard() {
        // New black card: the same taller header. The marginTop flag is passed on but does not
        // change the layout.
        dealPlusBlackCardVisibility(true, true);
    }

    private void initPlusViewStub() {
        // No stub means no plus card area. Any exception while inflating is reported and does not
        // propagate.
        if (viewStub == null) {
            return;
        }
        try {
            // The first call inflates the stub. Later calls only set visibility.
            viewStub.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            JdCrashReport.postCaughtException(new IllegalArgumentException("UserInfoFloor initPlusViewStub error: ", e));
        }
    }

    /**
     * 空判断
     *
     * @return 主view为空？
     */
    private boolean plusViewIsNull() {
        // True while any of the three plus-card views is missing. handlePlusCard returns early in
        // that case.
        return oldPlusCardView == null || plusBlackCardView == null || plusCardContainer == null;
    }

    private int getStatusBarHeight() {
        return statusBartHeight;
    }


    /**
     * 设置头像与占位View的间距
     */
    private void setAvatarMarginTop() {
        // Both views get a 12 dp start margin and a top margin of 30 dp plus the status bar
        // height, so the placeholder lines up with the avatar.
        if (avatarScaleLayoutParams != null) {
            avatarScaleLayoutParams.setMargins(DPIUtil.dip2px(12), getStatusBarHeight() + DPIUtil.dip2px(30), 0, 0);
            avatarTagView.setLayoutParams(avatarScaleLayoutParams);
        }
        if (placeholderLayoutParams != null) {
            placeholderLayoutParams.setMargins(DPIUtil.dip2px(12), getStatusBarHeight() + DPIUtil.dip2px(30), 0, 0);
            placeholderAvatarView.setLayoutParams(placeholderLayoutParams);
        }
    }

    @Override
    public void onUIModeChanged(int usingDeepDarkMode) {
        // Rebuilds the dark mask and the bottom shadow on every change of UI mode.
        handleDarkMode();
    }

    // 自己处理一下浮层
    private void handleDarkMode() {
        // Sets the mask visibility for the current mode before the shadow image is chosen.
        PersonalDarkHelper.setMaskVisibility(darkView);
        // Dark mode always uses the fixed dark shadow. In light mode the themed or server shadow
        // is restored.
        if (PersonalDarkHelper.isDarkMode()) {
            if (bottomShadow != null) {
                bottomShadow.setImageResource(R.drawable.personal_user_info_bottom_shadow_dark);
            }
        } else {
            // Reads the stored userInfoData, which can still be null before the first showData.
            bindBottomShadow(userInfoData);
        }
    }

    private void bindBottomShadow(UserInfoFloorEntity.UserInfoData userInfoData) {
        // Can run from initView before the shadow view has been found.
        if (bottomShadow == null) {
            return;
        }
        // Shows the light default first, so it stays if neither a theme nor server image is
        // available.
        bottomShadow.setImageResource(R.drawable.personal_user_info_bottom_shadow);

        // 底部图
        ImageInfoEntity imageInfoEntity = getThemeChangeBgInfo();
        ImageInfoEntity imageInfoEntity2 = getThemeChangeRadianInfo();
        // Uses the same theme test as the background binding, so the shadow and the background
        // follow the same source.
        boolean isThemeChange = isThemeChanged(imageInfoEntity, imageInfoEntity2);
        if (isThemeChange) {
            if (imageInfoEntity2 != null && !TextUtils.isEmpty(imageInfoEntity2.localPath)) {
                PersonalImageUtils.displayImage(createFileUri(imageInfoEntity2.localPath), bottomShadow, bottomShadowOption, false);
            }
        } else if (userInfoData != null && userInfoData.bgImgInfo != null && !TextUtils.isEmpty(userInfoData.bgImgInfo.radianImg)) {
            // Without a theme, the server's bottom image is loaded when its URL is present.
            PersonalImageUtils.displayImage(userInfoData.bgImgInfo.radianImg, bottomShadow, bottomShadowOption, false);
        }
    }
}
