/*
 * Row holder showing three top labels and one bottom label between the shared left and right
 * widgets. bindData reapplies dark-mode colours, binds the left, centre and right parts from one
 * entry, then reapplies text sizes. The constructor applies sizes and colours once, so a row is
 * styled before its first bind. The top labels are also kept in upLabelViews so bindCenterData can
 * map list positions to views.
 */
package com.jd.lib.personal.view.view.viewholder;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jd.lib.personal.R;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.common.SpanUtils;
import com.jd.lib.personal.core.common.utils.TextViewUtils;
import com.jd.lib.personal.core.model.entity.FinanceServiceEntry;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * service three label style
 */
public class HomeFinanceServiceStyleFirst extends HomeFinanceServiceStyleBase {
    TextView upLabelFirst;
    TextView upLabelSecond;
    TextView upLabelThird;
    TextView downLabel;
    /**
     * Order matters: position i holds the view for upData.get(i), and positions 0 and 1 match the
     * base class's special-format indexes.
     */
    private ArrayList<TextView> upLabelViews = new ArrayList<>();

    public HomeFinanceServiceStyleFirst(View itemView, @Nullable ViewHolderClickListener itemClickListener) {
        super(itemView, itemClickListener);
        upLabelFirst = itemView.findViewById(R.id.personal_home_finance_service_item_up_label_first);
        upLabelSecond = itemView.findViewById(R.id.personal_home_finance_service_item_up_label_second);
        upLabelThird = itemView.findViewById(R.id.personal_home_finance_service_item_up_label_third);
        downLabel = itemView.findViewById(R.id.personal_home_finance_service_item_down);
        upLabelViews.add(upLabelFirst);
        upLabelViews.add(upLabelSecond);
        upLabelViews.add(upLabelThird);
        // Runs after the label lookups because the overrides size and colour these fields.
        handleTextScaleModeChanged();
        handleDarkMode();
    }

    public void bindData(FinanceServiceEntry.FinanceServiceEntryItem financeServiceEntryItem) {
        // Colours are refreshed before the null check, so a null entry still gets current
        // dark-mode colours but keeps its old text and sizes.
        handleDarkMode();
        if (financeServiceEntryItem == null) return;
        bindLeftData(financeServiceEntryItem.biz);
        bindCenterData(financeServiceEntryItem.data);
        bindRightData(financeServiceEntryItem.extra);
        // Sizes are applied last, after the widgets and labels hold their new content.
        handleTextScaleModeChanged();
    }

    @Override
    protected void bindRightData(FinanceServiceEntry.FinanceServiceEntryItem.InfoExtra data) {
        rightView.bindExtra(data);
    }

    private void bindCenterData(FinanceServiceEntry.FinanceServiceEntryItem.InfoData data) {
        if (data != null) {
            List<String> upData = data.upData;
            // Missing entries clear their label: upData of two strings gives size 2, so the third
            // label gets null and is set to "". Entries past the third are ignored.
            int size = upData == null ? 0 : upData.size();
            for (int i = 0; i < upLabelViews.size(); i++) {
                String textH5 = i < size ? upData.get(i) : null;
                TextView textView = upLabelViews.get(i);
                if (!TextUtils.isEmpty(textH5)) {
                    // Position 0 goes through TextViewUtils.setText, position 1 is converted by
                    // SpanUtils.toSpannable and cleared if that yields nothing, and position 2 is
                    // set as plain text.
                    if (i == NEED_FONT_STYLE_CURRENCY_INDEX) {
                        TextViewUtils.setText(textView, textH5);
                    } else if (i == NEED_FONT_RESIZE_LABEL_INDEX) {
                        SpannableString spannableString = SpanUtils.toSpannable(textH5);
                        if (!TextUtils.isEmpty(spannableString)) {
                            TextViewUtils.setSpannedText(textView, spannableString);
                        } else {
                            textView.setText("");
                        }
                    } else {
                        textView.setText(textH5);
                    }
                } else {
                    textView.setText("");
                }
            }

            List<String> downData = data.downData;
            // Only the first bottom string is shown; a null or empty list clears the label.
            if (downData != null&& downData.size() > 0) {
                String s = downData.get(0);
                downLabel.setText(s);
            } else {
                downLabel.setText("");
            }
        } else {
            // With no data block, every centre label is cleared so a recycled row shows nothing
            // stale.
            for (TextView upLabelView : upLabelViews) {
                upLabelView.setText("");
            }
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
        // The base resizes the side widgets first; the null checks skip any label whose lookup
        // returned null.
        super.handleTextScaleModeChanged();
        if (upLabelFirst != null) {
            // Sizes passed to DimenUtils: 14 for the first two top labels, 13 for the third,
            // 12 for the bottom line.
            upLabelFirst.setTextSize(DimenUtils.getTextSize(getContext(), 14.0F));
        }
        if (upLabelSecond != null) {
            upLabelSecond.setTextSize(DimenUtils.getTextSize(getContext(), 14.0F));
        }
        if (upLabelThird != null) {
            upLabelThird.setTextSize(DimenUtils.getTextSize(getContext(), 13.0F));
        }
        if (downLabel != null) {
            downLabel.setTextSize(DimenUtils.getTextSize(getContext(), 12.0F));
        }
    }

    /**
     * handle dark mode
     */
    @Override
    protected void handleDarkMode() {
        // Top labels share one normal colour and dark id, and the bottom label takes another pair;
        // each call hands a view, its normal colour resource and its dark id to
        // PersonalDarkHelper.
        super.handleDarkMode();
        PersonalDarkHelper.setTextColor(upLabelFirst, com.weltetia.common.R.color.c_252525, PersonalDarkColorResourceIds.DARK_C1);
        PersonalDarkHelper.setTextColor(upLabelSecond, com.weltetia.common.R.color.c_252525, PersonalDarkColorResourceIds.DARK_C1);
        PersonalDarkHelper.setTextColor(upLabelThird, com.weltetia.common.R.color.c_252525, PersonalDarkColorResourceIds.DARK_C1);
        PersonalDarkHelper.setTextColor(downLabel, com.weltetia.common.R.color.c_848689, PersonalDarkColorResourceIds.DARK_C2);
    }
}
