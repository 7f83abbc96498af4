/*
 * Wraps an item view with no view lookups or state of its own.
 */
package com.jd.lib.personal.view.view.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
