/*
 * Shows up to three clickable promotional images. initData prepares two image option sets,
 * initView looks up the three image views, and showData passes ActivityThree models to the binder.
 * Binding hides all three images, then walks the config's showItem list. It reveals each slot
 * whose fixed functionId an item matches, provided that item has a label image URL, and attaches a
 * click handler built from that item. Because every slot starts hidden, a slot with no matching
 * item stays hidden after each rebind. initData and initView must run before showData, since
 * binding uses both the options and the views.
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
import com.jd.lib.personal.core.model.entity.ActivityThree;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.List;

/**
 * 我的-活动楼层（三个图片）
 */
public class ActivityThreeFloor extends AbstractPersonalFloor {
    /**
     * These functionId values map items to the first, second and third slots, using exact string
     * equality.
     */
    private static final String FUNCTION_ID_ONE = "thirdimageone";
    private static final String FUNCTION_ID_TWO = "thirdimagetwo";
    private static final String FUNCTION_ID_THREE = "thirdimagethree";
    /**
     * Used for the first image only; the second and third images share middleOptions, which differ
     * only in their placeholder setting.
     */
    private JDDisplayImageOptions options;
    private JDDisplayImageOptions middleOptions;

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    SimpleDraweeView oneIcon;
    SimpleDraweeView twoIcon;
    private SimpleDraweeView threeIcon;

    public ActivityThreeFloor(Context context, PersonalFloorData personalFloorData, String template, ViewGroup root) {
        super(context, personalFloorData, template, root);
    }

    @Override
    protected void initData() {
        super.initData();
        options =  new JDDisplayImageOptions()
                .setPlaceholder(6);
        middleOptions =  new JDDisplayImageOptions()
                .setPlaceholder(7);

    }

    @Override
    public ViewGroup createRootView(ViewGroup root) {
        return inflate(R.layout.personal_home_activity_three,root);
    }

    @Override
    public void showData(BaseTemplateEntity model) {

        if(model instanceof ActivityThree){
            bindHomeActivityThreeViewHolder((ActivityThree) model);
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
        oneIcon = (SimpleDraweeView) findViewById(R.id.home_activity_three_one_icon);
        twoIcon = (SimpleDraweeView) findViewById(R.id.home_activity_three_two_icon);
        threeIcon = (SimpleDraweeView) findViewById(R.id.home_activity_three_three_icon);
    }


    private void bindHomeActivityThreeViewHolder(ActivityThree model){
        HomeConfig data = null;
        if(model != null){
            data = model.homeConfig;
        }
        // With no config nothing is reset, so the images keep whatever they showed before.
        if(data != null){
            bindImageTextData(data);
        }
    }

    private void bindImageTextData(HomeConfig homeConfig) {
        // Hiding every slot first means a slot absent from the new data does not keep showing a
        // stale image and click handler.
        oneIcon.setVisibility(View.GONE);
        twoIcon.setVisibility(View.GONE);
        threeIcon.setVisibility(View.GONE);
        if (null == homeConfig || homeConfig.showItem == null || homeConfig.showItem.isEmpty()) {
            return;
        }

        // The raw cast is unchecked, so an element that is not a HomeConfig throws
        // ClassCastException when the loop assigns it.
        for (HomeConfig iconConfig : (List<HomeConfig>) (List) homeConfig.showItem) {

            // If two items share a functionId, the later one wins: its click handler replaces the
            // earlier one and its image is loaded into the same view.
            if (TextUtils.equals(iconConfig.functionId, FUNCTION_ID_ONE) && !TextUtils.isEmpty(iconConfig.lableImage)) {
                showOneIcon(iconConfig);
            } else if (TextUtils.equals(iconConfig.functionId, FUNCTION_ID_TWO) && !TextUtils.isEmpty(iconConfig.lableImage)) {
                showTwoIcon(iconConfig);
            } else if (TextUtils.equals(iconConfig.functionId, FUNCTION_ID_THREE) && !TextUtils.isEmpty(iconConfig.lableImage)) {
                showThreeIcon(iconConfig);
            }
        }
    }

    private void showOneIcon(HomeConfig homeConfig) {
        oneIcon.setVisibility(View.VISIBLE);
        // The click handler receives this floor and the matched item, so each click acts on the
        // item bound last.
        oneIcon.setOnClickListener(new ThreeFloorOneIconClick(this, homeConfig));
        PersonalImageUtils.display(homeConfig.lableImage, oneIcon, options, true);
    }

    private void showTwoIcon(HomeConfig homeConfig) {
        twoIcon.setVisibility(View.VISIBLE);
        twoIcon.setOnClickListener(new ThreeFloorTwoIconClick(this, homeConfig));
        PersonalImageUtils.display(homeConfig.lableImage, twoIcon, middleOptions, true);
    }

    private void showThreeIcon(HomeConfig homeConfig) {
        threeIcon.setVisibility(View.VISIBLE);
        threeIcon.setOnClickListener(new ThreeFloorThreeIconClick(this, homeConfig));
        PersonalImageUtils.display(homeConfig.lableImage, threeIcon, middleOptions, true);
    }
}
