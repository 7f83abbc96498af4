/*
 * Wraps the HuiYuanPlusWaresRecyclerView in the item view and forwards calls to it. setPlusTestId
 * only stores the id in this holder; the id reaches the list on the next update, so it must be set
 * before update for that batch to use it. The SKU map getter and the clear call go straight to the
 * inner list.
 */
package com.jd.lib.personal.view.view.viewholder;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.jd.lib.personal.R;
import com.jd.lib.personal.view.view.HuiYuanPlusWaresRecyclerView;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.UserPlusProduct;

import java.util.List;

public class HomeHuiYuanPlusWaresViewHolder extends RecyclerView.ViewHolder {

    private HuiYuanPlusWaresRecyclerView huiYuanPlusWaresRecyclerView;
    private String plusTestId;
    private ArrayMap<Integer, Long> arrayMapSku;

    public HomeHuiYuanPlusWaresViewHolder(BaseActivity context, View itemView) {
        super(itemView);
        huiYuanPlusWaresRecyclerView = itemView.findViewById(R.id.huiyuanplus_recycler_view_content);
        huiYuanPlusWaresRecyclerView.initView(context);
        // Nested scrolling is turned off so the inner list does not take part in nested scrolling
        // with the outer scroll.
        huiYuanPlusWaresRecyclerView.setNestedScrollingEnabled(false);
    }

    public void update(List<UserPlusProduct> goodsList){
        // Passes whatever id was last stored here, including null if setPlusTestId was never
        // called.
        huiYuanPlusWaresRecyclerView.setPlusTestId(plusTestId);
        huiYuanPlusWaresRecyclerView.update(goodsList);
    }

    public void setPlusTestId(String plusTestId) {
        this.plusTestId = plusTestId;
    }

    public ArrayMap<Integer, Long> getArrayMapSku(){
        return huiYuanPlusWaresRecyclerView.getArrayMapSku();
    }

    public void arrayMapSkuClear(){
        if (huiYuanPlusWaresRecyclerView != null) {
            huiYuanPlusWaresRecyclerView.arrayMapSkuClear();
        }
    }
}
