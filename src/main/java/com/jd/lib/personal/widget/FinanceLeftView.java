/*
 * Shows the left part of a service entry as an icon with a title. The view inflates its own
 * children in onFinishInflate, so it is meant to be declared in XML. bindInfo fills the children,
 * and applyTextSize and applyDarkMode restyle the title.
 */
package com.jd.lib.personal.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 左侧服务入口
 */
public class FinanceLeftView extends LinearLayout {
    SimpleDraweeView iconView;
    TextView titleView;

    /**
     * Only the XML constructors exist, so the view is created through layout inflation.
     */
    public FinanceLeftView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinanceLeftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //获取子View
        inflate(getContext().getApplicationContext(), R.layout.personal_home_finance_service_item_left, this);

        iconView = findViewById(R.id.finance_service_item_left_icon);
        titleView = findViewById(R.id.finance_service_item_left_title);

        applyTextSize();
        applyDarkMode();
    }

    /**
     * An empty image URL leaves the icon's previous image in place. A null infoBiz or empty text
     * clears the title.
     */
    public final void bindInfo(@Nullable FinanceServiceEntry.FinanceServiceEntryItem.InfoBiz infoBiz) {
        if (infoBiz != null) {
            if (!TextUtils.isEmpty(infoBiz.bizImgUrl)) {
                PersonalImageUtils.displayImage(infoBiz.bizImgUrl, iconView, null, true);
            }
            if (!TextUtils.isEmpty(infoBiz.text)) {
                titleView.setText(infoBiz.text);
            } else {
                titleView.setText("");
            }
        } else {
            titleView.setText("");
        }
    }

    /**
     * The 11f base size is scaled through DimenUtils, and the call is skipped before inflation has
     * set titleView.
     */
    public final void applyTextSize() {
        if (titleView != null) {
            titleView.setTextSize(DimenUtils.getScaledTextSize(getContext(), 11f));
        }
    }

    public final void applyDarkMode() {
        PersonalDarkHelper.setTextColor(titleView, R$color.c_252525, PersonalDarkColorResourceIds.DARK_C1);
    }
}
