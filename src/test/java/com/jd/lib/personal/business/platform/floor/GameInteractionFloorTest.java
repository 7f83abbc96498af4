/*
 * Opens the host page before each test with a personinfoBusiness answer that holds one
 * gameInteractionFloor of two nodes. The tests check the slots, a tap's jump, the red dot and the
 * exposure log. reenter pauses and resumes the page to act as a leave and return. exposures counts
 * JDMtaUtils log lines that carry the floor's exposure event id.
 */
package com.jd.lib.personal.business.platform.floor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The game floor on the personal tab: its items, taps, red dot and exposure. */
@RunWith(RobolectricTestRunner.class)
public class GameInteractionFloorTest {
    /**
     * Farm has every field, including a red dot, a jump and a click event. Pet has only a title,
     * so it fills the second slot with no dot and no jump.
     */
    private static final String ANSWER = "{\"code\":\"0\",\"floors\":[{\"mId\":\"gameInteractionFloor\",\"refId\":\"game_1\",\"data\":{\"nodes\":["
            + "{\"functionId\":\"farm\",\"title\":\"Farm\",\"subTitle\":\"Water it\",\"redDotType\":1,\"redDotTimeStamp\":1700,"
            + "\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/farm\"},\"clickMta\":{\"eventId\":\"MyJD_Farm\"}},"
            + "{\"functionId\":\"pet\",\"title\":\"Pet\"}],"
            + "\"expoMta\":{\"eventId\":\"MyJD_GameExpo\",\"pageId\":\"MyJD_Main\"}}}]}";

    @Rule
    public HostData data = new HostData();
    private ActivityController<HostActivity> controller;

    @Before
    public void open() throws Exception {
        data.answer("personinfoBusiness", ANSWER);
        controller = HostData.start(HostActivity.class, null);
    }

    @Test
    public void showsTheItemsHidesEmptySlotsAndATapJumps() {
        HostActivity page = controller.get();
        assertTrue(ScreenRun.texts(page.getWindow().getDecorView()).containsAll(List.of("Farm", "Water it", "Pet")));
        // The two nodes fill the first two slots, so the third and fourth slots must be GONE.
        assertEquals(View.GONE, page.findViewById(R.id.hold_third).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.hold_four).getVisibility());

        HostData.tap(page.findViewById(R.id.hold_first));
        assertEquals("https://example.invalid/farm", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void theRedDotGoesForGoodOnceTapped() throws Exception {
        // Read inside hold_first, because every slot repeats the hold_red_point id.
        View dot = controller.get().findViewById(R.id.hold_first).findViewById(R.id.hold_red_point);
        assertEquals(View.VISIBLE, dot.getVisibility());
        HostData.tap(controller.get().findViewById(R.id.hold_first));
        // The dot must stay gone after a leave and return, so the tap's effect has to outlast the
        // pause.
        reenter();
        assertEquals(View.GONE, controller.get().findViewById(R.id.hold_first).findViewById(R.id.hold_red_point).getVisibility());
    }

    @Test
    public void exposureIsReportedOncePerPageVisit() throws Exception {
        // After the page opens and a double-tap reload, exactly one exposure must have been logged
        // in all.
        controller.get().getPersonalTab().onTabDoubleClick();
        ScreenRun.settle();
        assertEquals(1, exposures());
        // The param lists the nodes in order, separated by ~. On failure the message prints the
        // whole log.
        assertTrue(ShadowLog.getLogsForTag("JDMtaUtils").toString(),
                ShadowLog.getLogsForTag("JDMtaUtils").stream().anyMatch(l -> l.msg.contains("param=Farm#0#1#0~Pet#1#0#0")));

        // Coming back to the page must report again, which brings the count to two.
        reenter();
        assertEquals(2, exposures());
    }

    private void reenter() throws Exception {
        // Only pause and resume run, so the activity is never stopped.
        controller.pause().resume();
        ScreenRun.settle();
    }

    private static long exposures() {
        // Counts all matching lines logged so far, so each check is a running total.
        return ShadowLog.getLogsForTag("JDMtaUtils").stream().filter(l -> l.msg.contains("event=MyJD_GameExpo")).count();
    }
}
