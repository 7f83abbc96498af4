/*
 * Collects exposed floor ids from one page's floor list and reports them as one event. A single
 * shared instance is bound to an activity by init and to a list by attachRecyclerView. Ids are
 * gathered whenever scrolling stops and again just before manualDoMta reports. The ids live in an
 * ordered set that each report empties, so every report lists only floors seen since the last one.
 * release drops the page references.
 */
package com.jd.lib.personal.common.exposuremta;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.presenter.adapter.PersonalHomeFloorAdapter;
import com.weltetia.common.BaseActivity;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 楼层列表的曝光：找出列表中露出的楼层，离开页面时上报一次。
 * 特殊类型的楼层（问答、金融、孕婴、权益）自己上报曝光，这里跳过
 */
public class ExposureMtaController {

    private static final String EVENT_FLOOR_EXPO = "MyJD_FloorExpo";
    private static final String PAGE_ID = "MyJD_Main";
    /**
     * One instance serves every page, so init and attachRecyclerView replace whatever page was
     * bound before.
     */
    private static final ExposureMtaController INSTANCE = new ExposureMtaController();

    private BaseActivity activity;
    private RecyclerView recyclerView;
    /**
     * Holds adapter view types whose floors report their own exposure and are skipped when
     * gathering.
     */
    private final Set<Integer> specialItemTypes = new HashSet<>();
    /**
     * Insertion-ordered and duplicate-free, so a floor seen on several scroll stops appears once,
     * in first-seen order.
     */
    private final Set<String> exposedFloors = new LinkedHashSet<>();

    private ExposureMtaController() {
    }

    public static ExposureMtaController getInstance() {
        return INSTANCE;
    }

    public ExposureMtaController init(BaseActivity activity) {
        this.activity = activity;
        return this;
    }

    public void addSpecialItemTypes(int... itemTypes) {
        for (int itemType : itemTypes) {
            specialItemTypes.add(itemType);
        }
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Gathering runs only when scrolling settles, not on every scroll frame.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    manualFindItem();
                }
            }
        });
    }

    /** 记录列表中当前露出的楼层 */
    public void manualFindItem() {
        // Lists backed by any other adapter are ignored.
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof PersonalHomeFloorAdapter)) {
            return;
        }
        PersonalHomeFloorAdapter<?> adapter = (PersonalHomeFloorAdapter<?>) recyclerView.getAdapter();
        // Only attached children are checked, including ones partly on screen.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            // NO_POSITION marks a child whose adapter position is not known, such as one being
            // removed.
            if (position == RecyclerView.NO_POSITION || specialItemTypes.contains(adapter.getItemViewType(position))) {
                continue;
            }
            BaseTemplateEntity floor = adapter.getFloor(position);
            // Floors without an mId cannot be named in the report and are skipped.
            if (floor != null && !TextUtils.isEmpty(floor.mId)) {
                exposedFloors.add(floor.mId);
            }
        }
    }

    /** 上报已记录的楼层曝光 */
    public void manualDoMta() {
        // Gathering first picks up whatever is on screen now, even if no scroll ended since the
        // last gather.
        manualFindItem();
        if (activity == null || exposedFloors.isEmpty()) {
            return;
        }
        // Example: floors "a" then "b" are sent as the parameter "a_b" under MyJD_FloorExpo.
        MtaReporter.report(activity, EVENT_FLOOR_EXPO, TextUtils.join("_", exposedFloors), PAGE_ID);
        exposedFloors.clear();
    }

    /**
     * Clears the gathered ids but keeps the bound activity and list, unlike release.
     */
    public void reset() {
        exposedFloors.clear();
    }

    public void release() {
        exposedFloors.clear();
        recyclerView = null;
        activity = null;
    }

    /** 楼层内的点击 */
    public void clickMta(String eventId, String floorId, String eventParam) {
        // Clicks are dropped while no activity is bound.
        if (activity == null) {
            return;
        }
        MtaReporter.report(activity, eventId, eventParam, floorId, PAGE_ID);
    }
}
