/*
 * Builds a card frame around a business body. The constructor inflates a shell layout, finds the
 * header and footer ViewStubs and the body container, and registers inflate listeners on both
 * stubs. Callers add the body through one of the addLayout methods, then bind data through
 * setCardInfo or bindHeader and bindFooter. Each bind makes its stub visible first and touches
 * views only when every view field it needs is non-null. The bound header and footer are kept in
 * fields so that onClick can route footer, change and more-entry taps to listeners and report
 * events. Dark mode, text scale and the change animation are refreshed through separate public
 * calls.
 */
package com.jd.lib.personal.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.model.entity.MtaEntity;
import com.jd.lib.personal.core.model.entity.NPCardMaiDian;
import com.jd.lib.personal.core.model.entity.PlatformCardExtendInfo;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.R$color;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorsKt;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;
import com.weltetia.sdk.jdcrashreport.JdCrashReport;
import com.weltetia.sdk.jdtoast.ToastUtils;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 卡片的公共布局, 支持卡片头部、底部及正文; 头部和底部通过 ViewStub 加载, 正文内容放在 FrameLayout 中
 */
public class CommonCardView extends FrameLayout implements View.OnClickListener {

    /**
     * Application context, passed to every MtaReporter call.
     */
    private final Context appContext;
    /**
     * Set only when the constructing context is a BaseActivity; otherwise it stays null and is
     * handed to the more-entry jump as null.
     */
    private BaseActivity activity;
    private final LayoutInflater inflater;

    /**
     * 卡片的标题
     */
    TextView labelText;
    /**
     * 卡片的底部
     */
    TextView footerText;
    /**
     * footerView
     */
    View footerView;
    /**
     * The first setVisibility(VISIBLE) call in showFooterStub inflates this stub.
     */
    private ViewStub footerStub;

    /**
     * headerView
     */
    View headerView;
    /**
     * The first setVisibility(VISIBLE) call in showHeaderStub inflates this stub.
     */
    private ViewStub headerStub;

    /**
     * One of the fields in the header completeness check; bindHeader does nothing while it is
     * null.
     */
    FrameLayout contentFrame;

    /**
     * 卡片头部右侧文字
     */
    TextView rightText;
    /**
     * 卡片头部右侧图标
     */
    SimpleDraweeView rightIcon;
    /**
     * 卡片头部更多入口文案
     */
    TextView moreText;
    /**
     * 卡片头部换一换图标
     */
    ImageView changeIcon;

    /**
     * Holds the right-side text and icon for rightIconText3; setRightIconEnabled dims it through
     * alpha.
     */
    LinearLayout rightIconContainer;

    /**
     * Holds the more-entry text for rightIconText4; bindHeader never shows it at the same time as
     * rightIconContainer.
     */
    LinearLayout moreContainer;

    /**
     * 卡片头部更多入口 箭头
     */
    ImageView moreArrow;

    /**
     * 卡片正文view
     */
    FrameLayout businessContainer;

    /**
     * 模板对象信息
     */
    private BaseTemplateEntity templateEntity;

    /**
     * 底部按钮的点击回调
     */
    private FooterClickListener footerClickListener;

    /**
     * 卡片的头部信息
     */
    private PlatformCardExtendInfo.Header header;

    /**
     * 卡片的底部信息
     */
    private PlatformCardExtendInfo.Footer footer;

    /**
     * 换一换的点击回调
     */
    private ChangeClickListener changeListener;

    /**
     * 换一换时动画的动画定义
     */
    private ObjectAnimator changeAnimator;
    /**
     * When set, each footer tap reports its more and moreParam values under a fixed page id.
     */
    private NPCardMaiDian maiDian;

    public interface FooterClickListener {
        /**
         * 底部按钮的点击回调
         */
        void onFooterClick(PlatformCardExtendInfo.Footer footer);
    }

    public interface ChangeClickListener {
        /**
         * 换一换的点击回调
         */
        void onChangeClick(PlatformCardExtendInfo.Header.RightIconText3 rightIcon);
    }

    /**
     * 卡片回调: 底部按钮和换一换的点击, 通过 setChangeListener(CardListener) 传入
     */
    public interface CardListener extends FooterClickListener, ChangeClickListener {
        /**
         * 换一换
         */
        default void change() {
        }

        /**
         * Drops the RightIconText3 argument and calls change(), so an implementer can override
         * only change(). The default change() does nothing.
         */
        @Override
        default void onChangeClick(PlatformCardExtendInfo.Header.RightIconText3 rightIcon) {
            change();
        }
    }

