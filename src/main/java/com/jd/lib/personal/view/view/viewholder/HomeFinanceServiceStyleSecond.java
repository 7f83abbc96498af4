/*
 * Row holder with one top and one bottom label between the shared left and right widgets. It
 * follows the same cycle as the other styles: the constructor applies sizes and colours, and
 * bindData refreshes colours, binds the left, centre and right parts, then reapplies sizes.
 */
package com.jd.lib.personal.view.view.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jd.lib.personal.R;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.core.model.entity.FinanceServiceEntry;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;

import java.util.List;

public class HomeFinanceServiceStyleSecond extends HomeFinanceServiceStyleBase {

    TextView upLabel;
    TextView downLabel;

    public HomeFinanceServiceStyleSecond(View itemView, @Nullable ViewHolderClickListener itemClickListener) {
        super(itemView, itemClickListener);
        upLabel = itemView.findViewById(R.id.personal_home_finance_service_item_up);
        downLabel = itemView.findViewById(R.id.personal_home_finance_service_item_down);
        handleTextScaleModeChanged();
        handleDarkMode();
    }

    public void bindData(FinanceServiceEntry.FinanceServiceEntryItem financeServiceEntryItem) {
        // Runs before the null check, so a null entry still receives current colours while its
        // text stays unchanged.
        handleDarkMode();
        if (financeServiceEntryItem == null) return;
        bindLeftData(financeServiceEntryItem.biz);
        bindCenterData(financeServiceEntryItem.data);
        bindRightData(financeServiceEntryItem.extra);
        handleTextScaleModeChanged();
    }

    @Override
    protected void bindRightData(FinanceServiceEntry.FinanceServiceEntryItem.InfoExtra data) {
        rightView.bindExtra(data);
    }

    private void bindCenterData(FinanceServiceEntry.FinanceServiceEntryItem.InfoData data) {
        if (data != null) {
            List<String> upData = data.upData;
            // Only the first element of each list is displayed: for upData ["a", "b"] the top
            // label shows "a" and "b" is ignored. A null or empty list clears the label.
            if (upData != null && upData.size() > 0) {
                String textH5 = upData.get(0);
                upLabel.setText(textH5);
            } else {
                upLabel.setText("");
            }

            List<String> downData = data.downData;
            if (downData != null && downData.size() > 0) {
                downLabel.setText(downData.get(0));
            } else {
                downLabel.setText("");
            }
        } else {
            // A missing data block clears both labels so a recycled row shows nothing stale.
            upLabel.setText("");
            downLabel.setText("");
        }
    }

    @Override
    protected void bindLeftData(FinanceServiceEntry.FinanceServiceEntryItem.InfoBiz data) {
        leftView.bindInfo(data);
    }

    /**
     * handle text size
     */
    @Override
    public void handleTextScaleModeChanged() {
        // The base resizes the side widgets before these labels, and the null checks skip failed
        // lookups.
        super.handleTextScaleModeChanged();
        if (upLabel != null) {
            // Sizes passed to DimenUtils: 14 for the top label, 12 for the bottom one.
            upLabel.setTextSize(DimenUtils.getTextSize(getContext(), 14.0F));
        }

        if (downLabel != null) {
            downLabel.setTextSize(DimenUtils.getTextSize(getContext(), 12.0F));
        }
    }

    /**
     * handle dark mode change
     */
    @Override
    protected void handleDarkMode() {
        super.handleDarkMode();
        // The top and bottom labels take different normal colour resources, each paired with a
        // dark-mode id for PersonalDarkHelper.
        PersonalDarkHelper.setTextColor(upLabel, com.weltetia.common.R.color.c_252525, PersonalDarkColorResourceIds.DARK_C1);
        PersonalDarkHelper.setTextColor(downLabel, com.weltetia.common.R.color.c_848484, PersonalDarkColorResourceIds.DARK_C2);
    }
}
