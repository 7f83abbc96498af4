/*
 * Horizontal pull-to-see-more strip for member products that owns a PlusWaresAdapter over its
 * inner RecyclerView. initView must run before update; until then the adapter is null and update
 * returns without effect. update swaps the product list only when it differs and always passes the
 * current test id on. The adapter reports back a map of integer keys to long values, which this
 * view keeps for callers.
 */
package com.jd.lib.personal.view.view;

import android.content.Context;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.jd.lib.personal.presenter.adapter.PlusWaresAdapter;
import com.jd.lib.personal.presenter.interfaces.callback.SkuMapCallback;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.UserPlusProduct;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.platform.business.views.PullToSeekMoreHorizontalRecyclerView;

import java.util.List;

/**
 * @description Plus横滑页
 */

public class HuiYuanPlusWaresRecyclerView extends PullToSeekMoreHorizontalRecyclerView {
    private BaseActivity activity;
    private PlusWaresAdapter mAdapter;
    private String plusWareABtest="";
    private String plusTestId="";
    /**
     * Replaced whole by the adapter's callback, not merged; starts empty.
     */
    ArrayMap<Integer,Long> arrayMapSku = new ArrayMap<>();

    public HuiYuanPlusWaresRecyclerView(Context context) {
        super(context);
    }

    public HuiYuanPlusWaresRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(BaseActivity activity) {
        this.activity = activity;
        inInitView();
    }


    private void inInitView() {
        RecyclerView recyclerView = getRefreshableView();
        mAdapter = new PlusWaresAdapter(activity,recyclerView);
        recyclerView.setAdapter(mAdapter);
        // Only the end edge of the strip takes a pull.
        setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mAdapter.setSkuMapCallback(new SkuMapCallback() {
            @Override
            public void onGetMap(ArrayMap<Integer, Long> map) {
                arrayMapSku = map;
            }
        });
    }


    public void update(List<UserPlusProduct> wares) {
        // Null or empty input keeps the current items and also skips the test id update.
        if (wares == null || wares.isEmpty()||mAdapter==null) {
            return;
        }
        // Uses List.equals, so a list with equal elements in the same order skips the swap.
        final boolean result = mAdapter.models().equals(wares);
        if (Log.D) {
            Log.d("HorizontalHuiYuanPlusAdapter", String.format("models size:%d entity size:%d result:%s", mAdapter.models().size(), wares.size(), result));
        }
        if (!result) {
            mAdapter.swapModels(wares);
            if (Log.D) {
                Log.d("HorizontalHuiYuanPlusAdapter", "swapModel");
            }
        }
        // Set after any swap on every non-empty update, so setPlusTestId must be called before
        // update for a new id to reach the adapter.
        mAdapter.setTestId(plusTestId);
    }

    public void setPlusWareABtest(String plusWareABtest){
        this.plusWareABtest=plusWareABtest;
    }

    public void setPlusTestId(String testId){
        plusTestId=testId;
    }


    public ArrayMap<Integer, Long> getArrayMapSku() {
        return arrayMapSku;
    }

    /**
     * Delegates to the adapter; before initView it does nothing.
     */
    public void arrayMapSkuClear(){
        if (mAdapter!=null){
            mAdapter.clearArrayMapSku();
        }
    }
}
