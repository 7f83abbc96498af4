// Stand-in for the app SDK's adapter delegate registry: finds the delegate of a model by its
// type identifier and of a row by its view type.
package com.weltetia.common.weight.personal.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class AdapterDelegatesManager<T extends TypeIdentifier, VH extends RecyclerView.ViewHolder> {
    private final List<AdapterDelegate> delegates = new ArrayList<>();

    public AdapterDelegatesManager() {
    }

    public void addAdapterDelegate(AdapterDelegate<? extends T, ? extends VH> delegate) {
        delegates.add(delegate);
    }

    int getItemViewType(T model) {
        String identifier = model.typeIdentifier();
        for (AdapterDelegate delegate : delegates) {
            if (delegate.handles(identifier)) {
                return delegate.getViewType();
            }
        }
        throw new IllegalStateException("no adapter delegate handles type " + identifier);
    }

    VH onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int viewType) {
        return (VH) delegateOf(viewType).onCreateViewHolder(parent, inflater);
    }

    void onBindViewHolder(VH holder, T model) {
        delegateOf(holder.getItemViewType()).onBindViewHolder(holder, model, holder.getItemViewType());
    }

    void onViewRecycled(VH holder) {
        delegateOf(holder.getItemViewType()).onViewRecycled(holder);
    }

    private AdapterDelegate delegateOf(int viewType) {
        for (AdapterDelegate delegate : delegates) {
            if (delegate.getViewType() == viewType) {
                return delegate;
            }
        }
        throw new IllegalStateException("no adapter delegate for view type " + viewType);
    }
}
