/*
 * Shows one banner image on a floor whose data is an ActivityBanner. The base floor calls
 * createRootView to inflate the layout and then showData with each entity. showData passes only
 * ActivityBanner entities to the binder, and the binder shows or hides the image according to the
 * config's label image. It also attaches a click listener when the config has a showItem. The
 * generated view binding fills the image field before any bind runs.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.ActivityBanner;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

public class ActivityBannerFloor extends AbstractPersonalFloor{


    @BindView(R.id.image_banner)
    SimpleDraweeView imageBanner;

    public ActivityBannerFloor(Context context, PersonalFloorData floorData, String tag, ViewGroup rootView) {
        super(context, floorData, tag, rootView);
    }

    @Override
    public ViewGroup createRootView(ViewGroup container) {
        return inflate(R.layout.floor_activity_banner, container);
    }

    @Override
    public void showData(BaseTemplateEntity templateEntity) {
        // Any other entity type is ignored, and the view keeps whatever it showed before.
        if (templateEntity instanceof ActivityBanner) {
            bindHomeActivityBannerHolder((ActivityBanner) templateEntity);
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

    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    /**
     * A null entity or a null config is handled like an empty label image: the banner is hidden
     * and no click listener is set.
     */
    private void bindHomeActivityBannerHolder(ActivityBanner entity) {
        HomeConfig homeConfig=null;
        if (entity!=null){
            homeConfig=entity.homeConfig;
        }

        if (homeConfig != null && !TextUtils.isEmpty(homeConfig.lableImage)) {
            int imageHeight=getResources().getDimensionPixelSize(R.dimen.personal_plus_item_height);
            setViewHttpBgWithHeight(imageBanner, homeConfig.lableImage,imageHeight);
            imageBanner.setVisibility(View.VISIBLE);
        }else {
            imageBanner.setVisibility(View.GONE);
        }

        // The root listener is only ever replaced here, never cleared, so a later bind without a
        // showItem keeps the earlier listener.
        if (homeConfig != null && homeConfig.showItem != null) {
            mRootView.setOnClickListener(new BannerClickListener(this,homeConfig));
        }
    }

    /**
     * Loads the URL with the banner options shared through the floor data; when there is no floor
     * data, nothing is loaded.
     */
    private void setViewHttpBgWithHeight(final SimpleDraweeView view, String url,int imageHeight) {
        if (mFloorData != null) {
            PersonalImageUtils.displayImage(baseActivity, url, view, ((PersonalFloorData) mFloorData).getBannerOptions(),true);
        }
    }

}
