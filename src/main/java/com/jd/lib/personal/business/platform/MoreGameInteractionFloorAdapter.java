/*
 * Reuses PlatformMoreEntranceAdapter for one group of entrances. The constructor takes its
 * inflater from the RecyclerView's context and passes null as the last argument; setData hands the
 * nodes to swapModels.
 */
package com.jd.lib.personal.business.platform;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.business.platform.floor.view.PlatformMoreEntranceAdapter;
import com.jd.lib.personal.core.model.entity.MoreEntranceNode;
import com.weltetia.common.BaseActivity;

import java.util.List;

/**
 * 更多互动列表中一组入口的宫格：与更多工具楼层的入口宫格相同
 */
public class MoreGameInteractionFloorAdapter extends PlatformMoreEntranceAdapter {

    public MoreGameInteractionFloorAdapter(BaseActivity activity, RecyclerView recyclerView) {
        super(activity, LayoutInflater.from(recyclerView.getContext()), recyclerView, null);
    }

    public void setData(List<MoreEntranceNode> nodes) {
        swapModels(nodes);
    }
}
