/*
 * Keeps models as the adapter's own list. swapModels copies the given list; with the diff on, it
 * computes the diff against the old contents before replacing them and then dispatches the
 * changes.
 */
package com.jd.lib.personal.view.base;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.core.presenter.adapter.DiffCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of models. swapModels replaces the list; by default the
 * rows are updated through a diff of the old and new lists, or all at once when the diff is
 * turned off.
 */
public abstract class SimpleAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected RecyclerView mRecyclerView;
    /**
     * models() hands out this live list, so a caller who changes it outside swapModels must notify
     * the adapter itself.
     */
    protected List<M> models = new ArrayList<>();
    private boolean diffCallbackEnable = true;

    public SimpleAdapter(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    public List<M> models() {
        return models;
    }

    public void setDiffCallbackEnable(boolean enable) {
        this.diffCallbackEnable = enable;
    }

    /**
     * Shows newModels in place of the current models; null shows an empty list.
     */
    public void swapModels(List<M> newModels) {
        List<M> next = newModels == null ? new ArrayList<M>() : new ArrayList<>(newModels);
        if (diffCallbackEnable) {
            // The diff has to be computed while models still holds the old contents; it runs on
            // the calling thread, which costs time on long lists.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(models, next));
            models.clear();
            models.addAll(next);
            // Dispatched only after models holds the new list, so getItemCount already matches the
            // reported changes.
            result.dispatchUpdatesTo(this);
        } else {
            models.clear();
            models.addAll(next);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
