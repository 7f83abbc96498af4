/*
 * A list row that shows an icon, a title, a subtitle, a red dot and a wallet bubble, and fills
 * them from either a HomeConfig or an OrderAndWalletListItem. Binding an OrderAndWalletListItem
 * stores it first, because the dark-mode helpers read its title color, subtitle color and dark or
 * safe image from that stored field. handleDarkMode reapplies the arrow, the divider and those
 * helpers for the current mode. The item's redDotType and flagDisplayStyle decide whether the red
 * dot or the bubble shows. They also record a value in mtaRedDotType, which getMtaParam returns: 2
 * for a red dot, 1 for a bubble, and 0 in the branches that clear both.
 */
package com.jd.lib.personal.view.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.common.TextColorUtils;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.jd.lib.personal.core.model.entity.OrderAndWalletListItem;
import com.jd.lib.personal.presenter.others.callback.EntityBinder;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorsKt;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;

import java.util.Calendar;

public class HomeNext extends RelativeLayout implements EntityBinder {

    /**
     * May be null when the view runs in edit mode, so setLogisticsDividerVisible and the divider
     * dark-mode call must tolerate that.
     */
    private View logisticsDivider;
    /**
     * Value stored in mtaRedDotType whenever an order item makes the red dot visible.
     */
    private final int TWO = 2; //红点的mta

    public HomeNext(Context context) {
        this(context, null);
    }

    public HomeNext(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public HomeNext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates straight into this view so that the findViewById calls below find the row's
        // children.
        LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.personal_home_next, this, true);

