/*
 * Builds an npcard_mybaby floor from a child profile, an infoList of typed rows and a shared
 * header and footer. The page is then opened and each row of its RecyclerView is tapped. Row 0 is
 * the profile and each infoList entry follows it, so getChildAt(1) is the first entry. tapAndJump
 * settles pending work before it reads the started activity, and requests() is scanned to see
 * which click reports went out. ShadowLog is cleared before each test.
 */
package com.jd.lib.personal.business.platform.floor;

import static com.jd.lib.personal.HostData.openPage;
import static com.jd.lib.personal.HostData.requests;
import static com.jd.lib.personal.HostData.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowLog;

/** The baby card on the personal tab: the profile, rights, repurchase and message rows, and where each tap leads. */
@RunWith(RobolectricTestRunner.class)
public class PlatformChildInfoFloorTest {
    /**
     * The profile carries the infoUrl that a tap on row 0 opens. nickName and birthMonthsDays are
     * shown joined by a space, as "Mia 1y".
     */
    private static final String PROFILE = "\"childInfo\":{\"nickName\":\"Mia\",\"birthMonthsDays\":\"1y\",\"dailyContent\":\"Read a book\","
            + "\"infoUrl\":\"https://example.invalid/baby/profile\"}";

    @Rule
    public HostData data = new HostData();

    @Before
    public void clearLog() {
        ShadowLog.clear();
    }

    @Test
    public void showsEachRowAndEachTapOpensItsPage() throws Exception {
        // One row of each type: 1 is a rights row with a button text and url, 2 is a repurchase
        // row with a sku, and 3 is a message row with one message. Type 2 has no url, so its tap
        // is expected to build a product link from the sku.
        HostActivity page = open(PROFILE + ",\"infoList\":["
                + "{\"type\":1,\"title\":\"Rights\",\"content\":\"Coupon\",\"text\":\"Get\",\"url\":\"https://example.invalid/baby/rights\"},"
                + "{\"type\":2,\"content\":\"Formula\",\"priceLabel\":\"¥\",\"price\":\"199.00\",\"sku\":\"100200\",\"info\":{\"sku\":\"100200\"}},"
                + "{\"type\":3,\"msgList\":[{\"name\":\"Sleep tips\",\"url\":\"https://example.invalid/baby/msg\",\"info\":{\"id\":\"m1\"}}]}]");
        List<String> texts = ScreenRun.texts(page.getWindow().getDecorView());
        // The price line joins priceLabel and price with a space, and "Baby" and "Centre" come
        // from the extendInfo that open adds.
        assertTrue(texts.toString(), texts.containsAll(List.of("Baby", "Mia 1y", "Read a book", "Rights", "Coupon", "Get", "Formula", "¥ 199.00", "Sleep tips", "Centre")));

        RecyclerView rows = page.findViewById(R.id.recycler_view);
        assertEquals("https://example.invalid/baby/profile", tapAndJump(page, rows.getChildAt(0)));
        assertEquals("https://example.invalid/baby/rights", tapAndJump(page, rows.getChildAt(1)));
        assertEquals("weltetia://product/detail?skuId=100200", tapAndJump(page, rows.getChildAt(2)));
        // Messages sit as children of container_message inside row 3, so the tap goes to the first
        // message view and not to the row.
        View message = ((ViewGroup) rows.getChildAt(3).findViewById(R.id.container_message)).getChildAt(0);
        assertEquals("https://example.invalid/baby/msg", tapAndJump(page, message));
        // The sku of the repurchase row and the id m1 of the message must both appear in the sent
        // requests.
        assertTrue(requests().contains("100200") && requests().contains("m1"));

        tap(page.findViewById(R.id.card_footer_button));
        assertEquals("https://example.invalid/baby/centre", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void rowsWithoutALinkOrButtonTextStayStill() throws Exception {
        // Rows without url or button text, plus a type 9 row. The adapter holds 3 items, the
        // profile and two rows, so the unknown type is dropped.
        HostActivity page = open("\"childInfo\":{\"nickName\":\"Mia\"},\"infoList\":["
                + "{\"type\":1,\"title\":\"Rights\"},{\"type\":3,\"msgList\":[{\"name\":\"Sleep tips\"}]},{\"type\":9}]");
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        assertEquals(3, rows.getAdapter().getItemCount());
        // The rights row has no button text, so its right button is hidden.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.right_button).getVisibility());
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        ((ViewGroup) rows.getChildAt(2).findViewById(R.id.container_message)).getChildAt(0).performClick();
        ScreenRun.settle();
        // None of the three taps may start an activity or send a clickReportInfo request.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(requests().contains("request clickReportInfo"));
    }

    private HostActivity open(String childData) throws Exception {
        // enc is 0, and extendInfo always holds the Baby header and the Centre footer, so every
        // test sees the same frame around childData.
        data.answer("personinfoBusiness", "{\"code\":\"0\",\"floors\":[{\"mId\":\"npcard_mybaby\",\"refId\":\"baby_1\",\"data\":{\"enc\":0," + childData + ","
                        + "\"extendInfo\":{\"header\":{\"labelName\":\"Baby\"},"
                        + "\"footer\":{\"text\":\"Centre\",\"jumpUrl\":\"https://example.invalid/baby/centre\"}}}}]}");
        return openPage();
    }

    /**
     * Clicks directly and settles so the jump has started before it is read. A tap that starts
     * nothing makes getDataString throw a NullPointerException.
     */
    private static String tapAndJump(HostActivity page, View view) throws InterruptedException {
        view.performClick();
        ScreenRun.settle();
        return shadowOf(page).getNextStartedActivity().getDataString();
    }
}
