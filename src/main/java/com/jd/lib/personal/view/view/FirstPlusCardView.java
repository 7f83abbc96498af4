/*
 * Shows the PLUS card: a background image, a left icon, a middle text, an optional right button
 * and a red dot. Call attach first with the activity and floor data, then bindData; without floor
 * data no exposure is reported. The red dot is compared against a time stored under one shared
 * key. A tap on the card hides the dot and stores the server time, so a later bindData keeps the
 * dot hidden until the server sends a larger time. handleTextScaleModeChanged can be called
 * whenever the text scale setting changes.
 */
package com.jd.lib.personal.view.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.common.TextColorUtils;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.jd.lib.personal.core.model.entity.UserInfoFloorEntity;
import com.jd.lib.personal.view.view.userinfo.BaseUserInfoView;
import com.weltetia.common.BaseActivity;

/**
 * 旧版 PLUS 卡（小黑卡）：背景图、左侧图标、中间文案、右侧按钮和红点
 */
public class FirstPlusCardView extends BaseUserInfoView {

    /**
     * Key under which the last-seen red dot time is stored, shared by the tap handler and
     * bindData.
     */
    private static final String RED_DOT_KEY = "blackcard";

    private BaseActivity baseActivity;
    private PersonalFloorData mFloorData;
    private UserInfoFloorEntity.UserInfoData.BlackCardInfo blackCardInfo;

    private SimpleDraweeView cardImage;
    private SimpleDraweeView tipsIcon;
    private TextView tipsContent;
    private TextView tipsRight;
    private View rightButton;
    private View redPoint;

    public FirstPlusCardView(Context context) {
        this(context, null);
    }

    public FirstPlusCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirstPlusCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The layout is attached to this view, so the lookups below search inside it. They must
        // run after the inflate or they return null.
        LayoutInflater.from(mContext).inflate(R.layout.layout_first_plus_card, this, true);
        cardImage = findViewById(R.id.black_card_image);
        tipsIcon = findViewById(R.id.plus_tips_icon);
        tipsContent = findViewById(R.id.plus_tips_content);
        tipsRight = findViewById(R.id.plus_tips_right);
        rightButton = findViewById(R.id.plus_right_btn);
        redPoint = findViewById(R.id.black_card_red_point);
    }

    @Override
    protected void initActions() {
        super.initActions();
        // A tap marks the card's red dot as seen until the server sends a newer time.
        setOnClickListener(v -> {
            // After a null bind this check is false, so a tap then neither hides the dot nor
            // stores a time.
            if (blackCardInfo != null) {
                redPoint.setVisibility(GONE);
                RedDotTimeUtils.save(RED_DOT_KEY, blackCardInfo.redDotUnixTime);
            }
        });
    }

    /**
     * The floor data records whether exposure has already been reported, and the activity is
     * passed to the reporter. Both must be set before bindData for the report to happen.
     */
    public void attach(BaseActivity baseActivity, PersonalFloorData floorData) {
        this.baseActivity = baseActivity;
        this.mFloorData = floorData;
    }

    /**
     * A null entry clears the stored info and returns early, so the views keep whatever the
     * previous bind showed.
     */
    public void bindData(UserInfoFloorEntity.UserInfoData.BlackCardInfo blackCardInfo) {
        this.blackCardInfo = blackCardInfo;
        if (blackCardInfo == null) {
            return;
        }
        // The fourth argument is passed as false for both images.
        PersonalImageUtils.displayImage(blackCardInfo.imgUrl, cardImage, null, false);
        PersonalImageUtils.displayImage(blackCardInfo.leftImg, tipsIcon, null, false);
        tipsContent.setText(blackCardInfo.midText);
        TextColorUtils.setTextColor(tipsContent, blackCardInfo.textColor, R.color.user_info_default_textcolor);
        // An empty right text hides the button.
        if (TextUtils.isEmpty(blackCardInfo.rightText)) {
            tipsRight.setText("");
            rightButton.setVisibility(GONE);
        } else {
            tipsRight.setText(blackCardInfo.rightText);
            rightButton.setVisibility(VISIBLE);
        }
        // The red dot shows only when the server time is newer than the one stored on the last tap.
        redPoint.setVisibility(blackCardInfo.redDotUnixTime > RedDotTimeUtils.get(RED_DOT_KEY) ? VISIBLE : GONE);
        // Exposure is reported once per floor data.
        if (mFloorData != null && !mFloorData.isPlusBlackCardExpo()) {
            // Example: the first bind on a floor reports and sets the flag to true. Later binds
            // with the same floor data skip this block, even when the card info differs.
            MtaReporter.reportExpo(baseActivity, blackCardInfo.expoMta);
            mFloorData.setPlusBlackCardExpo(true);
        }
    }

    public void handleTextScaleModeChanged() {
        // Scales the 12 and 11 base sizes; the views must already be inflated.
        tipsContent.setTextSize(DimenUtils.getScaledTextSize(mContext, 12f));
        tipsRight.setTextSize(DimenUtils.getScaledTextSize(mContext, 11f));
    }
}
