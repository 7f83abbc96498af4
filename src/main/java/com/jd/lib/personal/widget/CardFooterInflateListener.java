/*
 * Runs once the card's footer stub is inflated. It stores the footer and its button on the card
 * and makes the card the button's click handler.
 */
package com.jd.lib.personal.widget;

import android.view.View;
import android.view.ViewStub;

import com.jd.lib.personal.R;

/**
 * 卡片底部加载完成：取到底部控件，底部按钮的点击交给卡片
 */
final class CardFooterInflateListener implements ViewStub.OnInflateListener {
    private final CommonCardView cardView;

    CardFooterInflateListener(CommonCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        cardView.footerView = inflated;
        cardView.footerText = inflated.findViewById(R.id.card_footer_button);
        if (cardView.footerText != null) {
            cardView.footerText.setOnClickListener(cardView);
        }
        // Called after the fields are set so the new footer text gets sized too.
        cardView.refreshTextSizes();
    }
}
