/*
 * Wraps a RecyclerView in a frame and pages it on a timer. startLoopTask posts loopTask on the
 * main-thread handler; each run calls showNext and re-posts itself after playDuration, and
 * stopLoopTask removes it. showNext advances currentIndex with wrap-around, scrolls the list
 * there, optionally fades it in through the FadeInAnimManager and tells the page listener. The
 * detached flag, set from outside, pauses paging without stopping the timer. The adapter given to
 * setAdapter supplies the count that decides whether paging happens at all.
 */
package com.jd.lib.personal.view.view.looprecyclerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 物流轮播：内部的 RecyclerView 一次显示一项，自动播放时每 playDuration 毫秒换到下一项，末项之后回到第一项。
 * 楼层移出窗口（detached）时停在当前项。循环放在本 view 自己的 Handler 上，离开窗口时的 stop 也能移除它，始终只有一个循环。
 */
public class LogisticsLooperRecyclerView extends FrameLayout {

    public interface IOnPageSelectedListener {
        void onPageSelected(int position);
    }

    private static final int DEFAULT_PLAY_DURATION = 3000;

    private final RecyclerView recyclerView;
    private final Handler loopHandler = new Handler(Looper.getMainLooper());
    private LogisticsRecyclerViewAdapter adapter;
    private IOnPageSelectedListener onPageSelectedListener;
    private FadeInAnimManager recyclerScrollAnimManager;
    private boolean enableChangeAnim;
    private boolean enableAutoPlay;
    private boolean detached;
    private int playDuration = DEFAULT_PLAY_DURATION;
    /**
     * Index of the item on screen; scrollToPosition and showNext keep it in step with the list so
     * the next step counts from it.
     */
    private int currentIndex;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            // While detached the task still re-posts itself, so paging resumes on the next tick
            // after setDetached(false) without a new startLoopTask.
            if (!detached) {
                showNext();
            }
            loopHandler.postDelayed(this, playDuration);
        }
    };

    public LogisticsLooperRecyclerView(Context context) {
        this(context, null);
    }

    public LogisticsLooperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // 只由轮播翻页，不随手指滚动
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(LogisticsRecyclerViewAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public LogisticsRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public void setOnPageSelectedListener(IOnPageSelectedListener listener) {
        onPageSelectedListener = listener;
    }

    public void setEnableChangeAnim(boolean enableChangeAnim) {
        this.enableChangeAnim = enableChangeAnim;
    }

    public void setIsEnableAutoPlay(boolean enableAutoPlay) {
        this.enableAutoPlay = enableAutoPlay;
    }

    public void setRecyclerScrollAnimManager(FadeInAnimManager animManager) {
        recyclerScrollAnimManager = animManager;
    }

    /**
     * 换页间隔（毫秒），不大于 0 时用默认的 3000
     */
    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration > 0 ? playDuration : DEFAULT_PLAY_DURATION;
    }

    public void scrollToPosition(int position) {
        // Recorded before scrolling, so the page listener and the indicator read the new index.
        currentIndex = position;
        recyclerView.scrollToPosition(position);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public boolean isDetached() {
        return detached;
    }

    public void setDetached(boolean detached) {
        this.detached = detached;
    }

    /**
     * 开始（或重新开始计时）自动播放；不到两项时不播放
     */
    public void startLoopTask() {
        // Clearing any pending run first means a second start only restarts the delay instead of
        // adding a second loop, and a full playDuration passes before the first page change.
        loopHandler.removeCallbacks(loopTask);
        // With auto-play off or fewer than two items this call acts as a stop.
        if (enableAutoPlay && getItemCount() > 1) {
            loopHandler.postDelayed(loopTask, playDuration);
        }
    }

    public void stopLoopTask() {
        loopHandler.removeCallbacks(loopTask);
    }

    private int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void showNext() {
        int count = getItemCount();
        // If the count drops to one or zero after the loop started, ticks keep coming but change
        // nothing.
        if (count <= 1) {
            return;
        }
        // Wraps after the last item: with 3 items and currentIndex 2, (2 + 1) % 3 = 0 shows the
        // first item again.
        scrollToPosition((currentIndex + 1) % count);
        if (enableChangeAnim && recyclerScrollAnimManager != null) {
            recyclerScrollAnimManager.fadeIn(recyclerView);
        }
        if (onPageSelectedListener != null) {
            // Reports the index just stored by scrollToPosition, after the scroll and fade have
            // been started.
            onPageSelectedListener.onPageSelected(currentIndex);
        }
    }
}
