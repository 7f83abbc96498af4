/*
 * Adds view model access to a floor. getViewModel() builds and caches the floor's own model
 * through createViewModel. getViewModel(Class) fetches a model from the activity's
 * ViewModelProvider, so floors of one page can share it.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;

/**
 * 带 ViewModel 的楼层：ViewModel 由 createViewModel 创建，按页面的管理key保存在 Activity 中
 */
public abstract class AbstractAacPersonalFloor<VM extends BaseViewModel, N extends BaseNavigator> extends AbstractPersonalFloor {

    private VM mViewModel;

    public AbstractAacPersonalFloor(Context context, PersonalFloorData floorData, String mId, ViewGroup parent) {
        super(context, floorData, mId, parent);
    }

    protected abstract VM createViewModel();

    @Override
    public abstract Class<VM> getViewModelClass();

    public VM getViewModel() {
        // Created on first use and kept for the life of this floor object.
        if (mViewModel == null) {
            mViewModel = createViewModel();
        }
        return mViewModel;
    }

    /**
     * 页面中该类的 ViewModel，用页面的管理key创建
     */
    protected <T extends BaseViewModel> T getViewModel(Class<T> clazz) {
        // Without floor data the model is built with a null key.
        final String managerKey = mFloorData == null ? null : mFloorData.mManageKey;
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <M extends ViewModel> M create(@NonNull Class<M> modelClass) {
                try {
                    // Every model created this way needs a public constructor taking the manager
                    // key as a String; otherwise creation fails with IllegalArgumentException.
                    return modelClass.getConstructor(String.class).newInstance(managerKey);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("cannot create " + modelClass, e);
                }
            }
        };
        // The provider is scoped to the activity, so the factory only runs when no model of that
        // class is stored yet. Later calls from any floor in the same activity get the same
        // instance.
        return new ViewModelProvider(baseActivity, factory).get(clazz);
    }
}
