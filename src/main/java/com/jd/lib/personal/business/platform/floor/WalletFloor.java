/*
 * Renders a wallet section of the personal home page: a header view (HomeNext) plus up to four
 * WalletItem slots, filled from a Wallet entity's config list and its ext user info response.
 * initView collects the four item views into walletItems, relying on initData having already
 * created that list, and registers this class as the click listener for all of them. showData
 * passes a Wallet to bindHomeWalletViewHolder, which fills the slots and stores each slot's config
 * and the response as view tags. onClick reads those tags back to report the click, jump, clear
 * the red dot and save its version; one reused runnable handles card exposure reporting.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.jd.lib.personal.R;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.common.jump.JumpHelper2;
import com.jd.lib.personal.core.common.utils.ExtUserInfoHelper;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.jd.lib.personal.core.model.entity.Wallet;
import com.jd.lib.personal.view.view.HomeNext;
import com.jd.lib.personal.view.view.WalletItem;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.ExtUserInfo;
import com.weltetia.common.entity.personal.ExtUserInfoResponse;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener so one handler serves the header and all four items, telling them
 * apart by view type.
 */
public class WalletFloor extends AbstractPersonalFloor implements View.OnClickListener {
    /**
     * Slot views in layout order; bindHomeWalletViewHolder fills them by position, so the list
     * size (four after initView) caps how many visible configs are shown.
     */
    private List<WalletItem> walletItems;
    HomeNext homeNext;

    /**
     * Built lazily on the first mtaJdKa call and then reused; its functionId is overwritten on
     * each call and read only when run executes.
     */
    private MtaJdCardExpoRunnable mtaJdCardExpoRunnable;

    public WalletFloor(Context context, PersonalFloorData floorData, String floorId, ViewGroup endView) {
        super(context, floorData, floorId, endView);
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // Created here because initView adds the four item views to it.
        walletItems = new ArrayList<>();
    }

    @Override
    public ViewGroup createRootView(ViewGroup parentView) {
        return inflate(R.layout.personal_home_wallet, parentView);
    }

    @Override
    public void showData(BaseTemplateEntity templateEntity) {
        // Entities of any other type are ignored and the views keep their previous content.
        if (templateEntity instanceof Wallet) {
            this.bindHomeWalletViewHolder((Wallet) templateEntity);
        }
    }

    @Override
    protected void onDestroyView() {
        // Clearing the field only drops this floor's reference; a later mtaJdKa call builds a
        // fresh runnable.
        if (mtaJdCardExpoRunnable != null) {
            mtaJdCardExpoRunnable = null;
        }
    }

    @Override
    protected void onCreatedView() {
    }

