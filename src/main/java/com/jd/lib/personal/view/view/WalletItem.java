/*
 * Shows one wallet entry: an icon, a title, an optional subtitle and a red dot. bindPlatformData
 * stores the entry, then applies the icon, texts and dot. The handleDarkMode helpers read the
 * stored entry again, so the entry's own colours are used in light mode and fixed dark colours
 * otherwise. The dark or light icon is chosen the same way. The red dot depends on the entry's
 * type and, for type 2, on a time stored under the entry's function id. Callers can read the dot
 * state, hide the dot, or get the bound entry back through getEntityTag.
 */
package com.jd.lib.personal.view.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.common.TextColorUtils;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.jd.lib.personal.core.model.entity.OrderAndWalletListItem;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorsKt;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;

/**
 * 钱包楼层中的一项：图标、标题、副标题（金额等）和红点
 */
public class WalletItem extends RelativeLayout {
    private SimpleDraweeView icon;
    private TextView title;
    private TextView subTitle;
    private View redPoint;
    private JDDisplayImageOptions options;
    private OrderAndWalletListItem walletEntity;

    public WalletItem(Context context) {
        this(context, null);
    }

    public WalletItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with the application context.
        LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.personal_home_wallet_item, this, true);
        // In the layout editor the views are not looked up and stay null; the null checks in the
        // text and dark-mode helpers skip work then.
        if (isInEditMode()) {
            return;
        }
        icon = findViewById(R.id.home_wallet_icon);
        title = findViewById(R.id.home_wallet_title);
        subTitle = findViewById(R.id.home_wallet_sub_title);
        redPoint = findViewById(R.id.home_wallet_point);
        options = new JDDisplayImageOptions().setPlaceholder(18);
        // Applies the scaled text sizes once at creation, after the views exist.
        handleTextScaleModeChanged();
    }

    /**
     * 绑定钱包楼层的一项；null 不改变当前内容
     */
    public void bindPlatformData(OrderAndWalletListItem entity) {
        if (entity == null) {
            return;
        }
        // Stored before the dark-mode helpers run, because they read colours and images from it.
        walletEntity = entity;
        // The icon is cleared and reloaded, using the dark image in dark mode and the safe image
        // otherwise.
        handleDarkModeIcon();
        // A missing title object leaves the title empty.
        title.setText(entity.title != null ? entity.title.value : null);
        handleDarkModeTitle();
        if (entity.subtitle != null && !TextUtils.isEmpty(entity.subtitle.value)) {
            subTitle.setVisibility(VISIBLE);
            subTitle.setText(entity.subtitle.value);
            handleDarkModeSubTitle();
        } else {
            // INVISIBLE keeps the subtitle's space, so the layout does not shift when there is no
            // subtitle.
            subTitle.setVisibility(INVISIBLE);
        }
        // 1: always shows the dot; 2: shows it while updateRedDotTime is newer than the time
        // stored on the last click; any other type hides it.
        switch (entity.redDotType) {
            case 1:
                redPoint.setVisibility(VISIBLE);
                break;
            case 2:
                // Example: with a stored time of 100, an update time of 120 shows the dot and 100
                // hides it.
                boolean showRed = entity.updateRedDotTime > RedDotTimeUtils.getTimestamp(entity.functionId);
                redPoint.setVisibility(showRed ? VISIBLE : GONE);
                break;
            default:
                redPoint.setVisibility(GONE);
                break;
        }
    }

    public boolean isRedPointShow() {
        // False before the dot view exists.
        return redPoint != null && redPoint.getVisibility() == VISIBLE;
    }

    public void hideRedPoint() {
        // Only hides the view; the next bind decides again from the type and the stored time.
        redPoint.setVisibility(GONE);
    }

    public OrderAndWalletListItem getEntityTag() {
        // Null until the first non-null bind.
        return walletEntity;
    }

    public void handleTextScaleModeChanged() {
        // 9 and 11 are base sizes scaled by the current text scale setting.
        if (subTitle != null) {
            subTitle.setTextSize(DimenUtils.getScaledSize(getContext(), 9));
        }
        if (title != null) {
            title.setTextSize(DimenUtils.getScaledSize(getContext(), 11));
        }
    }

    /**
     * Reapplies both text colours and reloads the icon for the current mode, based on the last
     * bound entry.
     */
    public void handleDarkMode() {
        handleDarkModeTitle();
        handleDarkModeSubTitle();
        handleDarkModeIcon();
    }

    private void handleDarkModeTitle() {
        if (title == null) {
            return;
        }
        // Dark mode ignores the entry's colour. In light mode the title falls back to a default
        // colour resource.
        if (PersonalDarkHelper.isDarkMode()) {
            PersonalDarkColorsKt.darkC1(title);
        } else if (walletEntity != null && walletEntity.title != null) {
            TextColorUtils.applyColor(title, walletEntity.title.color, R.color.personal_text_title);
        }
    }

    private void handleDarkModeSubTitle() {
        if (subTitle == null) {
            return;
        }
        if (PersonalDarkHelper.isDarkMode()) {
            PersonalDarkColorsKt.darkC2(subTitle);
        } else if (walletEntity != null && walletEntity.subtitle != null) {
            // Unlike the title, the subtitle is given no fallback colour resource.
            TextColorUtils.applyColor(subTitle, walletEntity.subtitle.color);
        }
    }

    private void handleDarkModeIcon() {
        // Does nothing until an entry has been bound.
        if (icon == null || walletEntity == null) {
            return;
        }
        PersonalImageUtils.clearImage(icon);
        PersonalImageUtils.loadImage(PersonalDarkHelper.isDarkMode() ? walletEntity.darkImage : walletEntity.safeImage, icon, options, true);
    }
}
