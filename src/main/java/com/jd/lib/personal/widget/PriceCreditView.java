/*
 * Shows one of three credit displays in a profile header (a plain title, a score view or a VIP
 * label), picked by the runtime class of the credit entity passed to bindCredit. The child views
 * exist only after onFinishInflate has inflated the layout and bound the fields, so binding or
 * title updates must come after it. Flash highlighting is shared through ClientQueryTimeStore: a
 * flash is due when showFlash is 1 and the entity timestamp is newer than the one stored under a
 * key, and clicks or finished flashes store the new timestamp. The normalVisible flag records
 * whether updateTitle may restyle the plain title.
 */
package com.jd.lib.personal.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.lib.personal.R;
import com.jd.lib.personal.R2;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.common.TextColorUtils;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.common.util.ClientQueryTimeStore;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.model.entity.BaseJingxiangCredit;
import com.jd.lib.personal.core.model.entity.JingxiangCreditFirstStyle;
import com.jd.lib.personal.core.model.entity.JingxiangCreditSecondStyle;
import com.jd.lib.personal.core.model.entity.JingxiangCreditThirdStyle;
import com.jd.lib.personal.core.model.entity.JumpInfo;
import com.jd.lib.personal.core.model.entity.MtaEntity;
import com.weltetia.sdk.platform.business.utils.JumpHelper;
import com.weltetia.sdk.utils.DPIUtil;

public class PriceCreditView extends FrameLayout {

    /**
     * 普通样式TextView容器
     */
    @BindView(R2.id.normal_container)
    View normalContainer;

    /**
     * 普通样式TextView
     */
    @BindView(R2.id.normal_title)
    TextView normalTitle;

    /**
     * VIP标签控件
     */
    @BindView(R2.id.user_vip_label)
    VipLabelView userVipLabel;

    /**
     * 积分样式
     */
    @BindView(R2.id.user_score)
    ScoreView userScore;

    /**
     * 是否允许更新普通标题
     */
    private boolean normalVisible = false;

    /**
     * 闪光结束后记录已展示的时间戳
     */
    static void markFlashShown(JingxiangCreditThirdStyle style) {
        if (style != null) {
            String key;
            if (TextUtils.equals(style.functionId, "huiyuandengji")) {
                key = "personal_info_has_show_user_vip_key";
            } else if (TextUtils.equals(style.functionId, "xiaobaixinyong")) {
                key = "personal_xiaobaixinyon_anim_show";
            } else {
                key = null;
            }
            if (!TextUtils.isEmpty(key) && isFlashDue(style, key)) {
                ClientQueryTimeStore.putTime(key, style.timestamp);
            }
        }
    }

    public PriceCreditView(@NonNull Context context) {
        this(context, null);
    }