    @Override
    protected void initView() {
        homeNext = findViewById(R.id.personal_home_wallet_next);
        WalletItem item1 = findViewById(R.id.personal_home_wallet_1);
        WalletItem item2 = findViewById(R.id.personal_home_wallet_2);
        WalletItem item3 = findViewById(R.id.personal_home_wallet_3);
        WalletItem item4 = findViewById(R.id.personal_home_wallet_4);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
        walletItems.add(item1);
        walletItems.add(item2);
        walletItems.add(item3);
        walletItems.add(item4);
        homeNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks rejected by ClickGuard are dropped entirely, so no report, jump or red-dot change
        // happens.
        if (!ClickGuard.isFastClick() && view != null) {
            if (view instanceof WalletItem) {
                WalletItem item = (WalletItem) view;
                // Both tags are written in bindHomeWalletViewHolder; an item that was never bound
                // has no HomeConfig tag, so clicking it does nothing.
                Object object = view.getTag(R.id.tag_homeconfig);
                Object tag = view.getTag(R.id.tag_ext_response);
                HomeConfig homeConfig = null;
                if (object instanceof HomeConfig) {
                    homeConfig = (HomeConfig) object;
                }

                ExtUserInfoResponse response = null;
                if (tag instanceof ExtUserInfoResponse) {
                    response = (ExtUserInfoResponse) tag;
                }

                if (homeConfig != null && item != null && mFloorData != null) {
                    if (response != null) {
                        // The item decides from its ext info whether the floor-wide red-dot
                        // handling must be rerun.
                        boolean shouldRefresh = item.handleRedDotsClick(response.getExtUserInfo(homeConfig.functionId));
                        if (shouldRefresh && ((PersonalFloorData) mFloorData).getHandleRedDots() != null) {
                            ((PersonalFloorData) mFloorData).getHandleRedDots().handleRedDots();
                        }
                    }
                    // Read before hideRedPoint below, so the click report carries the red-dot
                    // state the user actually saw.
                    boolean showRedPot = item.isRedPointShow();
                    personalJumpWrapped(homeConfig, response, showRedPot);
                    item.hideRedPoint();
                    // Stores the config's red-dot version under its function id.
                    RedDotTimeUtils.saveRedDotVersion(homeConfig.functionId, homeConfig.reddotversion);
                    ((PersonalFloorData) mFloorData).optionsGuideViewVisible(View.GONE, true);
                }
            } else if (view instanceof HomeNext) {
                // The header path jumps directly, with no click report.
                Object object = view.getTag(R.id.tag_homeconfig);
                if (object instanceof HomeConfig) {
                    HomeConfig homeConfig = (HomeConfig) object;
                    JumpHelper2.jump(baseActivity, homeConfig);
                    if (homeNext != null) {
                        homeNext.setRedPointVisibility(View.GONE);
                    }
                    RedDotTimeUtils.saveRedDotVersion(homeConfig.functionId, homeConfig.reddotversion);
                    if (mFloorData != null) {
                        ((PersonalFloorData) mFloorData).optionsGuideViewVisible(View.GONE, true);
                    }
                }
            }
        }
    }

