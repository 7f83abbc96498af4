// Stand-in for the app SDK's AAC base Activity: shows the page's layout and creates its view
// model (through androidx ViewModelProvider, keyed by the page) and navigator.
package com.weltetia.sdk.aac.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.weltetia.common.BaseActivity;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;

public abstract class JDLifecycleBaseActivity<VM extends BaseViewModel, N extends BaseNavigator> extends BaseActivity {
    protected Activity thisActivity;
    private VM viewModel;
    private BaseNavigator navigator;

    protected abstract VM createViewModel();

    protected abstract BaseNavigator createNavigator();

    protected abstract int createLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        thisActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(createLayout());
        viewModel = createViewModel();
        navigator = createNavigator();
    }

    public VM getViewModel() {
        return viewModel;
    }

    /** The view model of this class for this page, made with the page's manager key. */
    public <T> T getViewModel(Class<T> clazz) {
        final String managerKey = getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <M extends ViewModel> M create(@NonNull Class<M> modelClass) {
                try {
                    return modelClass.getConstructor(String.class).newInstance(managerKey);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("cannot create " + modelClass, e);
                }
            }
        };
        @SuppressWarnings("unchecked")
        Class<? extends ViewModel> modelClass = (Class<? extends ViewModel>) clazz;
        return clazz.cast(new ViewModelProvider(this, factory).get(modelClass));
    }

    /** Called when the page's loading modal is taken down; the host shows no modal. */
    public void onHideModal() {
    }
}
