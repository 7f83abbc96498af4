/*
 * Runs the personal home tab: a pull-to-refresh floor list whose title bar, back-to-top button and
 * avatar offset follow the scroll, fed by JDPersonalPresenter through FloorDataManager. Lifecycle
 * hooks run in a fixed order. onCreate registers the theme, logout-broadcast and foreground
 * listeners. onCreateViews builds the list, the adapter and PersonalFloorData. Each onResume
 * replaces the HTTP group and requests platform data, onPause reports exposure, and onDestroy
 * unregisters everything. Results return through IJDPersonalView callbacks such as
 * getBusinessDataSuccess, which resets exposure flags, pushes the presenter's floor list into the
 * adapter and refreshes the title, pull-second, float layer and recommend areas. Shared state
 * includes mScrollDy, isOnRefreshTouch, two remembered pins, and the foreground and
 * isSwitchBackground flags that decide which exposure flags are reset on return.
 */
package com.jd.lib.personal.view.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.business.platform.PlatformInitializer;
import com.jd.lib.personal.business.platform.common.OrderFloorUtils;
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils;
import com.jd.lib.personal.business.platform.floor.view.FloorItemDecoration;
import com.jd.lib.personal.common.FloorExposureHelper;
import com.jd.lib.personal.common.TextColorUtils;
import com.jd.lib.personal.common.PersonalFloatGuideHelper;
import com.jd.lib.personal.common.scroll.ScrollDispatcher;
import com.jd.lib.personal.common.pullsecond.PullSecondActivityController;
import com.jd.lib.personal.common.exposuremta.ExposureMtaController;
import com.jd.lib.personal.common.exposuremta.ExposureMtaHelper;
import com.jd.lib.personal.common.exposuremta.ExposureMtaHelper2;
import com.jd.lib.personal.common.exposuremta.ExposureReporter;
import com.jd.lib.personal.common.exposuremta.MoreToolExposureHelper;
import com.jd.lib.personal.common.exposuremta.MoreToolExposureMtaController;
import com.jd.lib.personal.common.exposuremta.PlusRightExposureMtaController;
import com.jd.lib.personal.common.perfmonitor.PersonalFragmentPerfUtil;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.model.entity.BaseFloorInfoEntity;
import com.jd.lib.personal.core.model.entity.EliminateRedDot;
import com.jd.lib.personal.core.model.entity.FinanceServiceEntry;
import com.jd.lib.personal.core.model.entity.NewFunctionGuideBarEntity;
import com.jd.lib.personal.core.model.entity.TopNavigationBar;
import com.jd.lib.personal.core.model.entity.UserInfoFloorEntity;
import com.jd.lib.personal.core.presenter.data.floor.FloorDataManager;
import com.jd.lib.personal.presenter.navigator.PersonalNavigator;
import com.jd.lib.personal.presenter.adapter.PersonalHomeFloorAdapter;
import com.jd.lib.personal.presenter.home.JDPersonalPresenter;
import com.jd.lib.personal.presenter.others.callback.FloorClickMtaListener;
import com.jd.lib.personal.presenter.others.callback.PullSecondClickListener;
import com.jd.lib.personal.presenter.others.floatlayer.FloatLayerViewWrapper;
import com.jd.lib.personal.view.IJDPersonalView;
import com.jd.lib.personal.view.ThemeChangeManager;
import com.jd.lib.personal.view.view.PersonalRecyclerView;
import com.jd.lib.personal.view.view.PullToRefreshView.PersonalHomeRecyclerview;
import com.jd.lib.personal.view.view.PullToRefreshView.widget.PullToRefreshBase;
import com.jd.lib.personal.view.view.userinfo.PersonalThemeTitle;
import com.jd.lib.personal.view.view.userinfo.utils.OffsetHelper;
import com.jd.lib.personal.widget.NewFunctionGuideBar;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.entity.personal.SwitchConfigEntity;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.recommend.ui.RecommendContentLayout;
import com.weltetia.common.recommend.ui.personal.PersonalRecommendContentLayout;
import com.weltetia.common.unification.navigationbar.JDTabFragment;
import com.weltetia.common.unification.navigationbar.NavigationBase;
import com.weltetia.common.unification.statusbar.UnStatusBarTintUtil;
import com.weltetia.common.unification.title.theme.ThemeTitleHelper;
import com.weltetia.common.utils.BackForegroundWatcher;
import com.weltetia.common.utils.DeepDarkChangeManager;
import com.weltetia.common.utils.IGrayUpdateLayerShow;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.PersonalChangeSkinUtils;
import com.weltetia.common.utils.UpdateHelper;
import com.weltetia.common.utils.UpdateUtil;
import com.weltetia.common.utils.UserUtil;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpGroupWithNPS;
import com.weltetia.sdk.jdcrashreport.JdCrashReport;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.PlatformHelper;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the view for JDPersonalPresenter. It watches its own root view's layout changes to
 * resize the recommend area, supplies image views as a ViewSwitcher factory, and receives
 * pull-second, new-function bar, foreground and UI-mode callbacks.
 */
