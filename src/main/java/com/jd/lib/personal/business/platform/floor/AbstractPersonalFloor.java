/*
 * Base class for the page's floors; it owns one root view per floor and the lifecycle around it.
 * createView builds the view once, bindData pushes each new entity into showData, and destroy
 * tears everything down. Window attach and detach calls set attachedToWindow, which decides
 * whether work passed to runOnAttachToWindow runs at once or waits in attachRunnables for the next
 * attach. hideViewHolder and bindData share the root view's visibility and height: one collapses
 * the floor and the other restores it.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.weltetia.common.BaseActivity;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 我的京东楼层基类。适配器按模板id创建楼层，再依次：
 * initData → createRootView → initView → onCreatedView；每次绑定数据调用 showData；
 * 列表项进出窗口时 onAttachToWindow / onDetachFromWindow，回收时 onRecycle，销毁时 onDestroyView / onDestroy。
 */
public abstract class AbstractPersonalFloor {

    protected Context mContext;
    protected BaseActivity baseActivity;
    protected PersonalFloorData mFloorData;
    protected String mId;
    protected ViewGroup mParent;
    protected ViewGroup mRootView;
    protected BaseTemplateEntity mFloorEntity;
    protected BaseNavigator mNavigator;

    /**
     * Starts false, so runnables queued before the first attach wait for it.
     */
    private boolean attachedToWindow;
    private final List<Runnable> attachRunnables = new ArrayList<>();

    public AbstractPersonalFloor(Context context, PersonalFloorData floorData, String mId, ViewGroup parent) {
        this.mContext = context;
        // Null when the context is not a BaseActivity, so subclasses that use baseActivity must
        // allow for that.
        this.baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
        this.mFloorData = floorData;
        this.mId = mId;
        this.mParent = parent;
    }

    /**
     * 创建楼层的视图（只创建一次）
     */
    public final ViewGroup createView() {
        // Later calls return the same view without running the setup hooks again.
        if (mRootView == null) {
            // initData runs before any view exists, so subclasses can prepare state that
            // createRootView needs.
            initData();
            mRootView = createRootView(mParent);
            // A root without layout params gets full width and wrapped height, so bindData and
            // hideViewHolder always have params to change.
            if (mRootView.getLayoutParams() == null) {
                mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Binding comes before createNavigator and initView, so views bound by annotation are
            // ready there.
            ButterKnife.bind(this, mRootView);
            mNavigator = createNavigator();
            initView();
            onCreatedView();
        }
        return mRootView;
    }

    /**
     * 绑定楼层数据：先恢复被 hideViewHolder 隐藏的楼层，再交给 showData
     */
    public final void bindData(BaseTemplateEntity entity) {
        mFloorEntity = entity;
        // Undoes hideViewHolder: a floor hidden for incomplete data comes back with wrapped height
        // before the new data is shown, and showData may hide it again.
        if (mRootView != null && mRootView.getVisibility() == View.GONE) {
            mRootView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = mRootView.getLayoutParams();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mRootView.setLayoutParams(params);
            }
        }
        showData(entity);
    }

    public abstract ViewGroup createRootView(ViewGroup parent);

    public abstract void showData(BaseTemplateEntity entity);

    protected void initData() {
    }

    protected void initView() {
    }

    protected void onCreatedView() {
    }

    protected void onDestroyView() {
    }

    protected BaseNavigator createNavigator() {
        return null;
    }

    public Class<? extends BaseViewModel> getViewModelClass() {
        return null;
    }

    public void onAttachToWindow() {
        attachedToWindow = true;
        // The queue is copied and cleared before running, so a runnable that queues work while
        // running does not disturb this loop. Because the flag is already true, such work runs at
        // once.
        List<Runnable> runnables = new ArrayList<>(attachRunnables);
        attachRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }

    public void onDetachFromWindow() {
        // Runnables queued from now on wait for the next attach.
        attachedToWindow = false;
    }

    public void onRecycle() {
    }

    public void onDestroy() {
    }

    /**
     * 楼层销毁：先销毁视图，再销毁楼层
     */
    public final void destroy() {
        // Pending runnables are dropped so none of them fires after the floor is destroyed.
        attachRunnables.clear();
        onDestroyView();
        onDestroy();
    }

    /**
     * 楼层在窗口中时立即执行，否则等楼层进入窗口时执行（曝光打点）
     */
    protected void runOnAttachToWindow(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (attachedToWindow) {
            runnable.run();
        } else if (!attachRunnables.contains(runnable)) {
            attachRunnables.add(runnable);
        }
    }

    /**
     * 数据不全时隐藏整个楼层，下次绑定数据时恢复
     */
    protected void hideViewHolder() {
        if (mRootView == null) {
            return;
        }
        mRootView.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = mRootView.getLayoutParams();
        if (params != null) {
            // Visibility GONE plus zero height makes the floor take no space in the list.
            params.height = 0;
            mRootView.setLayoutParams(params);
        }
    }

    protected ViewGroup inflate(@LayoutRes int layoutId, ViewGroup parent) {
        // The view is not attached to parent; parent only supplies the layout params.
        return (ViewGroup) getLayoutInflater().inflate(layoutId, parent, false);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        // Returns null before createView has built the root view.
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public Context getContext() {
        return mContext;
    }

    public ViewGroup getRootView() {
        return mRootView;
    }

    public String getFloorId() {
        return mId;
    }
}
