/*
 * Shows one message tile, a background image with a name over it, and opens the message URL when
 * tapped. ChildMessageViewHolder creates each tile, calls bindMessage with one list entry, then
 * calls refreshDarkMask. bindMessage stores the entry, and onClick later uses it to jump and
 * report. A click acts only when the construction context is a BaseActivity and the stored entry
 * has a non-empty url.
 */
package com.jd.lib.personal.business.platform.floor.view;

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
import com.jd.lib.personal.core.common.jump.JumpHelper2;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.ChildInfoMessage;
import com.jd.lib.personal.presenter.interactorlike.manager.ChildInfoManager;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;

public class ChildInfoMessageItemView extends FrameLayout implements View.OnClickListener {

    TextView nameView;
    SimpleDraweeView backgroundView;
    private ChildInfoMessage.InfoMessage message;
    /**
     * Kept from construction so onClick can check that it is a BaseActivity, which the jump and
     * report calls take.
     */
    private final Context context;

    private View darkBgView;

    public ChildInfoMessageItemView(@NonNull Context context) {
        this(context, null);
    }

    public ChildInfoMessageItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildInfoMessageItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflates the layout straight into this FrameLayout, so the views found below are its
        // children.
        inflate(getContext(), R.layout.layout_child_info_massage_item, this);
        nameView = findViewById(R.id.text_name);
        backgroundView = findViewById(R.id.image_background);
        darkBgView = findViewById(R.id.view_dark_bg);
        this.setOnClickListener(this);
        if (nameView != null) {
            // The text size is scaled once here and never again on bind.
            nameView.setTextSize(DimenUtils.getScaledTextSize(getContext(), 13.0F));
        }
        PersonalDarkHelper.setMaskVisibility(darkBgView);
    }

    @Override
    public void onClick(View v) {
        // Any other context, such as a ContextThemeWrapper, makes clicks do nothing.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            if (message != null && !TextUtils.isEmpty(message.url)) {
                JumpHelper2.jumpToUrl(activity, message.url, null);
                ChildInfoManager.clickReportInfo(message.info);
                MtaReporter.reportClick(activity, "MyJD_Baby", "资讯内容", "MyJD_Main");
            }
        }
    }

    public final void bindMessage(ChildInfoMessage.InfoMessage message) {
        // A null entry stores nothing, so on a fresh tile message stays null and clicks do
        // nothing.
        if (message != null) {
            this.message = message;
            nameView.setText(message.name);
            PersonalImageUtils.displayImage(message.imgUrl, backgroundView);
            PersonalDarkHelper.setMaskVisibility(darkBgView);
        }
    }

    /**
     * Lets the caller update the mask even when bindMessage skipped a null entry.
     */
    public final void refreshDarkMask() {
        PersonalDarkHelper.setMaskVisibility(darkBgView);
    }
}
