/*
 * Shared base for finance-service row holders that each have a left and a right widget around a
 * centre that differs per subtype. It finds both widgets and keeps the item view's context.
 * Subclasses implement bindLeftData and bindRightData, and override handleTextScaleModeChanged and
 * handleDarkMode, calling super so the side widgets are refreshed before their own labels.
 */
package com.jd.lib.personal.view.view.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.jd.lib.personal.R;
import com.jd.lib.personal.core.model.entity.FinanceServiceEntry;
import com.jd.lib.personal.view.base.BaseViewHolder;
import com.jd.lib.personal.widget.FinanceLeftView;
import com.jd.lib.personal.widget.FinanceRightView;

/**
 * 个人中心金融服务布局控件抽象类
 */
public abstract class HomeFinanceServiceStyleBase extends BaseViewHolder {
    /**
     * Subclasses compare both index constants against the loop index over their top labels in
     * bindCenterData.
     */
    public static final int NEED_FONT_STYLE_CURRENCY_INDEX = 0;//标签字体为金额货币
    public static final int NEED_FONT_RESIZE_LABEL_INDEX = 1;//标签字体随适老化缩放
    private final Context context;

    FinanceLeftView leftView;
    FinanceRightView rightView;

    public HomeFinanceServiceStyleBase(View itemView, @Nullable ViewHolderClickListener itemClickListener) {
        super(itemView, itemClickListener);
        leftView = itemView.findViewById(R.id.personal_home_finance_service_item_left);
        rightView = itemView.findViewById(R.id.personal_home_finance_service_item_right);
        // Kept for subclasses, which pass it to DimenUtils when sizing labels.
        context = itemView.getContext();
    }

    /**
     * left view element
     */
    protected abstract void bindLeftData(FinanceServiceEntry.FinanceServiceEntryItem.InfoBiz data);

    /**
     * right view element
     */
    protected abstract void bindRightData(FinanceServiceEntry.FinanceServiceEntryItem.InfoExtra data);

    public Context getContext() {
        return context;
    }

    /**
     * handle text scale mode change
     *
     */
    public void handleTextScaleModeChanged() {
        if (leftView != null) {
            leftView.applyTextSize();
        }
        if (rightView != null) {
            rightView.applyTextSize();
        }
    }


    @CallSuper
    protected void handleDarkMode() {
        if (leftView != null) {
            leftView.applyDarkMode();
        }
        if (rightView != null) {
            rightView.applyDarkMode();
        }
    }
}
