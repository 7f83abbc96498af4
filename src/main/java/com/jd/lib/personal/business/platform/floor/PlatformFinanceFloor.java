/*
 * Renders a card of finance service items: the card built in createRootView hosts a RecyclerView
 * whose adapter gets the entity's info list in bindData. Tapping the card's change control sends a
 * request through the view model. The LiveData observer registered in initView swaps in the
 * returned list only when financeData is present and its list is non-empty. initView also
 * registers text-size and dark-mode listeners and applies both states once, and onDestroyView
 * removes the observers and both listeners. The dark-mode handler attaches one of two prebuilt
 * dividers, then redraws the adapter and card.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.aac.viewmodel.ExchangeCardInfoViewModel;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.business.platform.floor.view.HorizontalItemDecoration;
import com.jd.lib.personal.core.common.jump.JumpHelper2;
import com.jd.lib.personal.core.model.entity.FinanceFloorEntity;
import com.jd.lib.personal.core.model.entity.PlatformCardExtendInfo;
import com.jd.lib.personal.model.params.ClickReportInfoParam;
import com.jd.lib.personal.presenter.adapter.HomeFinanceServiceAdapter;
import com.jd.lib.personal.widget.CommonCardView;
import com.weltetia.common.utils.DeepDarkChangeManager;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;
import com.weltetia.common.utils.text.OnTextScaleModeChangeListener;
import com.weltetia.common.utils.text.TextScaleModeHelper;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * @description 理财服务楼层
 */

public class PlatformFinanceFloor extends AbstractAacPersonalFloor<ExchangeCardInfoViewModel, BaseNavigator> implements CommonCardView.ChangeClickListener, CommonCardView.FooterClickListener, DeepDarkChangeManager.OnUIModeChangeListener, OnTextScaleModeChangeListener {

    private static final String TAG = "PlatformFinanceFloor";
    /**
     * Created in initView and null before it, which is why the text-size and dark-mode handlers
     * check it.
     */
    private HomeFinanceServiceAdapter adapter;
    CommonCardView commonCardView;
    RecyclerView recyclerView;
    /**
     * Overwritten with the entity's refId on each bindData; the constructor argument of the same
     * name only goes to the superclass.
     */
    String floorRefId;
    
    /**
     * Both dividers are built once in initView: this one from resources, the dark one from the
     * DARK_B3 color at 0.5dp. handleDarkMode keeps exactly one of them attached.
     */
    private HorizontalItemDecoration normalItemDecoration;
    private HorizontalItemDecoration darkItemDecoration;

    public PlatformFinanceFloor(Context context, PersonalFloorData floorData, String floorRefId, ViewGroup parent) {
        super(context, floorData, floorRefId, parent);
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        // The card reports footer and change taps back to this floor through onFooterClick and
        // onChangeClick.
        commonCardView = new CommonCardView(mContext);
        commonCardView.addLayout(R.layout.floor_finance);
        commonCardView.setFooterClickListener(this);
        commonCardView.setChangeListener(this);
        return commonCardView;
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public void showData(BaseTemplateEntity data) {
        // Entities of any other type are ignored, leaving the card as it was.
        if (data instanceof FinanceFloorEntity) {
            bindData(((FinanceFloorEntity) data));
        }
    }

    @Override
    protected void onDestroyView() {
        // removeObservers drops every observer this LiveData holds for baseActivity, including the
        // one added in initView.
        getViewModel().getLiveData().removeObservers(baseActivity);
        TextScaleModeHelper.Companion.getInstance().removeOnTextSizeChangeListener(this);
        PersonalDarkHelper.unregister(this);
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.finance_recycler_view);
        adapter = new HomeFinanceServiceAdapter(baseActivity, getLayoutInflater(), recyclerView);
        recyclerView.setAdapter(adapter);
        // With no item animator, the full refreshes from notifyDataSetChanged redraw without
        // change animations.
        recyclerView.setItemAnimator(null);
        
        // 初始化两个 ItemDecoration
        normalItemDecoration = new HorizontalItemDecoration(getResources());
        darkItemDecoration = new HorizontalItemDecoration(
                ContextCompat.getColor(mContext, PersonalDarkColorResourceIds.DARK_B3),
                DPIUtil.dip2px(0.5f));
        
        // 默认添加 item decoration
        recyclerView.addItemDecoration(normalItemDecoration);
        
        if (OKLog.D) {
            OKLog.d(TAG, "register observer");
        }
        getViewModel().getLiveData().observe(baseActivity, liveBaseData -> {
            // A change response missing any level of data, floor or floor data is dropped without
            // touching the list.
            if (liveBaseData == null || liveBaseData.data == null || liveBaseData.data.floor == null) {
                return;
            }
            FinanceFloorEntity floor = liveBaseData.data.floor;
            // Example: a response whose infoList is empty makes needShowChangeDisableToast true,
            // so the items already shown stay in place.
            if (!needShowChangeDisableToast(floor) && floor.financeData != null) {
                adapter.swapModels(floor.financeData.infoList);
            }
        });
        // 监听新功能引导
        if (mFloorData != null) {
            // Showing a new-function guide re-applies the dark-mode styling.
            mFloorData.addOnNewFunctionGuideListener(this::handleDarkMode);
        }
        
        // 注册文字大小监听
        TextScaleModeHelper.Companion.getInstance().addOnTextSizeChangeListener(this);
        // Applies the current text scale right away, since the listener only fires on later
        // changes.
        handleTextScaleModeChanged();
        
        // 注册暗黑模式监听
        PersonalDarkHelper.register(this);
        handleDarkMode();
    }

