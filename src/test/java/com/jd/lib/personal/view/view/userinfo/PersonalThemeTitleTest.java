/*
 * Opens the personal page on the sample data through openPage and taps the title bar's controls.
 * Each tap is checked by the data string, or the action, of the next started activity. The second
 * test scrolls the list until the title bar's avatar_view shows. It then repeats the scroll signed
 * out, where the same tap starts the sign-in action instead of the account page.
 */
package com.jd.lib.personal.view.view.userinfo;

import static com.jd.lib.personal.HostData.openPage;
import static com.jd.lib.personal.HostData.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.jd.lib.personal.view.view.PullToRefreshView.PersonalHomeRecyclerview;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The title bar's settings, message and avatar taps, and its avatar once scrolled (signed out: sign-in), as the page joins them. */
@RunWith(RobolectricTestRunner.class)
public class PersonalThemeTitleTest {
    @Rule
    public HostData data = HostData.sample();

    @Test
    public void settingsMessageAndAvatarTapsOpenTheirPages() throws Exception {
        HostActivity page = openPage();
        View title = page.findViewById(R.id.title_bar);
        ShadowActivity shadow = shadowOf(page);

        View settingDot = title.findViewById(R.id.personal_redpointIcon);
        // The sample state starts with the settings dot shown.
        assertEquals(View.VISIBLE, settingDot.getVisibility());
        title.findViewById(R.id.personal_redpoint_layout).performClick();
        assertEquals("router://JDMyJdModule/showSetting", shadow.getNextStartedActivity().getDataString());
        // Opening settings also hides the dot and reports MyJD_Setting.
        assertEquals(View.GONE, settingDot.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("JDMtaUtils").stream().anyMatch(l -> l.msg.contains("event=MyJD_Setting")));

        ((ViewGroup) title.findViewById(R.id.personal_rightLayout)).getChildAt(0).performClick();
        // The tap above reaches the message entry only as child 0 of personal_rightLayout, so
        // reordering that layout's children changes what it opens.
        assertEquals("router://JDMyJdModule/showMessageCenter", shadow.getNextStartedActivity().getDataString());

        title.findViewById(R.id.home_title_avatar).performClick();
        assertEquals("https://example.invalid/account", shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void scrolledTheTitleShowsTheAvatarAndItsTapOpensTheAccountOrSignIn() throws Exception {
        HostActivity page = openPage();
        View avatar = page.findViewById(R.id.title_bar).findViewById(R.id.avatar_view);
        assertFalse(avatar.isShown());
        ((PersonalHomeRecyclerview) page.findViewById(R.id.personal_home_recycler_view)).getRefreshableView().scrollBy(0, 400);
        // The avatar is hidden at the top and shows once the list has scrolled 400 pixels.
        ScreenRun.settle();
        assertTrue(avatar.isShown());
        tap(avatar.findViewById(R.id.user_img_view_new));
        assertEquals("https://example.invalid/account", shadowOf(page).getNextStartedActivity().getDataString());

        HostData.signIn("");
        // The page is opened again after signing out, so it is built in the signed-out state.
        page = openPage();
        ((PersonalHomeRecyclerview) page.findViewById(R.id.personal_home_recycler_view)).getRefreshableView().scrollBy(0, 4000);
        // The signed-out page is scrolled 4000 pixels before its avatar is checked.
        ScreenRun.settle();
        // The avatar is looked up again because page is now a new activity.
        avatar = page.findViewById(R.id.title_bar).findViewById(R.id.avatar_view);
        assertTrue(avatar.isShown());
        tap(avatar.findViewById(R.id.user_img_view_new));
        // Sign-in is checked by the intent's action, since it is not started with a data URL.
        assertEquals(LoginUserHelper.ACTION_LOGIN, shadowOf(page).getNextStartedActivity().getAction());
    }
}