@SuppressLint("NewApi")
public class JDPersonalFragment extends JDTabFragment<JDPersonalPresenter, PersonalNavigator>
        implements View.OnLayoutChangeListener, ViewSwitcher.ViewFactory
        , PullSecondActivityController.Listener, IJDPersonalView
        , NewFunctionGuideBar.Listener // 新功能引导条的回调
        , BackForegroundWatcher.BackForegroundListener // 前后台切换监听
        , DeepDarkChangeManager.OnUIModeChangeListener
{

    static {
        try {
            // Runs once when the class loads, before any instance exists; any failure is posted as
            // a caught exception instead of being rethrown, so the fragment class still loads.
            PlatformInitializer.getInstance().init(); // 平台初始化
        } catch(Exception e) {
            JdCrashReport.postCaughtException(new IllegalArgumentException("JDPersonalFragment init get error: " + e));
        }
    }

    /**  前后台切换标志 */
    public boolean hadSwitchedBackground;
    /**
     * Root view inflated in onCreateViews; it stays null until then, so callbacks that can arrive
     * earlier (theme, dark mode, layout) check it first.
     */
    private View convertView = null;
    public static final String TAG = JDPersonalFragment.class.getSimpleName();
    /**滚动的位置 */
    int mScrollDy;
    /**是否正在下拉刷新 */
    boolean isOnRefreshTouch = false;
    private View mToTopView;
    PersonalHomeRecyclerview pullToRefreshRecyclerView;
    PersonalRecyclerView recyclerView;
    PersonalThemeTitle title;
    PersonalFloorData personalFloorData;
    TopNavigationBar mTopNavigationBar;
    PersonalHomeFloorAdapter personalHomeFloorAdapter;
    private PersonalLayoutManager personalLayoutManager;
    private RecommendContentLayout recommendContentLayout;
    private PersonalFragmentPerfUtil personalFragmentPerfUtil;
    private JDPersonalPresenter jdPersonalPresenter;
    private String questionEntryTestId = "";
    private IntentFilter logoutFilter;
    private final int TWO = 2;
    /**
     * Written only by the BackForegroundWatcher callbacks; onStop reads it to tell an
     * app-to-background stop from simply leaving this page.
     */
    private boolean foreground = true;
    private PullSecondClickListener pullSecClickListener = new PullSecondClickListener() {
        @Override
        public PullToRefreshBase.Mode onPullToRefreshBaseGetMode() {
            // Signed-out users get no pull gesture at all; signed-in users may pull in both
            // directions.
            if (!LoginUserBase.hasLogin()) {
                return PullToRefreshBase.Mode.DISABLED;
            }
            return PullToRefreshBase.Mode.BOTH;
        }

        @Override
        public void onPullDownToRefresh() {

        }

        @Override
        public void onPullDownToRefreshDrawableShowUpdate() {

        }

        @Override
        public void onSecondOpen() {
        }

        @Override
        public void onSecondClose() {
            // On closing the second floor the title is rebuilt in the same order as
            // handleTopNavigationBar: avatar, settings, background color, then the avatar source
            // picked by setTitleViewInfo.
            title.initAvatar();
            title.updateSetting(FloorDataManager.getInstance().getBaseFloorInfo().getSettingInfo());
            title.setTitleBackgroundColor(handleTopNavigationBarBackgroundColor());
            setTitleViewInfo();
        }

        @Override
        public void refreshPullSecondView(boolean isOriPrice) {
            // do nothing
        }
    };

    // 在我的钱包回调刷新
    private PersonalFloorData.ExchangeCardInfoRefresh exchangeCardInfoRefresh = new PersonalFloorData.ExchangeCardInfoRefresh() {
        @Override
        public void onRefresh() {
            // The list is sent to the top and the title put back to its unscrolled state before
            // the reload, so new data is bound from a known scroll position of 0.
            resetConvertViewScrollElements();
            requestPlatform();
        }
    };
    FloatLayerViewWrapper floatLayerViewWrapper;
    /** 新功能引导条 */
    private NewFunctionGuideBar newFunctionGuideBar;
    /**
     * Pin last used to decide whether the recommend cache must be cleared; it starts null, so the
     * first resume always clears, because TextUtils.equals(null, pin) and TextUtils.equals("",
     * null) are both false.
     */
    private String lastPin; // 上一次登录的账号
    /**
     * Set in onStop when the app went to background and cleared in onResumeAction only after
     * handleOnResumeActionFloorData has read it.
     */
    private boolean isSwitchBackground = false; // 标记是否发生后台切换
    private FloorClickMtaListener floorClickMtaListener = new FloorClickMtaListener() {
        @Override
        public void onLoginMta() {
            mtaJDLogin(); // 用户中心打点
        }
    };
    private Drawable mWindowDrawable;
    /**
     * Re-armed to true in onPauseAction and turned false by the first child view attached to the
     * list afterwards.
     */
    boolean blockOnAttachStateChangeListener = true;

    /**
     * Handles only the registered action; any other or missing action is ignored.
     */
    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action == null) {
                    return;
                }
                switch (action) {
                    case "com.weltetia.action.user.login.out":
                        if (OKLog.D) {
                            OKLog.d(TAG, "Logout receiver onReceive.");
                        }
                        // A fresh silent load runs first, and the setting dot is then shown from
                        // the cached user info floor; 0 and 8 are the values of View.VISIBLE and
                        // View.GONE.
                        silenceRefresh();
                        UserInfoFloorEntity userInfoFloorEntity = FloorDataManager.getInstance().getUserInfoFloor();
                        if (userInfoFloorEntity == null || userInfoFloorEntity.userInfoData == null) {
                            return;
                        }
                        // hybrid退出登录时设置红点
                        title.setSettingPointVisibility(userInfoFloorEntity.userInfoData.redDotOfSettingFlag ? 0 : 8);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 在super.onCreate()前隐藏窗口背景
        hideOverBackground();
        // The window background removed just above is kept in mWindowDrawable and put back only in
        // onDestroy by recoverOverBackground.
        super.onCreate(savedInstanceState);
        // 监听应用主题
        ThemeChangeManager.getInstance().addThemeChangeListener(new ThemeChangeManager.ThemeChangeListener() {
            @Override
            public void onChanged() {
                // A theme change can arrive while no activity is attached; then nothing is
                // updated. Otherwise the floor data and float layer get the current configuration
                // and the adapter rebinds.
                if (getActivity() == null) {
                    return;
                }
                if (personalFloorData != null) {
                    personalFloorData.notifyOnConfigurationChanged(thisActivity.getResources().getConfiguration());
                }
                if (floatLayerViewWrapper != null) {
                    floatLayerViewWrapper.onConfigurationChanged(thisActivity.getResources().getConfiguration());
                }
                notifyDataSetChangedForAdapter();
            }
        });
        try {
            logoutFilter = new IntentFilter("com.weltetia.action.user.login.out");
            // Registration errors are only logged in debug builds; onDestroy wraps the matching
            // unregister the same way, so a failed registration does not make the unregister
            // throw.
            getContext().registerReceiver(logoutReceiver, logoutFilter);
        } catch (Throwable e) {
            if (OKLog.D) {
                OKLog.d(TAG, "Logout receiver register error: " + e);
            }
        }
        // 初始化曝光打点控制器
        initExposureMtaController();

        // 初始化性能采样工具类
        if(personalFragmentPerfUtil == null){
            // Created once; whether this field is non-null gates every PersonalFragmentPerfUtil
            // call made in this class.
            personalFragmentPerfUtil = new PersonalFragmentPerfUtil(this);
        }
        // 注册前后台切换监听
        registerBackForegroundListener();
    }

    @Override
    public View onCreateViews(LayoutInflater inflater, Bundle arguments) {
        convertView = ImageUtil.inflate(this.thisActivity.getApplicationContext(),R.layout.personal_home_fragment, null);
        // The HTTP group must exist and the presenter's data be initialised before initViews,
        // which reads getInitialFloorList; swapping these steps would give the adapter its first
        // list before initData has run.
        mHttpGroupWithNPS = new HttpGroupWithNPS(thisActivity, thisActivity.getHttpGroupaAsynPool(), JDPersonalFragment.class.getSimpleName(), "",false);
        getPresenter().initData();
        initViews();
        setPageId("MyJD_Main");
        return convertView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 注册观察者
        registerObserver();
    }

    /**
     * 注册观察者
     */
    private void registerObserver() {
        //手动设置生命周期所有者
        LifecycleOwner lifecycleOwner;
        try {
            // getViewLifecycleOwner throws IllegalStateException when the fragment has no view;
            // the fragment itself is then used as owner and the exception is reported.
            lifecycleOwner = this.getViewLifecycleOwner();
        } catch (IllegalStateException e) {
            lifecycleOwner = this;
            JdCrashReport.postCaughtException(e);
        }

        PersonalDarkHelper.register(lifecycleOwner, (lifecycleOwner1, darkColorState) -> {
            handleDarkMode();
        });

        // Applied once right away, so the current dark state is shown without waiting for a
        // callback from the listener registered above.
        handleDarkMode();

        // Both exposure controllers are bound to the fragment's own lifecycle, not the view's;
        // onDestroy releases them explicitly.
        MoreToolExposureMtaController.Companion.attachLifecycleOwner(this);
        PlusRightExposureMtaController.Companion.attachLifecycleOwner(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The perf helper may not exist yet when this is called before onCreate, so forwarding is
        // skipped in that case.
        if(this.personalFragmentPerfUtil != null){
            PersonalFragmentPerfUtil.setUserVisibleHint(this, isVisibleToUser);
        }
    }

    final void refreshMessageRedPoint() {
        // The title fetches its own message dot only when the navigation bar is not showing
        // messages itself; it uses the current mHttpGroupWithNPS, which silenceRefresh replaces on
        // every resume.
        if (!NavigationBase.getInstance().isMsgDisplayType() && title != null) {
            title.refreshMessageRedPoint(mHttpGroupWithNPS.getHttpGroup());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted so the recommend load runs after onResumeAction below has finished, once the
        // adapter's recommend state has been set.
        post(() -> loadRecommendGeneData());
        onResumeAction();
    }

    /**
     * 处理双击我的京东tab事件
     */
    @Override
    public void onTabDoubleClick() {
        // A fling in progress is stopped first so the jump to position 0 in
        // resetConvertViewScrollElements is not overridden by leftover scrolling.
        if (recyclerView != null) {
            recyclerView.stopScroll();
        }
        resetConvertViewScrollElements();
        // 当前不处于下拉或刷新状态
        if (pullToRefreshRecyclerView != null && !isOnRefreshTouch) {
            final PullToRefreshBase.State state = pullToRefreshRecyclerView.getState();
            if (state != PullToRefreshBase.State.REFRESHING && state != PullToRefreshBase.State.MANUAL_REFRESHING) {
                pullToRefreshRecyclerView.setRefreshing();
            }
        }
    }

    /**
     * 重新回到本界面时触发的操作
     */
    private void onResumeAction() {
        // Data is requested first; the later steps reset exposure state, handle logout and restyle
        // the title while the request is in flight.
        silenceRefresh();
        handleOnResumeActionFloorData();
        //show float view
        PersonalFloatGuideHelper.getInstance(thisActivity).onResume();
        // Cleared only after handleOnResumeActionFloorData has read it; moving this line above
        // that call would make every resume reset the per-entry exposure flags, even after a trip
        // to background.
        isSwitchBackground = false;

        // 处理退出登录的情况
        handleLogout();
        // 清理推荐商详缓存数据
        clearRecommendGeneData();
        // 检测灰度更新弹层
        checkGrayUpdateLayer();
        if (title != null) {
            title.setTitleBackgroundColor(handleTopNavigationBarBackgroundColor());
            title.onResumeAction();
        }
        // Exposure tracking starts over on each resume and visible items are looked up at once, so
        // floors already on screen count as exposed again.
        ExposureMtaController.getInstance().reset();
        ExposureMtaController.getInstance().manualFindItem();
        ExposureMtaHelper2.INSTANCE.reset();
        refreshMessageRedPoint();
        if (convertView != null) {
            // Added on every resume and removed in onPauseAction, so keyboard-driven layout
            // changes are handled only while the page is active.
            convertView.addOnLayoutChangeListener(this);
        }
        setTitleViewInfo();
        // 检查更新时会改变key值存储红点的状态，为了保证回到我的京东时刷新红点，添加下面代码
        if (canShowUpdateRedPoint()) {
            if (title != null) {
                title.setSettingPointVisibility(0);
            }
        }
    }

    /**
     * Loads without showing the pull header: the old HTTP group is resumed, then destroyed, and a
     * new one is built before the presenter is reinitialised and platform data requested. It runs
     * on each resume, on the logout broadcast and on handleLoginEvent.
     */
    private void silenceRefresh() {
        if (mHttpGroupWithNPS != null) {
            mHttpGroupWithNPS.onResume();
            mHttpGroupWithNPS.destory();
        }
        mHttpGroupWithNPS = new HttpGroupWithNPS(thisActivity, thisActivity.getHttpGroupaAsynPool(),
                JDPersonalFragment.class.getSimpleName(), "", false);
        getPresenter().initData();
        requestPlatform();
    }

    /**
     * 处理退出登录的情况
     */
    private void handleLogout() {
        // Signed-in users skip all of this; the method only restores the signed-out layout.
        if (LoginUserBase.hasLogin()) {
            // 只处理退出登录的情况
            return;
        }
        getPullSecondActivityController().reset();
        if (!getPresenter().isDefaultData()) {
            getPresenter().resetDefaultData();
        }
        // 本地判断是否退出登录的情况下布局还原到初始默认状态
        if (isLogOut()) {
            if (title != null) {
                title.resetHomeTitle();
            }
            resetConvertViewScrollElements();
        } else {
            setToTopViewVisibility(mScrollDy);
        }
        // Clearing it makes the next signed-in session count as a new user in isNewUserLogin,
        // which triggers onNewUserLogin.
        oldPin = "";
        if (personalHomeFloorAdapter != null) {
            // The adapter gets the presenter's list, which resetDefaultData has just restored when
            // needed.
            personalHomeFloorAdapter.setData(getPresenter().getFloorList());
            if (Log.D) Log.d(TAG, "logout setEnableRecommendTitle setHasRecommendLoading notifyDataSetChangedForAdapter");
            notifyDataSetChangedForAdapter();
        }
        //更新皮肤
        PersonalChangeSkinUtils.getInstance().changeDefaultIcon();

        // 处理悬浮层
        if (floatLayerViewWrapper != null) {
            // The float layer goes back to the no-logistics margin before it is dismissed, so a
            // later show starts from that position.
            floatLayerViewWrapper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.promotion_margin_top_no_logistics));
            floatLayerViewWrapper.dismiss();
        }

        // 处理新功能引导条逻辑
        // 退出登录，置空已有的任何新功能引导条数据
        if (newFunctionGuideBar != null) {
            newFunctionGuideBar.setData((NewFunctionGuideBarEntity) null);
        }
    }

    /**
     * onResume时重置楼层数据的曝光标记
     */
    private void handleOnResumeActionFloorData() {
        // Floor data exists only after initViews, so a resume before the views are built does
        // nothing here.
        if (personalFloorData == null) {
            return;
        }
        // 在首页展现再重置Flag信息为true
        if (!isSwitchBackground) { //只有在正常进入页面的时候才重置
            personalFloorData.setShouldFaceLoginMta(true);
            personalFloorData.setWhiteCreditExpo(true);
            personalFloorData.setFamilyNumExpo(true);
            personalFloorData.setEnterpriseExpo(false);
            // 重置更多入口的曝光标记
            personalFloorData.resetMoreEntranceExpoFlag();
            FloorExposureHelper.getInstance().reset();
            // 重置公益服务楼层的曝光
            personalFloorData.setPublicServiceExpo(false);
            personalFloorData.setUserInfoAttentionExpo(false);
            personalFloorData.setGameInteractionExpo(false);
            //重置促销两图和三图Banner的曝光标记位
            personalFloorData.setPromotionTwoBannerExpo(false);
            personalFloorData.setPromotionThreeBannerExpo(false);
            //重置好友楼层的曝光标记位
            personalFloorData.setFriendExpo(false);
        }
        // Everything from here on is reset on every resume, including a return from background.
        personalFloorData.setVIPlusExpo(false);
        //重置认证楼层的曝光标记位
        personalFloorData.setAuthenticationExpo(false);
        // 重置动画播放标记位
        personalFloorData.setPlayUseAnim(true);
        personalFloorData.notifyFloorOnResume();
        // 重置家庭号气泡的曝光标记位
        personalFloorData.setFamilyNumBubbleExpo(false);

        // 设置VIPlus Tab曝光状态位为未曝光
        personalFloorData.setVIPlusTabExpo(false);

        //重置新用户卡片
        personalFloorData.setNewUserCardExpo(false);
    }


    /**
     * 检测是否有灰度版本更新
     */
    final void checkGrayUpdateLayer() {
        // Passes the listener below, which hides the settings dot when the gray-update layer is
        // shown.
        UpdateUtil.showMyJdGrayUpdateLayer(thisActivity, grayUpdateLayerShowListener);
    }

    /**
     * 灰度更新弹层展示回调
     */
    private final IGrayUpdateLayerShow grayUpdateLayerShowListener = new IGrayUpdateLayerShow(){
        @Override
        public void callShow(boolean bool) {
            // The boolean is not consulted: any show hides the setting dot (8 is View.GONE).
            title.setSettingPointVisibility(8);
        }
    };

    /**
     * 隐藏窗口背景
     */
    private void hideOverBackground() {
        // Each link is checked because onCreate may run before a window is available; the decor
        // view's background is stored before the window's is set to null.
        if (getActivity() != null && getActivity().getWindow() != null && getActivity().getWindow().getDecorView() != null) {
            mWindowDrawable = getActivity().getWindow().getDecorView().getBackground();
            getActivity().getWindow().setBackgroundDrawable(null);
        }
    }

    /**
     * 恢复窗口背景
     */
    private void recoverOverBackground() {
        // Restores only what hideOverBackground saved; when nothing was saved, the window
        // background is left as it is.
        if (mWindowDrawable != null && getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setBackgroundDrawable(mWindowDrawable);
        }
    }

    private boolean isGetWindowAvailable() {
        return getActivity() != null && getActivity().getWindow() != null;
    }

    private boolean canShowUpdateRedPoint() {
        if (Log.D) Log.d(TAG, String.format("remote apk version:%s", UpdateUtil.getRemoteApkVersion()));
        // No remote version means no dot.
        if (TextUtils.isEmpty(UpdateUtil.getRemoteApkVersion())) {
            return false;
        } else {
            // The dot shows only when UpdateUtil allows it and the remote version differs from the
            // one recorded under this page's key; for example remote "B" against recorded "A"
            // returns true, and "A" against "A" returns false.
            boolean showMyJdRed = UpdateUtil.showMyJdRedPoint() && !TextUtils.equals(UpdateUtil.getRemoteApkVersion(), UpdateHelper.getListVersion("JDPersonalFragment"));
            return showMyJdRed;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        onPauseAction();
    }

    /**
     * 离开本界面时触发的操作
     */
    private void onPauseAction() {
        // Pull-second activity stops and network work pauses before exposure data is reported.
        getPullSecondActivityController().stop();
        if (floatLayerViewWrapper != null) {
            floatLayerViewWrapper.onPause();
        }
        if (mHttpGroupWithNPS != null) {
            mHttpGroupWithNPS.onPause();
        }
        // 离开界面时上报曝光数据
        ExposureReporter.getInstance().report(thisActivity);
        MoreToolExposureHelper.INSTANCE.report(thisActivity);
        ExposureMtaHelper.INSTANCE.report(thisActivity);
        if (personalFloorData != null) {
            // A blocked order floor skips manual exposure for this one pause; the block is then
            // cleared so the next pause reports again.
            if (!personalFloorData.isBlockCCOrderFloorExposure()) {
                ExposureMtaController.getInstance().manualDoMta();
            } else {
                personalFloorData.setBlockCCOrderFloorExposure(false);
            }
            personalFloorData.notifyFloorOnPause();
        }
        if (convertView != null) {
            convertView.removeOnLayoutChangeListener(this);
        }
        // Re-armed so the first child attached after the next display clears it again.
        blockOnAttachStateChangeListener = true;
    }

    /**
     * Pin from the last isNewUserLogin check; unlike lastPin it is cleared on logout and drives
     * user-data resets, not the recommend cache.
     */
    private String oldPin;

    /**
     * 处理推荐商详相关缓存事件
     */
    private void clearRecommendGeneData() {
        boolean shouldClean;
        // Signed in, the cache is cleared when the pin changed since last time; signed out, it is
        // cleared once, then lastPin becomes "" so later resumes skip it.
        if (LoginUserBase.hasLogin()) { // 登录状态
            String currentPin = LoginUserBase.getLoginUserName();
            if (!TextUtils.equals(currentPin, lastPin)) {
                shouldClean = true;
                lastPin = currentPin;
            } else {
                shouldClean = false;
            }
        } else { // 退出状态
            if (!TextUtils.equals("", lastPin)) {
                shouldClean = true;
                lastPin = "";
            } else {
                shouldClean = false;
            }
        }
        if (shouldClean) { // 清理推荐商详缓存数据
            recommendDataClean();
        }
    }

    /**
     * 推荐商详缓存数据的清理
     */
    final void recommendDataClean() {
        // The adapter is notified only when there was a recommend layout to reset.
        if (recommendContentLayout != null) {
            recommendContentLayout.resetContent();
            if (personalHomeFloorAdapter != null) {
                personalHomeFloorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Recommend exposure data is uploaded on every stop, whichever way the page was left.
        PersonalFloatGuideHelper.getInstance(thisActivity).onStop();
        if (recommendContentLayout != null) {
            recommendContentLayout.uploadExpoData();
        }
        // A stop while backgrounded marks both switch flags, so the next resume keeps per-entry
        // exposure flags; otherwise the float guide is told the page was left.
        if (!foreground) {
            isSwitchBackground = true;
            hadSwitchedBackground = true;
        } else {
            PersonalFloatGuideHelper.getInstance(thisActivity).onLeave();
            hadSwitchedBackground = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 应用主题
        ThemeChangeManager.getInstance().removeListener();
        // Puts back the window background that hideOverBackground took away in onCreate.
        recoverOverBackground();
        PersonalFloatGuideHelper.getInstance(thisActivity).onDestroy();
        UpdateUtil.dialogClean();
        ExposureMtaController.getInstance().release();
        try {
            // Wrapped because registration in onCreate may have failed, and unregistering a
            // receiver that was never registered throws IllegalArgumentException.
            getContext().unregisterReceiver(logoutReceiver);
        } catch (Throwable e) {
            if (OKLog.D) {
                OKLog.d(TAG, "Logout receiver unregister error: " + e);
            }
        }
        // 解注册前后台切换监听
        unRegisterBackForegroundListener();
        // 释放曝光控制器
        MoreToolExposureMtaController.Companion.release();
        PlusRightExposureMtaController.Companion.release();
    }

    /**
     * 处理用户相关数据的重置操作
     *
     */
    private void resetUserData() {
        // 若当前已退出登录，则直接返回
        if (!LoginUserBase.hasLogin()) {
            return;
        }
        // 切换了登录用户时重置用户数据
        if (isNewUserLogin()) {
            getPresenter().onNewUserLogin();
        }
    }

    /**
     * 请求用户数据，未登录时只处理本地数据
     */
    private void requestUserData() {
        // Local data is loaded in every case; the network request follows only when signed in and
        // uses the current HTTP group.
        getPresenter().loadLocalUserData();
        // 若当前用户已退出，直接返回
        if (!LoginUserBase.hasLogin()) {
            return;
        }
        getPresenter().requestUserInfo(mHttpGroupWithNPS.getHttpGroup());
    }

    /**
     * 手动加载推荐楼层的数据
     */
    final void loadRecommendGeneData() {
        // Loads only once per layout content: skipped when data is already present or when the
        // adapter has recommend turned off. It is called from onResume, load-more and
        // handleRecommendLayout.
        if (recommendContentLayout != null && !recommendContentLayout.hasRecommendData()) {
            if (personalHomeFloorAdapter != null && this.personalHomeFloorAdapter.isRecommendEnabled()) {
                recommendContentLayout.loadRecommendData();
            }
        }
    }

    /**
     * 布局初始化操作
     */
    private void initViews() {
        // The title is built first because the pull-to-refresh view takes it as its animation view
        // below.
        title = (PersonalThemeTitle) convertView.findViewById(R.id.title_bar);
        title.afterBuild(thisActivity, this);
        title.initMessageView();
        title.setOnTitleClickListener(new PersonalThemeTitle.TitleClickListener() {
            @Override
            public void onSettingClicked() {
                getNavigator().toSetting(thisActivity);
            }

            @Override
            public void onMessageClicked() {
                getNavigator().toMessageCenter(thisActivity);
            }

            @Override
            public void onAvatarUserNameClick() {
                // The title's avatar and name lead where the header's avatar does: signed out, to sign-in.
                UserInfoFloorEntity userInfoFloorEntity = FloorDataManager.getInstance().getUserInfoFloor();
                // The user info may be missing; signed out always asks for login, even with null
                // sns info, while signed in jumps only when sns info exists.
                UserInfoFloorEntity.UserInfoData.UserInfoSns userInfoSns = userInfoFloorEntity != null && userInfoFloorEntity.userInfoData != null
                        ? userInfoFloorEntity.userInfoData.userInfoSns : null;
                if (!LoginUserBase.hasLogin()) {
                    TextColorUtils.askForLogin(thisActivity, userInfoSns);
                } else if (userInfoSns != null) {
                    PlatformJumpUtils.jump(thisActivity, userInfoSns.jumpInfo);
                }
            }
        });

        //初始化整个布局
        pullToRefreshRecyclerView = (PersonalHomeRecyclerview) convertView
                .findViewById(R.id.personal_home_recycler_view);
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshRecyclerView.setAnimView(title);
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
                // 标记正在下拉刷新
                isOnRefreshTouch = true;
                // isOnRefreshTouch stays true until onRefreshComplete runs from the success or
                // error callback.
                requestPlatform();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }

            @Override
            public void onLayoutEnd(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });

        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        // With no item animator, notifyDataSetChanged rebinds floors without change animations.
        recyclerView.setItemAnimator(null);
        personalLayoutManager = new PersonalLayoutManager(thisActivity);
        recyclerView.setLayoutManager(personalLayoutManager);
        recyclerView.addItemDecoration(new FloorItemDecoration());
        // Only the first attached child after each pause has an effect, by clearing
        // blockOnAttachStateChangeListener.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (blockOnAttachStateChangeListener) {
                    blockOnAttachStateChangeListener = false;
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });

        // 多Item初始化和值处理
        personalFloorData = new PersonalFloorData();

        //配置化楼层MTA信息
        handlePlatformCommonFloorMta();
        // 兑换卡信息刷新回调
        personalFloorData.setExchangeCardInfoRefresh(exchangeCardInfoRefresh);
        // 下拉二楼点击事件的监听器
        personalFloorData.setPullSecClickListener(pullSecClickListener);
        // 楼层点击事件的监听器
        personalFloorData.setFloorClickMtaListener(floorClickMtaListener);

        // 楼层适配器
        personalHomeFloorAdapter = new PersonalHomeFloorAdapter<>(thisActivity, personalFloorData, recyclerView);
        // Listeners are set on personalFloorData before the adapter is created with it, so floors
        // bound on the first layout already have them.
        recyclerView.setAdapter(personalHomeFloorAdapter);
        // 曝光MTA控制器绑定列表
        ExposureMtaController.getInstance().attachRecyclerView(recyclerView);

        // 推荐商详初始化和相关监听事件事件处理
        recommendContentLayout = personalHomeFloorAdapter.getRecommendContentLayout();
        // Both outcomes end the recommend perf timer; only a failure also reports the page.
        recommendContentLayout.setOnRequestResultListener(new RecommendContentLayout.OnRequestResultListener() {
            @Override
            public void onSuccess() {
                if(Log.D){
                    Log.d(TAG, "recommendContentLayout onSuccess");
                }
                if(personalFragmentPerfUtil != null){
                    PersonalFragmentPerfUtil.endBusiness("JDPersonalFragment", "commendpcBusiness", null);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                if(Log.D){
                    Log.d(TAG, "recommendContentLayout onFail");
                }
                if(personalFragmentPerfUtil != null){
                    PersonalFragmentPerfUtil.endBusiness("JDPersonalFragment", "commendpcBusiness", throwable);
                    PersonalFragmentPerfUtil.reportPage(thisActivity, "JDPersonalFragment");
                }
            }
        });

        // Relies on initData having run in onCreateViews before initViews.
        List<BaseTemplateEntity> list = getPresenter().getInitialFloorList();
        personalHomeFloorAdapter.setData(list);

        //上拉加载
        pullToRefreshRecyclerView.setOnLoadMoreListener(new PersonalHomeRecyclerview.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Scrolling to the end fetches recommend data only under the conditions in
                // loadRecommendGeneData.
                loadRecommendGeneData();
            }
        });

        //返回顶部
        mToTopView = convertView.findViewById(R.id.snap_to_top);
        mToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The fling is stopped first, or it could carry the list past position 0 again
                // after the jump.
                recyclerView.stopScroll();
                //切换到全彩
                showFullColorForTitleBar();
                //滚到顶部
                recyclerView.scrollToPosition(0);
                //snap to top消失
                setToTopViewVisibility(0);
                mScrollDy = 0;
            }
        });
        // 监听Scroll改变事件
        pullToRefreshRecyclerView.setExternalScrollListener(new PersonalHomeRecyclerview.ExternalScrollListener() {
            @Override
            public void scroll(int dy, int totalDy) {
                // 监听滚动事件，使title跟着变化
                if (!isAdded()) {
                    return;
                }
                // Scroll events are ignored while a refresh is running or before the adapter
                // exists, so mScrollDy keeps the last accepted total.
                if (!((!pullRefreshNotComplete()) && (personalHomeFloorAdapter != null))) {
                    // 若正在刷新，就不允许滑动
                    return;
                }
                if (Log.D) {
                    Log.d(TAG, "externalScrollListener scroll dy=" + dy + "   mScrollDy=" + mScrollDy + "   totalDy=" + totalDy);
                }
                // totalDy is an absolute offset, so the title, avatar and back-to-top button are
                // driven by position, not by the delta.
                mScrollDy = totalDy;
                onScrollChangedRecycler(dy);
                onScrollChangedViewSet(totalDy);
                onScrollChangedSAvatarOffset(totalDy);
                // 处理snap to top控件的显示与隐藏
                setToTopViewVisibility(totalDy);
            }
        });

        // 初始化悬浮层
        if (convertView instanceof ViewGroup) {
            // The float layer needs a ViewGroup parent; with any other root it stays null and
            // every float-layer call in this class is skipped.
            floatLayerViewWrapper = new FloatLayerViewWrapper(thisActivity, (ViewGroup) convertView, recyclerView);
            pullToRefreshRecyclerView.setFloatLayerWrapper(floatLayerViewWrapper);
        }
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // A finger down stops pull-second activity; returning false lets the RecyclerView
                // still handle the touch normally.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    getPullSecondActivityController().stop();
                }
                return false;
            }
        });

        newFunctionGuideBar = (NewFunctionGuideBar) convertView.findViewById(R.id.new_function_guide_bar);
        // The guide bar reports back through this fragment's NewFunctionGuideBar.Listener methods.
        newFunctionGuideBar.init(thisActivity);
        newFunctionGuideBar.setListener(this);

        //title绑定楼层数据
        title.attach(personalFloorData);
    }

    /**
     * 获取下拉二楼活动控制器
     */
    final PullSecondActivityController getPullSecondActivityController() {
        // Each call passes the current list view and floor data to getInstance; before initViews
        // both are still null.
        return PullSecondActivityController.getInstance(thisActivity, pullToRefreshRecyclerView, personalFloorData);
    }

    /**
     * 配置化楼层曝光打点实现
     */
    private void handlePlatformCommonFloorMta() {
        new PersonalHomeCommonFloorMta(personalFloorData.mManageKey) {
        };
    }

    /**
     * 初始化曝光打点控制器
     */
    private void initExposureMtaController() {
        try {
            // Registers four floor types looked up by id in personal_home; any lookup or init
            // failure is reported rather than thrown.
            ExposureMtaController.getInstance().init(thisActivity).addSpecialItemTypes(

                    //问答楼层
                    PlatformHelper.getFloorTypeById("personal_home", "wendadongtai"),
                    //金融服务楼层
                    PlatformHelper.getFloorTypeById("personal_home", "npcard_jinrongfuwu"),
                    //孕婴楼层
                    PlatformHelper.getFloorTypeById("personal_home", "npcard_mybaby"),
                    //权益楼层
                    PlatformHelper.getFloorTypeById("personal_home", "npcard_quanyi"));
        } catch(Exception e) {
            JdCrashReport.postCaughtException(new IllegalArgumentException("ExposureMtaController init error: " + e));
        }
    }

    /**
     * 重置ConvertView内部滚动部分带动效的控件
     */
    final void resetConvertViewScrollElements() {
        // 恢复title控件
        onScrollChangedViewSet(0);
        // Passing 0 to each scroll handler puts the title, the back-to-top button and the avatar
        // offset into their top-of-list state.
        setToTopViewVisibility(0);
        // 缩回至初始位置
        onScrollChangedSAvatarOffset(0);

        if (this.personalHomeFloorAdapter != null) {
            // 恢复重置有动画效果的控件
            this.personalHomeFloorAdapter.resetAnimViews();
        }
        // After scrolling to position 0, mScrollDy is zeroed below so the next scroll event starts
        // counting from the top.
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().scrollToPosition(0);
        }

        mScrollDy = 0;
    }

    public void setTitleViewInfo() {
        // 获取用户头像信息
        String headImageImg = null;
        // 已登录需读取头像信息
        if (!getPresenter().isDefaultData() && getPresenter().hasUserAvatar()) {
            headImageImg = getPresenter().getUserAvatar();
        }
        // 获取楼层信息实体类
        BaseFloorInfoEntity baseFloorInfoEntity = FloorDataManager.getInstance().getBaseFloorInfo();
        boolean isTopNavigationBarExit = (baseFloorInfoEntity != null && baseFloorInfoEntity.floorInfoData != null && baseFloorInfoEntity.floorInfoData.topNavigationBar != null);
        // 顶部导航栏存在且配置了头像时，使用导航栏的头像
        if (isTopNavigationBarExit && !TextUtils.isEmpty(baseFloorInfoEntity.floorInfoData.topNavigationBar.headImg)) {
            headImageImg = baseFloorInfoEntity.floorInfoData.topNavigationBar.headImg;
        }
        // mTopNavigationBar is cleared when the base info has no bar, so stale bar data is not
        // passed to the title.
        if (isTopNavigationBarExit) {
            mTopNavigationBar = baseFloorInfoEntity.floorInfoData.topNavigationBar;
        } else {
            mTopNavigationBar = null;
        }
        if (title != null) {
            title.setUserAvatar(headImageImg, mTopNavigationBar);
        }
    }

    /**
     * 列表已有第一行item时，返回状态栏高度加15dp，否则返回0
     */
    public int getUserInfoItemViewHeight() {
        // Returns 0 while the list has no first child. Example: status bar 60 px and 15dp at
        // density 3 (45 px) give 105; with status-bar tinting enabled the status-bar part is 0,
        // giving 45.
        int firstItemHeight = 0;
        if (recyclerView == null || recyclerView.getLayoutManager() == null || recyclerView.getLayoutManager().getChildAt(0) == null) {
            return firstItemHeight;
        }
        //状态栏
        firstItemHeight += getStatusBarHeight();
        final int buffer = DPIUtil.dip2px(15);
        firstItemHeight += buffer;
        return firstItemHeight;
    }

    final void onScrollChangedViewSet(final int offsetY) {
        if (title != null) {
            title.changeTitleColorVarScrolling(offsetY);
        }
    }

    final void onScrollChangedSAvatarOffset(final int offset) {
        if (title == null) {
            return;
        }
        // Listeners of OffsetHelper get the offset before the title itself moves.
        OffsetHelper.Companion.getInstance().dispatchOnOffsetChange(offset);
        title.setTitleBarOffset(offset);
    }

    /**
     * 头像偏移到最大值时调用
     */
    final void onScrollFullAvatarOffset() {
        if (title == null) {
            return;
        }
        final int offset = 1;
        OffsetHelper.Companion.getInstance().dispatchOnOffsetChange(offset);
        title.setFullTitleBarOffset();
    }

    final void onScrollChangedRecycler(final int dy) {
        // 事件透传
        ScrollDispatcher.getInstance().dispatchScroll(dy);
    }

    final void showFullColorForTitleBar() {
        if (title != null) {
            // The title is set to its unscrolled colors, with the height of the first list row as
            // reference.
            title.initTitleBarColor(false, getUserInfoItemViewHeight());
            title.setRootImageFullColor();
        }
    }

    final void setToTopViewVisibility(final int scrollDy) {
        if (mToTopView == null) {
            return;
        }
        // The button shows once the scroll passes half the screen height. Example: a screen 2400
        // px tall gives 1200, so totalDy 1300 shows it and 800 hides it; visibility is changed
        // only on a transition.
        if (scrollDy < DPIUtil.getHeight(getContext()) / 2) {
            if (mToTopView.getVisibility() == View.VISIBLE) {
                mToTopView.setVisibility(View.GONE);
            }
        } else if (mToTopView.getVisibility() == View.GONE) {
            mToTopView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View makeView() {
        // Used as a ViewSwitcher factory: each view is a drawee image tagged "icon", full width
        // and 15% of screen height, for example 300 px on a 2000 px screen.
        ImageView iv = new SimpleDraweeView(thisActivity);
        iv.setTag("icon");
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                DPIUtil.getHeight(getContext()) * 15 / 100));
        return iv;
    }

    /**
     * 判断登录用户是否与上次记录的用户不同
     *
     */
    private boolean isNewUserLogin() {
        // Compares and stores in one step, so two calls in a row for the same pin return true,
        // then false.
        String mPin = LoginUserBase.getUserPin();
        boolean isNewUser = !TextUtils.equals(mPin, oldPin);
        oldPin = mPin;
        return isNewUser;
    }

    /**
     * 判断是否从已登录切换到未登录状态
     *
     */
    private boolean isLogOut() {
        // True only between a logout and the moment handleLogout clears oldPin: the current pin is
        // empty and a previous pin was recorded.
        return TextUtils.isEmpty(LoginUserBase.getUserPin()) && !TextUtils.isEmpty(oldPin);
    }

    @Override
    public String getPageParam() {
        // 登录态埋点统计需要
        if (LoginUserBase.hasLogin()) {
            // The page parameter records login state for tracking: "1" signed in, "0" signed out.
            return "1"; // 登录态
        } else {
            return "0"; // 非登录态
        }
    }

    private String handleTopNavigationBarBackgroundColor() {
        // White is the fallback when there is no base info, no navigation bar or an empty
        // contentColor.
        String backgroundColor = "#ffffff";
        BaseFloorInfoEntity baseFloorInfoEntity = FloorDataManager.getInstance().getBaseFloorInfo();
        TopNavigationBar topNavigationBar = baseFloorInfoEntity == null ? null : baseFloorInfoEntity.getTopNavigationBar();
        if (topNavigationBar != null && !TextUtils.isEmpty(topNavigationBar.contentColor)) {
            backgroundColor = topNavigationBar.contentColor;
        }
        return backgroundColor;
    }

    @Override
    public void clickNavigation(int preTabId, int curTabId, String msg) {
    }

    /**
     * 用于personalFloorData中数据刷新后通过Adapter通知刷新界面
     */
    private void notifyDataSetChangedForAdapter() {
        if (Log.D)
            Log.d(TAG, "notifyDataSetChangedForAdapter recyclerView==");
        // Posting defers the notify to the view's message queue, so it runs after the current call
        // stack, including any layout pass in progress.
        try {
            if (recyclerView != null) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (personalHomeFloorAdapter != null) {
                            personalHomeFloorAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        } catch (Exception e) {
            if (Log.D) {
                e.printStackTrace();
            }
            if (recyclerView != null) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (personalHomeFloorAdapter != null) {
                            personalHomeFloorAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected BaseNavigator createNavigator() {
        if (Log.D)
            Log.d(TAG, "createNavigator: ");
        return new PersonalNavigator();
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        if (Log.D)
            Log.d(TAG, "createPresenter: ");
        // The presenter is kept in a field and attached to this view before it is returned to the
        // base class.
        jdPersonalPresenter = new JDPersonalPresenter(thisActivity);
        jdPersonalPresenter.attachUI(this);
        return jdPersonalPresenter;
    }

    final void requestPlatform() {
        if(personalFragmentPerfUtil != null){
            // Starts the perf timer that handlePerfMonitor ends on success or error.
            PersonalFragmentPerfUtil.startBusiness("JDPersonalFragment", "personinfoBusiness");
        }
        getPresenter().requestPlatformData();
    }

    @Override
    public void personalInfoLoadedEnd() {

    }

    @Override
    public void switchConfigLoaded(SwitchConfigEntity switchConfigEntity) {
    }

    @Override
    public void questionFloorLoaded() {
        if (personalHomeFloorAdapter != null) {
            // Replaces the adapter's list with the presenter's floor list once the question floor
            // has loaded.
            personalHomeFloorAdapter.setData(getPresenter().getFloorList());
        }
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent keyEvent) {
        // Returning false leaves every key event unconsumed.
        return false;
    }

    final void initFloatView() {
        if (floatLayerViewWrapper == null) {
            return;
        }
        floatLayerViewWrapper.init();
    }

    private void initPullSecView() {
        if (pullToRefreshRecyclerView != null) {
            BaseFloorInfoEntity entity = FloorDataManager.getInstance().getBaseFloorInfo();
            // Signed in with base info, the controller gets the data and this fragment as
            // listener; otherwise the pull-second view is hidden.
            if (LoginUserBase.hasLogin() && entity != null) {
                getPullSecondActivityController().setData(entity);
                getPullSecondActivityController().setListener(this);
            } else {
                getPullSecondActivityController().hide();
            }
        }
    }

    private void initFirstBuyFloatView() {
        BaseFloorInfoEntity entity = FloorDataManager.getInstance().getBaseFloorInfo();
        if (LoginUserBase.hasLogin() && entity != null) {
            if (entity.floorInfoData != null) {
                // The float guide data is updated only when signed in with floor info present;
                // otherwise the helper keeps whatever it had.
                PersonalFloatGuideHelper.getInstance(thisActivity).setUserFloatGuide(entity.floorInfoData.userFloatGuide);
            }
        }
    }

    @Override
    public void channelEliminateRedDotRequestSuccess(EliminateRedDot eliminateRedDot) {
        if (Log.D)
            Log.d(TAG, "ChannelManager OnChannelEliminateRedDotListener  onSuccess");
    }

    @Override
    public void showXView(String goodsTitle, int index) {
        PersonalFloatGuideHelper.getInstance(thisActivity).showXView(goodsTitle);
    }

    @Override
    public void showPullSecondXView(String goodsTitle, int index) {
        // The index is not passed on; both kinds of X view use the same helper.
        showXView(goodsTitle, index);
    }

    @Override
    public void onFinanceServiceItemClick(int serviceItemIndex, @NonNull FinanceServiceEntry.FinanceServiceEntryItem entryItem) {
        // 点击事件触发请求
        getPresenter().requestFinanceService(mHttpGroupWithNPS.getHttpGroup(), entryItem.info);

        //点击打点
        String categeoryName2 = entryItem.oneCategory;
        // The click label joins category and index; for example category "loan" at index 2 gives
        // "loan_2".
        ExposureMtaController.getInstance().clickMta("MyJD_Banking", "jinrongfuwu", categeoryName2 + "_" + serviceItemIndex);
    }

    @Override
    public void getBusinessDataSuccess() {
        // Order matters: the pull header closes first, then resetUserData runs before
        // requestUserData so any new-user reset happens before fresh user info is requested.
        onRefreshComplete();
        resetUserData();
        requestUserData();
        MoreToolExposureHelper.INSTANCE.reset();
        ExposureMtaHelper.INSTANCE.reset();
        if (personalHomeFloorAdapter != null) {
            // Exposure state is cleared before the adapter gets new data, so floors rebound from
            // this result are exposed again.
            ExposureReporter.getInstance().reset();
            if (floatLayerViewWrapper != null) {
                floatLayerViewWrapper.reset();
            }
            //清空banner曝光
            if (personalFloorData != null) {
                personalFloorData.getCommonBannerExpo().clear();
                //开启多小标曝光开关
                personalFloorData.setNeedCommonMultiIconExpo(true);
                personalFloorData.setNeedMyOwnerExpo(true);
                //重置配置化的所有曝光标记状态
                personalFloorData.getCommonExpoSet().clear();
                //重置物流曝光标记
                personalFloorData.setLogisticExposureMta(false);
                //重置钱包楼层曝光拦截标记
                personalFloorData.setBlockCCWalletFloorExposure(false);
                //重置头像加载失败标记
                personalFloorData.setUserAvatarLoadedFailed(false);
            }

            // Pull-second, first-buy and float views are set up only after the adapter holds the
            // new list.
            personalHomeFloorAdapter.setData(getPresenter().getFloorList());
            initPullSecView();
            initFirstBuyFloatView();
            initFloatView();

            // 让推荐商详楼层根据数据展现与否，决定是否需要请求数据
            handleRecommendLayout();
            // The float layer margin follows whether logistics or comment reminders are showing.
            resetFloatViewPosition(OrderFloorUtils.isLogisticsOrCommentRemindShow());

        }
        handleTopNavigationBar();
        handleNewFunctionBar();
        // 性能上报
        handlePerfMonitor(null);
    }

    /**
     * 处理新功能引导条相关事件
     */
    private void handleNewFunctionBar() {
        // Signed out, the bar keeps the empty data that handleLogout gave it.
        if (!LoginUserBase.hasLogin()) {
            return;
        }
        // 更新到新功能引导条
        if (newFunctionGuideBar != null) {
            newFunctionGuideBar.setData(FloorDataManager.getInstance().getNewFunctionGuideBar());
        }
    }

    /**
     * 处理推荐楼层相关事件
     */
    private void handleRecommendLayout() {
        if (personalHomeFloorAdapter == null) {
            return;
        }
        // The recommend floor is shown only when FloorDataManager holds recommend data; the rebind
        // and the load then follow.
        if (FloorDataManager.getInstance().getRecommendData() != null) { // 有推荐数据时，应该把推荐楼层显示出来
            personalHomeFloorAdapter.setRecommendEnabled(true);
        } else {
            personalHomeFloorAdapter.setRecommendEnabled(false);
        }
        notifyDataSetChangedForAdapter();
        loadRecommendGeneData();
    }

    /**
     * 处理头部相关事件
     */
    private void handleTopNavigationBar() {
        if (title == null) {
            return;
        }
        // 初始化title的头像数据
        title.initAvatar();
        // 刷新当前title的设置信息
        BaseFloorInfoEntity baseFloorInfoEntity = FloorDataManager.getInstance().getBaseFloorInfo();
        if (baseFloorInfoEntity != null) {
            TopNavigationBar.SettingInfo settingInfo = baseFloorInfoEntity.getSettingInfo();
            title.updateSetting(settingInfo);
            // 刷新背景颜色
            title.setTitleBackgroundColor(handleTopNavigationBarBackgroundColor());
            // 刷新字体大小气泡状态
            title.dealTextSizeBubble(baseFloorInfoEntity.getTextSizeBubbleEntity());
            title.dealFriend(baseFloorInfoEntity.getFriendsBubbleEntity());
        }

        // 更新Title信息
        setTitleViewInfo();
        UserInfoFloorEntity userInfoFloorEntity = FloorDataManager.getInstance().getUserInfoFloor();
        // Setting and message colors come from the user head style only when that config exists
        // and no theme title is in effect for "MYJD".
        if (userInfoFloorEntity != null && userInfoFloorEntity.userInfoData != null && userInfoFloorEntity.userInfoData.headStyleConfig != null && userInfoFloorEntity.userInfoData.headStyleConfig.textStyle != null && !ThemeTitleHelper.isThemeTitleEffected("MYJD")) {
            title.setSettingAndMessageColor(userInfoFloorEntity.userInfoData.headStyleConfig.textStyle.used);
        }

    }

    @Override
    public void getBusinessDataError(Throwable e) {
        // On error only the header closes and perf is reported; the adapter keeps its current
        // data.
        onRefreshComplete();
        // 性能上报
        handlePerfMonitor(e);
    }

    /**
     * 处理性能上报
     */
    private void handlePerfMonitor(Throwable throwable) {
        if(personalFragmentPerfUtil != null){
            PersonalFragmentPerfUtil.endBusiness("JDPersonalFragment", "personinfoBusiness", throwable);
            PersonalFragmentPerfUtil.reportPage(thisActivity, "JDPersonalFragment");
        }
    }

    @Override
    public void handleLoginEvent() {
        /* 登陆后 */
        silenceRefresh();
    }

    private void onRefreshComplete() {
        // The touch flag is always cleared, but the header is completed only while it is in a
        // refreshing state.
        isOnRefreshTouch = false;
        if (pullToRefreshRecyclerView != null) {
            if (pullRefreshNotComplete()) {
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        }
    }

    /**
     * Returns false when the view is missing, which callers read as "not refreshing".
     */
    private boolean pullRefreshNotComplete() {
        if (pullToRefreshRecyclerView == null) {
            return false;
        }
        final PullToRefreshBase.State state = pullToRefreshRecyclerView.getState();
        return state == PullToRefreshBase.State.REFRESHING || state == PullToRefreshBase.State.MANUAL_REFRESHING;
    }

    private void resetFloatViewPosition(boolean showLogistics) {
        if (floatLayerViewWrapper == null) {
            return;
        }
        if (showLogistics) {
            // The top margin depends on whether logistics content is shown; the float layer is
            // repositioned afterwards.
            floatLayerViewWrapper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.promotion_margin_top_logistics));
        } else {
            floatLayerViewWrapper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.promotion_margin_top_no_logistics));
        }
        floatLayerViewWrapper.updatePosition();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation and other configuration changes are passed to the floor data and the float
        // layer, the same way the theme listener does.
        if (personalFloorData != null) {
            personalFloorData.notifyOnConfigurationChanged(newConfig);
        }
        if (floatLayerViewWrapper != null) {
            floatLayerViewWrapper.onConfigurationChanged(newConfig);
        }
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        boolean isOnKeyboardShow = false ;
        if(Log.D){
            Log.d(TAG, String.format("bottom:%d oldBottom:%d", bottom, oldBottom));
        }
        // Only a real change between two nonzero bottoms counts. Example: bottom 1800 after
        // oldBottom 2200 gives -400, taken as the keyboard showing; the recommend height then
        // becomes 1800 minus top minus the other floors' height.
        if((oldBottom != 0 && bottom != 0) && (oldBottom != bottom)) {
            // isKeyboardShow
            if (bottom - oldBottom < 0) {
                isOnKeyboardShow = true;
            }
            if (recyclerView != null) {
                recyclerView.calculateNavigationBarHeight(isOnKeyboardShow);
            }
            // 处理推荐商详区域高度问题
            if (personalHomeFloorAdapter != null) {
                final PersonalRecommendContentLayout recommendLayout = personalHomeFloorAdapter.getRecommendContentLayout();
                if (recommendLayout != null) {
                    if (recommendLayout.getLayoutParams() != null) {
                        // 布局高度变化时，需要动态修改高度
                        recommendLayout.getLayoutParams().height = bottom - top - personalHomeFloorAdapter.getOtherFloorsHeight();
                    }
                }
            }
        }
    }

    private int getStatusBarHeight() {
        if (null == thisActivity) {
            return 0;
        }
        // Returns 0 when status-bar tinting is enabled for the activity and when there is no
        // activity.
        if (UnStatusBarTintUtil.isEnable(thisActivity)) {
            return 0;
        }
        return UnStatusBarTintUtil.getStatusBarHeight(thisActivity);
    }

    /**
     * 我的京东二楼锚点楼层发生变化时的更新逻辑
     */
    @Override
    public void onAnchorFloorChanged(@NotNull String floorId) {
        // Ignored during a refresh or before the views exist; -1 from getFloorPosition means the
        // floor is not in the current data.
        if (pullRefreshNotComplete() || recyclerView == null || personalLayoutManager == null
                || personalHomeFloorAdapter == null || personalFloorData == null) {
            return;
        }
        int dataPosition = FloorDataManager.getInstance().getFloorPosition(floorId);
        if (dataPosition == -1) {
            return;
        }
        recyclerView.stopScroll();
        personalHomeFloorAdapter.resetAnimViews(); // 重置部分楼层的效果
        // Animated floors are reset before the smooth scroll to the anchor, and PersonalFloorData
        // is told which floor was targeted.
        personalLayoutManager.smoothScrollToPosition(recyclerView, null, dataPosition);
        personalFloorData.notifyNewFunctionGuide(floorId);
        post(new Runnable() {
            @Override
            public void run() {
                // The position is looked up again because the data may change within 100 ms;
                // scrolling is stopped only if the floor is still present.
                int dataPosition = FloorDataManager.getInstance().getFloorPosition(floorId);
                if (dataPosition == -1) {
                    return;
                }
                recyclerView.stopScroll();
            }
        }, 100);

    }

    final void mtaJDLogin() {
        // Only signed-out users are tracked; the value is "1" for a new user and "2" otherwise.
        if (LoginUserBase.hasLogin()) {
            return;
        }
        boolean isNewUser = isNewUser();
        MtaReporter.sendClick(thisActivity, "MyJD_Login", isNewUser ? "1" : "2", "MyJD_Main");
    }

    private boolean isNewUser() {
        // A user counts as new when the sns info offers a register image and no account is stored
        // by the login helper.
        UserInfoFloorEntity userInfoFloorEntity = FloorDataManager.getInstance().getUserInfoFloor();
        if (userInfoFloorEntity == null) {
            return false;
        }
        if (userInfoFloorEntity.userInfoData != null
                && userInfoFloorEntity.userInfoData.userInfoSns != null) {
            String registerImgUrl = userInfoFloorEntity.userInfoData.userInfoSns.registerImgUrl;
            String userAccount = UserUtil.getWJLoginHelper().getUserAccount();
            if (!TextUtils.isEmpty(registerImgUrl) && TextUtils.isEmpty(userAccount)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 处理夜间模式逻辑
     */
    final void handleDarkMode() {
        // The root gets the dark-aware background and the title restyles itself; this runs on view
        // creation, on dark-state changes and on UI-mode changes.
        if (this.convertView != null) {
            View rootView = this.convertView.findViewById(R.id.rl_root);
            PersonalDarkHelper.setBackgroundResource(rootView, R.color.card_divider_color, PersonalDarkColorResourceIds.DARK_B1);
        }
        if (title != null) {
            title.handleDarkMode();
        }
    }

    /**
     * 夜间模式主题色发生变化时，触发此回调方法
     */
    @Override
    public void onUIModeChanged(int mode) {
        handleDarkMode();
    }

    @Override
    public void onBackToForeground() {
        // onStop reads this flag to decide whether exposure flags survive the next resume.
        foreground = true;
    }

    @Override
    public void onForeToBackground() {
        foreground = false;
    }

    /** 注册前后台切换监听 */
    private void registerBackForegroundListener() {
        BackForegroundWatcher.getInstance().registerListener(this);
    }

    /** 解注册前后台切换监听 */
    private void unRegisterBackForegroundListener() {
        BackForegroundWatcher.getInstance().unRegisterListener(this);
    }
}
