/*
 * Handles an over-swipe at the end of a QuanYi product list by opening the same "more" page as a
 * click, through MoreProductClickListener.openMore.
 */
package com.jd.lib.personal.business.platform.floor.quanyi;

import com.jd.lib.personal.business.platform.floor.quanyi.view.QuanYiRecyclerView;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiProductMore;

/**
 * 商品列表拉到底后继续左滑：与点击"查看更多"相同，打开更多商品
 */
final class MoreProductRefreshListener implements QuanYiRecyclerView.OnRefreshListener {
    private final PlatformQuanYiFloor floor;
    private final QuanYiProductMore more;

    MoreProductRefreshListener(PlatformQuanYiFloor floor, QuanYiProductMore more) {
        this.floor = floor;
        this.more = more;
    }

    @Override
    public void onRefresh() {
        // There is no ClickGuard here. QuanYiRecyclerView fires this at most once per drag that
        // comes to rest at the end.
        MoreProductClickListener.openMore(floor.getContext(), more);
    }
}
