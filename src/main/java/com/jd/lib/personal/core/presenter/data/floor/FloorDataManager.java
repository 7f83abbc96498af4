/*
 * A process-wide singleton that holds the latest floor set. update scans every returned floor,
 * keeping the last base-info, user-info, attention and recommend floor it finds, and copies the
 * shown list in order. The getters return those references, while getShownFloors returns a copy.
 * Every method locks on the instance, so a reader never sees an update half done.
 */
package com.jd.lib.personal.core.presenter.data.floor;

import android.text.TextUtils;

import com.jd.lib.personal.core.model.entity.AttentionFloorEntity;
import com.jd.lib.personal.core.model.entity.BaseFloorInfoEntity;
import com.jd.lib.personal.core.model.entity.NewFunctionGuideBarEntity;
import com.jd.lib.personal.core.model.entity.PlatformFloorEntityAdapter;
import com.jd.lib.personal.core.model.entity.UserInfoFloorEntity;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的京东当前楼层数据：页面展示的楼层，以及页面其他部分读取的楼层（头部信息、用户信息、关注、推荐、新功能引导条）
 */
public class FloorDataManager {

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final FloorDataManager INSTANCE = new FloorDataManager();

    private final List<BaseTemplateEntity> shownFloors = new ArrayList<>();
    private BaseFloorInfoEntity baseFloorInfo;
    private UserInfoFloorEntity userInfoFloor;
    private AttentionFloorEntity attentionEntity;
    private BaseTemplateEntity recommendData;
    private NewFunctionGuideBarEntity newFunctionGuideBar;

    private FloorDataManager() {
    }

    public static FloorDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * 更新楼层数据
     *
     * @param floors      接口返回的全部楼层
     * @param shownFloors 页面展示的楼层，按展示顺序
     * @param guideBar    新功能引导条
     */
    public synchronized void update(List<BaseTemplateEntity> floors, List<BaseTemplateEntity> shownFloors, NewFunctionGuideBarEntity guideBar) {
        // These are cleared first, so a floor missing from the new response reads as null instead
        // of keeping the previous one.
        baseFloorInfo = null;
        userInfoFloor = null;
        attentionEntity = null;
        recommendData = null;
        if (floors != null) {
            for (BaseTemplateEntity floor : floors) {
                // The checks run in this else-if order, so a floor matching two classes is stored
                // only under the first. A later floor of the same kind overwrites an earlier one.
                if (floor instanceof BaseFloorInfoEntity) {
                    baseFloorInfo = (BaseFloorInfoEntity) floor;
                } else if (floor instanceof UserInfoFloorEntity) {
                    userInfoFloor = (UserInfoFloorEntity) floor;
                } else if (floor instanceof AttentionFloorEntity) {
                    attentionEntity = (AttentionFloorEntity) floor;
                } else if (floor != null && TextUtils.equals(PlatformFloorEntityAdapter.PLATFORM_FLOOR_RECOMMEND, floor.mId)) {
                    recommendData = floor;
                }
            }
        }
        // The entries are copied into this manager's own list, so later changes to the caller's
        // list do not reach it.
        this.shownFloors.clear();
        if (shownFloors != null) {
            this.shownFloors.addAll(shownFloors);
        }
        // This is set even when guideBar is null, so passing no guide bar clears the previous one.
        newFunctionGuideBar = guideBar;
    }

    public synchronized BaseFloorInfoEntity getBaseFloorInfo() {
        return baseFloorInfo;
    }

    /**
     * Returns the same field as getBaseFloorInfo.
     */
    public synchronized BaseFloorInfoEntity getFloorInfo() {
        return baseFloorInfo;
    }

    public synchronized UserInfoFloorEntity getUserInfoFloor() {
        return userInfoFloor;
    }

    public synchronized AttentionFloorEntity getAttentionEntity() {
        return attentionEntity;
    }

    /** 推荐楼层，没有时为null */
    public synchronized BaseTemplateEntity getRecommendData() {
        return recommendData;
    }

    public synchronized NewFunctionGuideBarEntity getNewFunctionGuideBar() {
        return newFunctionGuideBar;
    }

    /**
     * 页面展示的楼层，按展示顺序
     */
    public synchronized List<BaseTemplateEntity> getShownFloors() {
        // The copy is taken under the lock, so callers may iterate or edit it without affecting
        // the stored list.
        return new ArrayList<>(shownFloors);
    }

    /**
     * 楼层（refId 或 模板id）在页面中的位置，不在页面中时为-1
     */
    public synchronized int getFloorPosition(String floorId) {
        // A null or empty id matches nothing.
        if (TextUtils.isEmpty(floorId)) {
            return -1;
        }
        for (int i = 0; i < shownFloors.size(); i++) {
            BaseTemplateEntity floor = shownFloors.get(i);
            // The first floor whose refId or mId equals floorId wins. For example, with shown
            // floors [A with refId "r1", B with mId "m2"], getFloorPosition("m2") returns 1 and
            // getFloorPosition("x") returns -1.
            if (TextUtils.equals(floorId, floor.refId) || TextUtils.equals(floorId, floor.mId)) {
                return i;
            }
        }
        return -1;
    }
}
