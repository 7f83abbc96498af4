/*
 * Displays one order or wallet entry with an icon, title, subtitle, a number badge capped at "99+"
 * and a red dot, and can be filled through two separate paths. bindData(HomeConfig) takes text
 * from the config and decides badge and dot from extUserInfo and switchConfigModel, which must be
 * set through their setters before it runs. bindData(OrderAndWalletListItem) first stores the item
 * as orderEntity and chooses the badge from its redDotType. orderEntity is the state shared with
 * the dark-mode handlers and setLogisticsDividerVisibleExtension, which fall back to defaults or
 * skip their work until an item has been bound that way.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.common.TextColorUtils;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.OrderAndWalletListItem;
import com.jd.lib.personal.presenter.others.callback.EntityBinder;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.entity.personal.ExtUserInfo;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.entity.personal.SwitchConfigEntity;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorsKt;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;

/**
 * order,benefit,login user view
 */
public class OrderItem extends RelativeLayout implements EntityBinder {
    public SimpleDraweeView icon;
    public TextView title;
    public TextView subtitle;
    public ImageView redPoint;
    public TextView message;
    /**
     * Arrow whose background handleDarkMode switches between a light and a dark drawable.
     */
    private ImageView arraw;
    public JDDisplayImageOptions options;
    /**
     * Set by setEntityTag. It is read for text colors, for the light or dark icon URL and for the
     * functionId match in setLogisticsDividerVisibleExtension.
     */
    private OrderAndWalletListItem orderEntity;
    private View logisticsDivider;
    private View logisticsArrowLayout;
    /**
     * Set through setExtUserInfo. When null, bindData(HomeConfig) clears the badge and dot and
     * skips the first-comment subtitle.
     */
    public ExtUserInfo extUserInfo;
    /**
     * Supplies the dynamic label names that getDycNodeTextByFunctionId looks up by functionId.
     */
    SwitchConfigEntity switchConfigModel;
    private HomeConfig homeConfig;

    public OrderItem(Context context) {
        this(context, null);
    }

