/*
 * A cell for one service entry, showing an icon, a title, content text and either a red dot or, in
 * count mode, a number with its own red dot. It binds from a HomeConfig, a ChannelEntity or raw
 * strings. When binding a HomeConfig, the "shangpinguanzhu" entry can take its title from the
 * SwitchConfigEntity passed to setSwitchConfigModel, so that model must be set before binding.
 * isShowCount is set by showCount and cleared by resetView, and it decides which red dot
 * setRedPointVisibility changes. Red-dot state compares an entry's reddotversion with the
 * timestamp that RedDotTimeUtils stores for its function id.
 */
package com.jd.lib.personal.view.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.common.TextColorUtils;
import com.jd.lib.personal.core.common.utils.TextViewUtils;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.ChannelEntity;
import com.jd.lib.personal.presenter.others.callback.EntityBinder;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.entity.personal.SwitchConfigEntity;

public class MoreItem extends RelativeLayout implements EntityBinder {

    public MoreItem(Context context) {
        this(context, null);
    }

    public MoreItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.personal_home_more_item, this, true);

        // In the layout editor construction stops after inflation, leaving every child field and
        // options null.
        if(isInEditMode()){
            return;
        }
        icon = (SimpleDraweeView) findViewById(R.id.home_more_icon);
        title = (TextView) findViewById(R.id.home_more_title);
        content = (TextView) findViewById(R.id.home_more_content);
        countView = (TextView) findViewById(R.id.home_more_count);
        redPoint = (ImageView) findViewById(R.id.home_more_red_point);
        redCountPoint = (ImageView) findViewById(R.id.home_more_red_count);
        options = new JDDisplayImageOptions().setPlaceholder(18);
    }
    

    @Override
    public void bindData(final HomeConfig entity) {
        bindCommonData(entity);
        //店铺关注不处理红点
        if(entity.functionId.equals("dianpuguanzhu")){
            return;
        }
        long timestamp = RedDotTimeUtils.getTimestamp(entity.functionId);
        //有红点标 且没查看过
        if(entity.isRedDotFlag() && entity.reddotversion>timestamp){
            setRedPointVisibility(View.VISIBLE);
        }else {
            setRedPointVisibility(View.GONE);
        }
    }
    /**
     * 服务列表开关模块model
     */
    SwitchConfigEntity switchConfigModel;
    public void setSwitchConfigModel(SwitchConfigEntity model){
        this.switchConfigModel = model;
    }

    /**
     * Uses the same test as bindData but changes no view; a null config gives false.
     */
    public boolean isShowRedDot(HomeConfig homeConfig){
        if (null == homeConfig) {
            return false;
        }
        long timestamp = RedDotTimeUtils.getTimestamp(homeConfig.functionId);
        //有红点标 且没查看过
        if (homeConfig.isRedDotFlag() && homeConfig.reddotversion > timestamp){
            return true;
        }else {
            return false;
        }
    }
    @Override
    public void resetData(HomeConfig entity) {

    }


    public JDDisplayImageOptions options;

    public TextView title;

    public TextView content;

    public SimpleDraweeView icon;

    /**
     * True only between showCount and resetView; it routes setRedPointVisibility to redCountPoint.
     */
    public boolean isShowCount;

    public TextView countView;

    public ImageView redPoint;
    public ImageView redCountPoint;

    /**
     * The content goes through parseText via setTextViewText, but the title is set as plain text.
     */
    public void bindCommonData(String iconUrl, String titleStr, String contentStr) {
        PersonalImageUtils.loadImage(iconUrl, icon,options);
        title.setText(titleStr);
        setTextViewText(content,contentStr);
    }

    public void bindContentColor(String color){
        if(content == null){
            return;
        }
        // Empty or null color falls back to the fixed default gray.
        if(TextUtils.isEmpty(color)){
            content.setTextColor(Color.parseColor("#81838e"));
            return;
        }
        try {
            // Adds a missing leading "#", so "ff0000" becomes "#ff0000". Any string
            // Color.parseColor rejects falls back to the default gray in the catch.
            if(!color.startsWith("#")){
                color = "#"+color;
            }
            content.setTextColor(Color.parseColor(color));
        }catch (Exception e){
            content.setTextColor(Color.parseColor("#81838e"));
        }
    }

    public void bindCommonData(ChannelEntity channelEntity){
        if(channelEntity == null){
            return;
        }
        // Maps labelImage, labelName and subTitle onto the string overload; a null entity changes
        // nothing.
        bindCommonData(channelEntity.labelImage,channelEntity.labelName,channelEntity.subTitle);
    }

    public void showCount(int count){
        // Count mode replaces the icon with the number and hides the normal dot; later red-dot
        // calls then go to redCountPoint.
        icon.setVisibility(View.GONE);
        countView.setVisibility(View.VISIBLE);
        TextViewUtils.setText(countView,String.valueOf(count));
        isShowCount = true;
        redPoint.setVisibility(View.GONE);
    }

    public void resetView(){
        isShowCount = false;
        // Returns the cell to its icon mode with empty text and no click handling; it does not
        // undo the title INVISIBLE set by setEmptyView.
        redPoint.setVisibility(GONE);
        redCountPoint.setVisibility(GONE);
        icon.setVisibility(VISIBLE);
        title.setText("");
        content.setText("");
        countView.setVisibility(View.GONE);
        setOnClickListener(null);
    }

    public void setEmptyView(){
        // INVISIBLE keeps the cell's size, so an empty slot still takes up its place in the
        // layout.
        icon.setVisibility(View.INVISIBLE);
        title.setVisibility(View.INVISIBLE);
        redPoint.setVisibility(View.INVISIBLE);
    }

    public void setIcon(String icon){
        // Loads without the shared options, unlike the bind methods.
        PersonalImageUtils.loadImage(icon,this.icon);
    }

    public void setTitle(String title){
        this.title.setText(title);
    }
    
    public void setContent(String content){
        this.content.setText(content);
    }
    
    public void setRedPointVisibility(int visibility){
        if(isShowCount){
            redCountPoint.setVisibility(visibility);
        } else {
            redPoint.setVisibility(visibility);
        }
    }

    /**
     * 更多服务项目
     */
    public void bindCommonData(HomeConfig entity) {
        if (null == entity){
            return;
        }
        PersonalImageUtils.loadImage(entity.lableImage, icon,options);
        // Only this function id looks for a dynamic title; an empty lookup result falls back to
        // lableName.
        if (TextUtils.equals(entity.functionId, "shangpinguanzhu")){
            //取动态性
            String dycText = getDycNodeTextByFunctionId("shangpinguanzhu");
            if (!TextUtils.isEmpty(dycText)){
                setTextViewText(title,dycText);
            }else {
                setTextViewText(title,entity.lableName);
            }
        }else {
            setTextViewText(title,entity.lableName);
        }

        setTextViewText(content,entity.content);
        // The color string goes through TextColorUtils, not bindContentColor, so the two paths may
        // color the content differently.
        TextColorUtils.applyColor(content, entity.color);
    }


    /**获取动态性信息
     */
    public String getDycNodeTextByFunctionId(String functionId) {
        // Returns an empty string when no model or node list is set, and empty as well when no
        // node matches.
        if (null == switchConfigModel || null == switchConfigModel.dycNodes){
            return "";
        }
        String text = "";
        for (int i = 0; i < switchConfigModel.dycNodes.size(); i++) {
            // The first non-null node whose functionId matches wins, and its lableName is returned
            // as-is, even if null.
            SwitchConfigEntity.DycNode dycNode = (SwitchConfigEntity.DycNode) switchConfigModel.dycNodes.get(i);
            if (null != dycNode && TextUtils.equals(dycNode.functionId,functionId)){
                text = dycNode.lableName;
                break;
            }
        }
        return text;
    }

    private void setTextViewText(TextView textView, String text){
        if(textView == null){
            return;
        }
        // Every title or content set through this helper goes through parseText first; a null view
        // is ignored.
        textView.setText(PersonalImageUtils.parseText(text));
    }
}
