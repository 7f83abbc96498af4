/*
 * Horizontal pull-to-seek-more list for a QuanYi card, and it owns its QuanYiFloorAdapter.
 * attachActivity creates the adapter on the inner RecyclerView and adds a scroll listener. While
 * load-more is on, that listener turns "dragged, then came to rest unable to scroll further right"
 * into one onRefresh call. attachActivity must run first: setData drops data before it, and
 * getQuanYiAdapter returns null until then.
 */
package com.jd.lib.personal.business.platform.floor.quanyi.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.jd.lib.personal.business.platform.floor.quanyi.QuanYiFloorAdapter;
import com.jd.lib.personal.core.model.entity.ModelIdentifier;
import com.weltetia.common.BaseActivity;
import com.weltetia.sdk.platform.business.views.PullToSeekMoreHorizontalRecyclerView;

import java.util.List;

/**
 * 权益卡片的横滑列表；开启加载更多时，拉到末尾后继续左滑回调 OnRefreshListener
 */
public class QuanYiRecyclerView extends PullToSeekMoreHorizontalRecyclerView {

    /** 拉到末尾后继续左滑 */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Null until attachActivity. setData and QuanYiConfigChangeListener both check for this.
     */
    private QuanYiFloorAdapter quanYiAdapter;
    private OnRefreshListener onRefreshListener;
    /**
     * setLoadMoreEnabled sets this flag together with the pull mode of the base class.
     */
    private boolean loadMoreEnabled;
    /**
     * True from the start of a user drag until the next idle state. A scroll that did not begin
     * with a drag, such as a programmatic one, therefore never triggers onRefresh.
     */
    private boolean dragging;

    public QuanYiRecyclerView(Context context) {
        super(context);
    }

    public QuanYiRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 须在 setData 之前调用
     */
    public void attachActivity(BaseActivity activity) {
        // The adapter and the scroll listener go on the inner RecyclerView returned by
        // getRefreshableView, not on this wrapper.
        RecyclerView recyclerView = getRefreshableView();
        quanYiAdapter = new QuanYiFloorAdapter(activity, recyclerView);
        recyclerView.setAdapter(quanYiAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dragging = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && dragging) {
                    dragging = false;
                    // 已在末尾仍继续左滑
                    if (loadMoreEnabled && onRefreshListener != null && !rv.canScrollHorizontally(1)) {
                        onRefreshListener.onRefresh();
                    }
                }
            }
        });
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        // PULL_FROM_END enables the base class's pull gesture at the end. DISABLED turns that off
        // while the flag also stops the callback.
        setMode(enabled ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setData(List<ModelIdentifier> models) {
        if (quanYiAdapter != null) {
            // Before attachActivity there is no adapter, and the data is dropped without notice.
            quanYiAdapter.swapModels(models);
        }
    }

    public QuanYiFloorAdapter getQuanYiAdapter() {
        return quanYiAdapter;
    }
}
