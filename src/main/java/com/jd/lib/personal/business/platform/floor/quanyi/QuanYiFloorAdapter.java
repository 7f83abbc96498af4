/*
 * Adapter for the horizontal list inside a QuanYi card. It mixes product items, a "more" footer,
 * dividers and six kinds of benefit entry. The exact class of a model picks its view type by index
 * in TYPES, and the same index picks the layout from LAYOUTS, so both arrays must keep the same
 * order and length. Every layout uses one ItemViewHolder, which looks up an icon, a title and a
 * subtitle and skips whichever the layout lacks. Products bind image, name and price and register
 * their skuId for exposure. Benefit entries bind a QuanYiContentData, taken directly or from the
 * left part of a QuanYiContentInfo.
 */
package com.jd.lib.personal.business.platform.floor.quanyi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.common.exposuremta.ExposureReporter;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.JumpInfo;
import com.jd.lib.personal.core.model.entity.ModelIdentifier;
import com.jd.lib.personal.core.model.entity.MtaEntity;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiActivityInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiAuthInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiCalculatorInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiContentData;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiContentInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiDividerModel;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiHaveGiftInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiLinQiInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiProductEntranceInfo;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiProductFooterModel;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiProductItem;
import com.jd.lib.personal.view.base.SimpleAdapter;
import com.weltetia.common.BaseActivity;

/**
 * 权益卡片横滑列表的适配器：权益项、商品、分隔线和列表末尾的占位，每种列表项一个布局
 */
public class QuanYiFloorAdapter extends SimpleAdapter<ModelIdentifier, RecyclerView.ViewHolder> {

    /** 列表项类型与布局，下标即 viewType */
    private static final Class<?>[] TYPES = {QuanYiProductItem.class, QuanYiProductFooterModel.class,
            QuanYiDividerModel.class, QuanYiActivityInfo.class, QuanYiProductEntranceInfo.class,
            QuanYiCalculatorInfo.class, QuanYiLinQiInfo.class, QuanYiAuthInfo.class, QuanYiHaveGiftInfo.class};
    /**
     * This array runs parallel to TYPES: LAYOUTS[i] is the layout for models of class TYPES[i], so
     * a new type needs an entry in both arrays at the same index.
     */
    private static final int[] LAYOUTS = {R.layout.floor_quanyi_product_item, R.layout.floor_quanyi_product_more,
            R.layout.floor_quanyi_item_divider, R.layout.floor_quanyi_activity_layout,
            R.layout.floor_quanyi_product_entrance_layout, R.layout.floor_quanyi_calculator_layout,
            R.layout.floor_quanyi_linqi_layout, R.layout.floor_quanyi_auth_layout, R.layout.floor_quanyi_have_gift_layout};

    /**
     * Serves as the context for the click reports and login-checked jumps of every holder.
     */
    private final BaseActivity activity;

    public QuanYiFloorAdapter(BaseActivity activity, RecyclerView recyclerView) {
        super(recyclerView);
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // The match uses class equality, not instanceof, so a subclass of a listed type falls
        // through to the footer type 1. Example: a QuanYiDividerModel matches at index 2 and
        // inflates floor_quanyi_item_divider. The scan over the nine entries runs on every call,
        // and the first match wins.
        Class<?> modelClass = models.get(position).getClass();
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == modelClass) {
                return i;
            }
        }
        // 未知的列表项按占位展示
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType always comes from getItemViewType, so it is a valid index into LAYOUTS.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LAYOUTS[viewType], parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ModelIdentifier model = models.get(position);
        // The cast holds because onCreateViewHolder only creates ItemViewHolder.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        if (model instanceof QuanYiProductItem) {
            QuanYiProductItem product = (QuanYiProductItem) model;
            itemHolder.bind(product.imgUrl, product.name, product.price, product.jumpInfo, product.clickMta);
            if (product.skuId != null) {
                // The skuId is added to the shared ExposureReporter on every bind, so scrolling
                // back calls addSku again for the same product. A product without a skuId is never
                // added.
                ExposureReporter.getInstance().addSku(product.skuId);
            }
        } else {
            // Footers, dividers and unknown models yield no content data, so bind is skipped and
            // this position changes nothing on the holder.
            QuanYiContentData data = contentData(model);
            if (data != null) {
                itemHolder.bind(data.iconUrl, data.title, data.subTitle, data.jumpInfo, data.clickMta);
            }
        }
    }

    /** 权益项展示的内容：单项取自身，整卡的项取左侧部分 */
    private static QuanYiContentData contentData(ModelIdentifier model) {
        // Activity, product entrance and calculator items carry their QuanYiContentData directly.
        if (model instanceof QuanYiActivityInfo) {
            return ((QuanYiActivityInfo) model).contentData;
        } else if (model instanceof QuanYiProductEntranceInfo) {
            return ((QuanYiProductEntranceInfo) model).contentData;
        } else if (model instanceof QuanYiCalculatorInfo) {
            return ((QuanYiCalculatorInfo) model).contentData;
        }
        // LinQi, Auth and HaveGift items wrap a QuanYiContentInfo, and only its left part is
        // shown. A null contentInfo or any other model class yields null.
        QuanYiContentInfo contentInfo = null;
        if (model instanceof QuanYiLinQiInfo) {
            contentInfo = ((QuanYiLinQiInfo) model).contentInfo;
        } else if (model instanceof QuanYiAuthInfo) {
            contentInfo = ((QuanYiAuthInfo) model).contentInfo;
        } else if (model instanceof QuanYiHaveGiftInfo) {
            contentInfo = ((QuanYiHaveGiftInfo) model).contentInfo;
        }
        return contentInfo == null ? null : contentInfo.getLeft();
    }

    /** 图片、标题、副标题（商品为价格），点击打点并跳转；布局中没有的视图跳过 */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Each of the three views is null when the inflated layout has no view with that id.
         */
        private final ImageView image;
        private final TextView title;
        private final TextView subTitle;
        /**
         * Replaced on every bind, so onClick acts on the model last bound to this holder.
         */
        private JumpInfo jumpInfo;
        private MtaEntity clickMta;

        ItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.sub_title);
        }

        /**
         * For products the subtitle slot shows the price.
         */
        void bind(String imageUrl, String titleText, String subTitleText, JumpInfo jumpInfo, MtaEntity clickMta) {
            this.jumpInfo = jumpInfo;
            this.clickMta = clickMta;
            if (image != null) {
                PersonalImageUtils.displayImage(imageUrl, image);
            }
            if (title != null) {
                title.setText(titleText);
                // Sizes come from DimenUtils.getTextSize with 13 for the title and 11 for the
                // subtitle. They are set on every bind.
                title.setTextSize(DimenUtils.getTextSize(itemView.getContext(), 13f));
            }
            if (subTitle != null) {
                subTitle.setText(subTitleText);
                subTitle.setTextSize(DimenUtils.getTextSize(itemView.getContext(), 11f));
            }
            // Without a jumpInfo the whole item gets no click listener, so a holder rebound to a
            // model without a jump stops reacting.
            itemView.setOnClickListener(jumpInfo == null ? null : this);
        }

        @Override
        public void onClick(View v) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            MtaReporter.sendClickMta(activity, clickMta);
            // The click report is sent before the login-checked jump.
            PlatformJumpUtils.clickJumpWithLogin(activity, jumpInfo);
        }
    }
}
