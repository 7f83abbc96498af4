/*
 * Renders a "more tools" card whose RecyclerView is fed the entity's node list; the card's chrome
 * is set from the entity's extend info. Exposure for the entry is reported at most once per shared
 * PersonalFloorData, guarded by a flag stored on that object. initView wires the list and
 * registers configuration, new-function-guide, text-size and dark-mode callbacks, then applies the
 * text and dark states once. onDestroyView unregisters only the text-size and dark-mode listeners.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.business.platform.floor.view.PlatformMoreEntranceAdapter;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.model.entity.MoreEntranceData;
import com.jd.lib.personal.core.model.entity.MoreEntranceFloorEntity;
import com.jd.lib.personal.view.PlatformMoreEntranceItemDecoration;
import com.jd.lib.personal.widget.CommonCardView;
import com.weltetia.common.utils.DeepDarkChangeManager;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;
import com.weltetia.common.utils.text.OnTextScaleModeChangeListener;
import com.weltetia.common.utils.text.TextScaleModeHelper;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * @description 更多工具楼层
 */

public class PlatformMoreEntranceFloor extends AbstractPersonalFloor  implements DeepDarkChangeManager.OnUIModeChangeListener, OnTextScaleModeChangeListener {

    /**
     * Null until initView; bindData skips binding while it is null.
     */
    PlatformMoreEntranceAdapter adapter;
    CommonCardView commonCardView;
    String floorRefId;

    public PlatformMoreEntranceFloor(Context context, PersonalFloorData floorData, String floorRefId, ViewGroup parent) {
        super(context, floorData, floorRefId, parent);
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        commonCardView = new CommonCardView(mContext);
        // The card is built with business clipping disabled. Its content layout is padded by 12dp,
        // converted to pixels.
        commonCardView.disableBusinessClipping();
        commonCardView.addLayoutWithPadding(R.layout.floor_more_entrance_platform, DPIUtil.dip2px(12));
        return commonCardView;
    }

    @Override
    public void showData(BaseTemplateEntity data) {
        if (data instanceof MoreEntranceFloorEntity){
            floorRefId = data.refId;
            MoreEntranceFloorEntity entity = (MoreEntranceFloorEntity) data;
            bindData(entity);
            // Card info is set even when the node list is empty, and is null when the entity has
            // no data.
            commonCardView.setCardInfo(entity.data == null ? null : entity.data.extendInfo);
        }
    }
    
    private RecyclerView recyclerView;

    private void bindData(MoreEntranceFloorEntity moreEntranceFloorEntity){
        // Binds only a non-empty node list with an adapter present. An empty list leaves the
        // current items and skips exposure reporting.
        if (moreEntranceFloorEntity.data != null && moreEntranceFloorEntity.data.nodes != null &&  moreEntranceFloorEntity.data.nodes.size()>0 && adapter != null){
            adapter.swapModels(moreEntranceFloorEntity.data.nodes);

            moreEntranceExpoMta(moreEntranceFloorEntity.data);
        }
    }

    private void moreEntranceExpoMta(MoreEntranceData data){
        // The flag is set before maiDian is checked. So if the first non-empty bind has no
        // moreActivity, later binds on the same floor data report nothing.
        if (mFloorData != null && !mFloorData.isMoreEntranceAlreadyMta){
            mFloorData.isMoreEntranceAlreadyMta = true;
            MoreEntranceFloorEntity.MoreEntranceExpoMta maiDian = data.maiDian;
            if (maiDian != null && maiDian.moreActivity != null){
                MtaReporter.sendExposure(baseActivity,maiDian.moreActivity);

                if (OKLog.D) {
                    OKLog.d("MoreEntranceExpo", "eventId："+maiDian.moreActivity.eventId +"  params："+maiDian.moreActivity.eventParam);
                }
            }
        }
    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.more_entrance_recyclerview);
        // Nested scrolling is turned off so the list does not take part in nested scrolling with
        // its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new PlatformMoreEntranceItemDecoration());
        // The adapter receives the shared floor data along with the activity and inflater.
        adapter = new PlatformMoreEntranceAdapter(baseActivity,getLayoutInflater(),recyclerView, mFloorData);
        recyclerView.setAdapter(adapter);
        
        // 监听配置变更与新功能引导
        if (mFloorData != null) {
            // Both configuration changes and new-function guides re-run the dark-mode refresh.
            mFloorData.addOnConfigurationChangeListener(this::handleDarkMode);
            mFloorData.addOnNewFunctionGuideListener(this::handleDarkMode);
        }
        
        // 注册文字大小监听
        TextScaleModeHelper.Companion.getInstance().addOnTextSizeChangeListener(this);
        // Applies the current text scale and dark mode at once, since both listeners fire only on
        // later changes.
        handleTextScaleModeChanged();
        
        // 注册暗黑模式监听
        PersonalDarkHelper.register(this);
        handleDarkMode();
    }

    @Override
    protected void onDestroyView() {
        TextScaleModeHelper.Companion.getInstance().removeOnTextSizeChangeListener(this);
        PersonalDarkHelper.unregister(this);
    }

    @Override
    public void onTextScaleModeChanged() {
        handleTextScaleModeChanged();
    }

    private void handleTextScaleModeChanged() {
        // 通知adapter刷新
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.notifyDataSetChanged();
        }
        // 通知commonCardView刷新文字大小
        if (commonCardView != null) {
            commonCardView.refreshTextSizes();
        }
    }

    @Override
    public void onUIModeChanged(int uiMode) {
        handleDarkMode();
    }
    
    /**
     * Only redraws the adapter and card; this floor's divider is the same in both modes.
     */
    private void handleDarkMode() {
        // 通知adapter刷新
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.notifyDataSetChanged();
        }
        // 应用暗黑模式到commonCardView
        if (commonCardView != null) {
            commonCardView.applyDarkMode();
        }
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        // Returns null; this floor uses no view model.
        return null;
    }
}
