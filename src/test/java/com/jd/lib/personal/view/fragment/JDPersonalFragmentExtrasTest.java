/*
 * Opens the host activity on the sample data and checks the personal page's extras, mostly by
 * counting log lines. HttpGroup lines record requests and JDMtaUtils lines record reported events;
 * the logs helper counts the messages that start with a given prefix. Tests that change the page's
 * answer go through useData, which also copies the sample recommend.json into the data root.
 * Several tests open the page twice, or pause and resume it, to test reporting that happens per
 * entry.
 */
package com.jd.lib.personal.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.jd.lib.personal.view.view.PullToRefreshView.PersonalHomeRecyclerview;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The page's extras around the floors: recommendations, guide bar, second floor, float layer, update dot, exposure. */
@RunWith(RobolectricTestRunner.class)
public class JDPersonalFragmentExtrasTest {
    @Rule
    public HostData data = HostData.sample();

    @Test
    public void recommendationsAreAskedOnlyWhenTheAnswerHasTheirFloor() throws Exception {
        open();
        // The sample answer has a recommendfloor entry, so exactly one recommend request is
        // logged.
        assertEquals(1, logs("HttpGroup", "request recommend "));
        // The replaced text must match the sample file exactly. If it doesn't, the answer keeps
        // its recommend floor and the second count stays at 1.
        useData(Files.readString(Path.of("stubs/data/sample/personinfoBusiness.json"))
                .replace("{\"mId\": \"recommendfloor\", \"refId\": \"recommend_1\", \"data\": {}}", "{\"mId\": \"none\"}"));
        // Clears the first page's log lines so the second count covers only the second open.
        ShadowLog.clear();
        open();
        assertEquals(0, logs("HttpGroup", "request recommend "));
    }

    @Test
    public void theGuideBarTakesTheListToItsFloor() throws Exception {
        HostActivity page = open().get();
        View bar = page.findViewById(R.id.new_function_guide_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Showing the bar reports its exposure once, before any tap.
        assertEquals(1, logs("JDMtaUtils", "click event=MyJD_NewFunctionExpo "));
        bar.performClick();
        ScreenRun.settle();
        // The tap hides the bar, reports the click and scrolls the list, so the first visible item
        // is past position 0.
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(1, logs("JDMtaUtils", "click event=MyJD_NewFunction "));
        RecyclerView list = ((PersonalHomeRecyclerview) page.findViewById(R.id.personal_home_recycler_view)).getRefreshableView();
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void theHeaderButtonOpensTheSecondFloorAndTheFloatLayerJumps() throws Exception {
        HostActivity page = open().get();
        View pullSecond = page.findViewById(R.id.home_title_pull_sec_new);
        assertEquals(View.VISIBLE, pullSecond.getVisibility());
        HostData.tap(pullSecond);
        assertEquals("https://example.invalid/second", shadowOf(page).getNextStartedActivity().getDataString());

        View ad = page.findViewById(R.id.ad_container);
        // The float layer's exposure is reported once when it shows.
        assertEquals(1, logs("JDMtaUtils", "click event=MyJD_FloatLayerExpo "));
        HostData.tap(ad);
        assertEquals("https://example.invalid/float", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void signedOutThereIsNoSecondFloorOrGuideBar() throws Exception {
        HostData.signIn("");
        HostActivity page = open().get();
        // isShown is checked rather than the view's own visibility, because a hidden parent also
        // keeps it off screen.
        assertEquals(false, page.findViewById(R.id.home_title_pull_sec_new).isShown());
        assertEquals(View.GONE, page.findViewById(R.id.new_function_guide_bar).getVisibility());
    }

    @Test
    public void aNewerRemoteVersionShowsTheSettingsDotOnReturnAndTheUpdateLayerHidesIt() throws Exception {
        useData("{\"code\":\"0\",\"floors\":[{\"mId\":\"userinfo\",\"refId\":\"u\",\"data\":{}}]}");
        data.answer("grayUpdate", "{\"version\":\"12.1.0\",\"show\":false,\"redPoint\":false}");
        open().pause(); // the last answer is the one a page reads
        ActivityController<HostActivity> controller = open();
        View dot = controller.get().findViewById(R.id.personal_redpointIcon);
        // The answer's redPoint is false, so the dot stays hidden even though a version is given.
        assertEquals("switch off", View.GONE, dot.getVisibility());

        data.answer("grayUpdate", "{\"version\":\"12.1.0\",\"show\":false,\"redPoint\":true}");
        controller.pause().resume();
        ScreenRun.settle();
        controller.pause().resume();
        ScreenRun.settle();
        // The check comes only after two resume rounds. It therefore does not depend on whether
        // the dot follows the answer fetched on the same resume or on the next one.
        assertEquals("newer version", View.VISIBLE, dot.getVisibility());

        data.answer("grayUpdate", "{\"version\":\"12.1.0\",\"show\":true,\"redPoint\":true}");
        controller.pause().resume();
        ScreenRun.settle();
        // With show true the update dialog opens, and while it is up the settings dot is hidden.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("update layer shown", View.GONE, dot.getVisibility());
    }

    @Test
    public void floorExposureIsReportedOncePerEntry() throws Exception {
        useData("{\"code\":\"0\",\"floors\":[{\"mId\":\"userinfo\",\"refId\":\"u\",\"data\":{}}]}");
        ActivityController<HostActivity> controller = open();
        controller.pause();
        // The answer holds only userinfo, so pausing ends the entry with exactly one FloorExpo for
        // that floor.
        assertEquals(1, logs("JDMtaUtils", "click event=MyJD_FloorExpo page=JDPersonalFragment param=userinfo "));
        controller.resume();
        ScreenRun.settle();
        controller.pause();
        // The second entry adds one more FloorExpo, making two.
        assertEquals(2, logs("JDMtaUtils", "click event=MyJD_FloorExpo "));
    }

    @Test
    public void theOrderFloorsOwnExposureStandsForTheNextPagesReport() throws Exception {
        ActivityController<HostActivity> controller = open();
        controller.pause();
        // With the full sample answer, the first entry reports no FloorExpo; the order floor's own
        // exposure takes its place.
        assertEquals(0, logs("JDMtaUtils", "click event=MyJD_FloorExpo "));
        controller.resume();
        controller.pause();
        assertEquals(1, logs("JDMtaUtils", "click event=MyJD_FloorExpo "));
    }

    /**
     * Files.copy without REPLACE_EXISTING throws if recommend.json is already in the root. Each
     * test may therefore call useData at most once.
     */
    private void useData(String answer) throws Exception {
        data.answer("personinfoBusiness", answer);
        Files.copy(Path.of("stubs/data/sample/recommend.json"), new File(data.getRoot(), "recommend.json").toPath());
    }

    private static ActivityController<HostActivity> open() throws InterruptedException {
        return HostData.start(HostActivity.class, null);
    }

    /**
     * The prefixes end in a space, so "MyJD_NewFunction " does not also count
     * "MyJD_NewFunctionExpo" lines.
     */
    private static int logs(String tag, String start) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            n += item.msg.startsWith(start) ? 1 : 0;
        }
        return n;
    }
}
