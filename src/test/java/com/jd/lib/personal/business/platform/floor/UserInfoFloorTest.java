/*
 * Opens the page with HostData.SAMPLE as the answer, once signed in with pin 1234 and once signed
 * out. The signed-in test reads the header texts and taps the avatar and the first attention item.
 * It then reopens the page to check that the red-dot tap was kept. open always signs in before it
 * opens, and tap moves the clock forward before each click.
 */
package com.jd.lib.personal.business.platform.floor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/** The header floor of the sample answer, signed in and signed out. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFloorTest {
    @Rule
    public HostData data = new HostData(HostData.SAMPLE, null);

    static HostActivity open(String pin) throws Exception {
        HostData.signIn(pin);
        return HostData.openPage();
    }

    /** A tap past the repeat-tap window of any earlier tap in this JVM. */
    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        view.performClick();
    }

    @Test
    public void signedInShowsUserAndAttentionAndTapsOpenTheAccountAndClearTheRedDot() throws Exception {
        HostActivity page = open("1234");
        List<String> texts = ScreenRun.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Sample Shopper", "Credit 750", "12", "Shops", "34", "Products")));
        // Signed in, the login prompt string must not appear anywhere on the page.
        assertFalse(texts.contains(page.getString(R.string.personal_info_login)));

        // The avatar is looked up under root_layout_new, so the id resolves inside that header
        // layout.
        tap(page.findViewById(R.id.root_layout_new).findViewById(R.id.user_img_view_new));
        assertEquals("https://example.invalid/account", shadowOf(page).getNextStartedActivity().getDataString());
        // The avatar tap must also log a MyJD_Avatar event tagged with pageId MyJD_Main.
        assertTrue(ShadowLog.getLogsForTag("JDMtaUtils").stream().anyMatch(l -> l.msg.contains("event=MyJD_Avatar") && l.msg.contains("pageId=MyJD_Main")));

        // The first child of attention_view is the Shops item, which has its own red_point.
        View shops = ((ViewGroup) page.findViewById(R.id.attention_view)).getChildAt(0);
        assertEquals(View.VISIBLE, shops.findViewById(R.id.red_point).getVisibility());
        tap(shops);
        assertEquals(View.GONE, shops.findViewById(R.id.red_point).getVisibility());
        // the tap's time is kept, so the next showing of the same answer has no dot
        shops = ((ViewGroup) open("1234").findViewById(R.id.attention_view)).getChildAt(0);
        assertEquals(View.GONE, shops.findViewById(R.id.red_point).getVisibility());
    }

    @Test
    public void signedOutTheLoginAreaAsksForSignIn() throws Exception {
        HostActivity page = open("");
        List<String> texts = ScreenRun.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.personal_info_login)));
        assertFalse(texts.contains("Sample Shopper"));

        // Signed out, a click on this view starts LoginUserHelper.ACTION_LOGIN rather than opening
        // the account page.
        page.findViewById(R.id.personal_user_info_root_draweeview_new).performClick();
        assertEquals(LoginUserHelper.ACTION_LOGIN, shadowOf(page).getNextStartedActivity().getAction());
    }
}
