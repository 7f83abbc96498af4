/*
 * Binds the user-info header of a personal page floor. It picks one of two layouts from the data's
 * style flag, looks up that layout's views, and fills them for a logged-in or a logged-out user.
 * showData drives the flow: it records the user type and style, calls initView, then
 * handleShowData (login or not-login binding, then common click wiring), then changeStyle to
 * recolor the text; for the new layout it also binds the follow view and the black card. The theme
 * state (isThemeChanged, currentColorType) is set while the background is bound, decides the text
 * colors and is published on the shared floor data. Several animators, a one-time configuration
 * listener for screen width changes, and exposure flags on the floor data that make each exposure
 * report fire once are kept across rebinds.
 */
package com.jd.lib.personal.business.platform.floor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.utils.ActivityBinder;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.common.TextColorUtils;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.common.util.ClientQueryTimeStore;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.model.entity.BaseJingxiangCredit;
import com.jd.lib.personal.core.model.entity.MtaEntity;
import com.jd.lib.personal.core.model.entity.UserInfoFloorEntity;
import com.jd.lib.personal.core.presenter.interactorlike.manager.InteractorLikeManager;
import com.jd.lib.personal.view.view.UserInfoAttentionView;
import com.jd.lib.personal.view.view.UserPlusDraweeView;
import com.jd.lib.personal.widget.PriceCreditView;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.DpiUtil;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.ui.JDCircleImageView;
import com.weltetia.common.unification.customtheme.UnCustomThemeHelper;
import com.weltetia.common.unification.customtheme.entity.ImageInfoEntity;
import com.weltetia.common.unification.customtheme.inter.OnThemeChangeListener;
import com.weltetia.common.unification.navigationbar.NavigationBase;
import com.weltetia.common.unification.statusbar.UnStatusBarTintUtil;
import com.weltetia.common.utils.ConfigurationChangedManager;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.PersonalInfoManager;
import com.weltetia.common.utils.UserUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;
import com.weltetia.sdk.platform.widget.PersonalLottieView;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.Calendar;
import java.util.List;

/**
 * Acts as the click listener for the pull-second-screen and public-service icons of both layouts,
 * and as the theme listener that initView registers.
 */