    private void bindHomeWalletViewHolder(Wallet entity) {
        HomeConfig config = null;
        ExtUserInfoResponse response = null;
        if (entity != null) {
            config = entity.homeConfig;
            response = entity.getExtUserInfoResponse();
        }
        // Runs even when entity is null, in which case config and response are both null; the
        // returned config alone decides whether anything is bound.
        config = ExtUserInfoHelper.applyExtUserInfo(config, response);
        // A missing or empty showItem list leaves the whole floor untouched, header included.
        if (config != null && config.showItem != null && !config.showItem.isEmpty()) {
            homeNext.setIcon(config.lableImage);
            homeNext.setTitle(config.lableName);
            homeNext.setSubTitleTextAndColor(config);
            homeNext.setTag(R.id.tag_homeconfig, config);

            int size = config.showItem.size();
            int index = 0;
            int count = walletItems.size();

            // index counts filled slots, not configs; for showItem [A hidden, B, null, C, D, E]
            // slots 0 to 3 get B, C, D, E, and a further visible config would reach index 4 and
            // return.
            for (int i = 0; i < size; i++) {
                HomeConfig cnf = config.showItem.get(i);
                if (cnf == null || !cnf.visible) {
                    continue;
                }
                if (index >= count) {
                    // Returning here also skips registering the layout listener after the loop.
                    return;
                }

                WalletItem walletItem = walletItems.get(index);
                index++;
                walletItem.bindData(cnf);

                // Three cases: no or unavailable entity shows plain config data; a wallet-wide
                // degrade flag on the response does the same for every slot; otherwise each slot
                // uses its own ext info.
                if (entity == null || !entity.isAvailable()) {
                    // When logged in, the icon and user info are left as bindData set them.
                    if (!LoginUserBase.hasLogin()) {
                        walletItem.setIcon(cnf.lableImage);
                        walletItem.resetUserInfo();
                    }
                    walletItem.setSubTitle(cnf);
                } else {

                    // Red dots, subtitle color and exposure reporting are skipped in this case.
                    if (response != null && response.qianbaoDegradeStatus) {
                        walletItem.setIcon(cnf.lableImage);
                        walletItem.resetUserInfo();
                        walletItem.setSubTitle(cnf);
                    } else {

                        if (response != null) {
                            ExtUserInfo extUserInfo = response.getExtUserInfo(cnf.functionId);
                            if (extUserInfo != null) {
                                // A degraded entry falls back to the config icon but still gets
                                // subtitle color and red-dot handling below.
                                if (extUserInfo.isDegrade) {
                                    walletItem.setIcon(cnf.lableImage);
                                    walletItem.resetUserInfo();
                                } else {
                                    walletItem.setExtUserInfo(extUserInfo);
                                }
                                walletItem.setSubTitleColor(cnf);
                                walletItem.handleRedDots(extUserInfo);
                                // Exposure reporting is suppressed when the response sets
                                // isWalletExpoGray.
                                if (!response.isWalletExpoGray) {
                                    mtaJdKa(extUserInfo.functionId);
                                }
                            } else {
                                walletItem.setIcon(cnf.lableImage);
                                walletItem.resetUserInfo();
                            }
                        }

                        walletItem.setSubTitle(cnf);
                    }
                }

                // Runs for every bound slot whatever branch was taken; the response tag may be
                // null, which onClick tolerates.
                walletItem.showRedPoint(response, cnf);
                walletItem.setTag(R.id.tag_homeconfig, cnf);
                walletItem.setTag(R.id.tag_ext_response, response);

            }

            try {
                // Any failure while registering the listener on the header title is swallowed and
                // printed only in debug builds.
                ViewTreeObserver vto = homeNext.title.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new WalletLayoutListener(this));
            } catch (Exception e) {
                if (Log.D) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 钱包楼层，各项详细MTA上报并跳转
     *
     * @param mShowRedPoint       是否显示红点
     */
    private void personalJumpWrapped(HomeConfig homeConfig, ExtUserInfoResponse extUserInfoResponse, boolean mShowRedPoint) {
        // Sends a click report chosen by functionId, then jumps; unmatched ids skip reporting but
        // still jump, and a null config does neither.
        if (homeConfig == null) {
            return;
        }
        if (TextUtils.equals(homeConfig.functionId, "xiaojinku")) {
            // This id defaults to "0" when no subtitle is found; the others default to "NULL".
            String subTitle = "0";
            if (extUserInfoResponse != null) {
                ExtUserInfo extUserInfo = extUserInfoResponse.getExtUserInfo("xiaojinku");
                if (extUserInfo != null) {
                    if (!TextUtils.isEmpty(extUserInfo.subTitle)) {
                        subTitle = extUserInfo.subTitle;
                    }
                }
            }
            // The red-dot state is sent as "1" or "0".
            String mShowRedPoint_str = mShowRedPoint ? "1" : "0";
            MtaReporter.sendClickWithRedPoint(baseActivity, "MyJD_GoldhouseTwo", subTitle, mShowRedPoint_str, "MyJD_Main");
        } else if (TextUtils.equals(homeConfig.functionId, "wodejintiao")) {
            List<ExtUserInfo> extUserInfoList = null;
            String subTitle1 = "NULL";
            if (extUserInfoResponse != null) {
                extUserInfoList = extUserInfoResponse.extUserInfoList;
                // The first entry whose functionId matches wins; if its subtitle is empty the
                // default is kept and later entries are not checked.
                if (extUserInfoList != null && extUserInfoList.size() > 0) {
                    for (ExtUserInfo extUserInfo : extUserInfoList) {
                        if (TextUtils.equals(extUserInfo.functionId, "wodejintiao")) {
                            if (!TextUtils.isEmpty(extUserInfo.subTitle)) {
                                subTitle1 = extUserInfo.subTitle;
                            }
                            break;
                        }
                    }
                }
            }
            MtaReporter.sendClick(baseActivity, "MyJD_GoldBar", subTitle1, "MyJD_Main");
        } else if (TextUtils.equals(homeConfig.functionId, "wodebaitiao")) {
            StringBuilder subTitle2 = new StringBuilder();
            String subTitle21 = "NULL";
            if (extUserInfoResponse != null) {
                List<ExtUserInfo> extUserInfoList2 = extUserInfoResponse.extUserInfoList;
                if (extUserInfoList2 != null && extUserInfoList2.size() > 0) {
                    for (ExtUserInfo extUserInfo : extUserInfoList2) {
                        if (TextUtils.equals(extUserInfo.functionId, "wodebaitiao")) {
                            if (!TextUtils.isEmpty(extUserInfo.subTitle)) {
                                subTitle21 = extUserInfo.subTitle;
                            }
                            break;
                        }
                    }
                }
            }

            // Reported value is subtitle, underscore, red-dot flag: subtitle "abc" with red dot
            // shown gives "abc_1"; no info and no red dot gives "NULL_0".
            subTitle2.append(subTitle21);
            subTitle2.append("_");
            if (mShowRedPoint) {
                subTitle2.append("1");
            } else {
                subTitle2.append("0");
            }

            if (OKLog.D) {
                OKLog.d("MtaEntity", "Click baitiao " + subTitle2.toString());
            }
            MtaReporter.sendClick(baseActivity, "MyJD_Jdblanknote", subTitle2.toString(), "MyJD_Main");
        } else if (TextUtils.equals(homeConfig.functionId, "jindou")) {
            String subTitle3 = "NULL";
            if (extUserInfoResponse != null) {
                ExtUserInfo extUserInfo3 = extUserInfoResponse.getExtUserInfo("jindou");
                if (extUserInfo3 != null) {
                    if (!TextUtils.isEmpty(extUserInfo3.subTitle)) {
                        subTitle3 = extUserInfo3.subTitle;
                    }
                }
            }

            MtaReporter.sendClick(baseActivity, "MyJD_JDbean", subTitle3, "MyJD_Main");
        }
        // The jump follows the report so the click is recorded before navigation.
        JumpHelper2.jump(baseActivity, homeConfig);
    }

    /**
     * 京东卡暴光
     *
     * @param functionId
     */
    private void mtaJdKa(String functionId) {
        // Exposure is only scheduled for a logged-in user with both the activity and floor data
        // present.
        if (LoginUserBase.hasLogin() && baseActivity != null && mFloorData != null) {
            if (mtaJdCardExpoRunnable == null) {
                // The runnable holds the floor data and activity, not this floor.
                mtaJdCardExpoRunnable = new MtaJdCardExpoRunnable((PersonalFloorData) mFloorData, baseActivity);
            }
            // setFunctionId returns the same instance, so it is updated and posted in one step.
            runOnAttachToWindow(mtaJdCardExpoRunnable.setFunctionId(functionId));
        }
    }

    /**
     * 京东卡曝光Runnable
     * 静态内部类，不持有外部类的引用，使用前进行非空判断
     */
    private final static class MtaJdCardExpoRunnable implements Runnable {
        /**
         * Mutable and set before each posting; the two references below are fixed at construction.
         */
        private String functionId;
        private final PersonalFloorData floorData;
        private final BaseActivity activity;

        public MtaJdCardExpoRunnable(PersonalFloorData floorData, BaseActivity activity) {
            this.floorData = floorData;
            this.activity = activity;
        }

        public final MtaJdCardExpoRunnable setFunctionId(String functionId) {
            this.functionId = functionId;
            return this;
        }

        @Override
        public final void run() {
            //京东卡只上报一次曝光
            if (activity != null && floorData != null && !floorData.isAlreadyMta() && functionId.equals("jingdongka")) {
                floorData.setAlreadyMta(true);
                JDMtaUtils.onClickWithPageId(activity, "MyJD_Jdcard_Expo", "JDPersonalFragment", "", "MyJD_Main");
                if (OKLog.D) {
                    OKLog.d("WalletFloorExpo", "旧钱包楼层E卡曝光");
                }
            }
        }
    }

}
