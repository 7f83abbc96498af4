/*
 * Drives the orderIdFloor floor from one canned personinfoBusiness answer, registered before every
 * test. Each test opens the page and checks texts, visibilities and the intent a tap starts. The
 * five orderList entries fill the holder slots in list order, so holder_first is the daifukuan
 * entry with the topay link and holder_third is the daipingjia entry with a timed red dot. The
 * last test keeps an ActivityController so it can pause and resume the page, then advances the
 * main looper to watch the logistics strip page.
 */
package com.jd.lib.personal.business.platform.floor;

import static com.jd.lib.personal.HostData.openPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.jd.lib.personal.view.view.OrderItem;
import com.jd.lib.personal.view.view.looprecyclerview.LogisticsLooperRecyclerView;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The orders floor on the personal tab: its entries, the logistics strip, and what a tap on an entry does. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderFloorTest {
    /**
     * Only the first entry carries a count, value 3, which is shown as the text "3". Only the
     * first and third entries carry jump links. The logistics block holds three infos and a
     * slideInterval of 60000 ms, which the paging test matches by idling exactly 60 000 ms per
     * step.
     */
    private static final String ANSWER = "{\"code\":\"0\",\"floors\":[{\"mId\":\"orderIdFloor\",\"refId\":\"order_1\",\"data\":{"
            + "\"orderList\":["
            + "{\"functionId\":\"daifukuan\",\"title\":{\"value\":\"To pay\"},\"value\":3,\"redDotType\":3,"
            + "\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/orders?state=topay\"}},"
            + "{\"functionId\":\"daishouhuo\",\"title\":{\"value\":\"To receive\"}},"
            + "{\"functionId\":\"daipingjia\",\"title\":{\"value\":\"To review\"},\"redDotType\":2,\"updateRedDotTime\":1700,"
            + "\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/orders?state=toreview\"}},"
            + "{\"functionId\":\"tuihuanhuo\",\"title\":{\"value\":\"Returns\"}},"
            + "{\"functionId\":\"wodedingdan\",\"title\":{\"value\":\"All orders\"}}],"
            + "\"logisticsInfo\":{\"slideInterval\":60000,\"infos\":[{\"orderId\":\"1001\",\"stateInfo\":\"Out for delivery\"},"
            + "{\"orderId\":\"1002\",\"stateInfo\":\"Packed\"},{\"orderId\":\"1003\",\"stateInfo\":\"Shipped\"}]}}}]}";

    @Rule
    public HostData data = new HostData();

    @Before
    public void answer() throws Exception {
        // Registered before each test so every openPage sees this floor; a test may overwrite it
        // afterwards, as slotsLeftUnboundShowNoDotOrBubble does.
        data.answer("personinfoBusiness", ANSWER);
    }

    @Test
    public void showsTheEntriesAndTheStripAndATapJumps() throws Exception {
        HostActivity page = openPage();
        List<String> texts = ScreenRun.texts(page.getWindow().getDecorView());
        // Only the first logistics state is named here; the other two are not required on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("To pay", "3", "To receive", "To review", "Returns", "All orders", "Out for delivery")));
        assertEquals(View.VISIBLE, page.findViewById(R.id.logistics_container).getVisibility());

        tap(page, R.id.holder_first);
        Intent jump = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, jump.getAction());
        assertEquals("https://example.invalid/orders?state=topay", jump.getDataString());
    }

    @Test
    public void signedOutATapAsksForLoginAndTheStripIsHidden() throws Exception {
        // An empty pin means signed out. The floor then hides the logistics strip, and entry taps
        // start the login action instead of the jump link.
        HostData.signIn("");
        HostActivity page = openPage();
        assertEquals(View.GONE, page.findViewById(R.id.logistics_container).getVisibility());

        tap(page, R.id.holder_first);
        assertEquals("com.weltetia.action.LOGIN", shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void aSecondFastTapIsDropped() throws Exception {
        HostActivity page = openPage();
        tap(page, R.id.holder_first);
        // The second click comes right after the first with no time passing, so it must be
        // swallowed. After the first start is taken off the queue, nothing else may be there.
        page.findViewById(R.id.holder_first).performClick();
        shadowOf(page).getNextStartedActivity();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aTapClearsTheEntrysRedDotForGood() throws Exception {
        // holder_third holds the entry with redDotType 2 and updateRedDotTime 1700, the kind of
        // dot a tap clears.
        OrderItem review = openPage().findViewById(R.id.holder_third);
        assertEquals(View.VISIBLE, review.redPoint.getVisibility());

        tap((HostActivity) review.getContext(), R.id.holder_third);
        assertEquals(View.GONE, review.redPoint.getVisibility());
        // Reopening with the same answer shows the cleared state was kept beyond the tapped view.
        OrderItem again = openPage().findViewById(R.id.holder_third);
        assertEquals(View.GONE, again.redPoint.getVisibility());
    }

    @Test
    public void slotsLeftUnboundShowNoDotOrBubble() throws Exception {
        // An empty orderList leaves every slot unbound, and the message count, red point, next
        // point and bubble must then all be GONE.
        data.answer("personinfoBusiness", "{\"code\":\"0\",\"floors\":[{\"mId\":\"orderIdFloor\",\"refId\":\"order_1\",\"data\":{\"orderList\":[]}}]}");
        HostActivity page = openPage();
        for (int id : new int[] {R.id.home_order_message_number, R.id.home_order_red_point, R.id.home_next_point, R.id.home_next_point_bubble}) {
            assertEquals(View.GONE, page.findViewById(id).getVisibility());
        }
    }

    @Test
    public void theStripMovesOnePagePerIntervalAfterTheFloorIsRecycledAndBoundAgain() throws Exception {
        // A null intent and a kept controller let the test drive the lifecycle by hand afterwards.
        ActivityController<HostActivity> controller = HostData.start(HostActivity.class, null);
        // the resume asks again: the floor is stopped and recycled while detached, then bound and started
        controller.pause().resume();
        ScreenRun.settle();
        LogisticsLooperRecyclerView strip = controller.get().findViewById(R.id.logistics_recycler_view);
        // Three steps of 60 000 ms each match the answer's slideInterval, and the expected index
        // wraps modulo 3, the info count. From index 2 the strip must show 0, and a step that
        // moves two pages or none fails.
        for (int page = 0; page < 3; page++) {
            int shown = strip.getCurrentIndex();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60_000));
            assertEquals("one loop, one page an interval", (shown + 1) % 3, strip.getCurrentIndex());
        }
    }

    private static void tap(HostActivity page, int id) {
        HostData.tap(page.findViewById(id));
    }
}
