// Stand-in for the app SDK's multi-type RecyclerView adapter: shows its models, each through
// the delegate that handles the model's type.
package com.weltetia.common.weight.personal.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SimpleMultiTypesAdapter<T extends TypeIdentifier, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final List<T> models = new ArrayList<>();
    private final AdapterDelegatesManager<T, VH> delegatesManager;
    private final LayoutInflater layoutInflater;

    public SimpleMultiTypesAdapter(AdapterDelegatesManager<T, VH> delegatesManager, LayoutInflater layoutInflater) {
        this.delegatesManager = delegatesManager;
        this.layoutInflater = layoutInflater;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(models.get(position));
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, layoutInflater, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        delegatesManager.onBindViewHolder(holder, models.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        super.onViewRecycled(holder);
        delegatesManager.onViewRecycled(holder);
    }
}
