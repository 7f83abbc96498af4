/*
 * Shows the QuanYi floor card: a CommonCardView wrapping a notice bar, a recycler list and an
 * optional more-products footer. showData hands a QuanYiFloorEntity to bindQuanYiInfo, which binds
 * the card's common info and then picks one of six layouts from the entity's style string,
 * building the list of item models for the recycler. The chosen style is kept in currentStyle and,
 * with xinRenStyle, decides the background and dark-mode mask; these are recomputed after each
 * bind and on each dark-mode change. The views that binding uses are looked up in initView, which
 * also registers the configuration, text-scale and dark-mode listeners that onDestroyView removes.
 */
package com.jd.lib.personal.business.platform.floor.quanyi;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.business.platform.floor.AbstractPersonalFloor;
import com.jd.lib.personal.business.platform.floor.quanyi.view.QuanYiNoticeView;
import com.jd.lib.personal.business.platform.floor.quanyi.view.QuanYiRecyclerView;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.common.exposuremta.ExposureReporter;
import com.jd.lib.personal.core.common.jump.JumpHelper2;
import com.jd.lib.personal.core.model.entity.ModelIdentifier;
import com.jd.lib.personal.core.model.entity.PlatformCardExtendInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiAuthInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiContentData;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiContentInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiDividerModel;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiFloorEntity;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiHaveGiftInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiLinQiInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiProductFooterModel;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiProductMore;
import com.jd.lib.personal.widget.CommonCardView;
import com.weltetia.common.DpiUtil;
import com.weltetia.common.utils.ConfigurationChangedManager;
import com.weltetia.common.utils.DeepDarkChangeManager;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorsKt;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;
import com.weltetia.common.utils.text.OnTextScaleModeChangeListener;
import com.weltetia.common.utils.text.TextScaleModeHelper;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.LinkedList;
import java.util.List;

/**
 * Serves as its own footer-click, UI-mode and text-scale listener; the last two are registered
 * with PersonalDarkHelper and TextScaleModeHelper in initView and unregistered in onDestroyView.
 */
public class PlatformQuanYiFloor extends AbstractPersonalFloor implements CommonCardView.OnFooterClickListener, DeepDarkChangeManager.OnUIModeChangeListener, OnTextScaleModeChangeListener {

    private static final String TAG = "PlatformQuanYiFloor";
    /**
     * Root card view made in createRootView; footer taps on it come back to onFooterClick.
     */
    CommonCardView commonCardView;
    /**
     * The footer views are shown and styled by setProductMoreData and hidden by styles 2, 4, 5 and
     * 6.
     */
    private View moreProductLayout;
    private View moreProductViewLayout;
    private View moreProductShadow;
    private TextView loadMoreText;
    private ImageView loadMoreImage;
    QuanYiRecyclerView quanYiFloorRecyclerView;
    private QuanYiNoticeView quanYiFloorNoticeView;
    private View rootContainer;
    /**
     * Left-side type from the last style "1" bind that had both sides; "1" here selects the
     * #FAFAFA background in bindStyleOneData and handleDarkMaskMode.
     */
    private String xinRenStyle;
    /**
     * Style of the last bind that had content info, set even for unknown styles; while it is empty
     * handleDarkMaskMode just hides the mask.
     */
    private String currentStyle;
    /**
     * Both models are created lazily once and reused, so every rebind puts the same instances into
     * the list.
     */
    private QuanYiDividerModel dividerModel;
    private QuanYiProductFooterModel quanYiProductFooterModel;
    /**
     * refId of the last entity that had data, set even when that entity's bizData turns out to be
     * null.
     */
    String floorRefId;

    public PlatformQuanYiFloor(Context context, PersonalFloorData floorData, String moduleId, ViewGroup parent) {
        super(context, floorData, moduleId, parent);
    }
    /**
     * 创建根布局
     *
     * @param parent 父容器
     * @return 根视图
     */
    public ViewGroup createRootView(ViewGroup parent) {
        commonCardView = new CommonCardView(mContext);
        commonCardView.addLayout(R.layout.floor_quanyi_info);
        // Footer taps are routed to onFooterClick.
        commonCardView.setFooterClickListener(this);
        return commonCardView;
    }

