/*
 * The adapter for the finance service list. getItemViewType inspects each item's up and down tag
 * lists to pick one of three view types. onCreateViewHolder inflates the matching layout with this
 * adapter as the click listener, and onBindViewHolder passes the item to that holder. Clicks come
 * back through onClick, which searches the activity's fragments and forwards the position and item
 * to every one that is an IJDPersonalView.
 */
package com.jd.lib.personal.presenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.R;
import com.jd.lib.personal.core.model.entity.FinanceServiceEntry;
import com.jd.lib.personal.view.IJDPersonalView;
import com.jd.lib.personal.view.base.BaseViewHolder;
import com.jd.lib.personal.view.base.SimpleAdapter;
import com.jd.lib.personal.view.view.viewholder.HomeFinanceServiceStyleBase;
import com.jd.lib.personal.view.view.viewholder.HomeFinanceServiceStyleFirst;
import com.jd.lib.personal.view.view.viewholder.HomeFinanceServiceStyleSecond;
import com.jd.lib.personal.view.view.viewholder.HomeFinanceServiceStyleThird;
import com.weltetia.common.BaseActivity;

import java.util.List;

/**
 * 金融服务卡片的列表：每项按标签数选样式（一个上标签：Second，多个下标签：Third，其余：First），
 * 点击交给页面的 onFinanceServiceItemClick
 */
public class HomeFinanceServiceAdapter extends SimpleAdapter<FinanceServiceEntry.FinanceServiceEntryItem, HomeFinanceServiceStyleBase>
        implements BaseViewHolder.ViewHolderClickListener {

    /**
     * These are the view type ids. onCreateViewHolder maps each one to a layout, and any unknown
     * value falls back to the TYPE_FIRST layout.
     */
    private static final int TYPE_FIRST = 0;
    private static final int TYPE_SECOND = 1;
    private static final int TYPE_THIRD = 2;

    private final BaseActivity activity;
    private final LayoutInflater inflater;

    public HomeFinanceServiceAdapter(BaseActivity activity, LayoutInflater inflater, RecyclerView recyclerView) {
        super(recyclerView);
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item or null data leaves both lists null, which selects TYPE_SECOND.
        FinanceServiceEntry.FinanceServiceEntryItem item = models().get(position);
        List<String> upData = item == null || item.data == null ? null : item.data.upData;
        List<String> downData = item == null || item.data == null ? null : item.data.downData;
        // Down tags are checked first: more than one down tag wins whatever the up tags are. After
        // that, zero or one up tag gives TYPE_SECOND and two or more give TYPE_FIRST. For example,
        // up [a,b] with down [c] gives TYPE_FIRST, up [a] with down [] gives TYPE_SECOND, and down
        // [c,d] gives TYPE_THIRD.
        if (downData != null && downData.size() > 1) {
            return TYPE_THIRD;
        }
        if (upData == null || upData.size() <= 1) {
            return TYPE_SECOND;
        }
        return TYPE_FIRST;
    }

    @NonNull
    @Override
    public HomeFinanceServiceStyleBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets this adapter as its click listener, so row clicks come back to onClick
        // with the row position.
        switch (viewType) {
            case TYPE_SECOND:
                return new HomeFinanceServiceStyleSecond(inflater.inflate(R.layout.personal_home_finance_service_item_style_second, parent, false), this);
            case TYPE_THIRD:
                return new HomeFinanceServiceStyleThird(inflater.inflate(R.layout.personal_home_finance_service_item_style_third, parent, false), this);
            case TYPE_FIRST:
            default:
                return new HomeFinanceServiceStyleFirst(inflater.inflate(R.layout.personal_home_finance_service_item_style_first, parent, false), this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HomeFinanceServiceStyleBase holder, int position) {
        FinanceServiceEntry.FinanceServiceEntryItem item = models().get(position);
        // Dispatches on the holder's concrete class and calls that class's bindData. A holder of
        // any other class is left unbound.
        if (holder instanceof HomeFinanceServiceStyleFirst) {
            ((HomeFinanceServiceStyleFirst) holder).bindData(item);
        } else if (holder instanceof HomeFinanceServiceStyleSecond) {
            ((HomeFinanceServiceStyleSecond) holder).bindData(item);
        } else if (holder instanceof HomeFinanceServiceStyleThird) {
            ((HomeFinanceServiceStyleThird) holder).bindData(item);
        }
    }

    /**
     * 行点击：交给显示本卡片的页面
     */
    @Override
    public void onClick(View v, int position) {
        // Without an activity there is no fragment manager to search, so the click is dropped.
        if (activity == null) {
            return;
        }
        // Every fragment in the list that implements IJDPersonalView is notified, so two such
        // fragments both receive the same click.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IJDPersonalView) {
                ((IJDPersonalView) fragment).onFinanceServiceItemClick(position, models().get(position));
            }
        }
    }
}
