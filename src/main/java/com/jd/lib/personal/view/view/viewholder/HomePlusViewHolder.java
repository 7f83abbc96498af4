/*
 * Caches the plus block's image view and its root layout once, so binding code can reach them
 * without looking up the views again.
 */
package com.jd.lib.personal.view.view.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;

public class HomePlusViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView homePlusDraweeview;
    public LinearLayout plusRootLayout;
    public HomePlusViewHolder(View itemView) {
        super(itemView);
        this.homePlusDraweeview = itemView.findViewById(R.id.personal_home_plus_info_root_draweeview);
        this.plusRootLayout = itemView.findViewById(R.id.plus_activity_root);
    }
}