    /**
     * 创建Navigator方法
     *
     * @return Navigator实例
     */
    @Override
    protected BaseNavigator createNavigator() {
        // Returns null, so no navigator is created; jumps are made directly through JumpHelper2.
        return null;
    }

    /**
     * 获取ViewModel Class
     */
    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    /**
     * 权益楼层数据绑定
     *
     * @param floorData      楼层数据
     */
    @Override
    public void showData(BaseTemplateEntity floorData) {
        // Entities of any other type are ignored and the views keep their current content.
        if (floorData instanceof QuanYiFloorEntity) {
            QuanYiFloorEntity quanYiFloorEntity = (QuanYiFloorEntity) floorData;
            bindQuanYiInfo(quanYiFloorEntity);
        }
    }

    @Override
    protected void onCreatedView() {

    }

    /**
     * 销毁楼层
     */
    @Override
    protected void onDestroyView() {
        // Undoes the three registrations made in initView, using the same listener instances.
        ConfigurationChangedManager.getInstance().removeConfigurationChangeListener(configurationChangeListener);
        TextScaleModeHelper.Companion.getInstance().removeOnTextSizeChangeListener(this);
        PersonalDarkHelper.unregister(this);
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        quanYiFloorNoticeView = (QuanYiNoticeView) findViewById(R.id.notice_view);
        quanYiFloorNoticeView.attachActivity(baseActivity);
        quanYiFloorRecyclerView = (QuanYiRecyclerView) findViewById(R.id.quanyi_recyclerview);
        quanYiFloorRecyclerView.attachActivity(baseActivity);
        // Nested scrolling and item animations are turned off on the inner RecyclerView, so
        // setData swaps items without animation.
        quanYiFloorRecyclerView.getRefreshableView().setNestedScrollingEnabled(false);
        quanYiFloorRecyclerView.getRefreshableView().setItemAnimator(null);
        QuanYiProductItemDecoration decoration = new QuanYiProductItemDecoration();
        quanYiFloorRecyclerView.getRefreshableView().addItemDecoration(decoration);
        moreProductLayout = findViewById(R.id.more_product_layout);
        moreProductViewLayout = findViewById(R.id.more_product_view_layout);
        moreProductShadow = findViewById(R.id.shadow);
        loadMoreText = (TextView) findViewById(R.id.load_more_text);
        loadMoreImage = (ImageView) findViewById(R.id.load_more_arrow);
        rootContainer = findViewById(R.id.root_container);
        // Dark-mode mask; its visibility is set by handleDarkMaskMode from currentStyle.
        maskView = findViewById(R.id.view_dark_bg);
        configurationChangeListener = new QuanYiConfigChangeListener(this);
        ConfigurationChangedManager.getInstance().addConfigurationChangeListener(configurationChangeListener);
        if (mFloorData != null) {
            ((PersonalFloorData) mFloorData).addOnNewFunctionGuideListener(new QuanYiNewFunctionGuideListener(this));
        }
        // Each listener is registered and then applied once, so text size and dark mode match the
        // current settings before the first change event.
        TextScaleModeHelper.Companion.getInstance().addOnTextSizeChangeListener(this);
        handleTextScaleModeChanged();
        PersonalDarkHelper.register(this);
        handleDarkMode();
    }
    /**
     * Held in a field so onDestroyView can remove exactly the instance added in initView.
     */
    ConfigurationChangedManager.OnConfigurationChangeListener configurationChangeListener;
    private View maskView;

    @Override
    public void onFooterClick(PlatformCardExtendInfo.Footer footerInfo) {
        // A null footer is ignored; otherwise its jumpUrl is opened from the hosting activity with
        // a null third argument.
        if (footerInfo == null) {
            return;
        }
        JumpHelper2.jump(baseActivity, footerInfo.jumpUrl, null);
    }

    private void bindQuanYiInfo(QuanYiFloorEntity quanYiFloorEntity) {
        // Returns quietly when the entity or its data is missing; when only bizData is missing,
        // floorRefId has still been updated.
        if (quanYiFloorEntity == null || quanYiFloorEntity.data == null) {
            return;
        }
        floorRefId = quanYiFloorEntity.refId;
        QuanYiFloorEntity.QuanYiFloorData data = quanYiFloorEntity.data;
        if (data.bizData == null) {
            return;
        }
        // Common info is bound first, so the card header updates even if bindQuanYiData later
        // finds no content info.
        bindCommonInfo(quanYiFloorEntity);
        bindContentInfo(quanYiFloorEntity);
    }

