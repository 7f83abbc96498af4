/*
 * Drives the pull-down second floor of the personal page. Each controller pairs one activity, list
 * and floor data, and a static instance lets the header's button open the page bound last. setData
 * stores the served floor, and applyMode pushes the floor's image into floorData and asks the
 * floor data's click listener for the pull mode, which the list then takes; reset and hide clear
 * the floor the same way. open reports the click, marks the floor opened and jumps; stop later
 * halts the list and sends the close callback.
 */
package com.jd.lib.personal.common.pullsecond;

import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.model.entity.BaseFloorInfoEntity;
import com.jd.lib.personal.presenter.others.callback.PullSecondClickListener;
import com.jd.lib.personal.view.view.PullToRefreshView.PersonalHomeRecyclerview;
import com.jd.lib.personal.view.view.PullToRefreshView.widget.PullToRefreshBase;
import com.weltetia.common.BaseActivity;

/**
 * 下拉二楼控制器：按二楼监听器给出的模式设置页面的下拉（未登录时不能下拉），保存二楼的楼层信息，
 * 把二楼的图片交给头部的属性按钮；点击按钮打开二楼（跳转），离开后二楼关闭
 */
public class PullSecondActivityController {

    /** 二楼的回调 */
    public interface Listener {
        void showXView(String goodsTitle, int index);

        void showPullSecondXView(String goodsTitle, int index);
    }

    /**
     * The controller handed out last; openCurrent acts on it, and getInstance replaces it whenever
     * any of the three collaborators differs.
     */
    private static PullSecondActivityController instance;

    private final BaseActivity activity;
    private final PersonalHomeRecyclerview recyclerview;
    private final PersonalFloorData floorData;
    private BaseFloorInfoEntity floorInfo;
    private Listener listener;
    /**
     * Set by open and cleared by stop, so onSecondClose is sent at most once for each open that
     * got past its checks.
     */
    private boolean opened;

    private PullSecondActivityController(BaseActivity activity, PersonalHomeRecyclerview recyclerview, PersonalFloorData floorData) {
        this.activity = activity;
        this.recyclerview = recyclerview;
        this.floorData = floorData;
    }

    /**
     * Compares by identity, so the same activity with a new list or floor data gets a fresh
     * controller, and the old one's floor info, listener and opened flag are dropped with it.
     */
    public static synchronized PullSecondActivityController getInstance(BaseActivity activity, PersonalHomeRecyclerview recyclerview, PersonalFloorData floorData) {
        if (instance == null || instance.activity != activity || instance.recyclerview != recyclerview || instance.floorData != floorData) {
            instance = new PullSecondActivityController(activity, recyclerview, floorData);
        }
        return instance;
    }

    /**
     * The floor may be null or lack floorInfoData; applyMode then treats the page as having no
     * second floor.
     */
    public void setData(BaseFloorInfoEntity floorInfo) {
        this.floorInfo = floorInfo;
        applyMode();
    }

    /** 当前页面的二楼打开（头部属性按钮的点击） */
    public static synchronized void openCurrent() {
        if (instance != null) {
            instance.open();
        }
    }

    /** 有二楼时打开：通知页面，上报点击并跳转到二楼 */
    public void open() {
        // Returns before setting opened when there is no floor, jump info or floor data, so a
        // later stop sends no close for this call.
        BaseFloorInfoEntity.FloorInfoData.FloatAd pullSecond = getPullSecond();
        if (pullSecond == null || pullSecond.jumpInfo == null || floorData == null) {
            return;
        }
        opened = true;
        if (floorData.getPullSecClickListener() != null) {
            floorData.getPullSecClickListener().onSecondOpen();
        }
        MtaReporter.report(activity, pullSecond.clickMta);
        PlatformJumpUtils.jump(activity, pullSecond.jumpInfo);
    }

    private BaseFloorInfoEntity.FloorInfoData.FloatAd getPullSecond() {
        // A null floor or a null floorInfoData gives null, the same as a floor without pullSecond.
        return floorInfo == null || floorInfo.floorInfoData == null ? null : floorInfo.floorInfoData.pullSecond;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** 还原为默认状态（退出登录） */
    public void reset() {
        floorInfo = null;
        applyMode();
    }

    /** 停止二楼的动画；二楼打开着时关闭它 */
    public void stop() {
        if (recyclerview != null) {
            // Stops any fling of the inner list before the close callback is considered.
            recyclerview.getRefreshableView().stopScroll();
        }
        // The flag is cleared before the callback, so a second stop, even one made from inside
        // onSecondClose, sends nothing.
        if (opened) {
            opened = false;
            if (floorData != null && floorData.getPullSecClickListener() != null) {
                floorData.getPullSecClickListener().onSecondClose();
            }
        }
    }

    /** 没有二楼：只保留下拉刷新 */
    public void hide() {
        floorInfo = null;
        applyMode();
    }

    private void applyMode() {
        // Without a list or floor data nothing is changed, not even the image URL.
        if (recyclerview == null || floorData == null) {
            return;
        }
        BaseFloorInfoEntity.FloorInfoData.FloatAd pullSecond = getPullSecond();
        // A null URL is passed when there is no floor, so reset and hide also clear the image held
        // by floorData.
        floorData.setPullSecImageUrl(pullSecond == null ? null : pullSecond.imgUrl);
        PullSecondClickListener pullSecClickListener = floorData.getPullSecClickListener();
        if (pullSecClickListener != null) {
            PullToRefreshBase.Mode mode = pullSecClickListener.onPullToRefreshBaseGetMode();
            // A null mode leaves the list's current mode as it is.
            if (mode != null) {
                recyclerview.setMode(mode);
            }
        }
    }
}
