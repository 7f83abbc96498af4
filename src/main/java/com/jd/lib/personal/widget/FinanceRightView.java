/*
 * Shows the right part of a service entry as either button text or an image, chosen by the bound
 * extra's type. Like the left view, it inflates its own children in onFinishInflate and then
 * applies text size and dark-mode styling.
 */
package com.jd.lib.personal.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.FinanceServiceEntry;
import com.weltetia.common.R$color;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;

/**
 * 右侧服务入口
 */
public class FinanceRightView extends FrameLayout {

    SimpleDraweeView iconView;
    TextView buttonText;
    View rootView;

    public FinanceRightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinanceRightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflation runs after the XML children are finished. The three child views are looked up
     * before styling, because applyDarkMode uses both buttonText and iconView.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //获取子View
        inflate(getContext().getApplicationContext(), R.layout.personal_home_finance_service_item_right, this);

        iconView = findViewById(R.id.personal_home_finance_service_item_right_image);
        buttonText = findViewById(R.id.personal_home_finance_service_item_right_button);
        rootView = findViewById(R.id.personal_home_finance_service_item_right_root);
        applyTextSize();
        applyDarkMode();
    }

    /**
     * Type 1 shows the content as button text and type 2 loads it as an image URL. Any other type,
     * a null extra or empty content hides the root. INVISIBLE keeps the entry's space in the row.
     */
    public final void bindExtra(@Nullable FinanceServiceEntry.FinanceServiceEntryItem.InfoExtra infoExtra) {
        if (infoExtra != null && !TextUtils.isEmpty(infoExtra.content)) {
            // The root is shown before the switch, and the default branch hides it again.
            rootView.setVisibility(VISIBLE);
            // 1: 按钮文案, 2: 图片地址
            switch (infoExtra.type) {
                case 1:
                    iconView.setVisibility(INVISIBLE);
                    buttonText.setVisibility(VISIBLE);
                    buttonText.setText(infoExtra.content);
                    break;
                case 2:
                    // The button text is made invisible rather than gone, so switching between the
                    // text and image forms keeps the same footprint.
                    buttonText.setVisibility(INVISIBLE);
                    iconView.setVisibility(VISIBLE);
                    PersonalImageUtils.displayImage(infoExtra.content, iconView, null, true);
                    break;
                default:
                    rootView.setVisibility(INVISIBLE);
                    break;
            }
        } else {
            rootView.setVisibility(INVISIBLE);
        }
    }

    /**
     * The 11f base size is scaled through DimenUtils, and the call is skipped while buttonText is
     * still null.
     */
    public final void applyTextSize() {
        if (buttonText != null) {
            buttonText.setTextSize(DimenUtils.getScaledTextSize(getContext(), 11f));
        }
    }

    /**
     * Swaps the button's text color and background drawable between light and dark, and hands the
     * icon to PersonalDarkHelper for dark styling.
     */
    public final void applyDarkMode() {
        PersonalDarkHelper.setTextColor(buttonText, R$color.c_262626, PersonalDarkColorResourceIds.DARK_C1);
        PersonalDarkHelper.setBackgroundResource(
                buttonText,
                R.drawable.personal_home_item_finance_bg,
                R.drawable.personal_home_item_finance_bg_dark
        );
        PersonalDarkHelper.setImageViewDark(iconView);
    }
}
