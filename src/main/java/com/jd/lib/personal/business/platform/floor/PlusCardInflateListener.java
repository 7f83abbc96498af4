/*
 * After the PLUS card stub inflates, this looks up the card container and both card views inside
 * the owning floor and stores them on the floor's fields. It then applies the current text scale
 * and attaches the first card view to the floor's activity and data.
 */
package com.jd.lib.personal.business.platform.floor;

import android.view.View;
import android.view.ViewStub;

import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.view.view.FirstPlusCardView;
import com.jd.lib.personal.view.view.PlusBlackCardView;

/**
 * PLUS卡片视图加载监听器
 */
final class PlusCardInflateListener implements ViewStub.OnInflateListener {
    private final UserInfoFloor floor;

    PlusCardInflateListener(UserInfoFloor floor) {
        this.floor = floor;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        floor.plusCardContainer = floor.findViewById(R.id.plus_card_container);
        floor.oldPlusCardView = (FirstPlusCardView) floor.findViewById(R.id.old_plus_card_view);
        floor.plusBlackCardView = (PlusBlackCardView) floor.findViewById(R.id.plus_black_card_view);
        // This runs after the three lookups so the text-scale handler sees the new views; the
        // attach call below relies on the floor's data being a PersonalFloorData.
        floor.handlePlusTextScaleModeChanged();
        floor.oldPlusCardView.attach(floor.baseActivity, (PersonalFloorData) floor.mFloorData);
    }
}
