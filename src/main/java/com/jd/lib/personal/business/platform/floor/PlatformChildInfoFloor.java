/*
 * Shows the child information floor as a CommonCardView that wraps a layout containing a
 * RecyclerView of info rows. createRootView builds the card and sets this floor as its listener.
 * initView then finds the RecyclerView inside it, attaches the adapter and registers for
 * text-scale and dark-mode changes. showData binds only ChildInfoFloorEntity, feeding the card its
 * entity, tracking data and extend info, and giving the row list to the adapter. Footer clicks
 * come back through onFooterClick, and scale or mode changes rebind the rows and tell the card to
 * refresh.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.business.platform.floor.view.ChildInfoAdapter;
import com.jd.lib.personal.core.common.jump.JumpHelper2;
import com.jd.lib.personal.core.model.entity.ChildInfoFloorEntity;
import com.jd.lib.personal.core.model.entity.PlatformCardExtendInfo;
import com.jd.lib.personal.widget.CommonCardView;
import com.weltetia.common.utils.DeepDarkChangeManager;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;
import com.weltetia.common.utils.text.OnTextScaleModeChangeListener;
import com.weltetia.common.utils.text.TextScaleModeHelper;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * 儿童个人信息楼层
 */
public class PlatformChildInfoFloor extends AbstractPersonalFloor implements CommonCardView.CardListener, DeepDarkChangeManager.OnUIModeChangeListener, OnTextScaleModeChangeListener {
    private ChildInfoAdapter adapter;
    /**
     * Overwritten from the entity's refId on each bind that has child data.
     */
    String floorRefId;//楼层id
    RecyclerView recyclerView;
    CommonCardView commonCardView;

    public PlatformChildInfoFloor(Context context, PersonalFloorData personalFloorData, String tag, ViewGroup mParent) {
        super(context, personalFloorData, tag, mParent);
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        commonCardView = new CommonCardView(mContext);
        // The 12dp padding is converted to pixels before it is passed to the card.
        commonCardView.addLayoutWithPadding(R.layout.common_card_cancel_pop, DPIUtil.dip2px(12.0f));
        commonCardView.setChangeListener(this);
        return commonCardView;
    }

    @Override
    public void showData(BaseTemplateEntity data) {
        if (data instanceof ChildInfoFloorEntity) {
            bindChildInfo((ChildInfoFloorEntity) data);
        }
    }


    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }


    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    @Override
    protected void onDestroyView() {
        TextScaleModeHelper.Companion.getInstance().removeOnTextSizeChangeListener(this);
        PersonalDarkHelper.unregister(this);

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setItemAnimator(null);
        adapter = new ChildInfoAdapter(baseActivity, getLayoutInflater(), recyclerView);
        recyclerView.setAdapter(adapter);
        if (mFloorData != null) {
            // The guide listener is registered with the floor data only when that data exists.
            mFloorData.addOnNewFunctionGuideListener(new NewFunctionGuideListener(this));
        }
        TextScaleModeHelper.Companion.getInstance().addOnTextSizeChangeListener(this);
        handleTextScaleModeChanged();
        PersonalDarkHelper.register(this);
        handleDarkMode();
    }

    @Override
    public void onFooterClick(PlatformCardExtendInfo.Footer footer) {
        // A null footer is ignored. Otherwise the jump uses the footer's URL from the hosting
        // activity.
        if (footer == null) {
            return;
        }
        JumpHelper2.jump(baseActivity, footer.jumpUrl, null);
    }

    private void bindChildInfo(ChildInfoFloorEntity entity) {
        // Null entity or child data returns before any field, tag or adapter state changes, so the
        // previous content stays.
        if (entity == null || entity.childInfoData == null) {
            return;
        }
        floorRefId = entity.refId;
        ChildInfoFloorEntity.ChildInfoData data = entity.childInfoData;
        // The child data object is stored as the root view's tag.
        mRootView.setTag(data);
        commonCardView.setTemplateEntity(entity);
        commonCardView.setMaiDian(data.maiDian);
        commonCardView.setCardInfo(data.extendInfo);
        // Runs last, after the card has its info, and replaces the adapter's rows with the data's
        // list.
        adapter.swapModels(data.getInfoList());
    }

    @Override
    public void onTextScaleModeChanged() {
        handleTextScaleModeChanged();
    }

    private void handleTextScaleModeChanged() {
        // Rows are rebound so they pick up the new text size. This is skipped when the adapter is
        // not yet created or holds no items.
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.notifyDataSetChanged();
        }
        if (commonCardView != null) {
            commonCardView.refreshTextSizes();
        }
    }

    @Override
    public void onUIModeChanged(int i) {
        handleDarkMode();
    }

    /**
     * Same rebind pattern as the text-scale path, so existing rows and the card both switch colors
     * for the new mode.
     */
    private void handleDarkMode() {

        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.notifyDataSetChanged();
        }
        if (commonCardView != null) {
            commonCardView.applyDarkMode();
        }
    }
}
