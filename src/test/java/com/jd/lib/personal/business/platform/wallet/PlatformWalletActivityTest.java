/*
 * Checks the wallet page, built from the floors of a getMyWalletInfo answer: notice, account,
 * credit, services and functions. answer() wraps a list of floors in that answer, and open()
 * starts a fresh PlatformWalletActivity, so each open() reads the answer given last. A test that
 * never calls answer() sees the load fail. The notice test relies on a dismissal lasting from one
 * activity to the next within a test. encrypt() makes the account nodes in the encrypted form that
 * the page has to decode.
 */
package com.jd.lib.personal.business.platform.wallet;

import static com.jd.lib.personal.HostData.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.host.ScreenRun;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The "my wallet" page: its floors from getMyWalletInfo, a tap, the notice rule, the error view with retry, encrypted nodes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PlatformWalletActivityTest {
    /**
     * A single notice node with a red dot. The notice test raises its updateRedDotTime from 1700
     * to 1800 to make a newer notice.
     */
    private static final String NOTICE = "{\"mId\":\"tongzhi\",\"data\":{\"nodes\":[{\"functionId\":\"notice\",\"title\":\"Bill due\","
            + "\"showRedDot\":1,\"updateRedDotTime\":1700}]}}";
    /**
     * Kept as a separate constant so the same nodes can be sent either plain or encrypted.
     */
    private static final String ACCOUNT_NODES = "[{\"functionId\":\"yue\",\"title\":{\"value\":\"Balance\"},\"value\":\"86.20\","
            + "\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/wallet/balance\"}}]";
    /**
     * The credit floor comes with isOpenBaitiao false and a buttontitle, and the first test
     * expects that button text, Activate, on screen.
     */
    private static final String FLOORS = NOTICE + ","
            + "{\"mId\":\"zhanghu\",\"data\":{\"nodes\":" + ACCOUNT_NODES + "}},"
            + "{\"mId\":\"baitiao\",\"data\":{\"isOpenBaitiao\":false,\"nodes\":[{\"functionId\":\"baitiaojihuo\","
            + "\"title\":{\"value\":\"Credit line\"},\"buttontitle\":{\"value\":\"Activate\"}}]}},"
            + "{\"mId\":\"fuwu\",\"data\":{\"title\":\"Services\",\"nodes\":[{\"functionId\":\"cards\",\"title\":{\"value\":\"Cards\"}}]}},"
            + "{\"mId\":\"gongneng\",\"data\":{\"nodes\":[{\"functionId\":\"paycode\",\"title\":{\"value\":\"Pay code\"}}]}}";

    @Rule
    public HostData data = new HostData();

    @Test
    public void showsTheFloorsAndATapJumps() throws Exception {
        answer(FLOORS);
        PlatformWalletActivity page = open();
        List<String> texts = ScreenRun.texts(page.getWindow().getDecorView());
        // "My wallet" is not in the answer, so it comes from the page itself.
        assertTrue(texts.toString(), texts.containsAll(List.of("My wallet", "Bill due", "86.20", "Balance", "Credit line", "Activate", "Services", "Cards", "Pay code")));

        // Child 0 of the account container is the balance node.
        tap(((ViewGroup) page.findViewById(R.id.wallet_count_container)).getChildAt(0));
        Intent jump = shadowOf(page).getNextStartedActivity();
        // The jump is an ACTION_VIEW intent whose data is the node's jumpUrl.
        assertEquals(Intent.ACTION_VIEW, jump.getAction());
        assertEquals("https://example.invalid/wallet/balance", jump.getDataString());
    }

    @Test
    public void aClosedNoticeStaysAwayUntilANewerOne() throws Exception {
        answer(FLOORS);
        PlatformWalletActivity page = open();
        ViewGroup notice = page.findViewById(R.id.common_notify_view);
        // Child 1 of the notice view is clicked as its close control. Idling one second of
        // main-looper time lets work the close posted with a delay run before the check.
        notice.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ScreenRun.texts(page.getWindow().getDecorView()).contains("Bill due"));

        // A fresh page with the same answer still hides the notice, so the close outlived the
        // activity.
        assertFalse(ScreenRun.texts(open().getWindow().getDecorView()).contains("Bill due"));
        // Only updateRedDotTime changes, from 1700 to 1800, and that alone brings the notice back.
        answer(FLOORS.replace("1700", "1800"));
        assertTrue(ScreenRun.texts(open().getWindow().getDecorView()).contains("Bill due"));
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetryLoadsThePage() throws Exception {
        // No getMyWalletInfo answer has been given here, so the first load fails.
        PlatformWalletActivity page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.mywallet_error_layout).getVisibility());
        // While the error view shows, the list is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.wallet_recyclerview).getVisibility());

        answer(FLOORS);
        // The answer is given before the retry button is clicked, so the reload started by the
        // click gets it; settle lets that reload finish.
        page.findViewById(R.id.jd_tip_button).performClick();
        ScreenRun.settle();
        assertEquals(View.GONE, page.findViewById(R.id.mywallet_error_layout).getVisibility());
        assertTrue(ScreenRun.texts(page.getWindow().getDecorView()).contains("86.20"));
    }

    @Test
    public void encryptedAccountNodesAreDecrypted() throws Exception {
        // With enc set to 1, nodes is a Base64 string of the encrypted JSON array instead of an
        // array.
        answer("{\"mId\":\"zhanghu\",\"data\":{\"enc\":1,\"nodes\":\"" + encrypt(ACCOUNT_NODES) + "\"}}");
        assertTrue(ScreenRun.texts(open().getWindow().getDecorView()).contains("86.20"));
    }

    @Test
    public void aBannerWithoutNodesKeepsThePage() throws Exception {
        // A banner floor with an empty nodes list comes first, and the floors after it must still
        // be shown.
        answer("{\"mId\":\"banner\",\"data\":{\"nodes\":[]}}," + FLOORS);
        assertTrue(ScreenRun.texts(open().getWindow().getDecorView()).contains("86.20"));
    }

    private void answer(String floors) throws Exception {
        data.answer("getMyWalletInfo", "{\"code\":\"0\",\"floors\":[" + floors + "]}");
    }

    /**
     * Triple DES in ECB mode with PKCS5 padding, keyed from the UTF-8 bytes of DesCommonUtils.key.
     * The result is Base64 without line breaks so it fits in one JSON string, and the test passes
     * only if the page decodes it the same way.
     */
    private static String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(DesCommonUtils.key.getBytes(StandardCharsets.UTF_8))));
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    private static PlatformWalletActivity open() throws InterruptedException {
        return HostData.start(PlatformWalletActivity.class, null).get();
    }
}
