package com.jd.lib.personal.business.platform.floor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jd.lib.personal.R;
import com.jd.lib.personal.common.ClickGuard;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet floor on the personal tab: its entries, what a tap does, and the entries' red dots. */
@RunWith(RobolectricTestRunner.class)
public class NewWalletFloorTest {
    private static final String ANSWER = "{\"code\":\"0\",\"floors\":[{\"mId\":\"walletIdFloor\",\"refId\":\"wallet_1\",\"data\":{"
            + "\"walletList\":["
            + "{\"functionId\":\"wodebaitiao\",\"title\":{\"value\":\"Credit\"},\"subtitle\":{\"value\":\"5000.00\"},"
            + "\"redDotType\":2,\"updateRedDotTime\":1700,\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/wallet/credit\"}},"
            + "{\"functionId\":\"xiaojinku\",\"title\":{\"value\":\"Savings\"},\"redDotType\":1},"
            + "{\"functionId\":\"jingdou\",\"title\":{\"value\":\"Beans\"}},"
            + "{\"functionId\":\"youhuiquan\",\"title\":{\"value\":\"Coupons\"}},"
            + "{\"functionId\":\"qianbaochaxun\",\"title\":{\"value\":\"My wallet\"}}]}}]}";

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void answer() throws Exception {
        Files.writeString(new File(data.getRoot(), "personinfoBusiness.json").toPath(), ANSWER);
        System.setProperty("personal.dataDir", data.getRoot().getPath());
        System.setProperty("personal.pin", "1234");
    }

    @After
    public void clear() {
        System.clearProperty("personal.dataDir");
        System.clearProperty("personal.pin");
    }

    @Test
    public void showsTheEntriesAndATapJumps() throws Exception {
        HostActivity page = open();
        List<String> texts = ScreenRun.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Credit", "5000.00", "Savings", "Beans", "Coupons", "My wallet")));

        tap(page, R.id.holder_first);
        Intent jump = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, jump.getAction());
        assertEquals("https://example.invalid/wallet/credit", jump.getDataString());
    }

    @Test
    public void aTapClearsATimedRedDotForGoodButKeepsAFixedOne() throws Exception {
        HostActivity page = open();
        View credit = page.findViewById(R.id.holder_first).findViewById(R.id.home_wallet_point);
        View savings = page.findViewById(R.id.holder_second).findViewById(R.id.home_wallet_point);
        assertEquals(View.VISIBLE, credit.getVisibility());
        assertEquals(View.VISIBLE, savings.getVisibility());

        tap(page, R.id.holder_first);
        tap(page, R.id.holder_second);
        assertEquals(View.GONE, credit.getVisibility());
        assertEquals(View.VISIBLE, savings.getVisibility());
        HostActivity again = open();
        assertEquals(View.GONE, again.findViewById(R.id.holder_first).findViewById(R.id.home_wallet_point).getVisibility());
    }

    private static HostActivity open() throws InterruptedException {
        HostActivity page = Robolectric.buildActivity(HostActivity.class).setup().visible().get();
        ScreenRun.settle();
        return page;
    }

    /** A tap after the guard's window has passed since any earlier tap. */
    private static void tap(HostActivity page, int id) {
        while (ClickGuard.isFastClick()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickGuard.WINDOW_MS));
        page.findViewById(id).performClick();
    }
}
