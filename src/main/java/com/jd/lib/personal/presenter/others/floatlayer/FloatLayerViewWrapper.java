/*
 * Holds one FrameLayout added over the floor list in root, filled from the floatLayer ad of the
 * base floor info in FloorDataManager. init builds the layer once and adds the ad only while the
 * layer is empty. reset empties it so the next init rebuilds it, while dismiss and onPause only
 * hide it. Its vertical place comes from updatePosition, which setMarginTop does not call itself.
 */
package com.jd.lib.personal.presenter.others.floatlayer;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.BaseFloorInfoEntity;
import com.jd.lib.personal.core.presenter.data.floor.FloorDataManager;
import com.weltetia.common.BaseActivity;

/**
 * 页面的悬浮层：盖在楼层列表上的一层，距顶部 marginTop，显示头部信息里的悬浮广告（floatLayer），
 * 点击跳转；页面没有悬浮内容时不显示
 */
public class FloatLayerViewWrapper {

    private final BaseActivity activity;
    private final ViewGroup root;
    private final RecyclerView recyclerView;
    private FrameLayout layerView;
    /**
     * Offset in pixels below the RecyclerView's top; it takes effect at the next updatePosition or
     * init.
     */
    private int marginTop;

    public FloatLayerViewWrapper(BaseActivity activity, ViewGroup root, RecyclerView recyclerView) {
        this.activity = activity;
        this.root = root;
        this.recyclerView = recyclerView;
    }

    /** 创建悬浮层，放入当前的悬浮广告，有内容时显示并曝光 */
    public void init() {
        if (layerView == null) {
            layerView = new FrameLayout(activity);
            root.addView(layerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        BaseFloorInfoEntity floorInfo = FloorDataManager.getInstance().getBaseFloorInfo();
        final BaseFloorInfoEntity.FloorInfoData.FloatAd ad = floorInfo == null || floorInfo.floorInfoData == null ? null : floorInfo.floorInfoData.floatLayer;
        // Adding the ad only to an empty layer keeps repeated init calls from stacking views or
        // reporting exposure twice. After reset, the next init adds the ad again and reports
        // exposure once more.
        if (layerView.getChildCount() == 0 && ad != null && ad.imgUrl != null && !ad.imgUrl.isEmpty()) {
            View adView = LayoutInflater.from(activity).inflate(R.layout.layout_float_layer_ad, layerView, false);
            PersonalImageUtils.displayImage(ad.imgUrl, (ImageView) adView.findViewById(R.id.ad_background));
            adView.findViewById(R.id.ad_container).setOnClickListener(v -> {
                // The click uses the ad captured when the view was built, not whatever
                // FloorDataManager holds later.
                MtaReporter.report(activity, ad.clickMta);
                PlatformJumpUtils.jump(activity, ad.jumpInfo);
            });
            layerView.addView(adView);
            MtaReporter.report(activity, ad.expoMta);
        }
        updatePosition();
        // Shown only with an ad inside, so a missing ad or an empty imgUrl keeps the layer hidden.
        layerView.setVisibility(layerView.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /** 新数据到来前清掉悬浮内容 */
    public void reset() {
        if (layerView != null) {
            layerView.removeAllViews();
            layerView.setVisibility(View.GONE);
        }
    }

    public void dismiss() {
        if (layerView != null) {
            layerView.setVisibility(View.GONE);
        }
    }

    public void onPause() {
        dismiss();
    }

    public void onConfigurationChanged(Configuration configuration) {
        updatePosition();
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    /** 悬浮层放在列表顶部往下 marginTop 处 */
    public void updatePosition() {
        if (layerView != null) {
            // Example: a list top of 100 px and a marginTop of 20 give a translation of 120 px.
            layerView.setTranslationY(recyclerView.getTop() + marginTop);
        }
    }
}