    private void bindCommonInfo(QuanYiFloorEntity quanYiFloorEntity) {
        QuanYiFloorEntity.QuanYiFloorData data = quanYiFloorEntity.data;
        mRootView.setTag(data);
        commonCardView.setTemplateEntity(quanYiFloorEntity);
        commonCardView.setMaiDian(data.maiDian);
        commonCardView.setCardInfo(data.extendInfo);
    }

    private void bindContentInfo(QuanYiFloorEntity quanYiFloorEntity) {
        // The notice is set before the content, so it still updates when the content info is null.
        if (quanYiFloorEntity.data != null && quanYiFloorEntity.data.bizData != null) {
            QuanYiFloorEntity.QuanYiData bizData = quanYiFloorEntity.data.bizData;
            quanYiFloorNoticeView.setNoticeInfo(bizData.getNoticeInfo());
            bindQuanYiData(quanYiFloorEntity.data.bizData);
        }
    }

    /**
     * Dispatches on the style string: "1" one side plus goods, "2" two sides split by a divider,
     * "3" goods only, and "4", "5", "6" one model from QuanYiInfoFactory. currentStyle is stored
     * before dispatch, so an unknown style such as "7" leaves the list unchanged but still hides
     * the mask and sets the plain background.
     */
    public void bindQuanYiData(QuanYiFloorEntity.QuanYiData quanYiFloorData) {
        if (quanYiFloorData == null || quanYiFloorData.getContentInfo() == null) {
            return;
        }
        QuanYiContentInfo contentInfo = quanYiFloorData.getContentInfo();
        String style = quanYiFloorData.getStyle();
        currentStyle = style;
        if (TextUtils.equals(style, "1")) {
            // 权益+商品
            bindStyleOneData(contentInfo);
        } else if (TextUtils.equals(style, "3")) {
            // 商品列表
            bindProductListData(contentInfo);
        } else if (TextUtils.equals(style, "2")) {
            // 双列权益
            bindStyleTwoData(contentInfo);
        } else if (TextUtils.equals(style, "4")) {
            bindStyleFourData(contentInfo);
        } else if (TextUtils.equals(style, "5")) {
            bindStyleFiveData(contentInfo);
        } else if (TextUtils.equals(style, "6")) {
            // 有礼
            bindStyleSixData(contentInfo);
        }
        // Recomputes the mask and background from the new currentStyle, including for styles not
        // matched above.
        handleDarkMaskMode();
    }

    /**
     * 权益 + 商品卡片
     */
    private void bindStyleOneData(QuanYiContentInfo contentInfo) {
        List<ModelIdentifier> list = new LinkedList<>();
        // Load-more is switched on before the null check, so it stays on even when the method
        // returns early.
        quanYiFloorRecyclerView.setLoadMoreEnabled(true);
        QuanYiContentData leftInfo = contentInfo.getLeft();
        QuanYiContentData rightInfo = contentInfo.getRight();
        // Both sides are required; if either is missing the list keeps its previous items and the
        // background is not touched.
        if (leftInfo == null || rightInfo == null) {
            return;
        }
        // The left side yields at most one model; an unrecognised contentType adds nothing.
        ModelIdentifier quanyiViewModel = getQuanYiInfoByType(leftInfo);
        if (quanyiViewModel != null) {
            list.add(quanyiViewModel);
        }
        // Goods are followed by the shared footer model and the more-products views come from the
        // right side; without a goods list neither is added.
        if (rightInfo.getGoodsList() != null) {
            list.addAll(rightInfo.getGoodsList());
            setProductMoreData(rightInfo.getMore(), rightInfo.getType());
            if (quanYiProductFooterModel == null) {
                quanYiProductFooterModel = new QuanYiProductFooterModel();
            }
            list.add(quanYiProductFooterModel);
        }
        quanYiFloorRecyclerView.setData(list);
        restoreSaveState();
        xinRenStyle = leftInfo.type;
        // Left type "1" gives #FAFAFA with zero padding; any other type gives #F2EDE8, also with
        // zero bottom padding.
        if (TextUtils.equals(leftInfo.type, "1")) {
            setXinRenBackground();
        } else {
            setIsShowGrayBg(true, 0);
        }

    }

