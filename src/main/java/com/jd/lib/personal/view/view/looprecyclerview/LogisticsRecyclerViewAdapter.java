/*
 * Supplies the pages of the logistics looper. setData copies the given beans and rebinds every
 * item, each item is a full-size CommentRemindView bound with its bean, and a click reports the
 * item's current adapter position to OnLogisticsClickListener. isDataHasChanged lets the caller
 * compare fresh data with what is shown before calling setData, so an unchanged list need not be
 * rebound.
 */
package com.jd.lib.personal.view.view.looprecyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.core.model.entity.LogisticsItemBean;
import com.jd.lib.personal.view.view.CommentRemindView;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流轮播的各项：物流信息和评价提醒都用 CommentRemindView 展示（评价提醒带"去评价"按钮），每项占满轮播的高度
 */
public class LogisticsRecyclerViewAdapter extends RecyclerView.Adapter<LogisticsRecyclerViewAdapter.LogisticsViewHolder> {

    public interface OnLogisticsClickListener {
        void onClick(int position);
    }

    private final Context context;
    /**
     * The adapter's own copy of the items; only setData changes it.
     */
    private final List<LogisticsItemBean> data = new ArrayList<>();
    private OnLogisticsClickListener logisticsOnClickListener;

    /**
     * @param recyclerView the looper's list this adapter fills
     */
    public LogisticsRecyclerViewAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
    }

    public void setLogisticsOnClickListener(OnLogisticsClickListener listener) {
        logisticsOnClickListener = listener;
    }

    /**
     * 与当前展示的数据比较：条数、类型或内容（订单号、状态、配送信息、图标、图片）有一处不同即为变化
     */
    public boolean isDataHasChanged(List<LogisticsItemBean> newData) {
        // A null list always counts as changed, even when nothing is shown, and a different size
        // ends the check before any item is read.
        if (newData == null || newData.size() != data.size()) {
            return true;
        }
        for (int i = 0; i < newData.size(); i++) {
            LogisticsItemBean a = data.get(i);
            LogisticsItemBean b = newData.get(i);
            // Nulls at the same index count as equal; a null against a bean is a change.
            if (a == null || b == null) {
                if (a != b) {
                    return true;
                }
                continue;
            }
            // Exact classes must match, so two different subclasses with equal text still differ;
            // TextUtils.equals treats two null strings as equal.
            if (a.getClass() != b.getClass()
                    || !TextUtils.equals(a.getOrderId(), b.getOrderId())
                    || !TextUtils.equals(a.getStateInfo(), b.getStateInfo())
                    || !TextUtils.equals(a.getDeliveryInfo(), b.getDeliveryInfo())
                    || !TextUtils.equals(a.getStateIcon(), b.getStateIcon())
                    || !TextUtils.equals(a.getImageUrl(), b.getImageUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 复制一份：调用方会清空并重填自己的列表
     */
    public void setData(List<LogisticsItemBean> newData) {
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
        // Every item is rebound, since no item-level notification is sent.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LogisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommentRemindView view = new CommentRemindView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new LogisticsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LogisticsViewHolder holder, int position) {
        holder.logisticsView.bindData(data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured at bind time, so after the list changes
                // the click reports where the item is now; NO_POSITION, seen while the item is
                // being removed, is ignored.
                int clicked = holder.getBindingAdapterPosition();
                if (logisticsOnClickListener != null && clicked != RecyclerView.NO_POSITION) {
                    logisticsOnClickListener.onClick(clicked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class LogisticsViewHolder extends RecyclerView.ViewHolder {
        final CommentRemindView logisticsView;

        LogisticsViewHolder(CommentRemindView itemView) {
            super(itemView);
            logisticsView = itemView;
        }
    }
}