    /**
     * 底部按钮的点击回调, 通过 setFooterClickListener 传入
     */
    public interface OnFooterClickListener extends FooterClickListener {
    }

    /**
     * Its refId keys the one-time exposure flag in bindHeader. Until it is set, bindHeader reports
     * no exposure.
     */
    public void setTemplateEntity(@NonNull BaseTemplateEntity templateEntity) {
        this.templateEntity = templateEntity;
    }

    public CommonCardView(Context context) {
        this(context, null);
    }

    public CommonCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters here: the shell must be inflated before findViewById, and the stub
     * listeners must be registered before any stub becomes visible, because inflation happens on
     * that first visibility change.
     */
    public CommonCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        appContext = context.getApplicationContext();
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
        // Body layouts are inflated with the application context, not the activity context passed
        // in.
        inflater = LayoutInflater.from(getContext().getApplicationContext());
        inflate(getContext().getApplicationContext(), R.layout.layout_common_card_view, this);

        headerStub = findViewById(R.id.view_stub_card_header_container);
        footerStub = findViewById(R.id.view_card_footer_container);

        businessContainer = findViewById(R.id.card_business_container);
        headerStub.setOnInflateListener(new CardHeaderInflateListener(this));
        footerStub.setOnInflateListener(new CardFooterInflateListener(this));
        // refreshTextSizes null-checks each TextView, so this call skips any view that is not yet
        // set.
        refreshTextSizes();
    }

    /**
     * Inflates with attachToRoot false so the child gets layout params from businessContainer,
     * then attaches it explicitly. Each call adds one more child, and padding is left as it is.
     */
    public final void addLayout(@LayoutRes int layout) {
        //获取子View
        View childLayout = inflater.inflate(layout, businessContainer, false);
        businessContainer.addView(childLayout);
    }

    /**
     * The padding goes on left, right and bottom, with none on top. For example, 12 gives (12, 0,
     * 12, 12). A value of zero or less leaves the existing padding unchanged.
     */
    public final void addLayoutWithPadding(@LayoutRes int layout, int padding) {
        //获取子View
        View childLayout = inflater.inflate(layout, businessContainer, false);
        businessContainer.addView(childLayout);
        if (padding > 0) {
            businessContainer.setPadding(padding, 0, padding, padding);
        }
    }

    /**
     * Clears all four paddings of the body container after adding the child.
     */
    public final void addLayoutWithoutPadding(@LayoutRes int layout) {
        View childLayout = inflater.inflate(layout, businessContainer, false);
        businessContainer.addView(childLayout);
        businessContainer.setPadding(0, 0, 0, 0);
    }

    public final void setMaiDian(NPCardMaiDian maiDian1) {
        maiDian = maiDian1;
    }

    /**
     * 设置卡片数据对象
     *
     * @param cardExtendInfo 卡片数据对象
     */
    public final void setCardInfo(@Nullable PlatformCardExtendInfo cardExtendInfo) {
        // A null info hides both header and footer, because each bind method hides its view on
        // null. Passing a null floorData means bindHeader reports no exposure.
        bindHeader(cardExtendInfo == null ? null : cardExtendInfo.header, null);
        bindFooter(cardExtendInfo == null ? null : cardExtendInfo.footer);
    }

    public final void bindHeader(PlatformCardExtendInfo.Header header, PersonalFloorData floorData) {
        showHeaderStub();
        // If any header view field is null, the whole bind is skipped silently.
        if (!isHeaderIncomplete()) {
            if (header != null) {
                // The header is stored before applyLabelColor and loadRightIcon run, because both
                // read this.header.
                this.header = header;
                headerView.setVisibility(View.VISIBLE);
                labelText.setText(header.labelName);
                labelText.requestLayout();
                applyLabelColor();
                // rightIconText3 takes precedence over rightIconText4, so only one right-side
                // element shows at a time.
                if (header.rightIconText3 != null) {
                    moreContainer.setVisibility(View.GONE);
                    PlatformCardExtendInfo.Header.RightIconText3 rightIcon3 = header.rightIconText3;
                    // The container is hidden only when both text and icon URL are empty. If
                    // either one is present, it is shown.
                    if (TextUtils.isEmpty(rightIcon3.text) && TextUtils.isEmpty(rightIcon3.iconUrl)) {
                        rightIconContainer.setVisibility(View.GONE);
                    } else {
                        rightIconContainer.setVisibility(View.VISIBLE);
                        rightText.setText(rightIcon3.text);
                        loadRightIcon();
                        // When hasNext is false, the container is drawn at alpha 0.4. Taps still
                        // arrive and are answered by handleRightIconClick.
                        setRightIconEnabled(rightIcon3.hasNext);
                        // Exposure is reported only when needCommonExpoSet(refId) returns false.
                        // The floor's flag for that refId is then set to true even when expoMta is
                        // null. Without a templateEntity or floorData, this whole block is
                        // skipped.
                        if (templateEntity != null && floorData != null && !floorData.needCommonExpoSet(templateEntity.refId)) {
                            if (rightIcon3.expoMta != null) {
                                MtaEntity mtaEntity = rightIcon3.expoMta;
                                if (OKLog.D) {
                                    OKLog.d("CommonCardView", "eventParam: " + mtaEntity.eventParam);
                                }
                                MtaReporter.report(appContext, mtaEntity.eventId, mtaEntity.eventParam, mtaEntity.pageId);
                            }
                            floorData.setCommonExpoSet(templateEntity.refId, true);
                        }
                    }
                } else if (header.rightIconText4 != null) {
                    rightIconContainer.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(header.rightIconText4.text)) {
                        moreContainer.setVisibility(View.VISIBLE);
                        moreText.setText(header.rightIconText4.text);
                        // Taps on the more text are sent to this view's onClick.
                        moreText.setOnClickListener(this);
                    } else {
                        moreContainer.setVisibility(View.GONE);
                    }
                } else {
                    rightIconContainer.setVisibility(View.GONE);
                    moreContainer.setVisibility(View.GONE);
                }
            } else {
                headerView.setVisibility(View.GONE);
            }
        }
    }


    private void setRightIconEnabled(boolean enabled) {
        if (rightIconContainer == null) {
            return;
        }
        if (!enabled) {
            rightIconContainer.setAlpha(0.4f);
        } else {
            rightIconContainer.setAlpha(1f);
        }
    }

    /**
     * Same pattern as bindHeader: the stub is shown first, the bind is skipped when footerView or
     * footerText is null, and a null footer hides the footer view.
     */
    public final void bindFooter(PlatformCardExtendInfo.Footer footer) {
        showFooterStub();
        //检查底部布局控件是否异常
        if (!isFooterIncomplete()) {
            if (footer != null) {
                this.footer = footer;
                footerView.setVisibility(View.VISIBLE);
                footerText.setText(footer.text);
            } else {
                footerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置底部点击回调
     *
     * @param footerClickListener 底部按钮的点击回调
     */
    public final void setFooterClickListener(FooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    /**
     * 设置换一换的点击回调
     *
     * @param changeListener 换一换的点击回调
     */
    public final void setChangeListener(ChangeClickListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * 设置卡片回调, 它接收底部按钮和换一换的点击
     *
     * @param cardListener 卡片回调
     */
    public final void setChangeListener(CardListener cardListener) {
        // One object serves both callbacks. Passing a CardListener selects this overload over the
        // ChangeClickListener one. A later setFooterClickListener or
        // setChangeListener(ChangeClickListener) call replaces only its own side.
        this.footerClickListener = cardListener;
        this.changeListener = cardListener;
    }

    /**
     * 没有下一批时提示并返回 true
     */
    public final boolean handleRightIconClick() {
        // Returns true only when rightIconText3 exists and hasNext is false. In that case it shows
        // the tip as a centered toast when the tip is non-empty and reports tipMta when present.
        // In every other case it returns false, so onClick goes on to the change listener.
        if (header != null && header.rightIconText3 != null) {
            PlatformCardExtendInfo.Header.RightIconText3 rightIcon3 = header.rightIconText3;
            if (!rightIcon3.hasNext) {
                if (!TextUtils.isEmpty(rightIcon3.tip)) {
                    ToastUtils.showToastInCenter(getContext(), rightIcon3.tip);
                }
                if (rightIcon3.tipMta != null) {
                    MtaEntity mtaEntity = rightIcon3.tipMta;
                    MtaReporter.report(appContext, mtaEntity.eventId, mtaEntity.eventParam, mtaEntity.pageId);
                }
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 处理底部按钮、换一换及更多入口的点击
     */
    @Override
    public void onClick(View v) {
        // Rapid repeat taps that ClickGuard flags are dropped before any branch runs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.card_footer_button) {
            if (footerClickListener != null) {
                //底部按钮的点击回调
                footerClickListener.onFooterClick(footer);
            }
            if (maiDian != null) {
                MtaReporter.report(appContext, maiDian.more, maiDian.moreParam, "MyJD_Main");
            }
        } else if (v.getId() == R.id.card_change_container) {
            if (header != null) {
                // clickMta is reported before the hasNext check, so it is sent even when the tap
                // ends in the no-next-batch tip.
                if (header.rightIconText3 != null && header.rightIconText3.clickMta != null) {
                    MtaEntity mtaEntity = header.rightIconText3.clickMta;
                    MtaReporter.report(appContext, mtaEntity.eventId, mtaEntity.eventParam, mtaEntity.pageId);
                }
                if (handleRightIconClick()) {
                    return;
                }
                if (changeListener != null) {
                    // If the header has no rightIconText3, handleRightIconClick returns false and
                    // the listener receives null.
                    changeListener.onChangeClick(header.rightIconText3);
                }
            }
        } else if (v.getId() == R.id.card_more_entry) {
            if (header != null && header.rightIconText4 != null && header.rightIconText4.jumpInfo != null) {
                // The jump runs first and the click report follows. activity may be null here when
                // the view was built from a context that is not a BaseActivity.
                PlatformJumpUtils.clickJumpWithLogin(activity, header.rightIconText4.jumpInfo);
                if (header.rightIconText4.clickMta != null) {
                    MtaEntity mtaEntity = header.rightIconText4.clickMta;
                    MtaReporter.report(appContext, mtaEntity.eventId, mtaEntity.eventParam, mtaEntity.pageId);
                }
            }
        }
    }

    /**
     * 换一换时的动画效果
     */
    public final void playChangeAnimation() {

        // The animator is built once, on the first call. The travel distance is labelText's
        // measured width at that moment; for example, a label measured at 200px moves the icon
        // from 0 to 200px. Later width changes are not picked up, and changeIcon and labelText
        // must already be set.
        if (changeAnimator == null) {
            //translationX方向左右移动changeIcon
            changeAnimator = ObjectAnimator.ofFloat(changeIcon, "translationX", 0f, labelText.getMeasuredWidth());
            changeAnimator.setDuration(800);
            // With a repeat count of 2, the animation plays three times, 800 ms each, for about
            // 2400 ms. RESTART snaps the icon back to 0 at the start of each pass.
            changeAnimator.setRepeatCount(2);
            changeAnimator.setRepeatMode(ValueAnimator.RESTART);
            changeAnimator.setInterpolator(new DecelerateInterpolator());
            changeAnimator.addListener(new CardAnimatorListener(this));
        }

        // Calling start on an animator that is already running starts it over from the beginning.
        changeAnimator.start();
    }

    /**
     * Base sizes are 14 for the label and 11 for the other texts, scaled by DimenUtils. Any
     * Throwable is caught and logged only in debug builds.
     */
    public final void refreshTextSizes() {
        try {
            if (labelText != null) labelText.setTextSize(DimenUtils.getScaledTextSize(getContext(), 14f));
            if (footerText != null) footerText.setTextSize(DimenUtils.getScaledTextSize(getContext(), 11f));
            if (moreText != null) moreText.setTextSize(DimenUtils.getScaledTextSize(getContext(), 11f));
            if (rightText != null) rightText.setTextSize(DimenUtils.getScaledTextSize(getContext(), 11f));
        } catch (Throwable throwable) {
            if (OKLog.D)
                OKLog.d("CommonCardView", "handleTextScaleModeChanged error:" + throwable);
        }
    }

    /**
     * Switches the card background and bottom divider between light and dark resources, recolors
     * the texts and more arrow, and reloads the right icon. In dark mode, the remote icon is
     * replaced by a local drawable.
     */
    public final void applyDarkMode() {

        PersonalDarkHelper.setBackgroundResource(this.findViewById(R.id.card_container), R.drawable.bg_floor, R.drawable.bg_floor_dark);
        applyLabelColor();
        PersonalDarkHelper.setTextColor(rightText, R$color.c_848484, PersonalDarkColorResourceIds.DARK_C2);
        PersonalDarkHelper.setTextColor(moreText, R$color.c_848484, PersonalDarkColorResourceIds.DARK_C2);
        PersonalDarkHelper.setTextColor(footerText, R$color.c_2E2D2D, PersonalDarkColorResourceIds.DARK_C1);
        PersonalDarkHelper.setBackgroundResource(findViewById(R.id.card_divider_bottom), R.color.common_card_divider_line, PersonalDarkColorResourceIds.DARK_B3);
        applyRightTextDarkMode();
        applyFooterDarkMode();
        applyLabelColor();
        loadRightIcon();
    }

    public final void applyFooterDarkMode() {
        PersonalDarkHelper.setTextColor(footerText, R$color.c_2E2D2D, PersonalDarkColorResourceIds.DARK_C1);
        PersonalDarkHelper.setBackgroundResource(findViewById(R.id.card_divider_bottom), R.color.common_card_divider_line, PersonalDarkColorResourceIds.DARK_B3);
    }

    public final void applyRightTextDarkMode() {
        PersonalDarkHelper.setTextColor(rightText, R$color.c_848484, PersonalDarkColorResourceIds.DARK_C2);
        PersonalDarkHelper.setTextColor(moreText, R$color.c_848484, PersonalDarkColorResourceIds.DARK_C2);
        PersonalDarkHelper.setImageViewResource(moreArrow, R.drawable.card_more_entry_arrow, R.drawable.card_more_entry_arrow_dark);
    }

    /**
     * In dark mode the label gets darkC1. Otherwise it uses header.labelColor. A value
     * Color.parseColor rejects, such as "abc" or null, falls back to c_2E2D2D. When no header is
     * stored, the color is left unchanged.
     */
    private void applyLabelColor() {
        if (labelText == null) return;
        if (PersonalDarkHelper.isDarkMode()) {
            PersonalDarkColorsKt.darkC1(labelText);
        } else {
            try {
                if (header != null) {
                    labelText.setTextColor(Color.parseColor(header.labelColor));
                }
            } catch (Exception e) {
                labelText.setTextColor(getResources().getColor(R$color.c_2E2D2D));
            }
        }
    }

    /**
     * The icon is loaded only when both text and iconUrl are non-empty. bindHeader shows the
     * container when either one is present, so a text-only entry keeps whatever image the icon
     * already had.
     */
    private void loadRightIcon() {
        if (rightIcon == null) return;
        if (header != null && header.rightIconText3 != null) {
            PlatformCardExtendInfo.Header.RightIconText3 rightIcon3 = header.rightIconText3;
            if (!TextUtils.isEmpty(rightIcon3.text) && !TextUtils.isEmpty(rightIcon3.iconUrl)) {
                if (PersonalDarkHelper.isDarkMode()) {
                    PersonalDarkHelper.setImageViewResource(rightIcon, R.drawable.change_refresh_icon, R.drawable.change_refresh_icon_dark);
                } else {
                    JDImageUtils.displayImage(header.rightIconText3.iconUrl, rightIcon, null, false);
                }
            }
        }
    }

    /**
     * 展示header布局
     */
    private void showHeaderStub() {
        // Any exception from showing the stub is wrapped in an IllegalArgumentException and posted
        // to the crash reporter instead of being thrown.
        if (headerStub == null) return;
        try {
            headerStub.setVisibility(VISIBLE);
        } catch (Exception e) {
            JdCrashReport.postCaughtException(new IllegalArgumentException("personal bundle CommonCardView  error: " + e));
        }
    }

    /**
     * 展示footer布局
     */
    private void showFooterStub() {
        // Same guard as showHeaderStub, applied to the footer stub.
        if (footerStub == null) return;
        try {
            footerStub.setVisibility(VISIBLE);
        } catch (Exception e) {
            JdCrashReport.postCaughtException(new IllegalArgumentException("personal bundle initFooterViewStub error: " + e));
        }
    }

    /**
     * True if any of the nine header view fields is null. bindHeader then skips binding.
     */
    private boolean isHeaderIncomplete() {
        return labelText == null || headerView == null || contentFrame == null ||
                rightIconContainer == null || rightText == null || rightIcon == null ||
                moreContainer == null || moreText == null || changeIcon == null;
    }

    private boolean isFooterIncomplete() {
        return footerView == null || footerText == null;
    }

    /**
     * Lets the body container's children draw over its padding and outside their own bounds.
     */
    public final void disableBusinessClipping() {
        businessContainer.setClipToPadding(false);
        businessContainer.setClipChildren(false);
    }
}
