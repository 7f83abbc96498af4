/*
 * Shows the logged-in user's nickname with up to three credit entries and a family-number entry
 * under it. attach should come first so that binding has the floor data and activity.
 * bindLoginData then fills the name, spreads the credit list over the slots in bindCredits and
 * applies colours through changeStyle, while bindNotLogin hides the row. The family-number view
 * runs a timer, which bindNotLogin and onDestroy cancel.
 */
package com.jd.lib.personal.view.view.userinfo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils;
import com.jd.lib.personal.common.TextColorUtils;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.model.entity.BaseJingxiangCredit;
import com.jd.lib.personal.core.model.entity.JingxiangCreditFifthSixthStyle;
import com.jd.lib.personal.core.model.entity.UserInfoFloorEntity;
import com.jd.lib.personal.widget.FamilyNumberView;
import com.jd.lib.personal.widget.PriceCreditView;
import com.weltetia.common.BaseActivity;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.List;

/**
 * 昵称和京享值（信用）行
 */
public class NickNamePriceCreditView extends BaseUserInfoView {

    private BaseActivity baseActivity;
    private PersonalFloorData mFloorData;
    private int userType;

    private View userNameLayout;
    private TextView userName;
    private View creditContainer;
    /**
     * The three slots in layout order; their count caps how many ordinary credits are shown.
     */
    private PriceCreditView[] creditViews;
    private FamilyNumberView familyNumberView;

    public NickNamePriceCreditView(Context context) {
        this(context, null);
    }

    public NickNamePriceCreditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NickNamePriceCreditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        super.initViews();
        LayoutInflater.from(mContext).inflate(R.layout.view_price_credit, this, true);
        userNameLayout = findViewById(R.id.user_name_layout_new);
        userName = findViewById(R.id.user_name_new);
        creditContainer = findViewById(R.id.jx_credit_container_new);
        creditViews = new PriceCreditView[]{
                findViewById(R.id.jx_credit_first),
                findViewById(R.id.jx_credit_second),
                findViewById(R.id.jx_credit_third)};
        familyNumberView = findViewById(R.id.family_number);
    }

    public void attach(BaseActivity baseActivity, PersonalFloorData floorData) {
        this.baseActivity = baseActivity;
        // Kept for later binds; both stay null until this is called, and the family-number path
        // checks only mFloorData.
        this.mFloorData = floorData;
    }

    public void bindLoginData(UserInfoFloorEntity.UserInfoData userInfoData, int userType, String textColor, String backdropColor) {
        // Stored first, because bindCredits and changeStyle both read userType.
        this.userType = userType;
        setVisibility(VISIBLE);
        boolean hasSns = userInfoData != null && userInfoData.userInfoSns != null;
        // Without an SNS block the name is cleared rather than left from a previous bind.
        userName.setText(hasSns ? userInfoData.userInfoSns.title : null);
        bindCredits(userInfoData == null ? null : userInfoData.jingxiangCreditList);
        changeStyle(textColor, backdropColor);
    }

    /**
     * Logged out, the login area takes this row's place.
     */
    public void bindNotLogin(UserInfoFloorEntity.UserInfoData userInfoData) {
        setVisibility(GONE);
        // Cancelled here as well, since the row stays hidden until the next login bind.
        familyNumberView.cancelTimer();
    }

    /**
     * Family-number styles (5 and 6) go to the family-number view; the others fill the credit
     * slots in list order, and entries past the last slot are dropped. With nothing bound, the
     * container keeps its space but shows nothing.
     */
    private void bindCredits(List<BaseJingxiangCredit> credits) {
        for (PriceCreditView creditView : creditViews) {
            // Everything is hidden first so slots or the family view from an earlier, longer list
            // do not stay on screen.
            creditView.setVisibility(GONE);
        }
        familyNumberView.setVisibility(GONE);
        int slot = 0;
        boolean bound = false;
        if (credits != null) {
            for (BaseJingxiangCredit credit : credits) {
                // For [A, F, B, C, D] with F a JingxiangCreditFifthSixthStyle, A takes slot 0, F
                // the family view, B and C slots 1 and 2, and D is dropped. A null entry takes no
                // slot, and with several family entries the last one bound wins.
                if (credit instanceof JingxiangCreditFifthSixthStyle) {
                    bindFamilyNumber((JingxiangCreditFifthSixthStyle) credit);
                    bound = true;
                } else if (credit != null && slot < creditViews.length) {
                    creditViews[slot++].bindCredit(mFloorData, userType, credit);
                    bound = true;
                }
            }
        }
        creditContainer.setVisibility(bound ? VISIBLE : INVISIBLE);
    }

    private void bindFamilyNumber(JingxiangCreditFifthSixthStyle style) {
        familyNumberView.setVisibility(VISIBLE);
        // Without attach the view is still shown and clickable but gets no data and sends no
        // exposure.
        if (mFloorData != null) {
            familyNumberView.bind(mFloorData, style);
            // The page re-arms this flag on each entry, so the exposure is sent once per entry.
            if (mFloorData.isFamilyNumExpo()) {
                MtaReporter.reportExpo(baseActivity, style.expoMta);
                mFloorData.setFamilyNumExpo(false);
            }
        }
        // Set on each bind, replacing the earlier listener, so a click always uses the style bound
        // last.
        familyNumberView.setOnClickListener(v -> {
            familyNumberView.handleStyleClick(style);
            PlatformJumpUtils.jump(baseActivity, style.jumpInfo);
            MtaReporter.reportClick(baseActivity, style.clickMta);
        });
    }

    public void changeStyle(String textColor, String backdropColor) {
        TextColorUtils.setTextColor(userName, textColor, R.color.user_info_default_textcolor);
        for (PriceCreditView creditView : creditViews) {
            // Every slot is restyled, hidden ones included, so a slot shown by a later bind
            // already has the current colours.
            creditView.updateTitle(textColor, null, userType == 2, userType);
        }
        // A null colour leaves the family title's colour unchanged.
        if (textColor != null) {
            familyNumberView.setTitleColor(textColor);
        }
        // A null drawable from createBackdrop removes any earlier backdrop.
        creditContainer.setBackground(createBackdrop(backdropColor));
    }

    /**
     * A rounded frame behind the credit line; an unreadable colour leaves it without one.
     */
    private GradientDrawable createBackdrop(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(color));
            // Corners are rounded by 10dp, converted to pixels for the screen.
            drawable.setCornerRadius(DPIUtil.dip2px(10));
            return drawable;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void setNickNameLayoutRightMargin(int rightMargin) {
        ViewGroup.LayoutParams params = userNameLayout.getLayoutParams();
        // Only margin-capable layout params can carry the margin; any other kind is left
        // untouched.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).rightMargin = rightMargin;
            userNameLayout.setLayoutParams(params);
        }
    }

    public void onDestroy() {
        familyNumberView.cancelTimer();
    }
}