        // In the layout editor construction stops here, leaving every child field and options
        // null; this is why several helpers null-check.
        if(isInEditMode()){
            return;
        }
        icon = (SimpleDraweeView) findViewById(R.id.home_next_icon);
        title = (TextView) findViewById(R.id.home_next_title);
        subTitle = (TextView) findViewById(R.id.home_sub_title);
        redPoint = findViewById(R.id.home_next_point);
        walletBubble = findViewById(R.id.home_next_point_bubble);
        // Used for every icon load in this class; the wallet bubble load passes null options
        // instead.
        options = new JDDisplayImageOptions().setPlaceholder(18);
        logisticsDivider = findViewById(R.id.logistics_divider);
        // Text sizes are applied only here, so a later scale-mode change needs an explicit call to
        // handleTextScaleModeChanged.
        handleTextScaleModeChanged();
        handleDarkMode();
    }


    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and does nothing when the
     * divider is absent.
     */
    public void setLogisticsDividerVisible(int visible){
        if(logisticsDivider == null){
            return ;
        }
        logisticsDivider.setVisibility(visible);
    }
    
    @Override
    public void bindData(HomeConfig entity) {
        // The HomeConfig path sets only the icon, the title and the red dot; it leaves
        // walletBubble and mtaRedDotType untouched.
        PersonalImageUtils.loadImage(entity.lableImage, icon,options,true);
        title.setText(entity.lableName);
        // The dot shows only when the entry is flagged and its reddotversion is newer than the
        // stored timestamp. For example, version 5 against a stored 3 shows the dot, while a
        // stored 5 hides it.
        long timestamp = RedDotTimeUtils.getTimestamp(entity.functionId);
        //有红点标 且没查看过
        if(entity.isRedDotFlag()&& entity.reddotversion > timestamp){
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.GONE);
        }
        // In light mode the text colors here come only from a previously stored order item; with
        // none stored, the colors are left as they were.
        handleDarkMode();
    }

    /**
     * Set through setEntityTag by bindData(OrderAndWalletListItem) and returned by getEntityTag;
     * all three dark-mode helpers read it.
     */
    private OrderAndWalletListItem orderEntity;
    public void bindData(OrderAndWalletListItem orderEntity) {
        // A null item leaves every child showing whatever the previous bind set.
        if (orderEntity == null) {
            return;
        }
        // Must come before the dark-mode helpers, which read the stored field rather than the
        // parameter.
        setEntityTag(orderEntity);
        //处理dark模式 icon
        handleDarkModeIcon();
        title.setText(orderEntity.title != null ? orderEntity.title.value : null);
        //处理dark模式 title
        handleDarkModeTitle();
        // INVISIBLE rather than GONE keeps the subtitle's space, so the row's layout does not
        // shift when there is no subtitle.
        if (orderEntity.subtitle != null && !TextUtils.isEmpty(orderEntity.subtitle.value)) {
            subTitle.setVisibility(VISIBLE);
            subTitle.setText(orderEntity.subtitle.value);
            //处理dark模式 subTitle
            handleDarkModeSubTitle();
        } else {
            subTitle.setVisibility(INVISIBLE);
        }
        // Type 1 always shows the dot, type 2 shows it when newer than the stored timestamp, type
        // 5 hands off to the wallet bubble, and any other type clears both indicators.
        switch (orderEntity.redDotType) {
            case 1:
                mtaRedDotType = TWO;
                walletBubble.setVisibility(GONE);
                redPoint.setVisibility(VISIBLE);
                break;
            case 2: {
                long timestamp = RedDotTimeUtils.getTimestamp(orderEntity.functionId);
                // For example, updateRedDotTime 200 against a stored 150 shows the dot, records 2
                // and hides the bubble. When the two are equal, the dot hides, 0 is recorded and
                // the bubble keeps its previous visibility.
                boolean showRed = orderEntity.updateRedDotTime > timestamp;
                redPoint.setVisibility(showRed? VISIBLE :GONE);
                mtaRedDotType = showRed ? TWO : 0;
                if(showRed){
                    walletBubble.setVisibility(GONE);
                }
                break;
            }
            case 5:
                showWalletBubble(orderEntity);
                break;
            default:
                //这里如果外面不setRedPointVisibility(GONE) 可能之前的红点还在显示
                mtaRedDotType = 0;
                redPoint.setVisibility(GONE);
                walletBubble.setVisibility(GONE);
                break;
        }
    }

    /**展示 钱包气泡
     * @param orderEntity 钱包数据
     */
    private void showWalletBubble(OrderAndWalletListItem orderEntity) {
        if (orderEntity == null) {
            return;
        }
        // In both display styles, when the bubble is not due, the dot, the bubble and
        // mtaRedDotType all keep their previous state.
        switch (orderEntity.flagDisplayStyle){
            case 1:
                //如果在有效期内
                Calendar calendar = Calendar.getInstance();
                // Compares today's day-of-year (1 to 366) with the value stored under the flag1
                // key. For example, today 45 against a stored 44 shows the bubble, while a stored
                // 45 keeps it hidden for the rest of that day.
                int today = calendar.get(Calendar.DAY_OF_YEAR);
                long validityTimestamp = RedDotTimeUtils.getTimestamp("personal_wallet_bubble_flag1");
                boolean showWalletBubble = today > validityTimestamp;
                if (showWalletBubble) {
                    mtaRedDotType = 1;
                    redPoint.setVisibility(GONE);
                    walletBubble.setVisibility(VISIBLE);
                    PersonalImageUtils.loadImage(orderEntity.bubbleImage, walletBubble, null, false);
                }
                break;
            case 2:
                //若已点击不要再显示气泡
                validityTimestamp = RedDotTimeUtils.getTimestamp("personal_wallet_bubble_flag2");
                // Shows the bubble only when the item's flagTimeStamp is newer than the value
                // stored under the flag2 key.
                showWalletBubble = orderEntity.flagTimeStamp > validityTimestamp;
                if (showWalletBubble) {
                    mtaRedDotType = 1;
                    redPoint.setVisibility(GONE);
                    walletBubble.setVisibility(VISIBLE);
                    // The bubble image is loaded with null options and a false final argument,
                    // unlike the icon loads.
                    PersonalImageUtils.loadImage(orderEntity.bubbleImage, walletBubble, null, false);
                }
                break;
            default:
                redPoint.setVisibility(GONE);
                walletBubble.setVisibility(GONE);
                mtaRedDotType = 0;
                break;
        }
    }

    /**
     * Intentionally empty; this view has nothing to reset from a HomeConfig.
     */
    @Override
    public void resetData(HomeConfig entity) {

    }

    /**
     * In dark mode the subtitle gets the darkC2 color and entity.color is ignored; empty content
     * hides the subtitle but keeps its space.
     */
    public void setSubTitleTextAndColor(HomeConfig entity) {
        if(entity == null || subTitle == null){
            return;
        }
        if (!TextUtils.isEmpty(entity.content)) {
            subTitle.setText(entity.content);
            subTitle.setVisibility(View.VISIBLE);
            //处理深色模式
            if (PersonalDarkHelper.isDarkMode()){
                PersonalDarkColorsKt.darkC2(subTitle);
            }else {
                TextColorUtils.applyColor(subTitle, entity.color);
            }
        } else {
            subTitle.setVisibility(View.INVISIBLE);
        }
    }

    public JDDisplayImageOptions options;
    private SimpleDraweeView walletBubble;
    private SimpleDraweeView icon;
    public TextView subTitle;
    public TextView title;
    private View redPoint;
    /**
     * Defaults to 0 and is overwritten by each order bind or by setRedPointVisibility.
     */
    private int mtaRedDotType;

    public void setIcon(String icon){
        PersonalImageUtils.loadImage(icon, this.icon,options,true);
    }

    public void setTitle(String title){
        this.title.setText(title);
    }
    
    /**
     * Applies the same visibility to both the dot and the bubble and always resets mtaRedDotType
     * to 0. Passing VISIBLE therefore shows both while getMtaParam returns 0.
     */
    public void setRedPointVisibility(int visibility){
        this.mtaRedDotType = 0;
        redPoint.setVisibility(visibility);
        walletBubble.setVisibility(visibility);
    }

    public int getMtaParam() {
        return mtaRedDotType;
    }

    public void setEntityTag(OrderAndWalletListItem entity){
        orderEntity = entity;
    }

    public OrderAndWalletListItem getEntityTag(){
        return orderEntity;
    }

    public void handleTextScaleModeChanged(){
        if(subTitle != null){
            // The values 9 and 11 pass through DimenUtils.getScaledSize; setTextSize(float)
            // interprets the result as sp.
            subTitle.setTextSize(DimenUtils.getScaledSize(getContext(), 9));
        }
        if(title != null){
            title.setTextSize(DimenUtils.getScaledSize(getContext(), 11));
        }
    }
    public void handleDarkMode(){
        // The arrow is looked up on every call because no field keeps it.
        PersonalDarkHelper.setImageViewResource(findViewById(R.id.home_next_arrow),
                R.drawable.ic_home_next_parting_arrow,
                R.drawable.ic_home_next_parting_arrow_dark);
        PersonalDarkHelper.setBackgroundResource(logisticsDivider, com.weltetia.common.R.color.c_F0F0F0, PersonalDarkColorResourceIds.DARK_B3);
        //处理深色模式title
        handleDarkModeTitle();
        //处理深色模式subTitle
        handleDarkModeSubTitle();
        //处理深色模式icon
        handleDarkModeIcon();
    }

    private void handleDarkModeTitle(){
        if(title == null){
            return;
        }
        // In light mode the title is colored only when a stored item has a title.
        // personal_text_title is passed as the fallback for applyColor.
        if (PersonalDarkHelper.isDarkMode()) {
            PersonalDarkColorsKt.darkC1(title);
        } else {
            if(orderEntity != null && orderEntity.title != null){
                TextColorUtils.applyColor(title, orderEntity.title.color, R.color.personal_text_title);
            }
        }
    }

    private void handleDarkModeSubTitle(){
        if(subTitle == null){
            return;
        }
        // Unlike the title, the light-mode subtitle color is applied with no fallback resource.
        if (PersonalDarkHelper.isDarkMode()) {
            PersonalDarkColorsKt.darkC2(subTitle);
        } else {
            if(orderEntity != null && orderEntity.subtitle != null){
                TextColorUtils.applyColor(subTitle, orderEntity.subtitle.color);
            }
        }
    }

    private void handleDarkModeIcon(){
        if(icon == null){
            return;
        }
        // Only an order item carries a dark or safe image; without one, the icon set by the
        // HomeConfig path or setIcon stays as it is.
        if(orderEntity != null){
            // Clears the view before loading the other image, so a mode switch starts from an
            // empty icon.
            PersonalImageUtils.clearImage(icon);
            PersonalImageUtils.loadImage(PersonalDarkHelper.isDarkMode() ? orderEntity.darkImage : orderEntity.safeImage, icon, options, true);
        }
    }
}