    public OrderItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.personal_home_order_item, this, true);
        if(isInEditMode()) {
            return;
        }

        icon = findViewById(R.id.home_order_icon);
        title = findViewById(R.id.home_order_title);
        message = findViewById(R.id.home_order_message_number);
        redPoint = findViewById(R.id.home_order_red_point);
        subtitle = findViewById(R.id.home_order_sub_title);
        logisticsDivider = findViewById(R.id.logistics_divider);
        logisticsArrowLayout = findViewById(R.id.logistics_arrow_layout);
        arraw = findViewById(R.id.arrow);

        options = new JDDisplayImageOptions().setPlaceholder(18);

        handleTextScaleModeChanged();
    }

    /**
     * 绘制订单中每个模块的数据
     */
    public void bindData(HomeConfig homeConfig) {
        // Stored before the null check, so a null config also clears the field.
        this.homeConfig = homeConfig;
        if (this.homeConfig == null) return;
        PersonalImageUtils.displayImage(this.homeConfig.lableImage, icon, options);

        //---------设置名称-----------
        if(TextUtils.equals(homeConfig.functionId,"daipingjia")){
           String jsonTxt= getDycNodeTextByFunctionId("daipingjia");
           // The lookup yields an empty string when nothing matches, while a matched node's
           // lableName can be null. isEmpty covers both, falling back to lableName.
           if(!TextUtils.isEmpty(jsonTxt)&&jsonTxt!=null){
               title.setText(jsonTxt);
           }else{
               title.setText(this.homeConfig.lableName);
           }

        }else{
            title.setText(this.homeConfig.lableName);
        }

        // The subtitle step reads extUserInfo, and setNumberAndRedPoint reads the homeConfig field
        // assigned above.
        setSubtitleTextAndColor(homeConfig);

        setNumberAndRedPoint();
    }


    /**
     * 绘制订单中每个模块的数据
     */
    public void bindData(OrderAndWalletListItem entity) {
        if (entity == null) return;
        // Must come first, because the dark-mode helpers called next read orderEntity for the icon
        // URL and the text colors.
        setEntityTag(entity);
        handleDarkModeIcon();

        // A missing title sets null text, which clears the view.
        String itemTitle = entity.title != null ? entity.title.value : null;
        title.setText(itemTitle);
        handleDarkModeTitle();

        if(entity.subtitle != null && !TextUtils.isEmpty(entity.subtitle.value)) {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(entity.subtitle.value);
            handleDarkModeSubTitle();
        } else {
            // INVISIBLE rather than GONE keeps the subtitle's space, so the layout does not shift
            // between items.
            subtitle.setVisibility(View.INVISIBLE);
        }

        switch (entity.redDotType) {
            case 1://show red point
                setNumberRedPointVisible(View.GONE);
                setRedPointVisible(View.VISIBLE);
                break;
            case 2://show red point when show config time less update time
                setNumberRedPointVisible(View.GONE);
                long redPointShowTime = RedDotTimeUtils.getUpdateTime(entity.functionId);
                // Example: updateRedDotTime 300 against a stored 250 shows the dot, while 250 or
                // less hides it.
                setRedPointVisible(entity.updateRedDotTime > redPointShowTime ? View.VISIBLE : View.GONE);
                break;
            case 3://show red number
                setMessaNumber(entity.value);
                setRedPointVisible(View.GONE);
                break;
            case 4://show red point number red
                setNumberRedPointVisible(View.GONE);
                setRedPointVisible(View.VISIBLE);
                setRedPointSrc(PersonalDarkHelper.isDarkMode() ? R.drawable.lib_personal_jd_red_point_three_dark_bg : R.drawable.lib_personal_jd_red_point_three_white_bg);
                break;
            default:
                setNumberRedPointVisible(View.GONE);
                setRedPointVisible(View.GONE);
                break;
        }
    }

    /**
     * Scans the dynamic nodes in order, skipping null entries, and returns the lableName of the
     * first one whose functionId equals the argument. With no model, no node list or no match, the
     * result is an empty string.
     */
    public String getDycNodeTextByFunctionId(String text){

        if(switchConfigModel != null && switchConfigModel.dycNodes != null){
            String data="";
            for (int i = 0; i <switchConfigModel.dycNodes.size() ; i++) {
                SwitchConfigEntity.DycNode node =switchConfigModel.dycNodes.get(i);
                if(node!=null){
                    if(TextUtils.equals(node.functionId,text)){
                        data=node.lableName;
                        break;
                    }
                }
            }
            return data;
        }
        return "";
    }

    /**
     * 比较后动态显示数字或者红点
     */
    private void setNumberAndRedPoint(){
        // Without both extUserInfo and homeConfig the badge and dot are cleared. For the special
        // function id, useNumber 0 with hasRedDot shows the alternate dot image, and useNumber 1
        // shows the number. Anything else restores the default dot image and clears both. Other
        // ids only update the number and leave the dot as it was.
        if(extUserInfo!=null&&homeConfig!=null) {
            if(TextUtils.equals(homeConfig.functionId,"daipingjia")){
                if(extUserInfo.useNumber==0&&extUserInfo.hasRedDot){
                    setRedPointVisible(View.VISIBLE);
                    setRedPointSrc(PersonalDarkHelper.isDarkMode() ? R.drawable.lib_personal_jd_red_point_three_dark_bg : R.drawable.lib_personal_jd_red_point_three_white_bg);
                    setNumberRedPointVisible(View.GONE);
                }else if(extUserInfo.useNumber==1){

                    // value is cast to int; for example 120 renders as "99+" in setMessaNumber.
                    setMessaNumber((int)extUserInfo.value);
                    setRedPointSrc(com.weltetia.common.R.drawable.jd_red_point);
                    setRedPointVisible(View.GONE);

                }else {
                    setRedPointSrc(com.weltetia.common.R.drawable.jd_red_point);
                    resetData(homeConfig);
                }

            }else {
                setMessaNumber((int)extUserInfo.value);
            }
        }else {
            setMessaNumber(0);
            setRedPointVisible(View.GONE);
        }
    }

    public void setLogisticsDividerVisibleExtension(int visible,String functionId){

        // If this item's bound functionId matches, the arrow layout takes the given visibility and
        // the divider becomes invisible. Otherwise the divider takes it and the arrow layout is
        // hidden. Nothing changes until an entity has been bound.
        if(logisticsDivider!=null&&orderEntity!=null){
            if(TextUtils.equals(orderEntity.functionId,functionId)){
                logisticsDivider.setVisibility(View.INVISIBLE);
                logisticsArrowLayout.setVisibility(visible);

            }else {
                logisticsArrowLayout.setVisibility(View.INVISIBLE);
                logisticsDivider.setVisibility(visible);
            }
        }
    }

    private void setSubtitleTextAndColor(HomeConfig model){
        if(model!=null&&subtitle!=null){
            // The config's content comes first, then extUserInfo.subTitle when isFirstComment is
            // set. Otherwise the subtitle is hidden but keeps its space. The color below is
            // applied in every case.
            if(!TextUtils.isEmpty(model.content)){
                subtitle.setVisibility(VISIBLE);
                subtitle.setText(model.content);

            }else if(extUserInfo!=null&&extUserInfo.isFirstComment){
                if(!TextUtils.isEmpty(extUserInfo.subTitle)){
                    subtitle.setVisibility(VISIBLE);
                    subtitle.setText(extUserInfo.subTitle);
                }else {
                    subtitle.setVisibility(INVISIBLE);
                }
            }else {
                subtitle.setVisibility(INVISIBLE);
            }
            if (PersonalDarkHelper.isDarkMode()) {
                PersonalDarkColorsKt.darkC2(subtitle);
            }else {
                TextColorUtils.applyColor(subtitle, model.color);
            }

        }
    }

    public void setExtUserInfo(ExtUserInfo extUserInfo) {
        this.extUserInfo = extUserInfo;
    }

    public void setSwitchConfigModel(SwitchConfigEntity switchConfigModel) {
        this.switchConfigModel = switchConfigModel;
    }

    /**
     * 数据重置掉
     */
    public void resetData(HomeConfig model){

        // Hides both the number badge and the red dot.
        setMessaNumber(0);
        setRedPointVisible(View.GONE);
    }

    public void setIcon(String url) {
        PersonalImageUtils.displayImage(url, icon);
    }

    public void setTitle(String str) {
        title.setText(str);
    }

    /**
     * 设置用户动态订单数消息
     */
    private void setMessaNumber(int number) {
        message.setVisibility(View.GONE);
        // Example: 0 or below hides the badge, 7 shows "7", 99 shows "99", and 100 or more shows
        // "99+".
        if(number <= 0){
            message.setVisibility(View.GONE);
        }else{
            message.setVisibility(View.VISIBLE);
            if(number < 100){
                message.setText(String.valueOf(number));
             }else {
                 message.setText("99+");
            }
        }
    }

    /**
     * 设置红点显示与隐藏
     */
    public void setRedPointVisible(int visible) {
        redPoint.setVisibility(visible);
    }

    /**
     * 设置红点颜色
     */
    private void setRedPointSrc(int resid){
        redPoint.setImageResource(resid);
    }
    /**
     * 设置显示红底数字
     */
    private void setNumberRedPointVisible(int visible) {
        message.setVisibility(visible);
    }

    /**====绑定和获取按钮实体对象====*/

    public void setEntityTag(OrderAndWalletListItem item) {
        orderEntity = item;
    }

    public OrderAndWalletListItem getEntityTag() {
        return orderEntity;
    }

    public void handleTextScaleModeChanged() {
        // Subtitle gets 9 and title 11, converted by DimenUtils.spToPx. The null checks cover edit
        // mode, where the views are never looked up.
        if (subtitle != null) {
            subtitle.setTextSize(DimenUtils.spToPx(getContext(),9));
        }

        if (title != null) {
            title.setTextSize(DimenUtils.spToPx(getContext(),11));
        }
    }

    public void handleDarkMode() {
        // Each call passes a light resource and then a dark one for the same view. The title
        // color, subtitle color and icon are refreshed afterwards.
        PersonalDarkHelper.setBackgroundResource(logisticsDivider, com.weltetia.common.R.color.c_F0F0F0, PersonalDarkColorResourceIds.DARK_B3);
        if (logisticsArrowLayout != null) {
            PersonalDarkHelper.setBackgroundResource(logisticsArrowLayout.findViewById(R.id.arrow_left), com.weltetia.common.R.color.c_F0F0F0, PersonalDarkColorResourceIds.DARK_B3);
            PersonalDarkHelper.setBackgroundResource(logisticsArrowLayout.findViewById(R.id.arrow_right), com.weltetia.common.R.color.c_F0F0F0, PersonalDarkColorResourceIds.DARK_B3);
        }
        PersonalDarkHelper.setBackgroundResource(message, R.drawable.bg_home_order_message_white, R.drawable.bg_home_order_message_dark);
        PersonalDarkHelper.setBackgroundResource(arraw, R.drawable.logistics_arrow, R.drawable.logistics_arrow_dark);

        handleDarkModeTitle();
        handleDarkModeSubTitle();
        handleDarkModeIcon();
    }

    private void handleDarkModeTitle() {
        if (title == null) return;
        if (PersonalDarkHelper.isDarkMode()) {
            PersonalDarkColorsKt.darkC1(title);
        } else {
            // Light mode uses the bound entity's title color, or null when there is none, along
            // with the default title color resource.
            TextColorUtils.applyColor(title, (orderEntity != null && orderEntity.title != null ? orderEntity.title.color : null),
                    R.color.personal_text_title);
        }
    }

    private void handleDarkModeSubTitle() {
        if (subtitle == null) return;
        if (PersonalDarkHelper.isDarkMode()) {
            PersonalDarkColorsKt.darkC2(subtitle);
        } else {
            // In light mode with no bound subtitle, the current text color is left unchanged.
            if (orderEntity != null && orderEntity.subtitle != null) {
                TextColorUtils.applyColor(subtitle, orderEntity.subtitle.color);
            }
        }
    }

    private void handleDarkModeIcon() {
        if (icon == null) return;

        if (orderEntity != null) {
            // The current image is cleared first, so the previous picture is not left showing
            // while the new URL loads. The dark image is chosen only in dark mode.
            PersonalImageUtils.clearImage(icon);
            PersonalImageUtils.displayImage(PersonalDarkHelper.isDarkMode() ? orderEntity.darkImage : orderEntity.safeImage , icon, options);
        }
    }
}
