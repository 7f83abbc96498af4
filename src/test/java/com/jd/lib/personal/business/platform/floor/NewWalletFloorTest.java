/*
 * Feeds a walletIdFloor answer with five walletList entries before each test. The tests check the
 * rendered entries, the jump from the first entry, and how taps treat two kinds of red dot.
 * Entries fill the holder slots in list order, so holder_first is wodebaitiao and holder_second is
 * xiaojinku. Each slot's dot is the home_wallet_point view inside that slot.
 */
package com.jd.lib.personal.business.platform.floor;

import static com.jd.lib.personal.HostData.openPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** The wallet floor on the personal tab: its entries, what a tap does, and the entries' red dots. */
@RunWith(RobolectricTestRunner.class)
public class NewWalletFloorTest {
    /**
     * The first entry has a subtitle shown as its own text, redDotType 2 with updateRedDotTime
     * 1700, and a jump link. The second has redDotType 1 and no time, and it is the dot a tap must
     * leave in place.
     */
    private static final String ANSWER = "{\"code\":\"0\",\"floors\":[{\"mId\":\"walletIdFloor\",\"refId\":\"wallet_1\",\"data\":{"
            + "\"walletList\":["
            + "{\"functionId\":\"wodebaitiao\",\"title\":{\"value\":\"Credit\"},\"subtitle\":{\"value\":\"5000.00\"},"
            + "\"redDotType\":2,\"updateRedDotTime\":1700,\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/wallet/credit\"}},"
            + "{\"functionId\":\"xiaojinku\",\"title\":{\"value\":\"Savings\"},\"redDotType\":1},"
            + "{\"functionId\":\"jingdou\",\"title\":{\"value\":\"Beans\"}},"
            + "{\"functionId\":\"youhuiquan\",\"title\":{\"value\":\"Coupons\"}},"
            + "{\"functionId\":\"qianbaochaxun\",\"title\":{\"value\":\"My wallet\"}}]}}]}";

    @Rule
    public HostData data = new HostData();

    @Before
    public void answer() throws Exception {
        data.answer("personinfoBusiness", ANSWER);
    }

    @Test
    public void showsTheEntriesAndATapJumps() throws Exception {
        HostActivity page = openPage();
        List<String> texts = ScreenRun.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Credit", "5000.00", "Savings", "Beans", "Coupons", "My wallet")));

        tap(page, R.id.holder_first);
        Intent jump = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, jump.getAction());
        assertEquals("https://example.invalid/wallet/credit", jump.getDataString());
    }

    @Test
    public void aTapClearsATimedRedDotForGoodButKeepsAFixedOne() throws Exception {
        HostActivity page = openPage();
        // Both dots are found inside their own holder, since every slot reuses the id
        // home_wallet_point.
        View credit = page.findViewById(R.id.holder_first).findViewById(R.id.home_wallet_point);
        View savings = page.findViewById(R.id.holder_second).findViewById(R.id.home_wallet_point);
        assertEquals(View.VISIBLE, credit.getVisibility());
        assertEquals(View.VISIBLE, savings.getVisibility());

        // Both taps happen before any check. So a savings dot that stays VISIBLE shows that a
        // redDotType 1 dot survives a tap, not that it was never tapped.
        tap(page, R.id.holder_first);
        tap(page, R.id.holder_second);
        assertEquals(View.GONE, credit.getVisibility());
        assertEquals(View.VISIBLE, savings.getVisibility());
        // A fresh page from the same answer keeps the credit dot GONE, so the tap's effect
        // outlives the tapped view.
        HostActivity again = openPage();
        assertEquals(View.GONE, again.findViewById(R.id.holder_first).findViewById(R.id.home_wallet_point).getVisibility());
    }

    @Test
    public void anEmptyWalletListLeavesTheFloorUnbound() throws Exception {
        // With no entries the holder slots must still be inflated on the page.
        data.answer("personinfoBusiness", "{\"code\":\"0\",\"floors\":[{\"mId\":\"walletIdFloor\",\"refId\":\"wallet_1\",\"data\":{\"walletList\":[]}}]}");
        assertNotNull(openPage().findViewById(R.id.holder_first));
    }

    private static void tap(HostActivity page, int id) {
        HostData.tap(page.findViewById(id));
    }
}
