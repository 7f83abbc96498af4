/*
 * The floor list adapter. setData keeps the non-null floors and records which mId produced each
 * view type. getItemViewType asks PlatformHelper for each floor's type, and onCreateViewHolder
 * builds the floor class registered for that type by reflection, falling back to a zero-height
 * placeholder. A single shared recommend view is appended after the floors while recommendEnabled
 * is set. Every created floor is kept so that resetAnimViews can reset it and
 * onDetachedFromRecyclerView can destroy it, and attach, detach and recycle events are forwarded
 * to each holder's floor.
 */
package com.jd.lib.personal.presenter.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.business.platform.PlatformInitializer;
import com.jd.lib.personal.business.platform.floor.AbstractPersonalFloor;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.recommend.ui.personal.PersonalRecommendContentLayout;
import com.weltetia.sdk.jdcrashreport.JdCrashReport;
import com.weltetia.sdk.platform.PlatformHelper;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的京东楼层列表的适配器：每个楼层按模板id从平台注册表取楼层类创建，绑定它的楼层数据；
 * 推荐楼层开启时排在最后
 */
public class PersonalHomeFloorAdapter<T extends BaseTemplateEntity> extends RecyclerView.Adapter<PersonalHomeFloorAdapter.FloorViewHolder> {

    /** 推荐楼层的类型 */
    private static final int TYPE_RECOMMEND = 0;
    /** 楼层创建失败时的空白项 */
    private static final int TYPE_EMPTY = -1;

    private final BaseActivity activity;
    private final PersonalFloorData floorData;
    private final RecyclerView recyclerView;
    /**
     * One recommend layout lasts for the adapter's whole life, and every recommend holder reuses
     * it.
     */
    private final PersonalRecommendContentLayout recommendContentLayout;
    private final List<T> floors = new ArrayList<>();
    /**
     * Maps a view type to the mId of a floor that produced it, so the reflective constructor can
     * get a floor id from the type alone. If two mIds map to one type, the last one seen wins.
     */
    private final Map<Integer, String> floorIdByType = new HashMap<>();
    /**
     * Holds every floor built by onCreateViewHolder until onDetachedFromRecyclerView destroys
     * them.
     */
    private final List<AbstractPersonalFloor> createdFloors = new ArrayList<>();
    /**
     * Read by getItemCount. Changing it alone does not notify the list; the new value takes effect
     * at the next refresh.
     */
    private boolean recommendEnabled;

    public PersonalHomeFloorAdapter(BaseActivity activity, PersonalFloorData floorData, RecyclerView recyclerView) {
        this.activity = activity;
        this.floorData = floorData;
        this.recyclerView = recyclerView;
        recommendContentLayout = new PersonalRecommendContentLayout(activity);
        // RecyclerView.LayoutParams let the shared view be added directly as a list item, full
        // width with wrapped height.
        recommendContentLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<T> data) {
        floors.clear();
        if (data != null) {
            for (T floor : data) {
                // Null floors are dropped, so adapter positions index the filtered list, not the
                // input.
                if (floor != null) {
                    floors.add(floor);
                    // For example, a floor whose mId maps to type 7 stores 7 -> that mId, which
                    // createFloor later passes as the floor id.
                    floorIdByType.put(PlatformHelper.getFloorTypeById(PlatformInitializer.PAGE_KEY, floor.mId), floor.mId);
                }
            }
        }
        // A full refresh with no diffing.
        notifyDataSetChanged();
    }

    /** 该位置的楼层数据，推荐楼层的位置为null */
    public BaseTemplateEntity getFloor(int position) {
        // Any position outside 0..floors.size()-1 returns null instead of throwing.
        return position >= 0 && position < floors.size() ? floors.get(position) : null;
    }

    public PersonalRecommendContentLayout getRecommendContentLayout() {
        return recommendContentLayout;
    }

    public boolean isRecommendEnabled() {
        return recommendEnabled;
    }

    public void setRecommendEnabled(boolean recommendEnabled) {
        this.recommendEnabled = recommendEnabled;
    }

    /** 把楼层视图上的动效（透明度、位移、缩放）恢复到初始状态 */
    public void resetAnimViews() {
        // Only floors still in createdFloors are reset, and a floor without a root view is
        // skipped.
        for (AbstractPersonalFloor floor : createdFloors) {
            View rootView = floor.getRootView();
            if (rootView != null) {
                rootView.setAlpha(1f);
                rootView.setTranslationX(0f);
                rootView.setTranslationY(0f);
                rootView.setScaleX(1f);
                rootView.setScaleY(1f);
            }
        }
    }

