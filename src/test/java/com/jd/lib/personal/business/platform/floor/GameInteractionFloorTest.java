package com.jd.lib.personal.business.platform.floor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.model.entity.GameInteractionEntity;
import com.weltetia.common.BaseActivity;
import com.weltetia.host.ScreenRun;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The game floor (no template id names it, so it is built as the page's adapter builds a floor): its items, taps, red dot and exposure. */
@RunWith(RobolectricTestRunner.class)
public class GameInteractionFloorTest {
    private static final String ENTITY = "{\"mId\":\"game\",\"refId\":\"game_1\",\"data\":{\"nodes\":["
            + "{\"functionId\":\"farm\",\"title\":\"Farm\",\"subTitle\":\"Water it\",\"redDotType\":1,\"redDotTimeStamp\":1700,"
            + "\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/farm\"},\"clickMta\":{\"eventId\":\"MyJD_Farm\"}},"
            + "{\"functionId\":\"pet\",\"title\":\"Pet\"}],"
            + "\"expoMta\":{\"eventId\":\"MyJD_GameExpo\",\"pageId\":\"MyJD_Main\"}}}";

    @Rule
    public HostData data = HostData.sample();
    private final PersonalFloorData floorData = new PersonalFloorData();
    private BaseActivity activity;
    private GameInteractionFloor floor;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().visible().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        floor = new GameInteractionFloor(activity, floorData, "game", parent);
        parent.addView(floor.createView());
    }

    @Test
    public void showsTheItemsHidesEmptySlotsAndATapJumps() throws Exception {
        show();
        assertTrue(ScreenRun.texts(floor.getRootView()).containsAll(List.of("Farm", "Water it", "Pet")));
        assertEquals(View.GONE, floor.getRootView().findViewById(R.id.hold_third).getVisibility());
        assertEquals(View.GONE, floor.getRootView().findViewById(R.id.hold_four).getVisibility());

        tap(R.id.hold_first);
        assertEquals("https://example.invalid/farm", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theRedDotGoesForGoodOnceTapped() throws Exception {
        show();
        View dot = floor.getRootView().findViewById(R.id.hold_first).findViewById(R.id.hold_red_point);
        assertEquals(View.VISIBLE, dot.getVisibility());
        tap(R.id.hold_first);
        show();
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void exposureIsReportedOncePerPageVisit() throws Exception {
        show();
        show();
        assertEquals(1, exposures());
        assertTrue(ShadowLog.getLogsForTag("JDMtaUtils").toString(),
                ShadowLog.getLogsForTag("JDMtaUtils").stream().anyMatch(l -> l.msg.contains("param=Farm#0#1#0~Pet#1#0#0")));

        floorData.setGameInteractionExpo(false);
        show();
        assertEquals(2, exposures());
    }

    private void show() throws Exception {
        floor.bindData(new Gson().fromJson(ENTITY, GameInteractionEntity.class));
        floor.onAttachToWindow();
        ScreenRun.settle();
    }

    private static long exposures() {
        return ShadowLog.getLogsForTag("JDMtaUtils").stream().filter(l -> l.msg.contains("event=MyJD_GameExpo")).count();
    }

    private void tap(int id) {
        HostData.tap(floor.getRootView().findViewById(id));
    }
}
