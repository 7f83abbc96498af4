/*
 * A RecyclerView holder base class that can pass a click on the whole item view up to a
 * ViewHolderClickListener, along with the holder's current adapter position.
 */
package com.jd.lib.personal.view.base;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * description: 列表项ViewHolder基类
 * 支持添加列表项点击事件
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        this(itemView, null);
    }

    public BaseViewHolder(View itemView, @Nullable final ViewHolderClickListener listener) {
        super(itemView);

        setHolderClickListener(listener);
    }

    public void setHolderClickListener(@Nullable final ViewHolderClickListener listener) {
        // A null listener leaves any click listener already on itemView untouched.
        if (listener == null) {
            return;
        }
        // 把列表项点击事件往上抛给Adapter
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is skipped while the position is NO_POSITION, for example after the
                // item has been removed but before the next layout.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onClick(itemView, getAdapterPosition());
                }
            }
        });
    }

    /**
     * The interface View holder click listener.
     */
    public interface ViewHolderClickListener {

        /**
         * On click.
         *
         * @param view     the view
         * @param position the position
         */
        void onClick(View view, int position);
    }
}
