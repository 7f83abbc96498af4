/*
 * Runs once the card's header stub is inflated. It copies the header's title, change entry and
 * more entry views into the card's fields, routes clicks on the change container to the card, and
 * reapplies text sizes now that these views exist.
 */
package com.jd.lib.personal.widget;

import android.view.View;
import android.view.ViewStub;

import com.jd.lib.personal.R;

/**
 * 卡片头部加载完成：取到头部控件，换一换入口的点击交给卡片
 */
final class CardHeaderInflateListener implements ViewStub.OnInflateListener {
    private final CommonCardView cardView;

    CardHeaderInflateListener(CommonCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        cardView.headerView = inflated;
        cardView.labelText = inflated.findViewById(R.id.card_title_name);
        // An id missing from the inflated layout leaves its field null, which the card's null
        // checks, such as the changeIcon check in CardAnimatorListener, must allow for.
        cardView.contentFrame = inflated.findViewById(R.id.card_right_container);
        cardView.rightIconContainer = inflated.findViewById(R.id.card_change_container);
        cardView.rightText = inflated.findViewById(R.id.card_change_text);
        cardView.rightIcon = inflated.findViewById(R.id.card_change_icon);
        cardView.changeIcon = inflated.findViewById(R.id.img_change);
        cardView.moreContainer = inflated.findViewById(R.id.layout_card_more);
        cardView.moreText = inflated.findViewById(R.id.card_more_entry);
        cardView.moreArrow = inflated.findViewById(R.id.img_arrow);
        if (cardView.rightIconContainer != null) {
            cardView.rightIconContainer.setOnClickListener(cardView);
        }
        cardView.refreshTextSizes();
    }
}