    public PriceCreditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceCreditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Adds the layout's children to this view; ButterKnife.bind must follow it, or the bound
        // fields stay null and bindCredit would fail.
        inflate(getContext(), R.layout.layout_jingxiang_credit, this);
        ButterKnife.bind(this);
    }


    /**
     * 绑定我的钱包和小白信用资产信息
     *
     * @param platformFloorData 楼层数据内容
     * @param vipType           VIP类型
     * @param credit            小白信用或企业/员工购
     */
    public final void bindCredit(PersonalFloorData platformFloorData, int vipType, BaseJingxiangCredit credit) {
        // A null credit leaves visibility and normalVisible exactly as the previous bind left
        // them.
        if (credit == null) {
            return;
        }
        // 默认状态
        setVisibility(GONE);
        // 一、样式1：显示普通标题
        if (credit instanceof JingxiangCreditFirstStyle) {
            JingxiangCreditFirstStyle first = (JingxiangCreditFirstStyle) credit;

            // 设置可见性
            setVisibility(VISIBLE);
            normalContainer.setVisibility(VISIBLE);
            userVipLabel.setVisibility(GONE);
            userScore.setVisibility(GONE);

            normalTitle.setText(first.text);
            // vipType 1 uses the VIP background with 8dp left and 5dp right padding, and 2 uses
            // the light employee background. Any other value keeps whatever background the title
            // already had.
            if (vipType == 1) {
                normalTitle.setBackgroundResource(R.drawable.bg_user_info_vip_xml);
                normalTitle.setPadding(DPIUtil.dip2px(8.0F), 0, DPIUtil.dip2px(5.0F), 0);
            } else if (vipType == 2) {
                normalTitle.setBackgroundResource(R.drawable.bg_employee_vip_light);
            }
            normalContainer.setOnClickListener(new CreditClickListener(first));
            normalVisible = true;
            // 二、样式2：显示积分
        } else if (credit instanceof JingxiangCreditSecondStyle) {
            JingxiangCreditSecondStyle second = (JingxiangCreditSecondStyle) credit;
            // 设置可见性
            setVisibility(VISIBLE);
            userScore.setVisibility(VISIBLE);
            normalContainer.setVisibility(GONE);
            userVipLabel.setVisibility(GONE);
            userScore.setScore(second);
            userScore.setOnClickListener(new CreditClickListener(second));
            normalVisible = false;
            // 三、样式3：显示VIP标签或者普通标题
        } else if (credit instanceof JingxiangCreditThirdStyle) {
            JingxiangCreditThirdStyle third = (JingxiangCreditThirdStyle) credit;
            setVisibility(VISIBLE);
            // 是否闪光：showFlash为1且有新的时间戳
            final boolean flashing = isFlashDue(third, null);
            if (third.type == 3) {
                // VIP标签
                if (!TextUtils.isEmpty(third.text)) {
                    userVipLabel.setVisibility(VISIBLE);
                    userScore.setVisibility(GONE);
                    normalContainer.setVisibility(GONE);
                    // Turned off here; the layout listener added below receives this view and the
                    // style once layout is done.
                    userVipLabel.showFlash(false);
                    if (flashing) {
                        userVipLabel.setLabelBackground(R.drawable.bg_golden_vip_xml); // 设置-为金色背景
                    } else {
                        userVipLabel.setLabelBackground(R.drawable.bg_user_info_vip_xml); // 设置-为一般背景
                    }
                    userVipLabel.setLabelText(third.text);
                    // 布局完成后判断是否闪光
                    userVipLabel
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(new VipLabelLayoutListener(this, third));
                    // Passing the label view lets a click put its background back to the normal
                    // VIP drawable.
                    userVipLabel.setOnClickListener(new CreditClickListener(third, userVipLabel.getLabelView()));
                }
            } else if (third.type == 4) {
                // 普通VIP标签
                normalContainer.setVisibility(VISIBLE);
                userVipLabel.setVisibility(GONE);
                userScore.setVisibility(GONE);
                normalTitle.setText(third.text);
                if (flashing) {
                    normalTitle.setBackgroundResource(R.drawable.bg_golden_vip_xml); // 设置-为金色背景
                } else {
                    normalTitle.setBackgroundResource(R.drawable.bg_user_info_vip_xml); // 设置-为一般背景
                }
                // 判断是否需要闪光
                flashTitle(third, normalTitle);
                normalContainer.setOnClickListener(new CreditClickListener(third, normalTitle));
            }
            // Set for every type-3 credit, including type 3 (VIP label shown) and type values
            // other than 3 or 4.
            normalVisible = true;
        } else {
            normalVisible = false;
        }

        // Exposure is reported only for the two listed functionIds while both floor flags are set.
        // Clearing both flags afterwards stops repeat reports on later binds until something sets
        // them again.
        if (platformFloorData == null || credit == null
            || credit.expoMta == null
            || !(TextUtils.equals(credit.functionId, "xiaobaixinyong")
            || TextUtils.equals(credit.functionId, "xiaoyuanyonghu"))
            || !platformFloorData.isWhiteCreditExpo()
            || !platformFloorData.isUserInfoSucess()) {
            return;
        }

        MtaEntity mta = credit.expoMta;
        MtaReporter.report(getContext(), mta.eventId, mta.eventParam, mta.pageId);
        platformFloorData.setWhiteCreditExpo(false);
        platformFloorData.setUserInfoSucess(false);
    }

    /**
     * 普通标题的透明度闪烁动画
     */
    private void flashTitle(JingxiangCreditThirdStyle third, TextView title) {
        if (third != null && title != null && isFlashDue(third, null)) {
            // Values run 255 to 0 to 255 for the update listener. A 2000ms duration with
            // repeatCount 2 gives three runs, about 6 seconds in total.
            ValueAnimator animator = ObjectAnimator.ofFloat(new float[]{255.0F, 0.0F, 255.0F});
            animator.setDuration(2000L);
            animator.setRepeatCount(2);
            animator.addUpdateListener(new TitleFlashUpdateListener(this, title));
            // Receives the style, so the end-of-flash handling knows which entity and timestamp it
            // belongs to.
            animator.addListener(new TitleFlashListener(this, third));
            animator.start();
        }
    }

    /**
     * 更新我的钱包和小白信用标签
     *
     * @param label   钱包标签
     * @param jrLabel 标签样式，DARK为深色
     */
    public final void updateTitle(String label, String jrLabel, boolean isBlack, int vipType) {
        // 传入上下文判空，避免生命周期的问题
        if (getContext() == null || normalTitle == null) {
            return;
        }
        // 可见标签
        if (!normalVisible) {
            // Only restyles after bindCredit showed the plain title (style 1 or style 3);
            // otherwise the label passed in is ignored.
            return;
        }
        TextColorUtils.setText(normalTitle, label, R.color.user_info_default_textcolor);
        // A non-empty jrLabel overrides isBlack and vipType: "DARK" gives the black background and
        // arrow, and any other text gives the light employee background. With an empty jrLabel,
        // isBlack picks black, vipType 2 picks the employee background, and anything else picks
        // the VIP background.
        if (!TextUtils.isEmpty(jrLabel)) {
            if (TextUtils.equals(jrLabel, "DARK")) {
                setArrowIcon(false);
                normalTitle.setBackgroundResource(R.drawable.bg_user_info_vip_xml_black);
            } else {
                setArrowIcon(true);
                normalTitle.setBackgroundResource(R.drawable.bg_employee_vip_light);
            }
        } else {
            if (isBlack) {
                setArrowIcon(false);
                normalTitle.setBackgroundResource(R.drawable.bg_user_info_vip_xml_black);
            } else {
                if (vipType == 2) {
                    setArrowIcon(true);
                    normalTitle.setBackgroundResource(R.drawable.bg_employee_vip_light);
                } else {
                    setArrowIcon(true);
                    normalTitle.setBackgroundResource(R.drawable.bg_user_info_vip_xml);
                }
            }
        }
    }

    /**
     * 设置TextView的右边图标，如小箭头
     *
     * @param white true表示普通箭头，false表示黑色箭头
     */
    private void setArrowIcon(boolean white) {
        Drawable arrow;
        if (white) {
            arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_user_info_vip_arrow);

        } else {
            arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_user_info_vip_arrow_black);
        }
        if (arrow == null || normalTitle == null) {
            return;
        }
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
        // used.
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        normalTitle.setCompoundDrawables(null, null, arrow, null);
    }

    /**
     * 是否需要闪光
     *
     * @param third      样式3数据
     * @param functionId 记录时间戳的键，为空时使用third.functionId
     * @return true 闪烁，false 不开启闪烁
     */
    static boolean isFlashDue(JingxiangCreditThirdStyle third, @Nullable String functionId) {
        if (third == null) {
            return false;
        }
        // A null or empty key falls back to the style's own functionId, which is the same key the
        // click listener writes.
        if (TextUtils.isEmpty(functionId)) {
            functionId = third.functionId;
        }
        final long various = ClientQueryTimeStore.getTime(functionId);
        // Example: showFlash 1, timestamp 200 and stored 150 gives true; a stored 200 or showFlash
        // 0 gives false.
        return third.showFlash == 1 && third.timestamp > various;
    }

    /**
     * 根据是否需要闪光设置VIP标签的闪光状态
     */
    static void updateVipLabelFlash(PriceCreditView view, JingxiangCreditThirdStyle style) {
        // Flashes and stores the timestamp in the same step, so the next check returns false and
        // the label flashes once per new timestamp.
        if (isFlashDue(style, "personal_info_has_show_user_vip_key")) {
            view.userVipLabel.showFlash(true);
            ClientQueryTimeStore.putTime("personal_info_has_show_user_vip_key", style.timestamp);
        } else {
            view.userVipLabel.showFlash(false);
        }
    }

    /**
     * Holds the credit so a click can jump, clear the flash and report analytics for it.
     */
    private static final class CreditClickListener implements OnClickListener {

        final BaseJingxiangCredit credit;
        final View titleView;

        CreditClickListener(BaseJingxiangCredit credit) {
            this(credit, null);
        }

        private CreditClickListener(BaseJingxiangCredit credit, @Nullable View textView) {
            this.credit = credit;
            this.titleView = textView;
        }


        @Override
        public final void onClick(View v) {
            // Repeated fast taps are dropped before any jump or report.
            if (ClickGuard.isFastClick()) {
                return;
            }
            if (titleView != null) {
                // Replaces a golden flash background with the normal one as soon as the user taps.
                titleView.setBackgroundResource(R.drawable.bg_user_info_vip_xml);
            }
            if (credit.jumpInfo != null) {
                JumpInfo jump = credit.jumpInfo;
                JumpHelper.jump(v.getContext(), jump.jumpUrl, jump.jumpType);
            }
            if (credit instanceof JingxiangCreditThirdStyle) {
                JingxiangCreditThirdStyle third = (JingxiangCreditThirdStyle) credit;
                // Storing the timestamp under functionId makes isFlashDue false on the next bind,
                // so a clicked item stops highlighting.
                ClientQueryTimeStore.putTime(third.functionId, third.timestamp);
            }
            if (credit.clickMta != null) {
                MtaEntity clickMta = credit.clickMta;
                MtaReporter.report(v.getContext(), clickMta.eventId, clickMta.eventParam,
                    clickMta.pageId);
            }
        }
    }
}
