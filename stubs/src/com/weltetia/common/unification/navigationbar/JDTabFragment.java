// Stand-in for the app SDK's tab-page Fragment: an androidx Fragment that the host's tab bar
// shows. It creates the page's presenter and navigator as the subclass says, attaches the page to
// the presenter, builds the view through onCreateViews and posts work on the main thread.
package com.weltetia.common.unification.navigationbar;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.network.toolbox.HttpGroupWithNPS;

public abstract class JDTabFragment<P extends BasePresenter, N extends BaseNavigator> extends Fragment {
    private static final String TAG = "JDTabFragment";

    protected BaseActivity thisActivity;
    /** The tab's request group, which the page makes anew on each refresh. */
    protected HttpGroupWithNPS mHttpGroupWithNPS;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private P presenter;
    private N navigator;

    protected abstract BasePresenter createPresenter();

    protected abstract BaseNavigator createNavigator();

    public abstract View onCreateViews(LayoutInflater inflater, Bundle arguments);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        thisActivity = (BaseActivity) context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = (P) createPresenter();
            if (presenter != null) {
                presenter.attachUI(this);
            }
        }
        if (navigator == null) {
            navigator = (N) createNavigator();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateViews(inflater, getArguments());
    }

    public P getPresenter() {
        return presenter;
    }

    public N getNavigator() {
        return navigator;
    }

    public void setPageId(String pageId) {
        Log.i(TAG, "page " + pageId + " " + getClass().getSimpleName());
    }

    /** The page's parameter for tracking. */
    public String getPageParam() {
        return "";
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void post(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** The host's tab bar calls this when the tab that shows this page is tapped twice. */
    public void onTabDoubleClick() {
    }

    /** The host's tab bar calls this when the user moves from one tab to another. */
    public void clickNavigation(int preTabId, int curTabId, String msg) {
    }

    /** The host hands its key events to the page shown; true means consumed. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.detachUI();
        }
    }
}
