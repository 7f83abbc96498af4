/*
 * Shows up to two clickable promotional images. initData prepares one image option set, initView
 * looks up both image views, and showData passes ActivityTwo models to the binder. Binding hides
 * both images, then reveals a slot for each showItem entry whose functionId matches that slot's
 * fixed id and that has a label image URL. The entry also sets the slot's click handler and loads
 * its image. initData and initView must run before showData.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.ActivityTwo;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.List;

/**
 * 我的-活动楼层（两个图片）
 */
public class ActivityTwoFloor extends AbstractPersonalFloor {
    /**
     * Exact functionId values that pick the first and second slots.
     */
    private static final String FUNCTION_ID_ONE = "secondimageone";
    private static final String FUNCTION_ID_TWO = "secondimagetwo";

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    SimpleDraweeView oneIcon;
    private SimpleDraweeView twoIcon;
    /**
     * A single options object serves both images.
     */
    private JDDisplayImageOptions options;


    public ActivityTwoFloor(Context context, PersonalFloorData personalFloorData, String template, ViewGroup root) {
        super(context, personalFloorData, template, root);
    }

    @Override
    protected void initData() {
        super.initData();
        options =  new JDDisplayImageOptions()
                .setPlaceholder(6);

    }

    @Override
    public ViewGroup createRootView(ViewGroup root) {
        return inflate(R.layout.personal_home_activity_two,root);
    }

    @Override
    public void showData(BaseTemplateEntity model) {
        if(model instanceof ActivityTwo){
            bindHomeActivityTwoViewHolder((ActivityTwo) model);
        }

    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {
        oneIcon = (SimpleDraweeView) findViewById(R.id.home_activity_two_one_icon);
        twoIcon = (SimpleDraweeView) findViewById(R.id.home_activity_two_two_icon);
    }

    private void bindHomeActivityTwoViewHolder(ActivityTwo model){
        HomeConfig data = null;
        if(model != null){
            data = model.homeConfig;
        }
        // With no config nothing is reset, so both images keep their previous state.
        if(data != null){
            bindImageTextData(data);
        }
    }

    private void bindImageTextData(HomeConfig homeConfig) {
        // Both slots start hidden, so only slots matched by the new data become visible.
        oneIcon.setVisibility(View.GONE);
        twoIcon.setVisibility(View.GONE);
        if (null == homeConfig || homeConfig.showItem == null || homeConfig.showItem.isEmpty()) {
            return;
        }

        // The raw cast is unchecked; a non-HomeConfig element throws ClassCastException when it is
        // assigned in the loop.
        for (HomeConfig iconConfig : (List<HomeConfig>) (List) homeConfig.showItem) {

            // Example: a list holding only a secondimagetwo item with an image leaves the first
            // slot hidden and shows only the second.
            if (TextUtils.equals(iconConfig.functionId, FUNCTION_ID_ONE) && !TextUtils.isEmpty(iconConfig.lableImage)) {
                oneIcon.setVisibility(View.VISIBLE);
                // The listener is built from this floor and the matched item; a later item with
                // the same id replaces it.
                oneIcon.setOnClickListener(new TwoFloorOneIconClick(this, iconConfig));
                PersonalImageUtils.display(iconConfig.lableImage, oneIcon, options, true);

            } else if (TextUtils.equals(iconConfig.functionId, FUNCTION_ID_TWO) && !TextUtils.isEmpty(iconConfig.lableImage)) {
                twoIcon.setVisibility(View.VISIBLE);
                twoIcon.setOnClickListener(new TwoFloorTwoIconClick(this, iconConfig));
                PersonalImageUtils.display(iconConfig.lableImage, twoIcon, options, true);
            }
        }
    }
}
