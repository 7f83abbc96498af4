/*
 * Shows a child-profile floor as a RecyclerView list of mixed ModelIdentifier models: a profile
 * header, rights entries, a repurchase product and a row of message tiles. getItemViewType maps
 * each model's runtime class to one of four view-type codes. onCreateViewHolder inflates the
 * matching layout into a holder. onBindViewHolder checks the model's class again and passes it to
 * that holder's bind method. The clickable holders keep the last bound model for onClick, which
 * opens a URL or product page and reports the click. The info, rights and repurchase holders
 * reapply dark-mode styling when built and again on every bind, and also rescale their text sizes
 * there.
 */
package com.jd.lib.personal.business.platform.floor.view;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.core.common.jump.JumpHelper2;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.common.utils.TextViewUtils;
import com.jd.lib.personal.core.model.entity.ChildInfoEntity;
import com.jd.lib.personal.core.model.entity.ChildInfoMessage;
import com.jd.lib.personal.core.model.entity.ChildInfoRepurchase;
import com.jd.lib.personal.core.model.entity.ChildInfoRights;
import com.jd.lib.personal.core.model.entity.ModelIdentifier;
import com.jd.lib.personal.presenter.interactorlike.manager.ChildInfoManager;
import com.jd.lib.personal.view.base.BaseViewHolder;
import com.jd.lib.personal.view.base.SimpleAdapter;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.unification.router.JDRouter;
import com.weltetia.common.unification.router.builderimpl.ProductDetailBuilder;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;
import com.weltetia.sdk.utils.DPIUtil;