    /** 当前列表中除推荐楼层以外的楼层的总高度 */
    public int getOtherFloorsHeight() {
        int height = 0;
        // Sums the heights of the children currently laid out, not of every floor, so floors
        // scrolled off screen are not counted.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child != recommendContentLayout) {
                height += child.getHeight();
            }
        }
        return height;
    }

    @Override
    public int getItemCount() {
        // For example, 5 floors with recommend enabled give 6 items, with the recommend view at
        // position 5.
        return floors.size() + (recommendEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the last floor is the recommend slot.
        if (position >= floors.size()) {
            return TYPE_RECOMMEND;
        }
        return PlatformHelper.getFloorTypeById(PlatformInitializer.PAGE_KEY, floors.get(position).mId);
    }

    @NonNull
    @Override
    public FloorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_RECOMMEND) {
            // The single recommend view can have only one parent, and adding a view that already
            // has a parent throws, so it is removed from any old parent first.
            ViewParent oldParent = recommendContentLayout.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(recommendContentLayout);
            }
            return new FloorViewHolder(recommendContentLayout, null);
        }
        AbstractPersonalFloor floor = createFloor(parent, viewType);
        // When creation fails or the type is unknown, a zero-height FrameLayout takes the slot so
        // the list still lays out.
        if (floor == null) {
            View empty = new FrameLayout(parent.getContext());
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new FloorViewHolder(empty, null);
        }
        // Recorded before createView, so this floor is reset and destroyed along with the others.
        createdFloors.add(floor);
        return new FloorViewHolder(floor.createView(), floor);
    }

    private AbstractPersonalFloor createFloor(ViewGroup parent, int viewType) {
        // TYPE_EMPTY never builds a floor.
        if (viewType == TYPE_EMPTY) {
            return null;
        }
        Class<?> floorClass = PlatformHelper.getFloorClassByType(PlatformInitializer.PAGE_KEY, viewType);
        // The registered class must extend AbstractPersonalFloor, otherwise the cast below would
        // fail.
        if (floorClass == null || !AbstractPersonalFloor.class.isAssignableFrom(floorClass)) {
            return null;
        }
        try {
            // Floor classes need a public constructor taking exactly (Context, PersonalFloorData,
            // String, ViewGroup), because getConstructor finds only public constructors. The
            // String is the mId recorded for this type in setData, or null when none was recorded.
            Constructor<?> constructor = floorClass.getConstructor(android.content.Context.class, PersonalFloorData.class, String.class, ViewGroup.class);
            return (AbstractPersonalFloor) constructor.newInstance(activity, floorData, floorIdByType.get(viewType), parent);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Any failure is sent to the crash reporter and turned into a placeholder instead of
            // crashing the list.
            JdCrashReport.postCaughtException(new IllegalArgumentException("create floor " + floorClass.getName() + " error: " + e));
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FloorViewHolder holder, int position) {
        // The recommend holder and placeholders have no floor. The position check also keeps the
        // recommend slot from reading past the end of the floor list.
        if (holder.floor != null && position < floors.size()) {
            holder.floor.bindData(floors.get(position));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull FloorViewHolder holder) {
        if (holder.floor != null) {
            // Attach, detach and recycle events reach only holders that have a floor.
            holder.floor.onAttachToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull FloorViewHolder holder) {
        if (holder.floor != null) {
            holder.floor.onDetachFromWindow();
        }
    }

    @Override
    public void onViewRecycled(@NonNull FloorViewHolder holder) {
        if (holder.floor != null) {
            holder.floor.onRecycle();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Destroys every floor built so far and empties the list, so a later resetAnimViews
        // touches nothing.
        for (AbstractPersonalFloor floor : createdFloors) {
            floor.destroy();
        }
        createdFloors.clear();
    }

    /** 一个楼层的列表项，推荐楼层和空白项没有楼层 */
    public static class FloorViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null for the recommend holder and for placeholders, which is why every forwarding method
         * checks it first.
         */
        final AbstractPersonalFloor floor;

        FloorViewHolder(View itemView, AbstractPersonalFloor floor) {
            super(itemView);
            this.floor = floor;
        }
    }
}
