/*
 * Shows a finance card floor: a card view that wraps a RecyclerView of finance items, with an
 * optional header and footer. createRootView builds the card and binds views inside it. initView
 * attaches the adapter and a divider decoration to the bound RecyclerView. showData passes a
 * FinanceFloorEntity to bindData, which fills the card, the adapter and the floor info. The floor
 * is itself the card's click listener, so a footer tap opens that footer's jump URL.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.lib.personal.R;
import com.jd.lib.personal.R2;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.business.platform.floor.view.FinanceItemDecoration;
import com.jd.lib.personal.core.common.jump.JumpHelper2;
import com.jd.lib.personal.core.model.entity.FinanceFloorEntity;
import com.jd.lib.personal.core.model.entity.PlatformCardExtendInfo;
import com.jd.lib.personal.presenter.adapter.FinanceItemAdapter;
import com.jd.lib.personal.widget.CommonCardView;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

public class BusinessCardFinanceFloor extends AbstractPersonalFloor implements CommonCardView.OnCardClickListener {

    @BindView(R2.id.finance_recycler_view)
    RecyclerView recyclerView;

    private FinanceItemAdapter adapter;
    private CommonCardView commonCardView;
    public BusinessCardFinanceFloor(Context context, PersonalFloorData floorData, String floorName, ViewGroup hostView) {
        super(context, floorData, floorName, hostView);
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        commonCardView = new CommonCardView(mContext);
        commonCardView.setContentLayout(R.layout.floor_finance);
        commonCardView.setOnCardClickListener(this);
        // Binding runs against the card view, so recyclerView is found inside the content layout
        // set just above, and initView relies on this having happened first.
        ButterKnife.bind(this, commonCardView);
        return commonCardView;
    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {
        // recyclerView is null until the bind call in createRootView has run.
        adapter = new FinanceItemAdapter(baseActivity, getLayoutInflater(), recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new FinanceItemDecoration(getResources()));
    }

    @Override
    public void showData(BaseTemplateEntity baseTemplateEntity) {
        // Any other entity type is ignored and the card keeps what it already shows.
        if (baseTemplateEntity instanceof FinanceFloorEntity) {
            bindData((FinanceFloorEntity) baseTemplateEntity);
        }
    }

    @Override
    public void onCancelClick(@Nullable PlatformCardExtendInfo.Header headers) {
    }

    @Override
    public void onFooterClick(PlatformCardExtendInfo.Footer footer) {
        // A null footer is ignored.
        if(footer != null)
            JumpHelper2.jumpTo(baseActivity, footer.jumpUrl, null);
    }

    @Override
    protected BaseNavigator createNavigator() {
        // This floor uses no navigator or view model, so both factories return null.
        return null;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    private void bindData(FinanceFloorEntity entity) {
        // With no entity or no financeData nothing is touched, not even the card's bound entity.
        if (entity == null || entity.financeData == null)
            return;

        commonCardView.bindEntity(entity);
        FinanceFloorEntity.FinanceData data = entity.financeData;
        commonCardView.setMaiDian(data.maiDian);

        // Header and footer are set only when present; when one is absent, setHeader or setFooter
        // is not called at all.
        if(data.extendInfo != null){
            if(data.extendInfo.header != null){
                PlatformCardExtendInfo.Header header = data.extendInfo.header;
                commonCardView.setHeader(header);
            }
            if(data.extendInfo.footer != null){
                PlatformCardExtendInfo.Footer footer = data.extendInfo.footer;
                commonCardView.setFooter(footer);
            }
        }

        // A null or empty infoList does not clear the adapter; its current models stay and are
        // only redrawn.
        if (data.infoList != null && !data.infoList.isEmpty()) {
            adapter.swapModels(data.infoList);
        } else {
            adapter.notifyDataSetChanged();
        }
        commonCardView.bindFloorInfo(baseActivity, entity.getFloorInfo());
    }
}
