/*
 * Stacks a header with a centred progress bar above a content view that the subclass supplies,
 * inside a vertical LinearLayout. While the content is at its top, onInterceptTouchEvent takes
 * over a downward drag beyond the touch slop. onTouchEvent then turns the finger distance, halved
 * by FRICTION, into the header height. States move from PULL_TO_REFRESH to RELEASE_TO_REFRESH once
 * the header reaches its full height. Releasing in that state sets REFRESHING; releasing earlier
 * resets. setState resizes the header and notifies the listener. onRefreshComplete or
 * setRefreshing drive the same states from code. Only pulls from the start are handled; the other
 * modes change only whether touches are handled at all.
 */
package com.jd.lib.personal.view.view.PullToRefreshView.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.weltetia.sdk.utils.DPIUtil;

/**
 * 下拉刷新控件：头部加载视图 + 可刷新的内容视图。
 * 内容滚动到顶部时向下拖动，超过头部高度后松手即开始刷新，刷新结束后头部收起。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** 拖动距离与头部露出高度的比例 */
    private static final float FRICTION = 2.0f;

    /**
     * Only permitsPullFromStart is used here, so PULL_FROM_END and MANUAL_REFRESH_ONLY both turn
     * the gesture off.
     */
    public enum Mode {
        /** 不可下拉 */
        DISABLED,
        /** 从顶部下拉 */
        PULL_FROM_START,
        /** 从底部上拉 */
        PULL_FROM_END,
        /** 两个方向都可以 */
        BOTH,
        /** 只能手动（代码）刷新 */
        MANUAL_REFRESH_ONLY;

        /**
         * True for PULL_FROM_START and BOTH; every touch handler checks this first.
         */
        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }
    }

    /**
     * RELEASE_TO_REFRESH has no side effect in setState. It only marks that letting go will
     * refresh.
     */
    public enum State {
        RESET,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        REFRESHING,
        MANUAL_REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);

        void onLayoutEnd(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final FrameLayout mHeaderLayout;
    /**
     * Full header height in pixels. Reaching it arms the refresh, and the header may stretch to
     * twice this.
     */
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private State mState = State.RESET;
    private OnRefreshListener<T> mOnRefreshListener;
    /**
     * Y position at the down event; the pull distance is measured from here.
     */
    private float mInitialMotionY;
    /**
     * Y position used for the slop check and updated as the finger moves.
     */
    private float mLastMotionY;
    /**
     * Set only in onInterceptTouchEvent, and cleared on up or cancel.
     */
    private boolean mIsBeingDragged;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels; this also sets the header height while refreshing.
        mHeaderHeight = DPIUtil.dip2px(60);
        mHeaderLayout = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(DPIUtil.dip2px(24), DPIUtil.dip2px(24));
        progressParams.gravity = android.view.Gravity.CENTER;
        mHeaderLayout.addView(progressBar, progressParams);
        // The header starts collapsed at height 0. setHeaderScroll changes the height through
        // these layout params.
        addView(mHeaderLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // The subclass hook runs inside this constructor, before the subclass's own fields are
        // initialised.
        mRefreshableView = createRefreshableView(context, attrs);
        // Weight 1 with height 0 lets the content fill whatever the header leaves.
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** 创建可刷新的内容视图 */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 内容视图是否已在顶部，可以开始下拉 */
    protected abstract boolean isReadyForPullStart();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        // A null mode is ignored and the current mode is kept.
        if (mode != null) {
            mMode = mode;
        }
    }

    public State getState() {
        return mState;
    }

    public boolean isRefreshing() {
        return mState == State.REFRESHING || mState == State.MANUAL_REFRESHING;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    /** 代码触发刷新：露出头部并回调刷新 */
    public void setRefreshing() {
        // Does nothing while already refreshing or when disabled. Otherwise it opens the header
        // and calls onRefresh.
        if (isRefreshing() || mMode == Mode.DISABLED) {
            return;
        }
        setState(State.MANUAL_REFRESHING);
    }

    /** 刷新结束：头部收起 */
    public void onRefreshComplete() {
        // A call while not refreshing does nothing, so it cannot collapse a header in the middle
        // of a drag.
        if (isRefreshing()) {
            setState(State.RESET);
        }
    }

    /** 下拉过程中头部露出的比例，0 到 1 */
    protected void onPullScale(float scale) {
    }

    private void setState(State state) {
        mState = state;
        // Each case calls the listener synchronously after the state is stored, so getState
        // already returns the new state inside the callback.
        switch (state) {
            case RESET:
                setHeaderScroll(0);
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                setHeaderScroll(mHeaderHeight);
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onRefresh(this);
                }
                break;
            case PULL_TO_REFRESH:
                // Called on every switch into PULL_TO_REFRESH, including a drag back down from
                // RELEASE_TO_REFRESH.
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onPullDownToRefresh(this);
                }
                break;
            default:
                break;
        }
    }

    private void setHeaderScroll(int height) {
        ViewGroup.LayoutParams params = mHeaderLayout.getLayoutParams();
        // Clamped to between 0 and twice the header height.
        params.height = Math.max(0, Math.min(height, mHeaderHeight * 2));
        mHeaderLayout.setLayoutParams(params);
        // Example with a 180 px header: a height of 90 gives 0.5, while 180 and 360 both give 1.
        onPullScale(Math.min(1f, params.height / (float) mHeaderHeight));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onLayoutEnd(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mMode.permitsPullFromStart()) {
            return false;
        }
        if (isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts from this Y and clears the drag flag.
                mInitialMotionY = mLastMotionY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float diff = event.getY() - mLastMotionY;
                // Only a downward move beyond the slop, with the content at its top, starts a
                // drag. Upward moves leave the touch to the content.
                if (diff > mTouchSlop && isReadyForPullStart()) {
                    mLastMotionY = event.getY();
                    mIsBeingDragged = true;
                }
                break;
            default:
                // Up, cancel and other actions end any drag.
                mIsBeingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture away from the content view.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mMode.permitsPullFromStart() || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionY = mLastMotionY = event.getY();
                // When the touch lands here directly, accepting the down event only at the top
                // keeps the following moves coming to this view.
                return isReadyForPullStart();
            case MotionEvent.ACTION_MOVE:
                // The drag flag comes only from onInterceptTouchEvent, so moves without an
                // intercepted drag are not handled.
                if (!mIsBeingDragged) {
                    return false;
                }
                mLastMotionY = event.getY();
                // Example: a finger 300 px below its start gives a header height of 150. An upward
                // overshoot is clamped to 0.
                int pulled = Math.round(Math.max(0, mLastMotionY - mInitialMotionY) / FRICTION);
                setHeaderScroll(pulled);
                // With a 180 px header, 150 stays in PULL_TO_REFRESH and 180 or more becomes
                // RELEASE_TO_REFRESH.
                State pullState = pulled >= mHeaderHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
                // setState runs only on a change, so the pull callback fires once per transition
                // rather than on every move.
                if (pullState != mState) {
                    setState(pullState);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mIsBeingDragged) {
                    return false;
                }
                mIsBeingDragged = false;
                // Letting go past full height starts the refresh with the header held at full
                // height; otherwise the header collapses to 0.
                if (mState == State.RELEASE_TO_REFRESH) {
                    setState(State.REFRESHING);
                } else {
                    setState(State.RESET);
                }
                return true;
            default:
                return false;
        }
    }
}
