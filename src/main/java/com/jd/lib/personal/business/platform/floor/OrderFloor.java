/*
 * Runs the order floor of the personal page. showData binds an OrderInfo to four OrderItem tiles
 * and the HomeNext header, then refreshes a looping logistics carousel from the floor data.
 * Binding stores each clickable view's HomeConfig (and, for tiles, the OrderInfo) in view tags,
 * and onClick reads those tags back to jump and report metrics. initView has to run before
 * showData, because binding and refreshing use the views and the orderItems list that it fills.
 * Lifecycle callbacks start and stop the carousel loop, and the bound orderInfo supplies the
 * counts in every metric string that getMtaInfo builds.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.common.jump.JumpHelper2;
import com.jd.lib.personal.core.common.utils.ExtUserInfoHelper;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.jd.lib.personal.core.model.entity.LogisticsBean;
import com.jd.lib.personal.core.model.entity.LogisticsItemBean;
import com.jd.lib.personal.core.model.entity.OrderInfo;
import com.jd.lib.personal.view.view.HomeNext;
import com.jd.lib.personal.view.view.OrderItem;
import com.jd.lib.personal.view.view.looprecyclerview.FadeInAnimManager;
import com.jd.lib.personal.view.view.looprecyclerview.LogisticsLooperRecyclerView;
import com.jd.lib.personal.view.view.looprecyclerview.LogisticsRecyclerViewAdapter;
import com.jd.lib.personal.widget.IconPageIndicator;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer;
import com.weltetia.common.BuildConfig;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;
import com.weltetia.common.entity.personal.ExtUserInfo;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 订单楼层
 */
