/*
 * Looks up the order section's "next" view, its bottom divider and four order slots once, and
 * keeps them in public fields for the code that binds the data.
 */
package com.jd.lib.personal.view.view.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.jd.lib.personal.R;
import com.jd.lib.personal.view.view.HomeNext;
import com.jd.lib.personal.view.view.OrderItem;

import java.util.ArrayList;
import java.util.List;

public class HomeOrderViewHolder extends RecyclerView.ViewHolder {

    public HomeNext homeNext;
    public List<OrderItem> orderItems = new ArrayList<>();
    public View dividerTop;
    public View dividerBottom;

    public HomeOrderViewHolder(View itemView) {
        super(itemView);
        homeNext = itemView.findViewById(R.id.personal_home_order_next);
        dividerBottom = itemView.findViewById(R.id.personal_home_order_divider_bottom);
        OrderItem orderItem1 = itemView.findViewById(R.id.personal_home_order_1);
        OrderItem orderItem2 = itemView.findViewById(R.id.personal_home_order_2);
        OrderItem orderItem3 = itemView.findViewById(R.id.personal_home_order_3);
        OrderItem orderItem4 = itemView.findViewById(R.id.personal_home_order_4);
        // Adds the slots in id order 1 to 4, so index i holds slot i + 1.
        orderItems.add(orderItem1);
        orderItems.add(orderItem2);
        orderItems.add(orderItem3);
        orderItems.add(orderItem4);
    }

}
