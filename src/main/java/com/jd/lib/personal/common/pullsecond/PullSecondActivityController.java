package com.jd.lib.personal.common.pullsecond;

import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.model.entity.BaseFloorInfoEntity;
import com.jd.lib.personal.presenter.others.callback.PullSecondClickListener;
import com.jd.lib.personal.view.view.PullToRefreshView.PersonalHomeRecyclerview;
import com.jd.lib.personal.view.view.PullToRefreshView.widget.PullToRefreshBase;
import com.weltetia.common.BaseActivity;

/**
 * 下拉二楼控制器：按二楼监听器给出的模式设置页面的下拉（未登录时不能下拉），保存二楼的楼层信息
 */
public class PullSecondActivityController {

    /** 二楼的回调 */
    public interface Listener {
        void showXView(String goodsTitle, int index);

        void showPullSecondXView(String goodsTitle, int index);
    }

    private static PullSecondActivityController instance;

    private final BaseActivity activity;
    private final PersonalHomeRecyclerview recyclerview;
    private final PersonalFloorData floorData;
    private BaseFloorInfoEntity floorInfo;
    private Listener listener;

    private PullSecondActivityController(BaseActivity activity, PersonalHomeRecyclerview recyclerview, PersonalFloorData floorData) {
        this.activity = activity;
        this.recyclerview = recyclerview;
        this.floorData = floorData;
    }

    public static synchronized PullSecondActivityController getInstance(BaseActivity activity, PersonalHomeRecyclerview recyclerview, PersonalFloorData floorData) {
        if (instance == null || instance.activity != activity || instance.recyclerview != recyclerview || instance.floorData != floorData) {
            instance = new PullSecondActivityController(activity, recyclerview, floorData);
        }
        return instance;
    }

    public void setData(BaseFloorInfoEntity floorInfo) {
        this.floorInfo = floorInfo;
        applyMode();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** 还原为默认状态（退出登录） */
    public void reset() {
        floorInfo = null;
        applyMode();
    }

    /** 停止二楼的动画 */
    public void stop() {
        if (recyclerview != null) {
            recyclerview.getRefreshableView().stopScroll();
        }
    }

    /** 没有二楼：只保留下拉刷新 */
    public void hide() {
        floorInfo = null;
        applyMode();
    }

    private void applyMode() {
        if (recyclerview == null || floorData == null) {
            return;
        }
        PullSecondClickListener pullSecClickListener = floorData.getPullSecClickListener();
        if (pullSecClickListener != null) {
            PullToRefreshBase.Mode mode = pullSecClickListener.onPullToRefreshBaseGetMode();
            if (mode != null) {
                recyclerview.setMode(mode);
            }
        }
    }
}
