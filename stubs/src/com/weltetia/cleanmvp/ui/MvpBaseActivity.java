// Stand-in for the app SDK's MVP base Activity: shows the page's layout, creates its presenter
// and navigator as the subclass says and attaches the page to the presenter.
package com.weltetia.cleanmvp.ui;

import android.os.Bundle;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.BaseActivity;

public abstract class MvpBaseActivity<P extends BasePresenter, N extends BaseNavigator> extends BaseActivity {
    private P presenter;
    private N navigator;

    protected abstract int createLayout();

    protected abstract BasePresenter createPresenter();

    protected abstract BaseNavigator createNavigator();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createLayout());
        presenter = (P) createPresenter();
        navigator = (N) createNavigator();
        if (presenter != null) {
            presenter.attachUI(this);
        }
    }

    public P getPresenter() {
        return presenter;
    }

    /** Whether the presenter keeps its UI when the page is destroyed. */
    public boolean isRetain() {
        return false;
    }

    public void showProgress() {
    }

    public void hideProgress() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null && !isRetain()) {
            presenter.detachUI();
        }
    }
}
