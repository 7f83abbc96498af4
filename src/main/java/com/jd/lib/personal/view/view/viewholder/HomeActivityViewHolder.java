/*
 * Holds the views of an activity section: a top image, two layouts and four MoreItem views. The
 * four MoreItem views are gathered in a list in layout order so that callers can reset or hide all
 * of them at once.
 */
package com.jd.lib.personal.view.view.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.view.view.MoreItem;

import java.util.ArrayList;
import java.util.List;

public class HomeActivityViewHolder extends RecyclerView.ViewHolder{
    public LinearLayout rootLayout;
    public LinearLayout mLinearLayout;
    /**
     * initViews fills this once with the four MoreItem views, in order 1 to 4. The field
     * initializer runs before the constructor body, so the list already exists when they are
     * added.
     */
    public List<MoreItem> activityItems = new ArrayList<>();
    //第一行活动
    public SimpleDraweeView activityDraweeview;


    public HomeActivityViewHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    private void initViews(View itemView) {
        activityDraweeview = (SimpleDraweeView) itemView.findViewById(R.id.personal_activity_info_root_draweeview);
        rootLayout = (LinearLayout) itemView.findViewById(R.id.my_activity_root);
        mLinearLayout = (LinearLayout) itemView.findViewById(R.id.my_activity_layout);
        MoreItem activity1 = (MoreItem) itemView.findViewById(R.id.personal_home_activity_1);
        MoreItem activity2 = (MoreItem) itemView.findViewById(R.id.personal_home_activity_2);
        MoreItem activity3 = (MoreItem) itemView.findViewById(R.id.personal_home_activity_3);
        MoreItem activity4 = (MoreItem) itemView.findViewById(R.id.personal_home_activity_4);

        activityItems.add(activity1);
        activityItems.add(activity2);
        activityItems.add(activity3);
        activityItems.add(activity4);
    }

    /**
     * This calls resetView on each of the four items without changing their visibility; hideItems
     * separately sets each one to GONE.
     */
    public void resetActivityItems(){
        for (MoreItem item:activityItems){
            item.resetView();
        }
    }

    public void hideItems(){
        for (MoreItem item:activityItems){
            item.setVisibility(View.GONE);
        }
    }
}
