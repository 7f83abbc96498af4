/*
 * Shows one clickable banner whose content depends on the banner type stored in the floor data.
 * Type 1 takes its config and data from the floor data's first-buy values. Type 2 uses the config
 * the finder returns for the "notryoutplus" key, starting from the entity's config. Any other type
 * leaves the view untouched. A successful bind sets the image and the click listener, then
 * schedules the matching exposure runnable for when the view is attached.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.expo.MtaNewUserBannerExpoRunnable;
import com.jd.lib.personal.expo.PlusBannerExpoRunnable;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.common.util.HomeConfigFinder;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.ActivityPlusBanner;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.utils.PersonalInfoManager;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

public class PlusFloor extends AbstractPersonalFloor{

    private LinearLayout plusRootLayout;
    private SimpleDraweeView homePlusDraweeView;
    private MtaNewUserBannerExpoRunnable mtaNewUserBannerExpoRunnable;
    /**
     * Read from the floor data on each bind: 1 selects the first-buy banner, 2 the plus config
     * banner.
     */
    int bannerType;
    PersonalInfoManager.FirstBuyGiude firstBuyData;
    private PlusBannerExpoRunnable plusBannerExpoRunnable;

    public PlusFloor(Context context, PersonalFloorData floorData, String tag, ViewGroup rootView) {
        super(context, floorData, tag, rootView);
    }

    @Override
    public ViewGroup createRootView(ViewGroup container) {
        return inflate(R.layout.personal_home_plus_activity, container);
    }

    @Override
    public void showData(BaseTemplateEntity templateEntity) {
        if(templateEntity instanceof ActivityPlusBanner){
            bindHomeActivityPlusBannerHolder((ActivityPlusBanner) templateEntity);
        }
    }

    /**
     * Only the new-user runnable is released here; the plus banner runnable is kept and reused by
     * later type 2 binds.
     */
    @Override
    protected void onDestroyView() {
        if(mtaNewUserBannerExpoRunnable != null){
            mtaNewUserBannerExpoRunnable =null;
        }
    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {
        homePlusDraweeView = findViewById(R.id.personal_home_plus_info_root_draweeview);
        plusRootLayout = findViewById(R.id.plus_activity_root);
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    private void bindHomeActivityPlusBannerHolder(ActivityPlusBanner entity) {
        // Without floor data nothing is bound, not even for a type 2 entity that carries its own
        // config.
        if (mFloorData != null) {
            bannerType = ((PersonalFloorData) mFloorData).getBannerType();
            if (bannerType == 1) {
                HomeConfig firstBuyConfig = ((PersonalFloorData) mFloorData).getFirstBuyConfig();
                firstBuyData = ((PersonalFloorData) mFloorData).getFirstBuyData();
                if (firstBuyConfig != null && firstBuyData != null) {
                    // For type 1 the jump URL comes from the first-buy data rather than from the
                    // config.
                    refreshBannerShow(firstBuyConfig.lableImage, firstBuyConfig.functionId, firstBuyData.jumpUrl, firstBuyConfig.action);
                    mtaNewUserBannerExpo();
                }
            } else if (bannerType == 2) {
                // The entity's own config, or null for a null entity, is the starting point handed
                // to the finder.
                HomeConfig homeConfig = entity != null ? entity.homeConfig : null;
                homeConfig = HomeConfigFinder.findConfig(homeConfig, "notryoutplus");
                if (homeConfig != null) {
                    refreshBannerShow(homeConfig);
                    mtaPlusBannerExpo();
                }
            }
        }
    }

    /**
     * This overload uses the config's own URL as the click target.
     */
    private void refreshBannerShow(HomeConfig configs) {
        refreshBannerShow(configs.lableImage, configs.functionId, configs.mUrl, configs.action);
    }

    private void refreshBannerShow(String imageUrl, final String functionId, final String url, final String action) {
        // An empty image URL keeps the previous image, but the click listener is still replaced.
        if (!TextUtils.isEmpty(imageUrl)) {
            setViewHttpBg(homePlusDraweeView, imageUrl);
        }
        plusRootLayout.setOnClickListener(new PlusBannerClickListener(this,functionId,url,action));
    }

    private void setViewHttpBg(final SimpleDraweeView view, String url) {
        if (mFloorData != null) {
            PersonalImageUtils.displayImage(baseActivity, url, view,((PersonalFloorData) mFloorData).getBannerOptions(),true);
        }
    }

    /**
     * Created once and rescheduled on each type 1 bind, so the same instance runs again every time
     * the view is attached after a bind.
     */
    private void mtaNewUserBannerExpo() {
        if (mtaNewUserBannerExpoRunnable == null) {
            mtaNewUserBannerExpoRunnable = new MtaNewUserBannerExpoRunnable((PersonalFloorData) mFloorData, baseActivity);
        }
        runOnAttachToWindow(mtaNewUserBannerExpoRunnable);
    }

    private void mtaPlusBannerExpo() {
        if (plusBannerExpoRunnable == null) {
            plusBannerExpoRunnable = new PlusBannerExpoRunnable((PersonalFloorData) mFloorData, baseActivity);
        }
        runOnAttachToWindow(plusBannerExpoRunnable);
    }
}
