/*
 * Shows one product of the PLUS rights floor. The layout is inflated once in init, and bindData
 * fills the images and texts from a PlusRightProduct and reapplies scaled text sizes and dark-mode
 * colours on every bind.
 */
package com.jd.lib.personal.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.jd.lib.personal.R
import com.jd.lib.personal.common.DimenUtils
import com.jd.lib.personal.core.common.utils.PersonalImageUtils
import com.jd.lib.personal.core.model.entity.plusright.PlusRightProduct
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper

/**
 * PLUS权益楼层的一个商品：商品图、名称、说明、PLUS标识和PLUS价
 */
class PlusRightProductView(context: Context) : FrameLayout(context) {

    private val image: SimpleDraweeView
    private val name: TextView
    private val text: TextView
    private val plusIcon: SimpleDraweeView
    private val plusPrice: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_plus_right_product, this, true)
        image = findViewById(R.id.product_image)
        name = findViewById(R.id.product_name)
        text = findViewById(R.id.sub_title)
        plusIcon = findViewById(R.id.plus_icon)
        plusPrice = findViewById(R.id.product_plus_price)
    }

    fun bindData(product: PlusRightProduct) {
        PersonalImageUtils.displayImage(product.imgUrl, image)
        PersonalImageUtils.displayImage(product.iconUrl, plusIcon)
        name.text = product.productName
        text.text = product.productText
        // 价格符号在前，如 "¥" + "99"
        plusPrice.text = "${product.moneySign.orEmpty()}${product.plusPrice.orEmpty()}"
        // Sizes are set on every bind from bases of 12 and 10, scaled through DimenUtils, so a
        // reused view picks up the current scaling.
        name.textSize = DimenUtils.getScaledTextSize(context, 12f)
        text.textSize = DimenUtils.getScaledTextSize(context, 10f)
        plusPrice.textSize = DimenUtils.getScaledTextSize(context, 12f)
        PersonalDarkHelper.setTextColor(name, R.color.personal_text_title, PersonalDarkColorResourceIds.DARK_C1)
        PersonalDarkHelper.setTextColor(text, R.color.personal_text_subtitle, PersonalDarkColorResourceIds.DARK_C2)
        // Only the product image is darkened; the PLUS icon keeps its loaded colours.
        PersonalDarkHelper.setImageViewDark(image)
    }
}