public class ChildInfoAdapter extends SimpleAdapter<ModelIdentifier, RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. TYPE_INFO
     * also serves as the fallback for model classes not listed.
     */
    private final static int TYPE_INFO = 0;
    private final static int TYPE_RIGHTS = 1;
    private final static int TYPE_REPURCHASE = 2;
    private final static int TYPE_MESSAGE = 3;

    private final BaseActivity activity;
    private final LayoutInflater inflater;

    /**
     * viewRoot goes to SimpleAdapter. Every holder receives activity for navigation, click
     * reporting and text scaling, and inflater creates each holder's layout.
     */
    public ChildInfoAdapter(BaseActivity activity, LayoutInflater inflater, RecyclerView viewRoot) {
        super(viewRoot);
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is chosen only from the model's runtime class. Any other ModelIdentifier falls
        // through to TYPE_INFO, so it gets a ChildInfoViewHolder, and onBindViewHolder then skips
        // binding it.
        ModelIdentifier identifier = models().get(position);
        if (identifier instanceof ChildInfoEntity.ChildInfo) {
            return TYPE_INFO;
        } else if (identifier instanceof ChildInfoRights) {
            return TYPE_RIGHTS;
        } else if (identifier instanceof ChildInfoRepurchase) {
            return TYPE_REPURCHASE;
        } else if (identifier instanceof ChildInfoMessage) {
            return TYPE_MESSAGE;
        }
        return TYPE_INFO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_INFO:
            // default shares the TYPE_INFO branch, so an unexpected view type still produces a
            // ChildInfoViewHolder and the switch always returns a holder.
            default:
                return new ChildInfoViewHolder(inflater.inflate(R.layout.floor_child_info_item, parent, false), activity);
            case TYPE_RIGHTS:
                return new ChildRightsViewHolder(inflater.inflate(R.layout.floor_child_info_rights_item, parent, false), activity);
            case TYPE_REPURCHASE:
                return new ChildRepurchaseViewHolder(inflater.inflate(R.layout.floor_child_info_repurchase_item, parent, false), activity);
            case TYPE_MESSAGE:
                return new ChildMessageViewHolder(inflater.inflate(R.layout.floor_child_info_message_item, parent, false), activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast relies on every holder from onCreateViewHolder extending BaseViewHolder, which
        // all four holder classes do.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (viewHolder instanceof ChildInfoViewHolder) {
            // Each branch checks the model's class again before casting. A model that fell back to
            // TYPE_INFO leaves the holder showing its previous content instead of throwing
            // ClassCastException.
            if (models().get(position) instanceof ChildInfoEntity.ChildInfo) {
                ((ChildInfoViewHolder) viewHolder).bindInfo((ChildInfoEntity.ChildInfo) models().get(position));
            }
        } else if (viewHolder instanceof ChildRightsViewHolder) {
            if (models().get(position) instanceof ChildInfoRights) {
                ((ChildRightsViewHolder) viewHolder).bindRights((ChildInfoRights) models().get(position));
            }
        } else if (viewHolder instanceof ChildRepurchaseViewHolder) {
            if (models().get(position) instanceof ChildInfoRepurchase) {
                ((ChildRepurchaseViewHolder) viewHolder).bindRepurchase((ChildInfoRepurchase) models().get(position));
            }
        } else if (viewHolder instanceof ChildMessageViewHolder) {
            if (models().get(position) instanceof ChildInfoMessage) {
                ((ChildMessageViewHolder) viewHolder).bindMessage((ChildInfoMessage) models().get(position));
            }
        }
    }

    /**
     * Profile header. It shows a background image, an avatar, a line built from the nickname and
     * the age text, and the daily content. Clicking it opens infoUrl.
     */
    public static class ChildInfoViewHolder extends BaseViewHolder implements BaseViewHolder.ViewHolderClickListener {

        SimpleDraweeView backgroundView;
        SimpleDraweeView avatarView;
        TextView infoView;
        TextView descriptionView;

        /**
         * Overlay whose visibility PersonalDarkHelper sets from the current theme.
         */
        private View darkBgView;

        private final BaseActivity activity;
        private final JDDisplayImageOptions backgroundOptions;
        private final JDDisplayImageOptions avatarOptions;

        /**
         * Last bound model, read by onClick. It stays null until a non-null bind, and until then
         * clicks do nothing.
         */
        private ChildInfoEntity.ChildInfo info;


        public ChildInfoViewHolder(View itemView, BaseActivity activity) {
            super(itemView);
            backgroundView = itemView.findViewById(R.id.imageBackground);
            avatarView = itemView.findViewById(R.id.image_avatar);
            infoView = itemView.findViewById(R.id.text_info);
            descriptionView = itemView.findViewById(R.id.text_description);
            darkBgView = itemView.findViewById(R.id.view_dark_bg);

            this.activity = activity;
            // Both option objects are built once per holder and reused for every image load on
            // this holder.
            this.backgroundOptions = new JDDisplayImageOptions()
                    .setPlaceholder(21);
            this.avatarOptions = new JDDisplayImageOptions()
                    .setPlaceholder(18);

            // Sends item clicks to onClick below.
            setHolderClickListener(this);
            updateTextSizes();
            PersonalDarkHelper.setMaskVisibility(darkBgView);
        }

        public final void bindInfo(ChildInfoEntity.ChildInfo info) {
            // The mask is refreshed before the null check, so even a null bind follows the current
            // theme.
            PersonalDarkHelper.setMaskVisibility(darkBgView);
            if (info == null) {
                return;
            }
            this.info = info;
            // Adds a single space and birthMonthsDays only when birthMonthsDays is present. For
            // example, nickName "N" and birthMonthsDays "2M5D" give "N 2M5D". An empty nickname
            // leaves a leading space (" 2M5D"), and when both are empty the view is cleared.
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(info.nickName)) {
                text.append(info.nickName);
            }
            if (!TextUtils.isEmpty(info.birthMonthsDays)) {
                text.append(" ").append(info.birthMonthsDays);
            }
            infoView.setText(text);
            descriptionView.setText(info.dailyContent);
            PersonalImageUtils.displayImageWithOptions(info.bkgUrl, backgroundView, backgroundOptions, true);
            PersonalImageUtils.displayImageWithOptions(info.imageUrl, avatarView, avatarOptions, true);
            // Sizes are read again from DimenUtils on every bind, so a recycled holder uses the
            // scale current at bind time.
            updateTextSizes();
        }

        @Override
        public void onClick(View v, int position) {
            // Nothing happens before a bind or when infoUrl is empty. The click is reported only
            // after the jump call returns.
            if (info != null && !TextUtils.isEmpty(info.infoUrl)) {
                JumpHelper2.jumpToUrl(activity, info.infoUrl, null);
                MtaReporter.reportClick(activity, "MyJD_Baby", "每日陪伴语", "MyJD_Main");
            }
        }

        /**
         * The null checks allow for a layout without these ids, because findViewById returns null
         * for a missing id. The constructor also calls this method.
         */
        private void updateTextSizes() {
            if (infoView != null) {
                infoView.setTextSize(DimenUtils.getScaledTextSize(activity, 13.0F));
            }
            if (descriptionView !=null) {
                descriptionView.setTextSize(DimenUtils.getScaledTextSize(activity, 12.0F));
            }
        }
    }

    /**
     * Repurchase entry with an icon, a product image, a description and a price drawn in mixed
     * sizes. Clicking it opens the product detail page for the bound sku.
     */
    public static class ChildRepurchaseViewHolder extends BaseViewHolder implements BaseViewHolder.ViewHolderClickListener {

        SimpleDraweeView iconView;
        SimpleDraweeView productImage;
        TextView priceView;
        FrameLayout productContainer;
        TextView descriptionView;

        private View maskView;

        private final BaseActivity activity;
        /**
         * Last bound entity, read by onClick for the sku and the report payload.
         */
        private ChildInfoRepurchase entity;

        public ChildRepurchaseViewHolder(View itemView, BaseActivity activity) {
            super(itemView);
            iconView = itemView.findViewById(R.id.image_icon);
            productImage = itemView.findViewById(R.id.image_product);
            priceView = itemView.findViewById(R.id.text_price);
            productContainer = itemView.findViewById(R.id.container_product);
            descriptionView = itemView.findViewById(R.id.text_description);
            maskView = itemView.findViewById(R.id.view_mask);

            this.activity = activity;

            setHolderClickListener(this);
            updateTextSizes();
            applyDarkTheme();
        }

        public final void bindRepurchase(ChildInfoRepurchase entity) {
            // Theme colour and mask are applied before the null check, as in the other holders.
            applyDarkTheme();
            if (entity == null) {
                return;
            }
            this.entity = entity;
            descriptionView.setText(entity.content);
            PersonalImageUtils.displayImage(entity.icon, iconView);
            PersonalImageUtils.displayImage(entity.imgUrl, productImage);
            // Span building runs inside a try. Any failure is passed to ExceptionReporter and
            // priceView keeps its old text, while updateTextSizes below still runs.
            try {
                String priceSymbol = entity.priceLabel;
                String price = entity.price;
                SpannableString symbolSpan = null;
                SpannableString priceSpan = null;
                if (!TextUtils.isEmpty(priceSymbol)) {
                    // The label gets a trailing space. Only the label characters get the 8dp span,
                    // so the space takes the view's own text size.
                    symbolSpan = new SpannableString(priceSymbol + " ");
                    symbolSpan.setSpan(new AbsoluteSizeSpan(DPIUtil.dip2px(8.0F)),
                            0, priceSymbol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!TextUtils.isEmpty(price)) {
                    priceSpan = new SpannableString(price);
                    int start = 0;
                    int end = price.length();
                    // Digits before the first dot get 13dp, and the dot plus everything after it
                    // get 8dp. For example, "59.90" gets [0,2) at 13dp and [2,5) at 8dp. A price
                    // without a dot is 13dp throughout.
                    if (price.contains(".")) {
                        int index = price.indexOf(".");
                        priceSpan.setSpan(new AbsoluteSizeSpan(DPIUtil.dip2px(13.0F)),
                                start, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceSpan.setSpan(new AbsoluteSizeSpan(DPIUtil.dip2px(8.0F)),
                                index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        priceSpan.setSpan(new AbsoluteSizeSpan(DPIUtil.dip2px(13.0F)),
                                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // Appends the label first and then the price. When both are empty, priceView gets
                // empty text.
                SpannableStringBuilder resultSpan = new SpannableStringBuilder();
                if (symbolSpan != null) {
                    resultSpan.append(symbolSpan);
                }
                if (priceSpan != null) {
                    resultSpan.append(priceSpan);
                }
                TextViewUtils.setText(priceView, resultSpan);
            } catch (Throwable e) {
                ExceptionReporter.reportExceptionToBugly(e);
            }
            updateTextSizes();
        }

        @Override
        public void onClick(View v, int position) {
            // Needs a bound entity with a non-empty sku. It navigates through the router's
            // ProductDetailBuilder, then passes entity.info to ChildInfoManager and reports the
            // click.
            if (this.entity != null && !TextUtils.isEmpty(entity.sku)) {
                JDRouter.to(ProductDetailBuilder.class)
                        .skuId(entity.sku)
                        .jump(activity);
                ChildInfoManager.clickReportInfo(entity.info);
                MtaReporter.reportClick(activity, "MyJD_Baby", "复购商品", "MyJD_Main");
            }
        }

        /**
         * On priceView, this view-level size affects only characters outside the AbsoluteSizeSpan
         * ranges, such as the space after the label.
         */
        private void updateTextSizes() {
            if (priceView != null) {
                priceView.setTextSize(DimenUtils.getScaledTextSize(activity, 13.0F));
            }
            if (descriptionView !=null) {
                descriptionView.setTextSize(DimenUtils.getScaledTextSize(activity, 13.0F));
            }
        }

        /**
         * Passes a light colour resource and a dark colour id for the description to
         * PersonalDarkHelper, then refreshes the mask overlay.
         */
        private void applyDarkTheme() {
            PersonalDarkHelper.setTextColor(descriptionView, com.weltetia.common.R.color.c_2E2D2D, PersonalDarkColorResourceIds.DARK_C1);
            PersonalDarkHelper.setMaskVisibility(maskView);
        }
    }

    /**
     * Row of message tiles. The holder registers no click listener, and each
     * ChildInfoMessageItemView handles its own taps.
     */
    public static class ChildMessageViewHolder extends BaseViewHolder {

        LinearLayout container;
        private final BaseActivity activity;

        public ChildMessageViewHolder(View itemView, BaseActivity activity) {
            super(itemView);
            container = itemView.findViewById(R.id.container_message);
            this.activity = activity;
        }

        public final void bindMessage(ChildInfoMessage message) {
            // A null message or a null msgList leaves the earlier tiles in place. Otherwise the
            // container is emptied and rebuilt, so recycling never stacks tiles. An empty list
            // leaves the row empty.
            if (message != null && message.msgList != null) {
                container.removeAllViews();
                for (ChildInfoMessage.InfoMessage msg : message.msgList) {
                    ChildInfoMessageItemView itemView = new ChildInfoMessageItemView(activity);
                    // Zero width with weight 1 splits the row evenly, so three messages each take
                    // a third of the width.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.weight = 1;
                    itemView.bindMessage(msg);
                    // Also covers null entries, which bindMessage skips, so each tile's mask
                    // follows the theme.
                    itemView.refreshDarkMask();
                    container.addView(itemView, params);
                }
            }
        }
    }

    /**
     * Rights entry with a title, a description and an optional button-styled label. Clicking the
     * row opens rights.url.
     */
    public static class ChildRightsViewHolder extends BaseViewHolder implements BaseViewHolder.ViewHolderClickListener {

        TextView titleView;
        TextView rightButton;
        TextView descriptionView;

        private final BaseActivity activity;

        /**
         * Last bound rights, read by onClick. It is null before any non-null bind.
         */
        private ChildInfoRights rights;

        public ChildRightsViewHolder(View itemView, BaseActivity activity) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_title);
            rightButton = itemView.findViewById(R.id.right_button);
            descriptionView = itemView.findViewById(R.id.text_description);

            this.activity = activity;

            setHolderClickListener(this);
            updateTextSizes();
            applyDarkTheme();
        }

        public final void bindRights(ChildInfoRights rights) {
            applyDarkTheme();
            if (rights == null) {
                return;
            }
            this.rights = rights;
            titleView.setText(rights.title);
            descriptionView.setText(rights.content);
            // GONE rather than INVISIBLE, so an empty label takes no room in the layout.
            if (!TextUtils.isEmpty(rights.text)) {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(rights.text);
            } else {
                rightButton.setVisibility(View.GONE);
            }
            updateTextSizes();
        }

        @Override
        public void onClick(View v, int position) {
            // Nothing happens until a non-null bind supplies a non-empty url.
            if (rights != null && !TextUtils.isEmpty(rights.url)) {
                JumpHelper2.jumpToUrl(activity, rights.url, null);
                MtaReporter.reportClick(activity, "MyJD_Baby", "权益", "MyJD_Main");
            }
        }

        private void updateTextSizes() {
            if (titleView != null) {
                titleView.setTextSize(DimenUtils.getScaledTextSize(activity, 13.0F));
            }
            if (rightButton != null) {
                rightButton.setTextSize(DimenUtils.getScaledTextSize(activity, 11.0F));
            }
            if (descriptionView != null) {
                descriptionView.setTextSize(DimenUtils.getScaledTextSize(activity, 13.0F));
            }
        }

        /**
         * Gives all three text views a light and dark colour pair, and switches the button
         * background between its light and dark drawables.
         */
        private void applyDarkTheme() {
            PersonalDarkHelper.setTextColor(titleView, com.weltetia.common.R.color.c_2E2D2D,PersonalDarkColorResourceIds.DARK_C1);
            PersonalDarkHelper.setTextColor(descriptionView, com.weltetia.common.R.color.c_2E2D2D, PersonalDarkColorResourceIds.DARK_C1);
            PersonalDarkHelper.setTextColor(rightButton, com.weltetia.common.R.color.c_262626, PersonalDarkColorResourceIds.DARK_C1);
            PersonalDarkHelper.setBackgroundResource(rightButton, R.drawable.personal_home_item_finance_bg, R.drawable.personal_home_item_finance_bg_dark);
        }
    }
}