public class NewUserInfoFloor extends AbstractPersonalFloor implements
        View.OnClickListener, OnThemeChangeListener {
    private static final String TAG = "NewUserInfoFloor";
    /**
     * Prefix put in front of a theme image's local path so the image loader reads the file from
     * disk; see createFileUri.
     */
    private static final String IMAGE_SCHEME = "file://";
    /**
     * Width in dp reserved beside the plus card in foldAdapter; it is subtracted from the app
     * width to get the room the credit container may take.
     */
    private static final int JX_SHOW_WIDTH = 194;

    /**
     * Loading placeholder for the themed background. It starts as the default background, and
     * setUnLoginBg switches it to the time-of-day image, so a later themed load shows the last
     * logged-out picture while it loads.
     */
    int unLoginResourceId = R.drawable.personal_info_bg;

    /**
     * Shared image options for the header background. initData fixes the empty and failure images,
     * and each bind path rewrites the loading image.
     */
    private JDDisplayImageOptions bgOption;
    private JDDisplayImageOptions bottomShadowOption;

    RelativeLayout userInfoView;//详细信息
    JDCircleImageView avatar;//用户头像
    TextView userName;//账号
    TextView userNameClass;//实名
    LinearLayout userNameLayout;
    UserPlusDraweeView personalUserPlusBDraweeview;
    /**
     * 员工区域
     */
    RelativeLayout employeeRoot;
    SimpleDraweeView personalEmployeeDraweeview;
    TextView personalEmployeeTextView;
    /**
     * 未登录
     */
    private boolean isNewUser = false;
    TextView userLoginView;
    SimpleDraweeView userLoginViewImage;
    RelativeLayout userLoginViewLayout;
    /**
     * Header background image; theme, server, default and time-of-day backgrounds are all drawn
     * into this view.
     */
    SimpleDraweeView rootDraweeview;
    View avatarBg;
    SimpleDraweeView bottomShadow;
    TextView noCertificate;
    SimpleDraweeView pullSecView;//拉第二屏的红包
    SimpleDraweeView publicService;//公益图标
    SimpleDraweeView publicServiceGuide;// 公益图标点击效果
    TextView plusLabel;//plus
    View jxCreditContainer;
    private PriceCreditView priceCreditViewFirst;
    private PriceCreditView priceCreditViewSecond;

    /**
     * 原始数据
     */
    private UserInfoFloorEntity.UserInfoData userInfoData;
    /**
     * Zero when logged out or when there is no data; otherwise copied from the data in showData
     * and passed to the credit views.
     */
    private int userType;

    /**
     * 判断主题颜色是否发生改变
     */
    private boolean isThemeChanged = false;
    /**
     * Color type of the active custom theme, empty when no theme applies; getTextColor maps
     * "LIGHT" and "DARK" to the node's matching colors.
     */
    private String currentColorType = "";//当前颜色类型
    private String bgImageId;
    private String radianImageId;
    /**
     * 支持折叠屏相关逻辑
     */
    // 改标记确保只添加一个监听
    private boolean hadSetConfigurationChangedListener;
    /**
     * Only the first two entries of the credit list are shown, one per PriceCreditView slot.
     */
    private static final int MAX_JX_CREDIT_COUNT = 2;
    private static final int USER_INFO_TOP_MARGIN_DP = 10;// 上边距
    private static final int XIAOBAI_MARGINBOTTOM_DP = 2;// 小白卡距离底部边距
    private static final int XIAOBAI_PADDINGTOP_DP = 6;//小白卡距离顶部
    /**
     * In px. The new layout moves the avatar down only when the status bar is taller than this;
     * changeUserInfoLayout adjusts the old layout when the bar is at least this tall.
     */
    private static final int STATUS_BAR_HEIGHT = 80;//px，状态栏不是刘海版高度
    /**
     * Minutes since midnight: 6*60 = 360, 14*60 = 840 and 22*60 = 1320; setUnLoginBg compares the
     * current time of day against these.
     */
    private static final int HOUR_6 = 360;//分
    private static final int HOUR_14 = 840;//分
    private static final int HOUR_22 = 1320;//分
    /**
     * Serves both as the guide animator's duration and as the end of its value range, so the value
     * runs from 0 to 1000 over 1000 ms.
     */
    private static final int PUBLIC_SERVICE_GUIDE_DURATION = 1000;//ms
    /**
     * Created lazily on the first public-service tap and reused after that.
     */
    private ValueAnimator publicServiceGuideAnimator;
    /**
     * 可折叠屏改造
     */
    private int lastScreenWidthDp;//当前界面width
    /**
     * Plus card size captured in initView for the old layout after changeUserInfoLayout has run.
     * foldAdapter uses it to restore the card or to keep its aspect ratio when shrinking.
     */
    private int originalPlusCardWidth;//初始plus卡width
    private int originalPlusCardHeight;//初始plus卡height
    /**
     * Kept so onDestroyView can remove exactly the listener that initView added.
     */
    private ConfigurationChangedManager.OnConfigurationChangeListener configurationChangeListener;

    /**
     * plus小绿花的动画
     */
    private ValueAnimator animatorPlus;
    /**
     * Reset to -1 every time startPlusAnim starts the animator.
     */
    float lastPlusAnimValue = -1f;

    /**
     * Builds the plus animation once, from initData. Values run from 0 to 10 dp (in px) over 4 s,
     * shaped by PlusInterpolator; startPlusAnim later sets the repeat count and starts it.
     */
    private void initPlusAnim() {
        animatorPlus = ValueAnimator.ofFloat(0f, DPIUtil.dip2px(10f));
        animatorPlus.setDuration(4000);
        animatorPlus.setInterpolator(new PlusInterpolator());
        animatorPlus.addUpdateListener(new PlusAnimUpdateListener(this));
    }

    public NewUserInfoFloor(Context context, PersonalFloorData floorData, String pageName, ViewGroup parent) {
        super(context, floorData, pageName, parent);
    }

    /**
     * Prepares everything that needs no view: the image options with their placeholders, the ids
     * under which the theme helper stores the top and bottom banner images, the plus animator and
     * the width baseline for fold handling.
     */
    @Override
    protected void initData() {
        bgOption = new JDDisplayImageOptions()
                .showImageForEmptyUri(R.drawable.personal_info_bg)
                .showImageOnFail(R.drawable.personal_info_bg)
                .showImageOnLoading(unLoginResourceId);
        bottomShadowOption = new JDDisplayImageOptions()
                .showImageOnFail(R.drawable.personal_user_info_bottom_shadow)
                .showImageForEmptyUri(R.drawable.personal_user_info_bottom_shadow)
                .showImageOnLoading(R.drawable.personal_user_info_bottom_shadow);
        // Only the ids are kept here; the theme image info itself is looked up again on each bind
        // through getThemeChangeBgInfo and getThemeChangeRadianInfo.
        bgImageId = UnCustomThemeHelper.getInstance().createImageId("myjdbanner", "myjdbanner", "topImage");
        radianImageId = UnCustomThemeHelper.getInstance().createImageId("myjdbanner", "myjdbanner", "bottomImage");
        plusCardIconOptions = new JDDisplayImageOptions()
                .showImageOnFail(R.drawable.plus_card_icon_loading)
                .showImageForEmptyUri(R.drawable.plus_card_icon_loading)
                .showImageOnLoading(R.drawable.plus_card_icon_loading);

        initPlusAnim();

        lastScreenWidthDp = DPIUtil.getAppWidth(baseActivity);
        if (OKLog.D) {
            OKLog.d(TAG, "lastScreenWidthDp: " + lastScreenWidthDp);
        }
    }

    /**
     * Reacts to a theme switch. When logged out, the theme state is just cleared. When logged in
     * and the background and shadow views exist, the background is rebound, which sets the theme
     * state, and changeStyle then recolors the text with that state, so the two calls must stay in
     * this order.
     */
    public void themeChange() {
        if (!LoginUserBase.hasLogin()) {
            setThemeChanged(false, "");
        } else if (rootDraweeview != null && bottomShadow != null) {
            bindCustomThemeLoginBgImgInfo(userInfoData);
            changeStyle();//主题变化时，处理样式
        }
    }

    @Override
    public void onClick(View v) {
        // Each action has two ids because the old and new layouts carry separate copies of the
        // icon, and initView wires whichever copy is active to this listener.
        int id = v.getId();
        if (id == R.id.home_title_pull_sec || id == R.id.home_title_pull_sec_new) { //拉第二屏的红包点击
            // Fast repeat taps are dropped, and nothing happens when the floor data has no pull
            // listener.
            if (!ClickGuard.isFastClick() && mFloorData != null && mFloorData.getPullSecClickListener() != null) {
                mFloorData.getPullSecClickListener().onPullSecClick(v);
            }
        } else if (id == R.id.public_service || id == R.id.public_service_new) {
            // ClickGuard drops rapid repeat taps before the bubble is shown and the click
            // reported.
            if (!ClickGuard.isFastClick()) {
                //走营销逻辑
                if (userInfoData != null && userInfoData.userGongYiInfo != null) {
                    UserInfoFloorEntity.UserInfoData.UserGongYiInfo userGongYiInfo = userInfoData.userGongYiInfo;//公益信息
                    // With no bubble URL the tap does nothing, not even the click report.
                    if (!TextUtils.isEmpty(userGongYiInfo.bubbleUrl)) {
                        publicServiceGuide.setVisibility(View.VISIBLE);
                        PersonalImageUtils.displayImage(userGongYiInfo.bubbleUrl, publicServiceGuide, null, false);
                        // The animator starts only if it is not already running, so a tap during
                        // an animation just reloads the bubble image and reports the click.
                        doPublicServiceGuideAnimation();
                        MtaReporter.reportMta(baseActivity, userInfoData.userGongYiInfo.clickMta);
                    }
                }
            }
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.floor_user_info, parent);
    }

    /**
     * Returns no navigator and no view model; this floor binds its data directly in showData.
     */
    protected BaseNavigator createNavigator() {
        return null;
    }

    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    /**
     * Input that is not a UserInfoFloorEntity is ignored. The steps run in a fixed order: userType
     * and isNewStyle must be set before initView picks the layout, initView must run before any
     * binding touches the views, and handleShowData must set the theme state before changeStyle
     * reads it. For example, a logged-in entity with style 1 selects the new layout, binds the
     * login data, recolors, then binds the follow view and the black card.
     */
    @Override
    public void showData(BaseTemplateEntity entity) {
        if (entity instanceof UserInfoFloorEntity) {
            UserInfoFloorEntity userInfoEntity = (UserInfoFloorEntity) entity;
            userInfoData = userInfoEntity.userInfoData;
            // userType stays 0 when logged out, even if the data carries a type.
            if (LoginUserBase.hasLogin() && userInfoData != null) {
                this.userType = userInfoData.userType;
            } else {
                this.userType = 0;
            }
            setCurrentStyle();
            initView();
            handleShowData(userInfoEntity);
            changeStyle();
            // The follow view and the black card exist only in the new layout; the follow text
            // gets the same color that changeStyle used.
            if (isNewStyle) {
                if (attentionView != null) {
                    attentionView.bindData(mFloorData);
                    String textColor = getTextColor(userInfoData);
                    attentionView.setTextViewColor(textColor);
                }
                bindPlusBlackCardData(userInfoEntity);
                ActivityBinder.from(baseActivity).bind(InteractorLikeManager.getInstance().getState());
            }
        }
    }


    /**
     * Piecewise-linear curve that rises, dips and rises again before falling back: 0 to 1 over the
     * first 30%, down to 0.3 by 50%, back up to 1 by 70%, then down to 0 at the end. The joins
     * match: 3.3333*0.3 ≈ 1, -3.5*0.3+2.05 = 1, -3.5*0.5+2.05 = 0.3, 3.5*0.5-1.45 = 0.3,
     * 3.5*0.7-1.45 = 1, -3.3333*0.7+3.3333 ≈ 1 and -3.3333+3.3333 = 0, so the segments meet
     * without jumps.
     */
    private static final class PlusInterpolator extends LinearInterpolator {
        private PlusInterpolator() {
            super();
        }

        @Override
        public float getInterpolation(float input) {
            if (input < 0.3f) {
                // 0～第一阶段所需时间为总共的0.3，花费的时间多则速度慢
                return 3.3333f * input;
            } else if (0.3f <= input && input < 0.5f) {// 第二阶段所需时间为总共的0.2
                return -3.5f * input + 2.05f;
            } else if (0.5f <= input && input < 0.7f) {// 第三阶段所需时间为总共的0.2
                return 3.5f * input - 1.45f;
            } else {// 最后一个阶段所需时间和第一阶段一样
                return -3.3333f * input + 3.3333f;
            }
        }
    }


    /**
     * 切换样式
     */
    private void changeStyle() {
        // The new layout takes its colors from getTextColor, so theme and data colors apply. The
        // old layout always uses white text and only passes the theme style on to the credit
        // views.
        if (isNewStyle) {
            String currentColorStyle = getThemeChangeStyle();
            String textColor = getTextColor(userInfoData);
            if (userName != null) {
                TextColorUtils.setTextColor(userName, textColor, R.color.user_info_default_textcolor);
            }
            if (attentionView != null) {
                attentionView.setTextViewColor(textColor);
            }
            if (priceCreditViewFirst != null) {
                priceCreditViewFirst.updateTitle(textColor,
                        currentColorStyle, isPlusUser(userInfoData), userType);
            }
            if (priceCreditViewSecond != null) {
                priceCreditViewSecond.updateTitle(textColor,
                        currentColorStyle, isPlusUser(userInfoData), userType);
            }
        } else {
            if (userName != null) {
                TextColorUtils.setTextColor(userName, "#ffffff", R.color.user_info_default_textcolor);
            }
            String currentColorStyle = getThemeChangeStyle();
            if (priceCreditViewFirst != null) {
                priceCreditViewFirst.updateTitle("#ffffff", currentColorStyle, isPlusUser(userInfoData), userType);
            }
            if (priceCreditViewSecond != null) {
                priceCreditViewSecond.updateTitle("#ffffff", currentColorStyle, isPlusUser(userInfoData), userType);
            }
        }
    }

    /**
     * 获取文本色值
     *
     * @param userInfoData
     * @return
     */
    private String getTextColor(UserInfoFloorEntity.UserInfoData userInfoData) {
        // Picks a color from the data's color node. With a theme active, "LIGHT" gives light,
        // "DARK" gives dark and any other type gives normal. Without a theme the result is normal,
        // and with no data or no node it falls back to white. For example, an active theme of type
        // "DARK" returns textColorNode.dark.
        String textColor;
        if (userInfoData != null && userInfoData.textColorNode != null) {
            if (isThemeChanged) {
                if (TextUtils.equals(currentColorType, "LIGHT")) {
                    textColor = userInfoData.textColorNode.light;
                } else if (TextUtils.equals(currentColorType, "DARK")) {
                    textColor = userInfoData.textColorNode.dark;
                } else {
                    textColor = userInfoData.textColorNode.normal;
                }
            } else {
                textColor = userInfoData.textColorNode.normal;
            }
        } else {
            textColor = "#ffffff";
        }
        return textColor;
    }

    /**
     * 是否是plus用户
     *
     * @param userInfoData
     * @return
     */
    private boolean isPlusUser(UserInfoFloorEntity.UserInfoData userInfoData) {
        // labelColorStyle 1 marks a plus user; null data counts as not plus.
        return userInfoData != null && userInfoData.labelColorStyle == 1;
    }

    /**
     * 获取当前样式
     *
     * @return
     */
    private String getCurrentColorStyle(UserInfoFloorEntity.UserInfoData userInfoData) {
        // Returns "LIGHT" when there is no data or no color node. Otherwise it returns the theme's
        // color type if a theme is active and the type is non-empty, else "DARK" for
        // labelColorStyle 1 and "LIGHT" for any other value. For example, no theme and
        // labelColorStyle 1 gives "DARK".
        return userInfoData != null && userInfoData.textColorNode != null ? (isThemeChanged && !TextUtils.isEmpty(currentColorType) ? currentColorType : (userInfoData.labelColorStyle == 1 ? "DARK" : "LIGHT")) : "LIGHT";
    }

    /**
     * 替换主题后获取当前样式
     *
     * @return
     */
    private String getThemeChangeStyle() {
        // Empty string when no theme applies; the credit views receive this as their style.
        return isThemeChanged ? currentColorType : "";
    }

    //是否是新样式
    private boolean isNewStyle = false;
    //父view
    private View newStyleLayout;
    //关注/取消关注
    private UserInfoAttentionView attentionView;


    /**
     * 绑定黑卡
     */
    // 替换Lottie
    private SimpleDraweeView blackCardBg;
    /**
     * Views of the black card strip in the new layout, found in initView; they stay null until the
     * new layout is first bound.
     */
    private SimpleDraweeView plusTipsIcon;
    private TextView plusTipsContent;
    private TextView plusTipsRight;
    private View plusRightBtn;
    View plusRedPoint;

    PersonalLottieView lottieView;
    View plusBlackCardAnimView;
    /**
     * Root of the black card; dealPlusBlackCardVisibility ties its visibility to the new layout's
     * height.
     */
    private View blackCardLayout;

    /**
     * Created once by initPlusBlackAnim: moves a value from 15 dp (in px) down to 0 over 500 ms.
     */
    private ValueAnimator animatorPlusCard;
    private JDDisplayImageOptions plusCardIconOptions;

    /**
     * Reset to -1 each time startPlusCardAnim starts the card animator.
     */
    float lastPlusCardAnim = -1f;

    /**
     * Called only for the new layout. A missing entity, data, card layout or card info hides the
     * card. Otherwise it fills the text, button, background and icon, decides on the red dot and
     * the one-time flash animation, sets the click listener and reports exposure once per floor
     * data.
     */
    private void bindPlusBlackCardData(UserInfoFloorEntity userInfoEntity) {
        if (userInfoEntity == null || userInfoEntity.userInfoData == null || blackCardLayout == null) {
            dealPlusBlackCardVisibility(false);
            return;
        }

        UserInfoFloorEntity.UserInfoData.BlackCardInfo blackCardInfo = userInfoEntity.userInfoData.blackCardInfo;
        if (blackCardInfo == null) {
            dealPlusBlackCardVisibility(false);
            return;
        }
        dealPlusBlackCardVisibility(true);
        String textColor = blackCardInfo.textColor;
        plusTipsContent.setText(blackCardInfo.midText);
        TextColorUtils.applyTextColor(plusTipsContent, textColor);
        // An empty right text hides the button and clears the text, so an earlier value does not
        // linger.
        if (TextUtils.isEmpty(blackCardInfo.rightText)) {
            plusRightBtn.setVisibility(View.GONE);
            plusTipsRight.setText("");
        } else {
            plusTipsRight.setText(blackCardInfo.rightText);
            plusRightBtn.setVisibility(View.VISIBLE);
        }
        PersonalImageUtils.displayImage(blackCardInfo.imgUrl, blackCardBg, null, false);
        if (plusTipsIcon.getLayoutParams() != null) {
            plusTipsIcon.getLayoutParams().width = DpiUtil.dip2px(mContext, 10);
            // userType 2 gets a 52 dp icon; any other type gets 66 dp.
            if (userInfoEntity.userInfoData.userType == 2) {
                plusTipsIcon.getLayoutParams().width = DpiUtil.dip2px(mContext, 52);
            } else {
                plusTipsIcon.getLayoutParams().width = DpiUtil.dip2px(mContext, 66);
            }
        }
        PersonalImageUtils.displayImage(blackCardInfo.leftImg, plusTipsIcon, plusCardIconOptions, false);
        ///是否需要展示小红点
        long sdRedDotUnixTime = ClientQueryTimeStore.getTime("blackcard");
        if (blackCardInfo.redDotUnixTime > sdRedDotUnixTime) {
            plusRedPoint.setVisibility(View.VISIBLE);
        } else {
            plusRedPoint.setVisibility(View.GONE);
        }
        //是否需要展示光效特效
        if (isShowPlusBlackCardAnim(blackCardInfo.flashUnixTime)) {
            if (lottieView != null) {
                // The flash time is saved before playing, so the same flashUnixTime never triggers
                // the animation again, while a newer one will.
                ClientQueryTimeStore.saveTime("plusblackcardanim", blackCardInfo.flashUnixTime);
                initPlusBlackAnim();
                // The animation view loops from progress 0. When the file is already on disk it
                // plays at once and the card animator runs once with no repeats; otherwise the
                // file is downloaded first, with a callback that holds the card info and URL.
                lottieView.loop(true);
                lottieView.setProgress(0);
                lottieView.setVisibility(View.VISIBLE);
                String lottieUrl = blackCardInfo.lottieUrl;
                if (lottieView.lottieLocalFileExists(lottieUrl)) {
                    lottieView.play(lottieUrl);
                    startPlusCardAnim(1);
                } else {
                    lottieView.setDownLottieZipFileCallback(new LottieDownloadCallback(this, blackCardInfo, lottieUrl));
                    lottieView.downLottieZipFile(lottieUrl);
                }
            }
        }
        blackCardLayout.setOnClickListener(new BlackCardClickListener(this, blackCardInfo));
        // The exposure flag lives on the floor data, so the report is sent once even though the
        // card is rebound on every show.
        if (mFloorData != null && !mFloorData.isPlusBlackCardExpo()) {
            MtaReporter.reportMta(baseActivity, blackCardInfo.expoMta);
            mFloorData.setPlusBlackCardExpo(true);
            if (OKLog.D) {
                OKLog.d(TAG, "黑卡曝光");
            }
        }
    }

    //处理动画展示逻辑
    private boolean isShowPlusBlackCardAnim(long flashUnixTime) {
        boolean result;
        if (mFloorData != null && mFloorData.isHavePullSecAnim()) {// 有二楼动画时，不播
            if (OKLog.D) {
                OKLog.d("PlusAnim", "有下拉动画");
            }
            result = false;
        } else {// 没有二楼动画时
            if (OKLog.D) {
                OKLog.d("PlusAnim", "没有下拉动画，判断时间戳");
            }
            long recordUnix = ClientQueryTimeStore.getTime("plusblackcardanim");
            result = flashUnixTime > recordUnix;
        }
        return result;
    }

    /**
     * The animator is built on the first flash that needs it, and later calls reuse it.
     */
    private void initPlusBlackAnim() {
        if (animatorPlusCard == null) {
            int animToX = DPIUtil.dip2px(15);
            animatorPlusCard = ValueAnimator.ofFloat(animToX, 0f);
            animatorPlusCard.setDuration(500);
            animatorPlusCard.addUpdateListener(new PlusCardAnimUpdateListener(this, animToX));
        }
    }


    /**
     * 是否显示/隐藏黑卡
     *
     * @param isVisible
     */
    private void dealPlusBlackCardVisibility(boolean isVisible) {
        // Nothing is adjusted while the new layout's views have not been found.
        if (blackCardLayout == null || newStyleLayout == null) {
            return;
        }
        // A visible card makes the root 235 dp tall and a hidden card makes it 200 dp, so the
        // header grows by 35 dp while the card shows.
        if (isVisible) {
            ViewGroup.LayoutParams rootLayoutParam = newStyleLayout.getLayoutParams();
            if (rootLayoutParam != null) {
                rootLayoutParam.height = DpiUtil.dip2px(mContext, 235);
            }
            blackCardLayout.setVisibility(View.VISIBLE);
        } else {
            blackCardLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams rootLayoutParam = newStyleLayout.getLayoutParams();
            if (rootLayoutParam != null) {
                rootLayoutParam.height = DpiUtil.dip2px(mContext, 200);
            }
        }
    }

    /**
     * Removes the theme and configuration listeners and resets the guards. The next initView then
     * registers them again and rebinds every view from scratch, because currentShowType 0 matches
     * neither layout.
     */
    protected void onDestroyView() {
        UnCustomThemeHelper.getInstance().removeThemeChangeListener();
        ConfigurationChangedManager.getInstance().removeConfigurationChangeListener(configurationChangeListener);
        hadSetConfigurationChangedListener = false;
        currentShowType = 0;
    }

    protected void onCreatedView() {

    }


    /**
     * 判断是否是新样式
     */
    private void setCurrentStyle() {
        // style 1 selects the new layout; any other value, or missing data, selects the old one.
        if (userInfoData != null) {
            if (userInfoData.style == 1) {
                isNewStyle = true;
            } else {
                isNewStyle = false;
            }
        } else {
            isNewStyle = false;
        }
    }

    /**
     * Finds the views of the chosen layout and hides the other layout. currentShowType records
     * what is bound (1 new, 2 old, 0 none), so a repeat call with the same style returns early
     * without looking up views or adding listeners again, while a style switch points every shared
     * field at the other layout's views.
     */
    protected void initView() {
        newStyleLayout = findViewById(R.id.root_layout_new);
        View oldStyleLayout = findViewById(R.id.root_layout);
        if (isNewStyle) {
            if (currentShowType == 1) {
                return;
            }
            currentShowType = 1;
            newStyleLayout.setVisibility(View.VISIBLE);
            oldStyleLayout.setVisibility(View.GONE);
            rootDraweeview = findViewById(R.id.personal_user_info_root_draweeview_new);
            pullSecView = findViewById(R.id.home_title_pull_sec_new);
            avatarBg = findViewById(R.id.user_img_view_bg_new);
            avatar = findViewById(R.id.user_img_view_new);
            noCertificate = findViewById(R.id.no_certificate_new);
            userLoginView = findViewById(R.id.user_login_view_new);
            userLoginViewImage = findViewById(R.id.user_login_view_bottom_image_new);
            userLoginViewLayout = findViewById(R.id.user_login_view_layout_new);
            userName = findViewById(R.id.user_name_new);
            userNameClass = findViewById(R.id.user_name_class_new);
            publicService = findViewById(R.id.public_service_new);
            publicServiceGuide = findViewById(R.id.public_service_guide_new);
            plusLabel = findViewById(R.id.plus_label_new);
            userInfoView = findViewById(R.id.user_info_view_new);
            bottomShadow = findViewById(R.id.personal_user_info_bottom_shadow_new);
            jxCreditContainer = findViewById(R.id.jx_credit_container_new);
            userNameLayout = findViewById(R.id.user_name_layout_new);
            // Both credit views are looked up inside the container because both layouts reuse the
            // same child ids.
            priceCreditViewFirst = jxCreditContainer.findViewById(R.id.jx_credit_first);
            priceCreditViewSecond = jxCreditContainer.findViewById(R.id.jx_credit_second);
            attentionView = findViewById(R.id.attention_view);
            attentionView.setAttentionOnClickListener(new AttentionClickListener(this));
            blackCardLayout = findViewById(R.id.black_card_layout);
            blackCardBg = findViewById(R.id.black_card_image);
            plusTipsIcon = findViewById(R.id.plus_tips_icon);
            plusTipsContent = findViewById(R.id.plus_tips_content);
            plusTipsRight = findViewById(R.id.plus_tips_right);
            plusRightBtn = findViewById(R.id.plus_right_btn);
            plusRedPoint = findViewById(R.id.black_card_red_point);
            lottieView = findViewById(R.id.plus_lottie_view);
            lottieView.addAnimatorListener(new LottieAnimatorListener(this));
            plusBlackCardAnimView = findViewById(R.id.plus_anim_View);
            // Registers this floor as the theme listener each time this layout is bound.
            UnCustomThemeHelper.getInstance().setOnThemeChangeListener(this);
            if (mContext == null) {
                return;
            }
            //适配刘海屏等全面屏
            int statusBarHeight = UnStatusBarTintUtil.getStatusBarHeight(mContext);
            // With a status bar taller than 80 px, the avatar block gets a 60 dp top margin.
            if (statusBarHeight > STATUS_BAR_HEIGHT) {
                //处理布局
                View avatarLayout = findViewById(R.id.user_avatar_layout);
                if (avatarLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) avatarLayout.getLayoutParams()).topMargin = DpiUtil.dip2px(mContext, 60);
                }
            }
        } else {
            if (currentShowType == 2) {
                return;
            }
            newStyleLayout.setVisibility(View.GONE);
            oldStyleLayout.setVisibility(View.VISIBLE);
            currentShowType = 2;
            rootDraweeview = findViewById(R.id.personal_user_info_root_draweeview);
            pullSecView = findViewById(R.id.home_title_pull_sec);
            avatarBg = findViewById(R.id.user_img_view_bg);
            avatar = findViewById(R.id.user_img_view);
            noCertificate = findViewById(R.id.no_certificate);
            userLoginView = findViewById(R.id.user_login_view);
            userLoginViewImage = findViewById(R.id.user_login_view_bottom_image);
            userLoginViewLayout = findViewById(R.id.user_login_view_layout);
            userName = findViewById(R.id.user_name);
            userNameClass = findViewById(R.id.user_name_class);
            publicService = findViewById(R.id.public_service);
            publicServiceGuide = findViewById(R.id.public_service_guide);
            plusLabel = findViewById(R.id.plus_label);
            userInfoView = findViewById(R.id.user_info_view);
            //plus卡区域
            personalUserPlusBDraweeview = findViewById(R.id.personal_user_plus_draweeview);
            //权益区域
            personalEmployeeDraweeview = findViewById(R.id.personal_employee_draweeview);
            personalEmployeeTextView = findViewById(R.id.personal_employee_text_view);
            employeeRoot = findViewById(R.id.personal_employee_root);
            bottomShadow = findViewById(R.id.personal_user_info_bottom_shadow);
            jxCreditContainer = findViewById(R.id.jx_credit_container);
            userNameLayout = findViewById(R.id.user_name_layout);
            priceCreditViewFirst = jxCreditContainer.findViewById(R.id.jx_credit_first);
            priceCreditViewSecond = jxCreditContainer.findViewById(R.id.jx_credit_second);
            UnCustomThemeHelper.getInstance().setOnThemeChangeListener(this);
            if (mContext == null) {
                return;
            }
            // Runs before the plus card size is saved, so on tall status bars the saved height
            // already includes the 68 dp change.
            changeUserInfoLayout(UnStatusBarTintUtil.getStatusBarHeight(mContext));//适配刘海屏等全面屏
            //保存折叠屏原始值
            ViewGroup.LayoutParams layoutParams = personalUserPlusBDraweeview.getLayoutParams();
            if (layoutParams != null) {
                originalPlusCardWidth = layoutParams.width;
                originalPlusCardHeight = layoutParams.height;
                if (OKLog.D) {
                    OKLog.d(TAG, String.format("PlusBD w:%d h:%d", originalPlusCardWidth, originalPlusCardHeight));
                }
            }
        }
        // In both layouts these icon taps go through onClick.
        pullSecView.setOnClickListener(this);
        publicService.setOnClickListener(this);

        // Registered only once per view lifetime, even though initView runs again on each layout
        // switch.
        if (!hadSetConfigurationChangedListener) {
            configurationChangeListener = new ConfigurationChangeListener(this);
            ConfigurationChangedManager.getInstance().addConfigurationChangeListener(configurationChangeListener);
            hadSetConfigurationChangedListener = true;
        }
    }

    /**
     * Animates a value from 0 to 1000 over 1000 ms for the guide bubble; the range equals the
     * duration in ms.
     */
    private void initPublicServiceGuideAnimator() {
        publicServiceGuideAnimator = new ValueAnimator();
        publicServiceGuideAnimator.setTarget(publicServiceGuide);
        publicServiceGuideAnimator.setObjectValues(0, PUBLIC_SERVICE_GUIDE_DURATION);
        publicServiceGuideAnimator.setDuration(PUBLIC_SERVICE_GUIDE_DURATION);
        publicServiceGuideAnimator.addUpdateListener(new PublicServiceGuideUpdateListener(this));
    }

    private void doPublicServiceGuideAnimation() {
        if (publicServiceGuideAnimator == null) {
            initPublicServiceGuideAnimator();
        }
        if (!publicServiceGuideAnimator.isRunning()) {
            publicServiceGuideAnimator.start();
        }
    }

    /**
     * Chooses the binding by login state and then always runs bindCommon. bindCommon must come
     * last because it reads isNewUser, which bindNotLogin may have just set.
     */
    private void handleShowData(UserInfoFloorEntity userInfoEntity) {
        if (userInfoEntity == null) {
            return;
        }

        if (LoginUserBase.hasLogin()) { //登陆
            bindLoginData(userInfoData);
        } else {
            bindNotLogin(userInfoData);
        }
        bindCommon(userInfoData);
    }

    private void bindCommon(UserInfoFloorEntity.UserInfoData data) {
        // Root and avatar click listeners are rebuilt on every show, so they hold the current
        // data.
        rootDraweeview.setOnClickListener(new RootClickListener(this));
        avatar.setOnClickListener(new AvatarClickListener(this, data));
        if (mFloorData != null) {
            // Publishes "1" or "2" from getNewUserMta on the floor data.
            mFloorData.setNewUserMta(getNewUserMta());
        }
    }

    /**
     * 登陆绑定
     *
     * @param data
     */
    private void bindLoginData(UserInfoFloorEntity.UserInfoData data) {
        //运营换肤判断

        bindCustomThemeLoginBgImgInfo(data);
        bindUserInfoSns(data);
        bindUserLevelInfo(data);
        bindJingxiangCredit(data);
        // The right-side plus/employee guide exists only in the old layout; in the new layout
        // showData binds the black card instead.
        if (!isNewStyle) {
            bindRightGuideInfo(data);
        }
        bindPullSecView();
    }

    /**
     * bgImg和radianImg换肤接口，需要查询sdk
     *
     * @param data
     */
    private void bindCustomThemeLoginBgImgInfo(UserInfoFloorEntity.UserInfoData data) {
        // A theme applies only when the helper reports custom themes as enabled and both the top
        // and bottom images have a local path and a color type. In that case both images are
        // loaded from disk and the top image's color type becomes the theme type. Otherwise the
        // theme state is cleared and the server's background images are used.
        ImageInfoEntity topImageInfo = getThemeChangeBgInfo();//通过id查出banner
        ImageInfoEntity bottomImageInfo = getThemeChangeRadianInfo();//通过id查出阴影
        if (isThemeChanged(topImageInfo, bottomImageInfo)) {
            setThemeChanged(true, topImageInfo.colorType);
            // The loading placeholder is the last logged-out background picked by setUnLoginBg, or
            // the default background if none has been picked yet.
            bgOption.showImageOnLoading(unLoginResourceId);
            //从本地加载图片
            PersonalImageUtils.displayImageWithListener(createFileUri(topImageInfo.localPath), rootDraweeview, bgOption, false, new ThemeBgLoadCallback(this));
            PersonalImageUtils.displayImage(createFileUri(bottomImageInfo.localPath), bottomShadow, bottomShadowOption, false);
        } else {
            setThemeChanged(false, "");
            bindLoginBgImgInfo(data);
        }
    }

    /**
     * 替换主题后，保存替换状态
     *
     * @param themeChanged
     * @param subColor
     */
    public void setThemeChanged(boolean themeChanged, String subColor) {
        // The fields are set first because getCurrentColorStyle reads them; the resulting style is
        // then published on the shared floor data.
        isThemeChanged = themeChanged;
        this.currentColorType = subColor;
        if (mFloorData != null) {
            mFloorData.setUserInfoFloorThemeStyle(getCurrentColorStyle(userInfoData));
        }
    }

    /**
     * 通过id查询运营banner
     *
     * @return
     */
    private ImageInfoEntity getThemeChangeBgInfo() {
        // A null id means no lookup. A missing theme image yields null, which isThemeChanged
        // treats as no theme.
        return bgImageId == null ? null : UnCustomThemeHelper.getInstance().getImageInfo(bgImageId);
    }

    /**
     * 通过id查询运营阴影banner
     *
     * @return
     */
    private ImageInfoEntity getThemeChangeRadianInfo() {
        return radianImageId == null ? null : UnCustomThemeHelper.getInstance().getImageInfo(radianImageId);
    }

    /**
     * 判断是否是换肤状态
     *
     * @param topImageInfo
     * @param bottomImageInfo
     * @return true：换肤状态，false：非换肤状态
     */
    private boolean isThemeChanged(ImageInfoEntity topImageInfo, ImageInfoEntity bottomImageInfo) {
        return UnCustomThemeHelper.getInstance().customThemeEnable() && topImageInfo != null &&
                !TextUtils.isEmpty(topImageInfo.localPath) && bottomImageInfo != null &&
                !TextUtils.isEmpty(bottomImageInfo.localPath) && !TextUtils.isEmpty(topImageInfo.colorType) &&
                !TextUtils.isEmpty(bottomImageInfo.colorType);
    }

    /**
     * 获取本地图片url
     *
     * @param localPath
     * @return
     */
    private String createFileUri(String localPath) {
        return IMAGE_SCHEME + localPath;
    }

    /**
     * 未登录绑定
     *
     * @param data
     */
    private void bindNotLogin(UserInfoFloorEntity.UserInfoData data) {
        // Hides every logged-in element, shows the login prompt, picks the time-of-day background,
        // resets the avatar and decides on the register guide. The plus and employee areas are
        // null-checked because only the old layout has them. The theme state is cleared last, so
        // logged-out users never get theme text colors.
        userInfoView.setVisibility(View.GONE);
        userLoginViewLayout.setVisibility(View.VISIBLE);
        userLoginView.setVisibility(View.VISIBLE);
        if (personalUserPlusBDraweeview != null) {
            personalUserPlusBDraweeview.setVisibility(View.GONE);
        }
        if (employeeRoot != null) {
            employeeRoot.setVisibility(View.GONE);
        }
        noCertificate.setVisibility(View.GONE);
        bottomShadow.setVisibility(View.VISIBLE);
        bottomShadow.setImageResource(R.drawable.personal_user_info_bottom_shadow);
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        pullSecView.setVisibility(View.INVISIBLE);
        userNameClass.setVisibility(View.GONE);
        publicService.setVisibility(View.GONE);
        publicServiceGuide.setVisibility(View.GONE);
        plusLabel.setVisibility(View.GONE);
        setUnLoginBg();
        resetAvatar(data);

        bindRegisterGuide(data);

        setThemeChanged(false, "");
    }

    /**
     * 注册引导
     *
     * @param data
     */
    private void bindRegisterGuide(UserInfoFloorEntity.UserInfoData data) {
        // The guide shows only when a register image URL exists and the login helper remembers no
        // account. isNewUser follows the same decision and feeds getNewUserMta.
        if (data == null || data.userInfoSns == null) {
            userLoginViewImage.setVisibility(View.GONE);
            isNewUser = false;
            return;
        }
        UserInfoFloorEntity.UserInfoData.UserInfoSns userInfoSns = data.userInfoSns;
        String registerImgUrl = userInfoSns.registerImgUrl;

        //判断 用户是否在上次登录过
        String lastAccount = UserUtil.getWJLoginHelper().getUserAccount();

        //判断是否展示注册引导
        if (!TextUtils.isEmpty(registerImgUrl) && TextUtils.isEmpty(lastAccount)) {
            userLoginViewImage.setVisibility(View.VISIBLE);
            JDImageUtils.displayImage(registerImgUrl, userLoginViewImage, null, false);
            isNewUser = true;
        } else {
            userLoginViewImage.setVisibility(View.GONE);
            isNewUser = false;
        }
    }

    /**
     * 运营bgImg和radianImg登陆换肤
     *
     * @param data
     */
    private void bindLoginBgImgInfo(UserInfoFloorEntity.UserInfoData data) {
        // For the server background, a non-empty bgImg is loaded with the default background as
        // placeholder, and an empty one uses the default directly. The bottom radian image is
        // loaded either way, and an empty URL shows the shadow drawable set in bottomShadowOption.
        // With no image info at all, both fall back to local drawables.
        if (data != null && data.bgImgInfo != null) {
            if (!TextUtils.isEmpty(data.bgImgInfo.bgImg)) {
                // Reset because the themed path may have set a different loading image on the
                // shared options.
                bgOption.showImageOnLoading(R.drawable.personal_info_bg);
                PersonalImageUtils.displayImage(data.bgImgInfo.bgImg, rootDraweeview, bgOption, false);
            } else {
                rootDraweeview.setImageResource(R.drawable.personal_info_bg);
            }
            PersonalImageUtils.displayImage(data.bgImgInfo.radianImg, bottomShadow, bottomShadowOption, false);
        } else {
            bindDefaultBgImg();
        }
    }

    /**
     * 默认背景
     */
    private void bindDefaultBgImg() {
        // Clears the background's image tag whenever a local drawable replaces a loaded image.
        setDefaultTag();
        rootDraweeview.setImageResource(R.drawable.personal_info_bg);
        bottomShadow.setImageResource(R.drawable.personal_user_info_bottom_shadow);
    }

    /**
     * 用户头像，昵称，认证信息
     *
     * @param data
     */
    private void bindUserInfoSns(final UserInfoFloorEntity.UserInfoData data) {
        // The name block's right margin is set before the null check, so it follows the message
        // display type even without data: 57 dp in message display mode, 80 dp otherwise.
        ViewGroup.LayoutParams layoutParams = userNameLayout.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams newParams = (RelativeLayout.LayoutParams) layoutParams;
            if (NavigationBase.getInstance().isMsgDisplayType()) {
                newParams.setMargins(0, 0, DPIUtil.dip2px(57), 0);
            } else {
                newParams.setMargins(0, 0, DPIUtil.dip2px(80), 0);
            }
        }

        if (data == null || data.userInfoSns == null) {
            return;
        }
        UserInfoFloorEntity.UserInfoData.UserInfoSns userInfoSns = data.userInfoSns;
        String avatarUrl;
        // Uses the server avatar first and falls back to the avatar cached by PersonalInfoManager.
        if (!TextUtils.isEmpty(userInfoSns.imgUrl)) {
            avatarUrl = userInfoSns.imgUrl;
        } else {
            avatarUrl = PersonalInfoManager.getInstance().getAvatarUrl();
        }

        //头像设置
        bindAvatar(avatarUrl);
        // Switches the header from the login prompt to the user's details.
        userLoginViewLayout.setVisibility(View.GONE);
        userInfoView.setVisibility(View.VISIBLE);

        // 用户名
        userName.setText(userInfoSns.title);

        //认证信息
        if (userInfoSns.authentication != null) {
            // A non-null authentication shows its message as a tappable label. Its exposure is
            // reported once per floor data, and the flag is set even when there is no expoMta.
            noCertificate.setVisibility(View.VISIBLE);
            UserInfoFloorEntity.UserInfoData.UserInfoSns.Authentication authentication = userInfoSns.authentication;
            noCertificate.setText(authentication.message);
            noCertificate.setOnClickListener(new AuthenticationClickListener(this, authentication));
            if (mFloorData != null && !mFloorData.isAuthenticationExpo()) {
                //埋点
                if (authentication.expoMta != null) {
                    MtaEntity expoMta = authentication.expoMta;
                    MtaReporter.reportEvent(baseActivity, expoMta.eventId, expoMta.eventParam, expoMta.pageId);
                }
                mFloorData.setAuthenticationExpo(true);
            }
        } else {
            noCertificate.setVisibility(View.GONE);
        }
    }

    private void bindAvatar(String avatarUrl) {
        // An empty URL shows the default avatar and clears the image tag. Otherwise the load is
        // attempted only while the floor data has recorded no avatar load failure, so after a
        // failure, or with no floor data, the avatar keeps its current image.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatar.setImageResource(com.weltetia.common.R.drawable.common_user_info_avatar_default);
            PersonalImageUtils.resetImageTag(avatar);
        } else {
            if (mFloorData != null && !mFloorData.isUserAvatarLoadedFailed()) {
                TextColorUtils.displayAvatar(avatarUrl, avatar, new AvatarLoadCallback(this), true);
            }
        }
    }

    /**
     * plus标签，小白信息，公益图标
     *
     * @param data
     */
    private void bindUserLevelInfo(UserInfoFloorEntity.UserInfoData data) {
        // Without data, all four level views are hidden, including the guide bubble.
        if (data == null) {
            plusLabel.setVisibility(View.GONE);
            userNameClass.setVisibility(View.GONE);
            publicService.setVisibility(View.GONE);
            publicServiceGuide.setVisibility(View.GONE);
            return;
        }
        //plus标签
        if (data.userPlusInfo != null && !TextUtils.isEmpty(data.userPlusInfo.text)) {
            plusLabel.setVisibility(View.VISIBLE);
            plusLabel.setText(data.userPlusInfo.text);
        } else {
            plusLabel.setVisibility(View.GONE);
        }

        //用户级别类型--实名
        if (data.userLevelInfo != null && !TextUtils.isEmpty(data.userLevelInfo.userLevelClass)) {
            userNameClass.setVisibility(View.VISIBLE);
            userNameClass.setText(data.userLevelInfo.userLevelClass);
        } else {
            userNameClass.setVisibility(View.GONE);
        }

        //公益服务
        if (data.userGongYiInfo != null && !TextUtils.isEmpty(data.userGongYiInfo.gongyiImgUrl)) {
            publicService.setVisibility(View.VISIBLE);
            PersonalImageUtils.displayImage(data.userGongYiInfo.gongyiImgUrl, publicService, null, false);
            // Public-service exposure is reported once per floor data.
            if (mFloorData != null && !mFloorData.isPublicServiceExpo()) {
                MtaReporter.reportMta(baseActivity, data.userGongYiInfo.expoMta);
                mFloorData.setPublicServiceExpo(true);
            }
        } else {
            publicService.setVisibility(View.GONE);
        }
    }

    /**
     * 京享值
     *
     * @param data
     */
    private void bindJingxiangCredit(UserInfoFloorEntity.UserInfoData data) {
        // Shows up to MAX_JX_CREDIT_COUNT credits. Both slots are hidden first, so a shorter list
        // leaves no stale slot visible, and a null entry keeps its slot hidden while the loop
        // moves on. For example, [null, a, b] shows only a, in the second slot, and ignores b. A
        // missing or empty list makes the container INVISIBLE, which keeps its space.
        if (data != null && data.jingxiangCreditList != null && !data.jingxiangCreditList.isEmpty()) {
            jxCreditContainer.setVisibility(View.VISIBLE);
            priceCreditViewFirst.setVisibility(View.GONE);
            priceCreditViewSecond.setVisibility(View.GONE);

            List<BaseJingxiangCredit> jingxiangCreditList = data.jingxiangCreditList;

            int size = jingxiangCreditList.size();

            for (int i = 0; i < size && i < MAX_JX_CREDIT_COUNT; i++) {
                BaseJingxiangCredit creditInfo = jingxiangCreditList.get(i);
                if (creditInfo == null) {
                    if (i == 0) {
                        priceCreditViewFirst.setVisibility(View.GONE);
                    } else {
                        priceCreditViewSecond.setVisibility(View.GONE);
                    }
                    continue;
                }

                if (i == 0) {
                    priceCreditViewFirst.setVisibility(View.VISIBLE);
                    // The credit view gets the floor data cast to PersonalFloorData plus the user
                    // type, and its title is recolored right away with the current theme state.
                    priceCreditViewFirst.bindCredit((PersonalFloorData) mFloorData, userType, creditInfo);
                    priceCreditViewFirst.updateTitle(getTextColor(data),
                            getThemeChangeStyle(), isPlusUser(data), userType);
                } else {
                    priceCreditViewSecond.setVisibility(View.VISIBLE);
                    priceCreditViewSecond.bindCredit((PersonalFloorData) mFloorData, userType, creditInfo);
                    priceCreditViewSecond.updateTitle(getTextColor(data),
                            getThemeChangeStyle(), isPlusUser(data), userType);
                }
            }
        } else {
            jxCreditContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 右边引导
     *
     * @param data
     */
    private void bindRightGuideInfo(UserInfoFloorEntity.UserInfoData data) {
        // Used only by the old layout. Type 1 with a normal payload shows the plus card and hides
        // the employee area; type 2 with an employ payload does the reverse. Any other type, or a
        // missing payload, changes neither view, so both keep their previous visibility.
        if (employeeRoot == null || personalUserPlusBDraweeview == null) {
            return;
        }
        if (data == null || data.rightGuideInfo == null) {
            employeeRoot.setVisibility(View.INVISIBLE);
            personalUserPlusBDraweeview.setVisibility(View.INVISIBLE);
        } else {
            UserInfoFloorEntity.UserInfoData.RightGuideInfo rightGuideInfo = data.rightGuideInfo;
            if (rightGuideInfo.type == 1 && rightGuideInfo.normal != null) {
                employeeRoot.setVisibility(View.INVISIBLE);
                bindPlusBlackCard(rightGuideInfo.normal);
            } else if (rightGuideInfo.type == 2 && rightGuideInfo.employ != null) {
                personalUserPlusBDraweeview.setVisibility(View.INVISIBLE);
                bindEmployBlackCard(rightGuideInfo.employ);
            }
        }
    }

    /**
     * 正常权益
     *
     * @param rightGuideNormal
     */
    private void bindPlusBlackCard(final UserInfoFloorEntity.UserInfoData.RightGuideInfo.Normal rightGuideNormal) {
        // An empty image URL hides the card; otherwise the image, click listener, animation and
        // exposure are set up.
        final String imgUrl = rightGuideNormal.imgUrl;
        if (!TextUtils.isEmpty(imgUrl)) {
            personalUserPlusBDraweeview.setVisibility(View.VISIBLE);
            PersonalImageUtils.display(baseActivity, imgUrl, personalUserPlusBDraweeview);
            personalUserPlusBDraweeview.setOnClickListener(new PlusCardClickListener(this, rightGuideNormal));

            // 判断是否要播放
            if (mFloorData != null) {
                //是否需要播放动画
                if (mFloorData.isPlayUseAnim()) {
                    // The floor data flag lets the animation play once. The flag is cleared even
                    // when playCount is 0 or less and nothing plays.
                    final int playCount = rightGuideNormal.playCount;
                    startPlusAnim(playCount);
                    mFloorData.setPlayUseAnim(false);
                }
                //埋点
                if (!mFloorData.isVIPlusExpo()) {
                    // VIPlus exposure is reported at most once per floor data, and the flag is set
                    // even without an expoMta.
                    if (rightGuideNormal.expoMta != null) {
                        MtaEntity expoMta = rightGuideNormal.expoMta;
                        MtaReporter.reportEvent(baseActivity, expoMta.eventId, expoMta.eventParam, expoMta.pageId);
                    }
                    mFloorData.setVIPlusExpo(true);
                }
            }
        } else {
            personalUserPlusBDraweeview.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 员工跳转
     *
     * @param employ
     */
    private void bindEmployBlackCard(final UserInfoFloorEntity.UserInfoData.RightGuideInfo.Employ employ) {
        // Same pattern for the employee card: an empty URL hides it. Otherwise the image loads
        // with a callback that holds the employ data, the image gets a click listener and exposure
        // is reported once.
        if (!TextUtils.isEmpty(employ.imgUrl)) {
            employeeRoot.setVisibility(View.VISIBLE);
            PersonalImageUtils.displayImageWithListener(employ.imgUrl, personalEmployeeDraweeview, null, false, new EmployImageLoadCallback(this, employ));
            personalEmployeeDraweeview.setOnClickListener(new EmployCardClickListener(this, employ));
            if (mFloorData != null && !mFloorData.isEnterpriseExpo()) {
                if (employ.expoMta != null) {
                    MtaEntity expoMta = employ.expoMta;
                    MtaReporter.reportEvent(baseActivity, expoMta.eventId, expoMta.eventParam, expoMta.pageId);
                }
                mFloorData.setEnterpriseExpo(true);
            }
        } else {
            employeeRoot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 下拉红包
     */
    private void bindPullSecView() {
        // Shows the pull-second-screen icon only when the floor data has an image URL. The right
        // margin is 60 dp in message display mode and 90 dp otherwise, and the params are set back
        // on the view so the change is laid out.
        if (pullSecView != null && mFloorData != null) {
            String pullSecImgUrl = mFloorData.getPullSecImageUrl();
            if (TextUtils.isEmpty(pullSecImgUrl)) {
                pullSecView.setVisibility(View.INVISIBLE);
            } else {
                pullSecView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = pullSecView.getLayoutParams();
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams newParams = (RelativeLayout.LayoutParams) layoutParams;

                    if (NavigationBase.getInstance().isMsgDisplayType()) {
                        newParams.setMargins(0, 0, DPIUtil.dip2px(60), 0);
                    } else {
                        newParams.setMargins(0, 0, DPIUtil.dip2px(90), 0);
                    }
                    pullSecView.setLayoutParams(newParams);
                }
                PersonalImageUtils.displayImage(pullSecImgUrl, pullSecView, null, false);
            }
        }
    }

    /**
     * 启动plus动画
     *
     * @param playCount
     */

    private void startPlusAnim(int playCount) {
        // Ignored while the animator is running or when playCount is 0 or less. The repeat count
        // is playCount - 1 because the first run is not a repeat: playCount 3 gives 2 repeats, so
        // 3 runs of 4 s each.
        if (animatorPlus != null) {
            if (!animatorPlus.isRunning()) {
                if (playCount > 0) {
                    animatorPlus.setRepeatCount(Math.max(0, playCount - 1));
                    animatorPlus.start();
                    lastPlusAnimValue = -1f;
                }
            }
        }
    }

    /**
     * 启动黑卡动画
     *
     * @param playCount
     */
    final void startPlusCardAnim(int playCount) {

        // Follows the same rules as startPlusAnim for the card animator, and does nothing until
        // initPlusBlackAnim has created it.
        if (animatorPlusCard != null) {
            if (!animatorPlusCard.isRunning()) {
                if (playCount > 0) {
                    animatorPlusCard.setRepeatCount(Math.max(0, playCount - 1));
                    animatorPlusCard.start();
                    lastPlusCardAnim = -1f;
                }
            }
        }
    }

    /**
     * Layout currently bound: 0 none, 1 new, 2 old. initView returns early when it matches, and
     * onDestroyView resets it.
     */
    private int currentShowType = 0;

    /**
     * 重置头像
     *
     * @param data
     */
    private void resetAvatar(UserInfoFloorEntity.UserInfoData data) {
        // Sets the logged-out avatar. A valid face-login image is loaded with the default avatar
        // for every placeholder, and its exposure is reported once per floor data flag; otherwise
        // the default avatar is set. The image tag is reset at the end on every path.
        avatar.setVisibility(View.VISIBLE);
        avatarBg.setVisibility(View.VISIBLE);
        if (data == null || data.userInfoSns == null) {
            avatar.setImageResource(com.weltetia.common.R.drawable.common_user_info_avatar_default);
        } else {
            String faceLoginImg = data.userInfoSns.faceLoginImg;
            if (TextColorUtils.isValidImageUrl(faceLoginImg)) {

                // 首次加载刷脸图标内容
                JDCircleImageView avatarTmp = avatar;

                if (Log.D) {
                    Log.d("PersonalCommonUtils", "url==" + faceLoginImg);
                }
                PersonalImageUtils.loadImage(faceLoginImg, avatarTmp, new JDDisplayImageOptions()
                        .showImageForEmptyUri(com.weltetia.common.R.drawable.common_user_info_avatar_default)
                        .showImageOnFail(com.weltetia.common.R.drawable.common_user_info_avatar_default)
                        .showImageOnLoading(com.weltetia.common.R.drawable.common_user_info_avatar_default), null);

                if (mFloorData.isShouldFaceLoginMta()) {
                    mFloorData.setShouldFaceLoginMta(false);
                    MtaReporter.reportEvent(baseActivity, "MyJD_FaceLogin_Expo", "", "MyJD_Main");
                }
            } else {
                avatar.setImageResource(com.weltetia.common.R.drawable.common_user_info_avatar_default);
            }
        }
        PersonalImageUtils.resetImageTag(avatar);
    }

    /**
     * Picks the logged-out background by minutes since midnight: 360–839 is morning, 840–1319
     * afternoon, the rest evening. For example, 13:59 is 839 (morning), 14:00 is 840 (afternoon)
     * and 05:30 is 330 (evening). The chosen drawable also becomes the loading placeholder for
     * later themed loads. Any exception is swallowed and printed only in debug builds.
     */
    private void setUnLoginBg() {
        try {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Minutes since midnight, from 0 at 00:00 to 1439 at 23:59.
            long minutes = hour * 60 + minute;
            if (minutes >= HOUR_6 && minutes < HOUR_22) {
                if (minutes >= HOUR_6 && minutes < HOUR_14) {
                    unLoginResourceId = R.drawable.personal_info_bg_unlogin_am;
                    rootDraweeview.setImageResource(R.drawable.personal_info_bg_unlogin_am);
                } else if (minutes >= HOUR_14 && minutes < HOUR_22) {
                    unLoginResourceId = R.drawable.personal_info_bg_unlogin_noon;
                    rootDraweeview.setImageResource(R.drawable.personal_info_bg_unlogin_noon);
                }
            } else {
                unLoginResourceId = R.drawable.personal_info_bg_unlogin_pm;
                rootDraweeview.setImageResource(R.drawable.personal_info_bg_unlogin_pm);
            }
            setDefaultTag();
        } catch (Exception e) {
            if (OKLog.D) {
                e.printStackTrace();
            }
        }
    }

    private void setDefaultTag() {
        rootDraweeview.setTag(com.jd.lib.personal.core.R.id.personal_image_tag, "");
    }

    /**
     * 支持折叠屏
     */
    final void foldAdapter(Configuration newConfig) {
        // Runs on a configuration change. The follow view is reset first on every change; the rest
        // needs the old layout's plus card. When the width shrank, the plus card loses exactly the
        // width by which the credit container overruns the room left after reserving 194 dp, and
        // its height follows the saved aspect ratio; when it did not shrink, the saved size comes
        // back.
        if (attentionView != null) {
            attentionView.resetLayout();
        }

        if (jxCreditContainer == null || personalUserPlusBDraweeview == null || newConfig == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = personalUserPlusBDraweeview.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        //Plus卡添加折叠屏适配逻辑
        if (OKLog.D) {
            OKLog.d(TAG, String.format("is small screen model: %s", isFoldSmallScreenModel(newConfig)));
        }
        if (isFoldSmallScreenModel(newConfig)) {
            //屏幕width
            int appWidth = DPIUtil.getAppWidth(baseActivity) - DPIUtil.dip2px(JX_SHOW_WIDTH);
            //权益卡预留区域width
            int rightViewWidth = jxCreditContainer.getMeasuredWidth();
            if (rightViewWidth > appWidth) {
                if (OKLog.D) {
                    int intersectLength = rightViewWidth - appWidth;
                    OKLog.w(TAG, String.format("intersects width: %d", intersectLength));
                }
                // Worked example: room 500 px, container 600 px, saved size 300×150 and current
                // width 300. The width becomes 200 and the height 150*200/300 = 100. The shrink is
                // taken from the current width, and integer division drops any fraction.
                layoutParams.width -= (rightViewWidth - appWidth);
                layoutParams.height = originalPlusCardHeight * layoutParams.width / originalPlusCardWidth;
            }
        } else {
            layoutParams.width = originalPlusCardWidth;
            layoutParams.height = originalPlusCardHeight;
        }
        // Stored so the next change is compared against this width.
        lastScreenWidthDp = newConfig.screenWidthDp;
    }

    /**
     * 当前是否是小屏模式
     *
     * @param newConfig
     * @return
     */
    private boolean isFoldSmallScreenModel(Configuration newConfig) {
        // True only when the new screenWidthDp is below the stored width; an equal or wider screen
        // counts as normal.
        return newConfig != null && newConfig.screenWidthDp - lastScreenWidthDp < 0;
    }

    /**
     * 调整布局
     *
     * @param statusBarHeight 状态栏高度
     */
    private void changeUserInfoLayout(int statusBarHeight) {
        // Applies only to the old layout, and only for status bars at least 80 px tall. It sets
        // the info block's top margin to 10 dp, the credit container's bottom margin to 2 dp and
        // its top padding to 6 dp, the plus card height to 68 dp and the employee area's bottom
        // margin to 25 dp. Each change applies only when the view has RelativeLayout params.
        if (statusBarHeight < STATUS_BAR_HEIGHT) {
            return;
        }
        //id为user_info_view
        if (userInfoView != null && mContext != null) {
            ViewGroup.LayoutParams layoutParams = userInfoView.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) layoutParams).topMargin = DpiUtil.dip2px(mContext, USER_INFO_TOP_MARGIN_DP);
            }
        }
        //id为jx_credit_container
        if (jxCreditContainer != null) {
            ViewGroup.LayoutParams layoutParams = jxCreditContainer.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) layoutParams).bottomMargin = DpiUtil.dip2px(mContext, XIAOBAI_MARGINBOTTOM_DP);
                jxCreditContainer.setPadding(0, DpiUtil.dip2px(mContext, XIAOBAI_PADDINGTOP_DP), 0, 0);
            }
        }
        //id为personal_user_plus_draweeview
        if (personalUserPlusBDraweeview != null) {
            ViewGroup.LayoutParams layoutParams = personalUserPlusBDraweeview.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) layoutParams).height = DpiUtil.dip2px(mContext, 68);
            }
        }
        //id为personal_employee_root
        if (employeeRoot != null) {
            ViewGroup.LayoutParams layoutParams = employeeRoot.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) layoutParams).bottomMargin = DpiUtil.dip2px(mContext, 25);
            }
        }
    }


    /**
     * "1" when bindRegisterGuide last showed the register guide, "2" otherwise; a logged-in bind
     * leaves isNewUser as it was.
     */
    final String getNewUserMta() {
        if (isNewUser) {
            return "1";
        } else {
            return "2";
        }
    }
}
