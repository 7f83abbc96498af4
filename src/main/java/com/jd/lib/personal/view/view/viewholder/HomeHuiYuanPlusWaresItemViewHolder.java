/*
 * Builds one product card that shows a square image, a white PLUS price and a grey struck-through
 * second price. The constructor finds the views and sizes the card from the screen width once.
 * setItemView then fills the card on each bind, and setOnClick makes the whole card clickable.
 */
package com.jd.lib.personal.view.view.viewholder;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.common.utils.TextViewUtils;
import com.weltetia.common.entity.personal.UserPlusProduct;
import com.weltetia.jdsdk.utils.DPIUtil;

public class HomeHuiYuanPlusWaresItemViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout itemRootRl;
    private SimpleDraweeView img;
    private TextView price;
    private TextView jdPrice;

    public HomeHuiYuanPlusWaresItemViewHolder(View itemView) {
        super(itemView);
        itemRootRl = itemView.findViewById(R.id.personal_home_huiyuanplus_horizontal_product_item_root);
        img = itemView.findViewById(R.id.personal_home_huiyuanplus_horizontal_product_item_img);
        price = itemView.findViewById(R.id.personal_home_huiyuanplus_horizontal_product_item_price);
        jdPrice = itemView.findViewById(R.id.personal_home_huiyuanplus_horizontal_product_item_jd_price);

        // 3.5 items visible per screen width
        int imgWidth = (int) ((DPIUtil.getWidth() - DPIUtil.dip2px(18) * 5) / 3.5);
        // Worked example: with a screen width of 1080 and dip2px(18) = 54, the width is (1080 -
        // 270) / 3.5 = 231 after truncation.
        itemRootRl.getLayoutParams().width = imgWidth;
        // Both arguments are the same, so the image is square and as wide as the card.
        setImageHeight(imgWidth, imgWidth);
    }

    /**
     * 改变商品大小
     *
     * @param height
     * @param width
     */
    public void setImageHeight(int height, int width) {
        // This changes the existing layout params in place. Because the constructor calls it
        // before the view is laid out, the new size is used on the first layout.
        ViewGroup.LayoutParams imgParams = img.getLayoutParams();
        imgParams.width = width;
        imgParams.height = height;
    }

    public void setItemView(UserPlusProduct product) {
        // If any argument is null, nothing is bound. An empty price also leaves that TextView's
        // earlier text in place, so a reused holder keeps the old value.
        if (product != null && img != null && price != null && jdPrice != null) {
            //图片
            PersonalImageUtils.displayImage(product.img, img);

            //PLUS价
            String priceStr = product.plusPrice;
            if (!TextUtils.isEmpty(priceStr)) {
                priceStr = "¥" + priceStr.trim();
                int length = priceStr.length();
                // Index 0 is always '¥', so a value above 0 means a real point. "¥12" has no
                // point, which gives split = length = 3, and no decimal span is added.
                int split = priceStr.indexOf('.') > 0 ? priceStr.indexOf('.') : length;
                SpannableStringBuilder priceStyle = new SpannableStringBuilder(priceStr);
                priceStyle.setSpan(new AbsoluteSizeSpan(DPIUtil.dip2px(9)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Digits before the point are larger; the point and decimals, if any, are smaller.
                // "¥12.50" gives ¥ at 9dp, "12" at 12dp and ".50" at 9dp.
                if (split > 1) {
                    priceStyle.setSpan(new AbsoluteSizeSpan(DPIUtil.dip2px(12)), 1, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (split < length) {
                    priceStyle.setSpan(new AbsoluteSizeSpan(DPIUtil.dip2px(9)), split, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                priceStyle.setSpan(new ForegroundColorSpan(Color.WHITE), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                TextViewUtils.setText(price, priceStyle);
            }

            //京东价
            priceStr = product.promotionPrice;
            if (!TextUtils.isEmpty(priceStr)) {
                priceStr = "¥" + priceStr.trim();
                int length = priceStr.length();
                SpannableStringBuilder priceStyle = new SpannableStringBuilder(priceStr);
                // The second price has no size span, so it keeps the TextView's own text size and
                // is styled only by this grey colour and the strikethrough.
                priceStyle.setSpan(new ForegroundColorSpan(0xFF848689), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                priceStyle.setSpan(new StrikethroughSpan(), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                TextViewUtils.setText(jdPrice, priceStyle);
            }

        }
    }

    public void setOnClick(View.OnClickListener onClickListener) {
        // The listener is set on the root layout, so a tap anywhere on the card triggers it.
        itemRootRl.setOnClickListener(onClickListener);
    }
}