    /**
     * Saves the layout manager's state and restores it at once on the same manager, right after
     * setData; any exception is reported rather than thrown.
     */
    private void restoreSaveState() {
        try {
            RecyclerView recyclerView = quanYiFloorRecyclerView.getRefreshableView();
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    Parcelable recyclerViewSavedState = layoutManager.onSaveInstanceState();
                    layoutManager.onRestoreInstanceState(recyclerViewSavedState);
                }
            }
        } catch (Exception e) {
            ExceptionReporter.reportExceptionToBugly(e);
        }
    }

    private void setProductMoreData(QuanYiProductMore quanYiProductMore, String type) {
        // A null more object leaves the footer views as an earlier bind left them, including their
        // visibility.
        if (quanYiProductMore == null) {
            return;
        }
        moreProductLayout.setVisibility(View.VISIBLE);
        loadMoreText.setText(quanYiProductMore.getText());
        try {
            // Type "1" uses the xinren drawables and colors; any other type, null included, uses
            // the other set.
            if (TextUtils.equals(type, "1")) {
                loadMoreText.setTextColor(Color.parseColor("#848484"));
                loadMoreImage.setImageResource(R.drawable.quanyi_product_load_more_xinren);
                moreProductViewLayout.setBackgroundColor(Color.parseColor("#FAFAFA"));
                moreProductShadow.setBackgroundResource(R.drawable.quanyi_more_product_shadow_xinren);
            } else {
                loadMoreText.setTextColor(Color.parseColor("#936A26"));
                loadMoreImage.setImageResource(R.drawable.quanyi_product_load_more);
                moreProductViewLayout.setBackgroundColor(Color.parseColor("#F2EDE8"));
                moreProductShadow.setBackgroundResource(R.drawable.quanyi_more_product_shadow_quanyi);
            }
        } catch (Exception e) {
            ExceptionReporter.reportExceptionToBugly(e);
        }

        // Both listeners are re-set on every call, bound to this call's more object.
        moreProductLayout.setOnClickListener(new MoreProductClickListener(this, quanYiProductMore));
        quanYiFloorRecyclerView.setOnRefreshListener(new MoreProductRefreshListener(this, quanYiProductMore));
    }

    /**
     * Style "3" uses only the left side. With no goods list the recycler keeps its old items and
     * load-more setting, but the grey background with 7dp bottom padding is still applied; a null
     * left side skips even that.
     */
    private void bindProductListData(QuanYiContentInfo contentInfo) {
        List<ModelIdentifier> list = new LinkedList<>();
        QuanYiContentData leftInfo = contentInfo.getLeft();
        if (leftInfo == null) {
            return;
        }
        QuanYiProductMore more = leftInfo.getMore();
        if (leftInfo.getGoodsList() != null) {
            // Writes the testId into the shared ExposureReporter instance before the list is
            // built.
            ExposureReporter.getInstance().prefix = leftInfo.testId;
            setProductMoreData(more, leftInfo.type);
            quanYiFloorRecyclerView.setLoadMoreEnabled(true);
            list.addAll(leftInfo.getGoodsList());
            if (quanYiProductFooterModel == null) {
                quanYiProductFooterModel = new QuanYiProductFooterModel();
            }
            list.add(quanYiProductFooterModel);
            quanYiFloorRecyclerView.setData(list);
            restoreSaveState();
        }
        setIsShowGrayBg(true);
    }

    /**
     * 一行两列权益
     */
    private void bindStyleTwoData(QuanYiContentInfo contentInfo) {
        List<ModelIdentifier> list = new LinkedList<>();
        // Load-more is switched off before the null check, so it is off even if the method returns
        // early.
        quanYiFloorRecyclerView.setLoadMoreEnabled(false);
        QuanYiContentData leftInfo = contentInfo.getLeft();
        QuanYiContentData rightInfo = contentInfo.getRight();
        if (leftInfo == null || rightInfo == null) {
            return;
        }
        ModelIdentifier quanyiViewModel = getQuanYiInfoByType(leftInfo);
        if (quanyiViewModel != null) {
            list.add(quanyiViewModel);
        }
        // The divider is always added between the sides; for example a left contentType "9" maps
        // to null and gives the list [divider, right].
        if (dividerModel == null) {
            dividerModel = new QuanYiDividerModel();
        }
        list.add(dividerModel);
        ModelIdentifier quanYiViewModelRight = getQuanYiInfoByType(rightInfo);
        if (quanYiViewModelRight != null) {
            list.add(quanYiViewModelRight);
        }
        moreProductLayout.setVisibility(View.GONE);
        quanYiFloorRecyclerView.setData(list);
        setIsShowGrayBg(false);
    }

    private void bindStyleFourData(QuanYiContentInfo contentInfo) {
        quanYiFloorRecyclerView.setLoadMoreEnabled(false);
        // Styles 4, 5 and 6 each show a single model built from the whole content info, with
        // load-more off and the footer hidden.
        QuanYiLinQiInfo quanYiLinQiInfo = QuanYiInfoFactory.createLinQiInfo(contentInfo);
        List<ModelIdentifier> list = new LinkedList<>();
        list.add(quanYiLinQiInfo);
        moreProductLayout.setVisibility(View.GONE);
        quanYiFloorRecyclerView.setData(list);
        setIsShowGrayBg(false);
    }

    private void bindStyleFiveData(QuanYiContentInfo contentInfo) {
        quanYiFloorRecyclerView.setLoadMoreEnabled(false);
        QuanYiAuthInfo quanYiLinQiInfo = QuanYiInfoFactory.createAuthInfo(contentInfo);
        List<ModelIdentifier> list = new LinkedList<>();
        list.add(quanYiLinQiInfo);
        moreProductLayout.setVisibility(View.GONE);
        quanYiFloorRecyclerView.setData(list);
        setIsShowGrayBg(false);
    }

    private void bindStyleSixData(QuanYiContentInfo contentInfo) {
        quanYiFloorRecyclerView.setLoadMoreEnabled(false);
        QuanYiHaveGiftInfo quanYiLinQiInfo = QuanYiInfoFactory.createHaveGiftInfo(contentInfo);
        List<ModelIdentifier> list = new LinkedList<>();
        list.add(quanYiLinQiInfo);
        moreProductLayout.setVisibility(View.GONE);
        quanYiFloorRecyclerView.setData(list);
        setIsShowGrayBg(false);
    }

    /**
     * Maps contentType "1", "2" or "3" to the matching factory method; any other value, null
     * included, returns null, which callers skip. contentInfo itself must be non-null.
     */
    public ModelIdentifier getQuanYiInfoByType(QuanYiContentData contentInfo) {
        String contentType = contentInfo.contentType;
        if (TextUtils.equals(contentType, "2")) {
            return QuanYiInfoFactory.fromContentTypeTwo(contentInfo);
        } else if (TextUtils.equals(contentType, "1")) {
            return QuanYiInfoFactory.fromContentTypeOne(contentInfo);
        } else if (TextUtils.equals(contentType, "3")) {
            return QuanYiInfoFactory.fromContentTypeThree(contentInfo);
        }
        return null;
    }

    /**
     * With flag true the background is #F2EDE8 in either UI mode; with false it is the dark B2
     * style in dark mode and white otherwise. The bottom padding is set in both cases, and any
     * exception is reported rather than thrown.
     */
    public void setIsShowGrayBg(boolean flag, int paddingBottom) {
        if (rootContainer == null) {
            return;
        }
        try {
            if (flag) {
                rootContainer.setBackgroundColor(Color.parseColor("#F2EDE8"));
            } else {
                if (PersonalDarkHelper.isDarkMode()) {
                    PersonalDarkColorsKt.darkB2(rootContainer);
                } else {
                    rootContainer.setBackgroundColor(Color.WHITE);
                }
            }
            rootContainer.setPadding(0, 0, 0, paddingBottom);
        } catch (Exception e) {
            ExceptionReporter.reportExceptionToBugly(e);
        }
    }

    /**
     * The grey case adds 7dp of bottom padding. In dark mode the non-grey case only restyles the
     * background and leaves the padding as it was, while in light mode it becomes white with
     * padding 0.
     */
    public void setIsShowGrayBg(boolean flag) {
        if (flag) {
            setIsShowGrayBg(true, DpiUtil.dip2px(baseActivity, 7));
        } else {
            if (PersonalDarkHelper.isDarkMode()) {
                PersonalDarkColorsKt.darkB2(rootContainer);
            } else {
                setIsShowGrayBg(false, 0);
            }
        }
    }

    /**
     * Sets #FAFAFA with zero bottom padding; unlike setIsShowGrayBg it does not look at dark mode.
     */
    public void setXinRenBackground() {
        if (rootContainer == null) {
            return;
        }
        try {
            rootContainer.setBackgroundColor(Color.parseColor("#FAFAFA"));
            rootContainer.setPadding(0, 0, 0, DpiUtil.dip2px(baseActivity, 0));
        } catch (Exception e) {
            ExceptionReporter.reportExceptionToBugly(e);
        }
    }

    @Override
    public void onTextScaleModeChanged() {
        handleTextScaleModeChanged();
    }

    // 处理文字大小缩放模式切换
    private void handleTextScaleModeChanged() {
        if (quanYiFloorNoticeView != null) {
            quanYiFloorNoticeView.refreshTextSize();
        }
        if (quanYiFloorRecyclerView != null && quanYiFloorRecyclerView.getQuanYiAdapter() != null && quanYiFloorRecyclerView.getQuanYiAdapter().getItemCount() > 0) {
            quanYiFloorRecyclerView.getQuanYiAdapter().notifyDataSetChanged();
        }
        if (loadMoreText != null) {
            // The more-products text takes 10 as its base size, passed through DimenUtils for the
            // current scale mode.
            loadMoreText.setTextSize(DimenUtils.getTextSize(getContext(), 10.0F));
        }
        if (commonCardView != null) {
            commonCardView.refreshTextSizes();
        }
    }

    /**
     * The mode value is not used; handleDarkMode refreshes every part from the current state.
     */
    public void onUIModeChanged(int mode) {
        handleDarkMode();
    }

    /**
     * Refreshes the notice, list and card, then re-derives the mask and background from
     * currentStyle.
     */
    private void handleDarkMode() {
        if (quanYiFloorNoticeView != null) {
            quanYiFloorNoticeView.refreshDarkMode();
        }
        if (quanYiFloorRecyclerView != null && quanYiFloorRecyclerView.getQuanYiAdapter() != null && quanYiFloorRecyclerView.getQuanYiAdapter().getItemCount() > 0) {
            quanYiFloorRecyclerView.getQuanYiAdapter().notifyDataSetChanged();
        }
        if (commonCardView != null) {
            commonCardView.applyDarkMode();
        }
        handleDarkMaskMode();
    }

    /**
     * Styles 1, 2, 3 and 5 let PersonalDarkHelper decide the mask, while 4, 6 and unknown styles
     * hide it. For the background, style 3 gets grey with 7dp padding; style 1 gets #FAFAFA when
     * xinRenStyle is "1", else grey with 0 padding; everything else gets setIsShowGrayBg(false).
     */
    private void handleDarkMaskMode() {
        if (maskView == null) {
            return;
        }
        // Before any bind only the mask is hidden; the background is left as it is.
        if (TextUtils.isEmpty(currentStyle)) {
            maskView.setVisibility(View.GONE);
            return;
        }
        boolean isTransBg = TextUtils.equals(currentStyle, "1") || TextUtils.equals(currentStyle, "3")
                || TextUtils.equals(currentStyle, "2") || TextUtils.equals(currentStyle, "5");
        if (isTransBg) {
            PersonalDarkHelper.setMaskVisibility(maskView);
        } else {
            maskView.setVisibility(View.GONE);
        }
        // Only styles 1 and 3 can skip the plain background below; for example style "5" ends with
        // white, or the dark B2 style in dark mode.
        boolean isTransBgToCardContainer = TextUtils.equals(currentStyle, "2") || TextUtils.equals(currentStyle, "4")
                || TextUtils.equals(currentStyle, "5") || TextUtils.equals(currentStyle, "6");
        if (!isTransBgToCardContainer) {
            if (TextUtils.equals(currentStyle, "3")) {
                setIsShowGrayBg(true);
                return;
            }
            if (TextUtils.equals(currentStyle, "1")) {
                if (TextUtils.equals("1", xinRenStyle)) {
                    setXinRenBackground();
                } else {
                    setIsShowGrayBg(true, 0);
                }
                return;
            }
        }
        // Reached for styles 2, 4, 5 and 6 and for any style outside 1 to 6.
        setIsShowGrayBg(false);
    }
}
