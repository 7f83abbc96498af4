/*
 * Grid adapter for the more-tools floor. The constructor puts a four-column GridLayoutManager on
 * the given RecyclerView. Each cell is a MoreToolsItem bound with dark mode support, and the
 * holder's click goes back to onEntranceClick with the node at that position. A click records and
 * hides the red dot, reports, then jumps with login.
 */
package com.jd.lib.personal.business.platform.floor.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.jd.lib.personal.core.model.entity.MoreEntranceNode;
import com.jd.lib.personal.view.base.BaseViewHolder;
import com.jd.lib.personal.view.base.SimpleAdapter;
import com.jd.lib.personal.view.view.MoreToolsItem;
import com.weltetia.common.BaseActivity;

/**
 * 更多工具楼层的入口宫格：每行四个入口，点击后消除红点、打点并跳转
 */
public class PlatformMoreEntranceAdapter extends SimpleAdapter<MoreEntranceNode, PlatformMoreEntranceAdapter.ViewHolder> {

    /**
     * Columns per row. Example: 10 entries give rows of 4, 4 and 2.
     */
    private static final int SPAN_COUNT = 4;

    private final BaseActivity activity;
    private final LayoutInflater inflater;

    public PlatformMoreEntranceAdapter(BaseActivity activity, LayoutInflater inflater, RecyclerView recyclerView, PersonalFloorData floorData) {
        super(recyclerView);
        this.activity = activity;
        this.inflater = inflater;
        // Replaces any layout manager the RecyclerView already had.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), SPAN_COUNT));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.floor_more_entrance_platform_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Dark mode support is switched on at every bind, before bindData.
        holder.item.setSupportDarkMode(true);
        holder.item.bindData(models.get(position));
    }

    private void onEntranceClick(MoreToolsItem item, MoreEntranceNode node) {
        if (node == null || ClickGuard.isFastClick()) {
            return;
        }
        // 记下已看过的红点时间，红点在服务端时间更新前不再展示
        if (node.showRedDot == 1) {
            RedDotTimeUtils.record(node.functionId, node.updateRedDotTime);
            item.hideRedPoint();
        }
        MtaReporter.sendClickMta(activity, node.clickMta);
        PlatformJumpUtils.clickJumpWithLogin(activity, node.jumpInfo);
    }

    class ViewHolder extends BaseViewHolder {
        final MoreToolsItem item;

        ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.more_item);
            // The MoreToolsItem found when the holder is created is passed along with the model,
            // so the click hides the dot on the cell that was tapped.
            setHolderClickListener(new ViewHolderClickListener() {
                @Override
                public void onClick(View view, int position) {
                    onEntranceClick(item, models.get(position));
                }
            });
        }
    }
}
