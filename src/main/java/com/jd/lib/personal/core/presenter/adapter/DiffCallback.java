/*
 * Gives DiffUtil the sizes of two model lists plus pairwise identity and content checks. DiffUtil
 * calls the size methods first and then calls the pair checks only for positions inside those
 * sizes.
 */
package com.jd.lib.personal.core.presenter.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.jd.lib.personal.core.model.DiffModelIdentifier;

import java.util.List;

/**
 * Compares two model lists: two models are the same item when both give the same
 * diffModelIdentifier (or, for other models, when they are equal), and the same content when
 * they are equal.
 */
public class DiffCallback extends DiffUtil.Callback {

    private final List<?> oldList;
    private final List<?> newList;

    public DiffCallback(List<?> oldList, List<?> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so diffing from or to null yields only inserts or only
        // removals.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);
        // Both items must implement DiffModelIdentifier; if only one does, the check falls through
        // to equals. TextUtils.equals treats two null identifiers as equal, so two such items both
        // returning null count as the same item.
        if (oldItem instanceof DiffModelIdentifier && newItem instanceof DiffModelIdentifier) {
            return TextUtils.equals(((DiffModelIdentifier) oldItem).diffModelIdentifier(),
                    ((DiffModelIdentifier) newItem).diffModelIdentifier());
        }
        // A null-safe equality check: a null item matches only another null.
        return oldItem == null ? newItem == null : oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);
        // Content is compared with equals. A model without its own equals therefore has the same
        // content only when it is the same object, so edits made to a reused instance are not
        // detected.
        return oldItem == null ? newItem == null : oldItem.equals(newItem);
    }
}
