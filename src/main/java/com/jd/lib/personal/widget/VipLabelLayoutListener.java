/*
 * Waits for the first global layout after registration, then passes the PriceCreditView and the
 * style to PriceCreditView.updateVipLabelFlash, which decides the VIP label's flash.
 */
package com.jd.lib.personal.widget;

import android.view.ViewTreeObserver;

import com.jd.lib.personal.core.model.entity.JingxiangCreditThirdStyle;

/**
 * VIP标签布局完成后决定是否闪光，只执行一次
 */
final class VipLabelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final PriceCreditView view;
    private final JingxiangCreditThirdStyle style;

    VipLabelLayoutListener(PriceCreditView view, JingxiangCreditThirdStyle style) {
        this.view = view;
        this.style = style;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering before the call stops later layout passes, including any the flash update
        // itself causes, from running it again.
        view.userVipLabel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        PriceCreditView.updateVipLabelFlash(view, style);
    }
}