public class OrderFloor extends AbstractPersonalFloor
        implements View.OnClickListener, PersonalFloorData.FloorDataListener,LogisticsLooperRecyclerView.IOnPageSelectedListener {

    private final static String TAG = "OrderFloorTagData";

    /**
     * Holds the logistics entries last read in refreshLogisticsData. onPageSelected and
     * jump2LogisticsDetail index into it, and it becomes null if getInfos returns null.
     */
    private List<LogisticsItemBean> logisticsItemBeans = new LinkedList<>();
    /**
     * 物流外漏是否已经Mta了
     */
    public boolean isLogisticAlreadyMta = false;

    public OrderFloor(Context context, PersonalFloorData floorData, String floorId, ViewGroup parent) {
        super(context, floorData, floorId, parent);
    }

    /**
     * Re-arms the one-time exposure report, so the next refresh with logistics data sends
     * MyJD_Logistics_Expo again.
     */
    public void setRefreshLogistics() {
        isLogisticAlreadyMta = false;
    }

    @Override
    protected void initData() {
        super.initData();
        // The list is created here and not at its declaration. initView adds the four tiles to it
        // and expects it to already exist.
        orderItems = new ArrayList<>();
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.personal_home_order, parent);
    }

    @Override
    public void showData(BaseTemplateEntity model) {
        // Other model types are ignored. The logistics refresh is wrapped so that an exception
        // there does not escape showData after the tiles are bound; the stack trace is printed
        // only in debug builds.
        if (model instanceof OrderInfo) {
            bindHomeOrderViewHolder((OrderInfo)model);
            try {
                refreshLogisticsData();
            } catch (Exception e) {
                if (BuildConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {
        homeNext = (HomeNext) findViewById(R.id.personal_home_order_next);

        OrderItem orderItem1 = (OrderItem) findViewById(R.id.personal_home_order_1);
        OrderItem orderItem2 = (OrderItem) findViewById(R.id.personal_home_order_2);
        OrderItem orderItem3 = (OrderItem) findViewById(R.id.personal_home_order_3);
        OrderItem orderItem4 = (OrderItem) findViewById(R.id.personal_home_order_4);
        orderItem1.setOnClickListener(this);
        orderItem2.setOnClickListener(this);
        orderItem3.setOnClickListener(this);
        orderItem4.setOnClickListener(this);
        homeNext.setOnClickListener(this);

        // The list order matches the showItem order in bindHomeOrderViewHolder, so tile i receives
        // showItem entry i.
        orderItems.add(orderItem1);
        orderItems.add(orderItem2);
        orderItems.add(orderItem3);
        orderItems.add(orderItem4);

        initLogisticsView();

        logisticsImageOptions = new JDDisplayImageOptions();
        logisticsImageOptions.displayer(new JDRoundedBitmapDisplayer(6));

    }

    private HomeNext homeNext;

    private List<OrderItem> orderItems;

    @Override
    public void onClick(View v) {
        // Repeated fast clicks that ClickGuard rejects are dropped for both branches.
        if (v != null && !ClickGuard.isFastClick()) {
            if (v instanceof HomeNext) {
                // optionMyOrderButton sets this tag. Until a HomeConfig with items has been bound,
                // the tag is missing and the click does nothing.
                Object obj = v.getTag(R.id.tag_homeconfig);
                if (obj instanceof HomeConfig) {
                    HomeConfig config = (HomeConfig) obj;
                    JumpHelper2.jump(baseActivity, config);
                    // After the jump, the header's red dot is hidden and its reddot version is
                    // saved under its functionId.
                    homeNext.setRedPointVisibility(View.GONE);
                    RedDotTimeUtils.saveRedDotVersion(config.functionId, config.reddotversion);
                    if (mFloorData != null) {
                        mFloorData.optionsGuideViewVisible(View.GONE, true);
                    }
                }
            } else if (v instanceof OrderItem) {
                Object obj = v.getTag(R.id.tag_homeconfig);
                Object itemObj = v.getTag(R.id.tag_orderinfo);
                HomeConfig config = obj instanceof HomeConfig ? (HomeConfig) obj : null;
                OrderInfo item = itemObj instanceof OrderInfo ? (OrderInfo) itemObj : null;
                // A tile acts only after bindHomeOrderViewHolder has tagged it with both its
                // HomeConfig and the OrderInfo; an unbound tile ignores clicks.
                if (config != null && item != null) {
                    jump(config, item);
                    if (mFloorData != null) {
                        mFloorData.optionsGuideViewVisible(View.GONE, true);
                    }
                }
            }
        }
    }

    /**
     * indicator
     */
    private IconPageIndicator iconPageIndicator;
    /**
     * 物流layout
     */
    private View logisticsLayout;

    private LogisticsLooperRecyclerView logisticsLooperRecyclerView;

    private LogisticsRecyclerViewAdapter logisticsRecyclerViewAdapter;

    private SimpleDraweeView logisticsImage;

    private JDDisplayImageOptions logisticsImageOptions;

    /**
     * 初始化楼层后运行一次
     */
    public void initLogisticsView() {
        logisticsLayout = findViewById(R.id.logistics_layout);
        logisticsLooperRecyclerView = (LogisticsLooperRecyclerView) findViewById(R.id.logistics_recycler_view);
        // This floor receives page changes so it can move the indicator and swap the thumbnail in
        // onPageSelected.
        logisticsLooperRecyclerView.setOnPageSelectedListener(this);
        iconPageIndicator = (IconPageIndicator) findViewById(R.id.floor_indicator);
        logisticsRecyclerViewAdapter = new LogisticsRecyclerViewAdapter(mContext, logisticsLooperRecyclerView.getRecyclerView());
        logisticsLooperRecyclerView.setAdapter(logisticsRecyclerViewAdapter);
        logisticsLooperRecyclerView.setEnableChangeAnim(true);
        logisticsLooperRecyclerView.setIsEnableAutoPlay(true);
        logisticsLooperRecyclerView.setRecyclerScrollAnimManager(FadeInAnimManager.getInstance());
        logisticsRecyclerViewAdapter.setLogisticsOnClickListener(new LogisticsOnClickListener(this));
        logisticsImage = (SimpleDraweeView) findViewById(R.id.logistics_image);
        logisticsImage.setOnClickListener(new LogisticsImageClickListener(this));

        if (mFloorData != null) {
            mFloorData.addOnFloorAttachStateChangeListener(this);
        }

    }

    /**
     * 物流刷新
     */
    public void refreshLogisticsData() {
        LogisticsBean logisticsBeans;
        // The logistics section shows only when the user is logged in and the floor data holds a
        // LogisticsBean. Otherwise, and also when the info list is null or empty, noLogisticsData
        // hides it.
        boolean hasData = mFloorData != null && mFloorData.getLogisticsBean() != null && LoginUserBase.hasLogin();
        //有物流数据
        if (hasData) {
            logisticsBeans = mFloorData.getLogisticsBean();
            logisticsItemBeans = logisticsBeans.getInfos();
            //有物流数据
            if (logisticsItemBeans != null && logisticsItemBeans.size() != 0) {
                // The play interval is taken from the bean on every refresh, even when the entries
                // have not changed.
                logisticsLooperRecyclerView.setPlayDuration(logisticsBeans.getSlideInterval());
                logisticsLayout.setVisibility(View.VISIBLE);
                // Exposure is reported before the change check, but mtaLogistics sends at most
                // once until setRefreshLogistics clears its flag.
                mtaLogistics(logisticsItemBeans);
                // When the entries differ from what the adapter holds, the carousel is rebuilt:
                // the data is replaced, the carousel scrolls back to position 0 and restarts, and
                // the thumbnail is set to entry 0 to match that position.
                if (logisticsRecyclerViewAdapter.isDataHasChanged(logisticsItemBeans)) {
                    setLogisticsDividerVisible(View.VISIBLE);
                    logisticsRecyclerViewAdapter.setData(logisticsItemBeans);
                    logisticsLooperRecyclerView.scrollToPosition(0);
                    startPlay();
                    PersonalImageUtils.displayImage(logisticsItemBeans.get(0).getImageUrl(), logisticsImage, logisticsImageOptions, null);
                    // A single entry needs no page indicator; with two or more entries it is
                    // shown.
                    if (logisticsItemBeans.size() == 1) {
                        iconPageIndicator.setVisibility(View.GONE);
                    } else {
                        iconPageIndicator.setVisibility(View.VISIBLE);
                    }
                    iconPageIndicator.a(logisticsLooperRecyclerView);
                    iconPageIndicator.a();
                    if (Log.D) {
                        Log.d(TAG, "数据有变化，刷新");
                    }
                } else {
                    // Unchanged data keeps the current page and only restarts the loop.
                    logisticsLooperRecyclerView.startLoopTask();
                    if (Log.D) {
                        Log.d(TAG, "数据没有发生变化 不刷新了");
                    }
                }
            } else {
                noLogisticsData();
            }
        } else {
            noLogisticsData();
        }
    }

    @Override
    public void onPageSelected(int value) {
        // Negative positions are ignored. The thumbnail changes only when the position falls
        // inside the current list, so a position beyond a shrunken list leaves the previous image
        // in place.
        if (value >= 0) {
            iconPageIndicator.a(value);
            if (logisticsItemBeans != null && value < logisticsItemBeans.size()) {
                PersonalImageUtils.displayImage(logisticsItemBeans.get(value).getImageUrl(), logisticsImage, logisticsImageOptions, null);
            }
        }
    }

    /**
     * 物流外漏mta
     */
    public void mtaLogistics(List<LogisticsItemBean> logisticsItemBeans) {
        // Example: with a daishouhuo count of 3 and 2 entries, the value sent is "3_2".
        if (!isLogisticAlreadyMta) {
            isLogisticAlreadyMta = true;
            String info = getMtaInfo("daishouhuo");
            StringBuilder sb = new StringBuilder();
            sb.append(info).append("_").append(logisticsItemBeans.size());
            MtaReporter.sendClickMta(baseActivity, "MyJD_Logistics_Expo", sb.toString(), "", "MyJD_Main");
            if (Log.D) {
                Log.d("ClickMta", "物流外漏埋点：" + sb.toString());
            }
        }
    }

    /**
     * 没有物流数据的情况
     */
    public void noLogisticsData() {
        // The dividers become INVISIBLE, which keeps their layout space, while the whole logistics
        // layout becomes GONE.
        setLogisticsDividerVisible(View.INVISIBLE);
        logisticsLayout.setVisibility(View.GONE);
        // The models are cleared and the adapter is set on the carousel again, so the carousel
        // redraws with no items.
        logisticsRecyclerViewAdapter.clearModels();
        logisticsLooperRecyclerView.setAdapter(logisticsRecyclerViewAdapter);
        if (Log.D) {
            Log.d(TAG, "物流外漏接口没有返回数据隐藏物流外漏布局");
        }
    }

    public void setLogisticsDividerVisible(int visibility) {
        for (int i = 0; i < orderItems.size(); i++) {
            orderItems.get(i).setLogisticsDividerVisible(visibility);
        }
        // The header's divider follows the same visibility as the tiles' dividers.
        homeNext.setLogisticsDividerVisible(visibility);
    }

    private OrderInfo orderInfo;

    private void bindHomeOrderViewHolder(OrderInfo model) {
        if (model != null) {
            orderInfo = model;
            HomeConfig homeConfig = model.homeConfig;
            // Nothing is rebound when showItem is null or empty, so the tiles keep their earlier
            // config and tags.
            if (homeConfig != null && homeConfig.showItem != null && !homeConfig.showItem.isEmpty()) {
                optionMyOrderButton(homeConfig);
                int size = homeConfig.showItem.size();
                if (orderItems != null) {
                    int length = orderItems.size();
                    // Pairs tiles with showItem entries up to the shorter of the two lists. With 6
                    // entries and 4 tiles, entries 4 and 5 are not shown; with 3 entries, the
                    // fourth tile keeps whatever it had before.
                    for (int i = 0; i < size && i < length; i++) {
                        OrderItem item = orderItems.get(i);
                        // Each entry is cast to HomeConfig. This code is outside the try in
                        // showData, so any exception here propagates to the caller.
                        HomeConfig config = (HomeConfig) homeConfig.showItem.get(i);
                        ExtUserInfo extUserInfo = getExtUserInfo(model, config.functionId);
                        item.setExtUserInfo(extUserInfo);
                        if (mFloorData != null) {
                            item.setSwitchConfigModel(mFloorData.getSwitchConfigModel());
                        }
                        item.bindData(config);
                        // onClick reads these two tags back to decide whether the tile can jump.
                        item.setTag(R.id.tag_homeconfig, config);
                        item.setTag(R.id.tag_orderinfo, model);
                    }
                }
            }
        }
    }

    /**
     * Jumps first, then sends the metric, then saves the red-dot version. The header path in
     * onClick does the same steps without clickMta.
     */
    private void jump(HomeConfig config, OrderInfo orderInfo) {
        JumpHelper2.jump(baseActivity, config);
        clickMta(config, orderInfo);
        RedDotTimeUtils.saveRedDotVersion(config.functionId, config.reddotversion);
    }

    /**
     * 点击埋点
     */
    public void clickMta(HomeConfig config, OrderInfo orderInfo) {

        // Only four functionIds send a click metric; any other tile jumps without one.
        if (TextUtils.equals(config.functionId, "daifukuan")) {
            String info = getMtaInfo("daifukuan");
            MtaReporter.sendClickMta(baseActivity, "MyJD_NotPay", "", info, "MyJD_Main");
            if (Log.D) {
                Log.d("ClickMta", "待付款点击埋点：" + info);
            }
        } else if (TextUtils.equals(config.functionId, "daishouhuo")) {
            String info = getMtaInfo("daishouhuo");
            MtaReporter.sendClickMta(baseActivity, "MyJD_NotReceived", "", info, "MyJD_Main");
            if (Log.D) {
                Log.d("ClickMta", "待收货点击埋点：" + info);
            }
        } else if (TextUtils.equals("daipingjia", config.functionId)) {
            // The daipingjia event carries the user's grayTest value when the user is logged in
            // and the value is non-empty, otherwise the literal "NULL".
            String abTest = "NULL";
            if (LoginUserBase.hasLogin()) {
                ExtUserInfo extUserInfo = ExtUserInfoHelper.getExtUserInfo(orderInfo, config.functionId);
                if (extUserInfo != null) {
                    if (!TextUtils.isEmpty(extUserInfo.grayTest)) {
                        abTest = extUserInfo.grayTest;
                    }
                }
            }
            String info = getMtaInfo("daipingjia");
            MtaReporter.sendClickMta(baseActivity, "MyJD_NotRaise", abTest, info, "MyJD_Main");
            if (Log.D) {
                Log.d("ClickMta", "待评价点击埋点：" + info);
            }
        } else if (TextUtils.equals("fanxiutuihuo", config.functionId)) {
            String info = getMtaInfo("fanxiutuihuo");
            MtaReporter.sendClickMta(baseActivity, "MyJD_Repair", "", info, "MyJD_Main");
            if (Log.D) {
                Log.d("ClickMta", "返修点击埋点：" + info);
            }
        }
    }


    private void optionMyOrderButton(HomeConfig homeConfig) {
        if (homeConfig != null) {
            homeNext.setIcon(homeConfig.lableImage);
            homeNext.setTitle(homeConfig.lableName);
            homeNext.setSubTitleTextAndColor(homeConfig);
            homeNext.setTag(R.id.tag_homeconfig, homeConfig);
        }
    }

    private ExtUserInfo getExtUserInfo(OrderInfo model, String key) {
        // Returns null when the model is not available or has no ext user info response, so
        // callers treat both cases as a missing entry.
        if (model.isAvailable() && model.getExtUserInfoResponse() != null) {
            return ExtUserInfoHelper.getExtUserInfo(model, key);
        }
        return null;
    }

    /**
     * 跳转到物流外漏整页<br/>
     * <br/>
     *
     * @param index 选中的
     */
    public void jump2LogisticsDetail(int index) {
        if (!ClickGuard.isFastClick()) {
            if (logisticsItemBeans != null) {
                int logisticsItemSize = logisticsItemBeans.size();
                if (logisticsLooperRecyclerView != null && logisticsItemSize != 0) {
                    // -1 means "use the carousel's current page". If that is also -1, or is at or
                    // beyond the list end, nothing happens.
                    if (index == -1) {
                        index = logisticsLooperRecyclerView.getCurrentIndex();
                    }
                    if (index == -1 || index >= logisticsItemSize) {
                        return;
                    }
                    ArrayList<String> orderIds = new ArrayList<>();
                    // Collects the order ids of all entries, not only the selected one, and skips
                    // null entries and empty ids. deliver_position is the index into the full
                    // entry list.
                    for (int i = 0; i < logisticsItemSize; i++) {
                        LogisticsItemBean logisticsItemBean = logisticsItemBeans.get(i);
                        if (logisticsItemBean != null && !TextUtils.isEmpty(logisticsItemBean.getOrderId())) {
                            orderIds.add(logisticsItemBean.getOrderId());
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("orderIds", orderIds);
                    bundle.putInt("deliver_position", index);
                    bundle.putBoolean("disposableUdnableAnim", true);
                    DeepLinkOrderCenterHelper.startLogisticsTrackLayerForResult(baseActivity, bundle, REQUEST_CODE);
                    if (mContext != null) {
                        String info = getMtaInfo("daishouhuo");
                        StringBuilder sb = new StringBuilder();
                        // Example: a count of "2", 3 entries and index 1 give "2_3_2"; the last
                        // part is the one-based position.
                        sb.append(info).append("_").append(String.valueOf(logisticsItemSize)).append("_").append("" + (index + 1));
                        JDMtaUtils.onClickWithPageId(mContext, "MyJD_Logistics", "JDPersonalFragment", sb.toString(), "MyJD_Main");
                        if (Log.D) {
                            Log.d(TAG, "Logistics Click Event-->" + sb.toString());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFloorResume() {
        if (Log.D) {
            Log.d("LoopTask", "onResume");
        }
        // Resume restarts the loop and pause stops it, so the carousel does not advance while the
        // floor is paused.
        startPlay();
    }

    @Override
    public void onFloorPause() {
        if (Log.D) {
            Log.d("LoopTask", "onPause");
        }
        stopPlay();
    }

    @Override
    public void onAttachToWindow() {
        super.onAttachToWindow();
        if (Log.D) {
            Log.d("LoopTask", "onAttachToWindow");
        }
        if (logisticsLooperRecyclerView != null) {
            // Passes this floor's window attachment state on to the carousel through its
            // isDetached flag.
            logisticsLooperRecyclerView.isDetached = false;
        }
    }

    @Override
    public void onDetachFromWindow() {
        super.onDetachFromWindow();
        if (Log.D) {
            Log.d("LoopTask", "onDetachFromWindow");
        }
        if (logisticsLooperRecyclerView != null) {
            logisticsLooperRecyclerView.isDetached = true;
        }

    }

    public void startPlay() {
        if (logisticsLooperRecyclerView != null) {
            logisticsLooperRecyclerView.startLoopTask();
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Recycling stops the loop, as a pause does.
        stopPlay();
    }

    public void stopPlay() {
        if (logisticsLooperRecyclerView != null) {
            logisticsLooperRecyclerView.stopLoopTask();
        }
    }

    /**
     * 获取埋点属性：显示的数量
     *
     * @param functionId 键名
     * @return 显示的红点数量
     */
    public String getMtaInfo(String functionId) {
        // Returns the bound entry's value cast to int, as a string. It returns "0" when no
        // OrderInfo has been bound yet or when getExtUserInfo finds nothing for functionId.
        String info = "0";
        if (orderInfo == null) {
            return info;
        }
        ExtUserInfo extUserInfo = getExtUserInfo(orderInfo, functionId);
        if (extUserInfo == null) {
            return info;
        }
        return String.valueOf((int) extUserInfo.value);
    }

    protected BaseNavigator createNavigator() {
        // This floor supplies no navigator and no view model; both methods return null.
        return null;
    }

    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    /**
     * The request code passed when jump2LogisticsDetail launches the logistics track layer.
     */
    final int REQUEST_CODE = 0;

}
