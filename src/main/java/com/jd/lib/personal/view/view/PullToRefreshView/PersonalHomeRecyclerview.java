/*
 * Wraps a PersonalRecyclerView in the pull-to-refresh base and adds three hooks on top of it. One
 * scroll listener, added in init, does three jobs: it forwards each scroll delta and the total
 * offset to an external listener, asks for more data when a downward scroll shows the last item,
 * and updates a float layer once scrolling stops. The pull gesture may start only while the list
 * cannot scroll further up. The base class reports the header's pull fraction, which is used to
 * fade an optional view. Each listener or view is set through its own setter and may stay null.
 */
package com.jd.lib.personal.view.view.PullToRefreshView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.presenter.others.floatlayer.FloatLayerViewWrapper;
import com.jd.lib.personal.view.view.PersonalRecyclerView;
import com.jd.lib.personal.view.view.PullToRefreshView.widget.PullToRefreshBase;

/**
 * 我的京东首页的下拉刷新列表：下拉刷新、滑到底部加载更多、滚动回调
 */
public class PersonalHomeRecyclerview extends PullToRefreshBase<RecyclerView> {

    /** 滑到底部加载更多 */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** 列表滚动的回调：本次滚动距离和当前总滚动距离 */
    public interface ExternalScrollListener {
        void scroll(int dy, int totalDy);
    }

    private OnLoadMoreListener onLoadMoreListener;
    private ExternalScrollListener externalScrollListener;
    private FloatLayerViewWrapper floatLayerViewWrapper;
    private View animView;

    public PersonalHomeRecyclerview(Context context) {
        super(context);
        init();
    }

    public PersonalHomeRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // init runs after the base constructor has created the list, so getRefreshableView is
        // non-null here.
        getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (externalScrollListener != null) {
                    // The total is the list's computed vertical scroll offset, not a running sum
                    // of dy.
                    externalScrollListener.scroll(dy, recyclerView.computeVerticalScrollOffset());
                }
                // Only downward scrolls count. The call fires on every such scroll event while the
                // last item stays visible, so the listener may be called many times in a row.
                if (dy > 0 && onLoadMoreListener != null && isLastItemVisible(recyclerView)) {
                    onLoadMoreListener.onLoadMore();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Moves the float layer only once scrolling stops, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && floatLayerViewWrapper != null) {
                    floatLayerViewWrapper.updatePosition();
                }
            }
        });
    }

    /**
     * Example: with 10 items, a last visible position of 9 returns true and 8 returns false. With
     * no adapter, or a layout manager that is not a LinearLayoutManager, it returns false.
     */
    private static boolean isLastItemVisible(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (adapter == null || !(layoutManager instanceof LinearLayoutManager)) {
            return false;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // An empty adapter with no visible item gives NO_POSITION and so returns false.
        return last != RecyclerView.NO_POSITION && last >= adapter.getItemCount() - 1;
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // Called from the base constructor, before this class's fields are set, so it must not use
        // them.
        PersonalRecyclerView recyclerView = new PersonalRecyclerView(context);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return recyclerView;
    }

    @Override
    public PersonalRecyclerView getRefreshableView() {
        // The cast holds because createRefreshableView always returns a PersonalRecyclerView.
        return (PersonalRecyclerView) super.getRefreshableView();
    }

    @Override
    protected boolean isReadyForPullStart() {
        // A value of -1 asks about scrolling up. False means the list is at its top, which allows
        // a pull.
        return !getRefreshableView().canScrollVertically(-1);
    }

    /** 下拉时淡出的视图（标题栏） */
    public void setAnimView(View animView) {
        this.animView = animView;
    }

    @Override
    protected void onPullScale(float scale) {
        if (animView != null) {
            // Example: a scale of 0.5 gives alpha 0.5. A full pull or a refreshing header gives
            // scale 1 and hides the view.
            animView.setAlpha(1f - scale);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setExternalScrollListener(ExternalScrollListener externalScrollListener) {
        this.externalScrollListener = externalScrollListener;
    }

    public void setFloatLayerWrapper(FloatLayerViewWrapper floatLayerViewWrapper) {
        this.floatLayerViewWrapper = floatLayerViewWrapper;
    }
}
