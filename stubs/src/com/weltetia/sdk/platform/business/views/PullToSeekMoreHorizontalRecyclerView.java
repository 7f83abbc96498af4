// Stand-in for the app SDK's "pull to see more" list: a pull-to-refresh wrapper around a
// horizontal androidx RecyclerView.
package com.weltetia.sdk.platform.business.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToSeekMoreHorizontalRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToSeekMoreHorizontalRecyclerView(Context context) {
        super(context);
    }

    public PullToSeekMoreHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        return recyclerView;
    }
}