    /**
     * True only when financeData exists but its list is null or empty. When financeData itself is
     * null it returns false.
     */
    final boolean needShowChangeDisableToast(FinanceFloorEntity data) {
        return data.financeData != null && (data.financeData.infoList == null || data.financeData.infoList.isEmpty());
    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected ExchangeCardInfoViewModel createViewModel() {
        return getViewModel(ExchangeCardInfoViewModel.class);
    }

    @Override
    public Class<ExchangeCardInfoViewModel> getViewModelClass() {
        // Returns null; createViewModel looks the view model up by class directly.
        return null;
    }

    private void bindData(FinanceFloorEntity data) {
        if (data == null || data.financeData == null) {
            return;
        }
        floorRefId = data.refId;
        commonCardView.setTemplateEntity(data);
        commonCardView.setMaiDian(data.financeData.maiDian);
        // The header and footer are passed as null when extendInfo is missing, so the card gets
        // the call either way.
        PlatformCardExtendInfo.Header header = data.financeData.extendInfo == null ? null : data.financeData.extendInfo.header;
        commonCardView.bindHeader(header, mFloorData);
        PlatformCardExtendInfo.Footer footer = data.financeData.extendInfo == null ? null : data.financeData.extendInfo.footer;
        commonCardView.bindFooter(footer);

        // With an empty or null list the adapter's models are not replaced, only redrawn.
        if (data.financeData.infoList == null || data.financeData.infoList.isEmpty()) {
            adapter.notifyDataSetChanged();
            return;
        }
        adapter.swapModels(data.financeData.infoList);
    }

    @Override
    public void onFooterClick(PlatformCardExtendInfo.Footer footer) {
        if (footer == null) {
            return;
        }
        // A null footer is ignored above; otherwise the footer's jumpUrl is opened from
        // baseActivity.
        JumpHelper2.jump(baseActivity, footer.jumpUrl, null);
    }

    @Override
    public void onChangeClick(PlatformCardExtendInfo.Header.RightIconText3 rightIconText3) {
        if (rightIconText3 != null) {
            ClickReportInfoParam changeParam = new ClickReportInfoParam();
            changeParam.functionId = rightIconText3.functionId;
            // The change parameter is sent under the key "param" with the "jinrongfuwu" tag. The
            // result comes back through the LiveData observer set up in initView, not through a
            // return value.
            changeParam.info.put("param", rightIconText3.param);
            if (OKLog.D) {
                OKLog.d(TAG, String.format("onChangeClick functionId:%s param:%s", rightIconText3.functionId, rightIconText3.param));
            }
            getViewModel().getChangeData(changeParam, "jinrongfuwu");
        }
    }

    @Override
    public void onTextScaleModeChanged() {
        handleTextScaleModeChanged();
    }

    private void handleTextScaleModeChanged() {
        // 通知adapter刷新（如果有）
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
    
    private void handleDarkMode() {
        // Without a context nothing is restyled.
        if (mContext == null) {
            return;
        }
        // 处理 ItemDecoration 的切换
        if (recyclerView != null) {
            try {
                // 移除所有旧的分割线
                while (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }
                
                // 添加新的分割线
                if (PersonalDarkHelper.isDarkMode()) {
                    recyclerView.addItemDecoration(darkItemDecoration);
                } else {
                    recyclerView.addItemDecoration(normalItemDecoration);
                }
            } catch (Exception e) {
                // 忽略异常
            }
        }
        
        // 通知adapter刷新（如果有）
        if (adapter != null && adapter.getItemCount() > 0) {
            // Skipped while the list is empty, since there is nothing to redraw.
            adapter.notifyDataSetChanged();
        }
        // 应用暗黑模式到commonCardView
        if (commonCardView != null) {
            commonCardView.applyDarkMode();
        }
    }
}
