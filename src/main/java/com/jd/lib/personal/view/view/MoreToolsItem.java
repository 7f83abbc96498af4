/*
 * Renders one tool entry: an inflated layout with an icon, title, subtitle and red dot, which
 * bindData fills from a MoreEntranceNode. Text goes through setTextViewTextAndColor. It uses a
 * dark color resource only when supportDarkMode is set and the app is in dark mode, and otherwise
 * uses the node's color string. Font sizes are applied in the constructor and again after each
 * bind. Call setSupportDarkMode before bindData, since the flag is read only while text is being
 * set.
 */
package com.jd.lib.personal.view.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.common.TextColorUtils;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.MoreEntranceNode;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;

public class MoreToolsItem extends RelativeLayout {

    public SimpleDraweeView icon;

    public TextView title;

    public TextView subTitle;

    public ImageView redPoint;

    public JDDisplayImageOptions options;

    private Context context;

    /**
     * Read only in setTextViewTextAndColor and false by default, so dark color resources are
     * ignored until setSupportDarkMode(true) is called and a later bind runs.
     */
    private boolean supportDarkMode;

    public MoreToolsItem(Context context) {
        this(context,null);
    }

    public MoreToolsItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MoreToolsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // Inflates with attachToRoot true, so the layout's views become children of this
        // RelativeLayout and the findViewById calls below can find them.
        LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.more_tools_item, this, true);
        // In the layout editor the child lookups and setup are skipped, leaving the view fields
        // null; the null checks in the helpers below cover that case.
        if(isInEditMode()) {
            return;
        }

        icon = findViewById(R.id.tools_icon);
        title = findViewById(R.id.tools_title);
        subTitle = findViewById(R.id.tools_subtitle);
        redPoint = findViewById(R.id.red_point);

        options = new JDDisplayImageOptions()
                .setPlaceholder(18);

        handleTextScaleModeChanged();
        handleDarkMode();
    }

    public void bindData(MoreEntranceNode node) {
        handleDarkMode();
        // A null node leaves the previously bound icon, text and red dot untouched.
        if (node == null) return;

        PersonalImageUtils.displayImage(node.safeImage, icon, options);
        setTitleAndSubTitle(node);
        handleTextScaleModeChanged();

        showRedPoint(node);
    }

    private void setTitleAndSubTitle(MoreEntranceNode node) {
        // A missing or empty title clears the text through the overload that passes dark color 0,
        // so no dark resource is picked.
        if(node.title == null || TextUtils.isEmpty(node.title.value)) {
            setTextViewTextAndColor(title, "", "");
        } else {
            if (TextUtils.isEmpty(node.title.color)) {
                // The default color string is written back into the node itself, so the entity
                // carries it on later binds.
                node.title.color = "#2E2D2D";
            }
            setTextViewTextAndColor(title, node.title.value, node.title.color, PersonalDarkColorResourceIds.DARK_C1);
        }
        if (node.subtitle == null || TextUtils.isEmpty(node.subtitle.value)) {
            setTextViewTextAndColor(subTitle, "", "");
        } else {
            if (TextUtils.isEmpty(node.subtitle.color)) {
                node.subtitle.color = "#848484";
            }

            setTextViewTextAndColor(subTitle, node.subtitle.value, node.subtitle.color, PersonalDarkColorResourceIds.DARK_C2);
        }
    }

    private void showRedPoint(MoreEntranceNode node) {
        if (redPoint == null) return;

        // Timestamp stored for this functionId. The dot shows only if the server flags it and sent
        // a newer time. Example: updateRedDotTime 200 against a stored 150 shows it, while 150
        // against 150 hides it.
        long redDotTime = RedDotTimeUtils.getUpdateTime(node.functionId);
        // 后台下发存在showRedDot字段时，按照客户端已有逻辑结合时间来判断
        if (node.showRedDot == 1 && node.updateRedDotTime > redDotTime) {
            redPoint.setVisibility(View.VISIBLE);
        } else {
            hideRedPoint();
        }
    }
    public void hideRedPoint() {
        if (redPoint == null) return;
        redPoint.setVisibility(View.GONE);
    }

    private void setTextViewTextAndColor(TextView textView, String text, String textColor) {
        setTextViewTextAndColor(textView, text, textColor, 0);
    }

    private void setTextViewTextAndColor(TextView textView, String text, String textColor, int darkColor) {
        if (textView == null) return;
        textView.setText(PersonalImageUtils.toSafeText(text));
        // darkColor 0 marks text with no dark resource, so such text always uses the textColor
        // string.
        if (supportDarkMode && darkColor != 0 && PersonalDarkHelper.isDarkMode()) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), darkColor));
        } else {
            TextColorUtils.applyColor(textView, textColor);
        }
    }

    private void handleTextScaleModeChanged() {
        // Subtitle gets 10 and title 12, converted by DimenUtils.spToPx. The null checks cover
        // edit mode, where the views are never looked up.
        if (subTitle != null && context != null) {
            subTitle.setTextSize(DimenUtils.spToPx(context, 10));
        }
        if (title != null && context != null) {
            title.setTextSize(DimenUtils.spToPx(context, 12));

        }
    }

    public void setSupportDarkMode(boolean supportDarkMode) {
        this.supportDarkMode = supportDarkMode;
    }

    private void handleDarkMode() {
    }
}
