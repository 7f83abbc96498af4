// Stand-in for the app SDK's adapter delegate: creates and binds the rows of the model types it
// handles.
package com.weltetia.common.weight.personal.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterDelegate<T, VH extends RecyclerView.ViewHolder> {
    public AdapterDelegate() {
    }

    public abstract void onBindViewHolder(VH holder, T model, int viewType);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater layoutInflater);

    public abstract void onViewRecycled(VH holder);

    public abstract int getViewType();

    public abstract boolean handles(String identifier);
}
