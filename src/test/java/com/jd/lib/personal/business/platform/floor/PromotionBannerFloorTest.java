/*
 * Builds promotion floors with a chosen number of banners and starts the page through an
 * ActivityController. Tests can then refresh by double-tapping the personal tab or by pausing and
 * resuming. Jumps are read from the next started activity. Exposures are counted from JDMtaUtils
 * log lines that carry the floor's expoMta eventId.
 */
package com.jd.lib.personal.business.platform.floor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The promotion banners on the personal tab: taps, the banner count rule, exposure. */
@RunWith(RobolectricTestRunner.class)
public class PromotionBannerFloorTest {
    @Rule
    public HostData data = new HostData();

    @Test
    public void eachOfTwoBannersJumpsToItsLinkAndIsExposedOncePerVisit() throws Exception {
        ActivityController<HostActivity> controller = open("promotionTwoBannerFloor", 2);
        HostActivity page = controller.get();
        // The double tap refreshes the tab before the first count, and the count is still expected
        // to be 1.
        page.getPersonalTab().onTabDoubleClick();
        ScreenRun.settle();

        // right_banner is the second of two banners, index 1, so it jumps to banner1.
        HostData.tap(page.findViewById(R.id.right_banner));
        assertEquals("https://example.invalid/banner1", shadowOf(page).getNextStartedActivity().getDataString());
        assertEquals(1, exposures());
        // A pause and resume counts as a new visit, so the count rises to 2.
        controller.pause().resume();
        ScreenRun.settle();
        assertEquals(2, exposures());
    }

    @Test
    public void aWrongBannerCountHidesTheFloorUntilARightOne() throws Exception {
        // promotionTwoBannerFloor given three banners is the wrong count, and the floor's
        // container must be GONE.
        HostActivity page = open("promotionTwoBannerFloor", 3).get();
        // The floor's container is taken as the parent of life_banner.
        View floor = (View) page.findViewById(R.id.life_banner).getParent();
        assertEquals(View.GONE, floor.getVisibility());

        // A two-banner answer plus a double tap must show the same container view again.
        data.answer("personinfoBusiness", answer("promotionTwoBannerFloor", 2));
        page.getPersonalTab().onTabDoubleClick();
        ScreenRun.settle();
        assertEquals(View.VISIBLE, floor.getVisibility());
    }

    @Test
    public void theThirdOfThreeBannersJumpsToItsLink() throws Exception {
        HostActivity page = open("promotionThreeBannerFloor", 3).get();
        // third_banner is index 2, so its link is banner2.
        HostData.tap(page.findViewById(R.id.third_banner));
        assertEquals("https://example.invalid/banner2", shadowOf(page).getNextStartedActivity().getDataString());
    }

    private ActivityController<HostActivity> open(String floor, int banners) throws Exception {
        data.answer("personinfoBusiness", answer(floor, banners));
        return HostData.start(HostActivity.class, null);
    }

    /**
     * Banner i gets image b<i>.png and link banner<i>, so banner 0 links to banner0. Only the
     * first banner has no leading comma.
     */
    private static String answer(String floor, int count) {
        StringBuilder banners = new StringBuilder();
        for (int i = 0; i < count; i++) {
            banners.append(i == 0 ? "" : ",").append("{\"lableImage\":\"https://example.invalid/b").append(i)
                    .append(".png\",\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/banner").append(i).append("\"}}");
        }
        return "{\"code\":\"0\",\"floors\":[{\"mId\":\"" + floor + "\",\"data\":{\"banners\":[" + banners
                + "],\"expoMta\":{\"eventId\":\"MyJD_BannerExpo\"}}}]}";
    }

    private static long exposures() {
        // Counts matching lines rather than checking for one, so an extra exposure in a visit
        // fails the test.
        return ShadowLog.getLogsForTag("JDMtaUtils").stream().filter(l -> l.msg.contains("event=MyJD_BannerExpo")).count();
    }
}
