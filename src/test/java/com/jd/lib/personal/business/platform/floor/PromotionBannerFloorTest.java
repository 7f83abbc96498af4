package com.jd.lib.personal.business.platform.floor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.model.entity.PromotionThreeBannerEntity;
import com.jd.lib.personal.core.model.entity.PromotionTwoBannerEntity;
import com.weltetia.common.BaseActivity;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The promotion banners (no template id names them, so they are built as the page's adapter builds a floor): taps, the banner count rule, exposure. */
@RunWith(RobolectricTestRunner.class)
public class PromotionBannerFloorTest {
    private final PersonalFloorData floorData = new PersonalFloorData();
    private BaseActivity activity;
    private FrameLayout parent;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().visible().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    @Test
    public void eachOfTwoBannersJumpsToItsLinkAndIsExposedOncePerVisit() {
        AbstractPersonalFloor floor = floor(new PromotionTwoBannerFloor(activity, floorData, "two", parent));
        show(floor, banners(2), PromotionTwoBannerEntity.class);
        show(floor, banners(2), PromotionTwoBannerEntity.class);

        floor.getRootView().findViewById(R.id.right_banner).performClick();
        assertEquals("https://example.invalid/banner1", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(1, exposures());
        floorData.setPromotionTwoBannerExpo(false);
        show(floor, banners(2), PromotionTwoBannerEntity.class);
        assertEquals(2, exposures());
    }

    @Test
    public void aWrongBannerCountHidesTheFloorUntilARightOne() {
        AbstractPersonalFloor floor = floor(new PromotionTwoBannerFloor(activity, floorData, "two", parent));
        show(floor, banners(3), PromotionTwoBannerEntity.class);
        assertEquals(View.GONE, floor.getRootView().getVisibility());
        show(floor, banners(2), PromotionTwoBannerEntity.class);
        assertEquals(View.VISIBLE, floor.getRootView().getVisibility());
    }

    @Test
    public void theThirdOfThreeBannersJumpsToItsLink() {
        AbstractPersonalFloor floor = floor(new PromotionThreeBannerFloor(activity, floorData, "three", parent));
        show(floor, banners(3), PromotionThreeBannerEntity.class);
        floor.getRootView().findViewById(R.id.third_banner).performClick();
        assertEquals("https://example.invalid/banner2", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private AbstractPersonalFloor floor(AbstractPersonalFloor floor) {
        parent.addView(floor.createView());
        return floor;
    }

    private static void show(AbstractPersonalFloor floor, String json, Class<? extends BaseTemplateEntity> type) {
        floor.bindData(new Gson().fromJson(json, type));
        floor.onAttachToWindow();
    }

    private static String banners(int count) {
        StringBuilder banners = new StringBuilder();
        for (int i = 0; i < count; i++) {
            banners.append(i == 0 ? "" : ",").append("{\"lableImage\":\"https://example.invalid/b").append(i)
                    .append(".png\",\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/banner").append(i).append("\"}}");
        }
        return "{\"mId\":\"promotion\",\"data\":{\"banners\":[" + banners + "],\"expoMta\":{\"eventId\":\"MyJD_BannerExpo\"}}}";
    }

    private static long exposures() {
        return ShadowLog.getLogsForTag("JDMtaUtils").stream().filter(l -> l.msg.contains("event=MyJD_BannerExpo")).count();
    }
}
