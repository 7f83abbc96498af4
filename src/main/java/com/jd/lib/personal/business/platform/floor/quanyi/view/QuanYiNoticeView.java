/*
 * Notice strip at the top of a QuanYi card. It inflates its icon-and-text layout into itself,
 * starts hidden and becomes visible only when setNoticeInfo receives a notice with non-empty text.
 * The strip is its own click listener and acts on the last notice set, using the activity given to
 * attachActivity for the jump. setNoticeInfo changes neither text size nor colour, so
 * refreshTextSize and refreshDarkMode are called separately.
 */
package com.jd.lib.personal.business.platform.floor.quanyi.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiNotice;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;

/**
 * 权益卡片顶部的通知条：图标和文字，点击跳转；没有文字时隐藏
 */
public class QuanYiNoticeView extends FrameLayout implements View.OnClickListener {

    private final SimpleDraweeView noticeImage;
    private final TextView noticeText;
    /**
     * Set only by attachActivity. Until then it is null and is passed to the jump as is.
     */
    private BaseActivity activity;
    /**
     * Stored even when the notice hides the strip, so the click handler always sees the latest
     * value.
     */
    private QuanYiNotice notice;

    public QuanYiNoticeView(Context context) {
        this(context, null);
    }

    public QuanYiNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as root, so the layout's views become children of this
        // FrameLayout.
        inflate(context, R.layout.floor_quanyi_notice_view, this);
        noticeImage = findViewById(R.id.notice_image);
        noticeText = findViewById(R.id.notice_text);
        // The strip stays hidden until a notice with text arrives.
        setVisibility(GONE);
        setOnClickListener(this);
    }

    public void attachActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setNoticeInfo(QuanYiNotice notice) {
        this.notice = notice;
        // Empty text hides the strip even when the notice has an icon and a jump.
        if (notice == null || TextUtils.isEmpty(notice.text)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        noticeText.setText(notice.text);
        // The icon URL is not checked, so a notice with text but no icon is still shown.
        PersonalImageUtils.displayImage(notice.iconUrl, noticeImage);
    }

    /**
     * Passes 12 through DimenUtils.getTextSize. Only the text is resized.
     */
    public void refreshTextSize() {
        noticeText.setTextSize(DimenUtils.getTextSize(getContext(), 12f));
    }

    /**
     * Hands PersonalDarkHelper the colour pair c_2E2D2D and DARK_C1 for the notice text.
     */
    public void refreshDarkMode() {
        PersonalDarkHelper.setTextColor(noticeText, com.weltetia.common.R.color.c_2E2D2D, PersonalDarkColorResourceIds.DARK_C1);
    }

    @Override
    public void onClick(View v) {
        // notice is null before the first setNoticeInfo, so it is checked here along with the
        // fast-click guard.
        if (notice == null || ClickGuard.isFastClick()) {
            return;
        }
        MtaReporter.sendClickMta(getContext(), notice.clickMta);
        // The report uses the view's own context, while the jump uses the attached activity.
        PlatformJumpUtils.clickJumpWithLogin(activity, notice.jumpInfo);
    }
}
