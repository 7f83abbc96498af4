/*
 * Row holder with three top and three bottom labels between the shared left and right widgets.
 * Both rows are kept in ordered lists, so bindCenterData maps each list position to one view. Top
 * positions 0 and 1 get the base class's special formatting, and bottom labels are plain text. The
 * constructor applies sizes and colours once; bindData refreshes colours, binds the left, centre
 * and right parts from one entry, then reapplies sizes.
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
 * service five label style
 */
public class HomeFinanceServiceStyleThird extends HomeFinanceServiceStyleBase {
    TextView upLabelFirst;
    TextView upLabelSecond;
    TextView upLabelThird;
    TextView downLabelFirst;
    TextView downLabelSecond;
    TextView downLabelThird;

    /**
     * Position i of each list receives element i of upData or downData; the add order in the
     * constructor fixes this mapping.
     */
    private ArrayList<TextView> upLabelViews = new ArrayList<>();
    private ArrayList<TextView> downLabelViews = new ArrayList<>();

    public HomeFinanceServiceStyleThird(View itemView, @Nullable ViewHolderClickListener itemClickListener) {
        super(itemView, itemClickListener);
        upLabelFirst = itemView.findViewById(R.id.personal_home_finance_service_item_up_label_first);
        upLabelSecond = itemView.findViewById(R.id.personal_home_finance_service_item_up_label_second);
        upLabelThird = itemView.findViewById(R.id.personal_home_finance_service_item_up_label_third);
        downLabelFirst = itemView.findViewById(R.id.personal_home_finance_service_item_down_label_first);
        downLabelSecond = itemView.findViewById(R.id.personal_home_finance_service_item_down_label_second);
        downLabelThird = itemView.findViewById(R.id.personal_home_finance_service_item_down_label_third);
        upLabelViews.add(upLabelFirst);
        upLabelViews.add(upLabelSecond);
        upLabelViews.add(upLabelThird);
        downLabelViews.add(downLabelFirst);
        downLabelViews.add(downLabelSecond);
        downLabelViews.add(downLabelThird);
        // Called after all six lookups, since the overrides read these fields.
        handleTextScaleModeChanged();
        handleDarkMode();
    }

    @Override
    protected void bindLeftData(FinanceServiceEntry.FinanceServiceEntryItem.InfoBiz data) {
        leftView.bindInfo(data);
    }

    @Override
    protected void bindRightData(FinanceServiceEntry.FinanceServiceEntryItem.InfoExtra data) {
        rightView.bindExtra(data);
    }

    public void bindData(FinanceServiceEntry.FinanceServiceEntryItem financeServiceEntryItem) {
        // Runs before the null check, so a null entry still gets current colours but keeps its old
        // text and sizes.
        handleDarkMode();
        if (financeServiceEntryItem == null) return;
        bindLeftData(financeServiceEntryItem.biz);
        bindCenterData(financeServiceEntryItem.data);
        bindRightData(financeServiceEntryItem.extra);
        // Sizes are reapplied last, after the side widgets and labels are rebound.
        handleTextScaleModeChanged();
    }

    private void bindCenterData(FinanceServiceEntry.FinanceServiceEntryItem.InfoData data) {
        if (data != null) {
            List<String> upData = data.upData;
            // Every top label is written on each bind: with upData of one string, labels two and
            // three receive null and are cleared. Entries beyond the third are ignored.
            int size = upData == null ? 0 : upData.size();
            for (int i = 0; i < upLabelViews.size(); i++) {
                String textH5 = i < size ? upData.get(i) : null;
                TextView textView = upLabelViews.get(i);
                if (!TextUtils.isEmpty(textH5)) {
                    // Position 0 uses TextViewUtils.setText, position 1 uses the SpanUtils
                    // conversion and is cleared if that yields nothing, and position 2 gets plain
                    // text.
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
            // Bottom labels follow the same position mapping without special formatting: downData
            // of ["a", "", "c"] shows "a", clears the second label and shows "c".
            int downDataSize = downData == null ? 0 : downData.size();
            for (int j = 0; j < downLabelViews.size(); j++) {
                String label = j < downDataSize ? downData.get(j) : null;
                TextView textView = downLabelViews.get(j);
                if (!TextUtils.isEmpty(label)) {
                    textView.setText(label);
                } else {
                    textView.setText("");
                }
            }
        } else {
            // A missing data block clears all six labels so a recycled row shows nothing stale.
            for (TextView upLabelView : upLabelViews) {
                upLabelView.setText("");
            }
            for (TextView downLabelView : downLabelViews) {
                downLabelView.setText("");
            }
        }
    }

    /**
     * handle text size
     */
    @Override
    public void handleTextScaleModeChanged() {
        // The base resizes the side widgets first; the null checks below skip labels whose lookup
        // returned null.
        super.handleTextScaleModeChanged();
        // Sizes passed to DimenUtils: 14 for the first two top labels, 13 for the third, 12
        // for every bottom label.
        if (upLabelFirst != null) {
            upLabelFirst.setTextSize(DimenUtils.getTextSize(getContext(), 14.0F));
        }
        if (upLabelSecond != null) {
            upLabelSecond.setTextSize(DimenUtils.getTextSize(getContext(), 14.0F));
        }
        if (upLabelThird != null) {
            upLabelThird.setTextSize(DimenUtils.getTextSize(getContext(), 13.0F));
        }
        if (downLabelFirst != null) {
            downLabelFirst.setTextSize(DimenUtils.getTextSize(getContext(), 12.0F));
        }
        if (downLabelSecond != null) {
            downLabelSecond.setTextSize(DimenUtils.getTextSize(getContext(), 12.0F));
        }
        if (downLabelThird != null) {
            downLabelThird.setTextSize(DimenUtils.getTextSize(getContext(), 12.0F));
        }
    }

    /**
     * handle dark mode
     */
    @Override
    protected void handleDarkMode() {
        // Top labels share one normal colour and dark id, and bottom labels share another; each
        // pair is passed to PersonalDarkHelper per view.
        super.handleDarkMode();
        PersonalDarkHelper.setTextColor(upLabelFirst, com.weltetia.common.R.color.c_252525, PersonalDarkColorResourceIds.DARK_C1);
        PersonalDarkHelper.setTextColor(upLabelSecond, com.weltetia.common.R.color.c_252525, PersonalDarkColorResourceIds.DARK_C1);
        PersonalDarkHelper.setTextColor(upLabelThird, com.weltetia.common.R.color.c_252525, PersonalDarkColorResourceIds.DARK_C1);
        PersonalDarkHelper.setTextColor(downLabelFirst, com.weltetia.common.R.color.c_848689, PersonalDarkColorResourceIds.DARK_C2);
        PersonalDarkHelper.setTextColor(downLabelSecond, com.weltetia.common.R.color.c_848689, PersonalDarkColorResourceIds.DARK_C2);
        PersonalDarkHelper.setTextColor(downLabelThird, com.weltetia.common.R.color.c_848689, PersonalDarkColorResourceIds.DARK_C2);
    }
}
