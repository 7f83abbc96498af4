/*
 * Drives ContentFocusActivity under Robolectric, with answers written as files. The rule supplies
 * the folder, and answer() writes the default titles, list and unfollow answers before each test.
 * Each test then opens the screen and changes answers or taps to reach its case. Every test must
 * call open, because close destroys the controller that open stores. The helpers find a tab's page
 * by its titleId argument, tap Unfollow and confirm the dialog, and read a tab's texts in screen
 * order.
 */
package com.jd.lib.contentfocus.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.weltetia.host.ScreenRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The content-focus screen: its tabs, each tab's followed content, unfollowing, and the error pages. */
@RunWith(RobolectricTestRunner.class)
public class ContentFocusActivityTest {
    /**
     * %s takes the titleDisplay value, true or false. The two tabs have the titleIds "" and
     * "shop", which tab() matches.
     */
    private static final String TITLES = "{\"code\":\"0\",\"titleDisplay\":%s,\"titles\":["
            + "{\"titleId\":\"\",\"titleName\":\"All\"},{\"titleId\":\"shop\",\"titleName\":\"Shops\"}]}";
    /**
     * Every tab gets this same list answer. Each row shows an Unfollow text after its title, so
     * the expected texts alternate between title and button.
     */
    private static final String LIST = "{\"code\":\"0\",\"list\":[{\"id\":\"c1\",\"title\":\"Outdoor deals\"},"
            + "{\"id\":\"c2\",\"title\":\"Coffee guide\"}]}";

    /**
     * No pin is given, so the sign-in property stays unset and answers come from the temporary
     * folder.
     */
    @Rule
    public HostData data = new HostData(null, null);
    private ActivityController<ContentFocusActivity> controller;

    @Before
    public void answer() throws Exception {
        data.answer("contentFocusTitles", String.format(TITLES, "true"));
        data.answer("contentFocusList", LIST);
        data.answer("contentUnfollow", "{\"code\":\"0\"}");
    }

    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void showsTheTabsAndTheirContentAndATabTapSwitchesThePage() throws Exception {
        ContentFocusActivity page = open(new Intent().putExtra("contentFocusTitle", "My follows"));
        assertEquals("My follows", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.slide_layout).getVisibility());
        assertEquals(List.of("Outdoor deals", "Unfollow", "Coffee guide", "Unfollow"), texts(tab(page, "")));

        // The strip's first child holds one view per title, in answer order, so index 1 is Shops.
        ViewGroup strip = (ViewGroup) ((ViewGroup) page.findViewById(R.id.recommend_tabs)).getChildAt(0);
        assertEquals("Shops", ((TextView) strip.getChildAt(1)).getText().toString());
        strip.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) page.findViewById(R.id.view_pager_content_focus)).getCurrentItem());
    }

    @Test
    public void contentUnfollowedInOneTabLeavesTheOtherTabsToo() throws Exception {
        ContentFocusActivity page = open(null);
        ViewPager pager = page.findViewById(R.id.view_pager_content_focus);

        unfollow(tab(page, ""), 0);
        assertEquals(List.of("Coffee guide", "Unfollow"), texts(tab(page, "")));
        pager.setCurrentItem(1);
        ScreenRun.settle();
        // LIST is unchanged, so the shop tab can show only c2 only if the unfollow reached it
        // through the page, not through a new answer.
        assertEquals(List.of("Coffee guide", "Unfollow"), texts(tab(page, "shop")));

        unfollow(tab(page, "shop"), 0);
        // With its last row gone the tab shows the empty text, and going back shows the All tab
        // empty as well.
        assertTrue(texts(tab(page, "shop")).contains(page.getString(R.string.content_empty_text)));
        pager.setCurrentItem(0);
        ScreenRun.settle();
        assertEquals(List.of(page.getString(R.string.content_empty_text)), texts(tab(page, "")));
    }

    @Test
    public void aFailedUnfollowKeepsTheContent() throws Exception {
        // Code "1" must count as a failed unfollow, which leaves both rows.
        data.answer("contentUnfollow", "{\"code\":\"1\"}");
        ContentFocusActivity page = open(null);
        unfollow(tab(page, ""), 0);
        assertEquals(List.of("Outdoor deals", "Unfollow", "Coffee guide", "Unfollow"), texts(tab(page, "")));
    }

    @Test
    public void hiddenTitlesGiveOneTabWithoutTheStrip() throws Exception {
        // With titleDisplay false the strip must hide and the pager must hold a single page, the
        // "" tab.
        data.answer("contentFocusTitles", String.format(TITLES, "false"));
        ContentFocusActivity page = open(null);
        assertEquals(View.GONE, page.findViewById(R.id.slide_layout).getVisibility());
        assertEquals(1, ((ViewPager) page.findViewById(R.id.view_pager_content_focus)).getAdapter().getCount());
        assertEquals(List.of("Outdoor deals", "Unfollow", "Coffee guide", "Unfollow"), texts(tab(page, "")));
    }

    @Test
    public void aFailedTitlesRequestShowsTheErrorAndATapRetries() throws Exception {
        // Code "3" must fail the titles request and show the page-wide error instead of the strip.
        data.answer("contentFocusTitles", "{\"code\":\"3\"}");
        ContentFocusActivity page = open(null);
        View error = page.findViewById(R.id.netErrorLayout);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.slide_layout).getVisibility());

        // The good answer is written first, and the tap on the error view then requests it again.
        data.answer("contentFocusTitles", String.format(TITLES, "true"));
        error.performClick();
        ScreenRun.settle();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.slide_layout).getVisibility());
    }

    @Test
    public void aFailedListShowsTheTabsErrorAndATapRetries() throws Exception {
        // Deleting the list file makes that request fail, which must show the error inside the tab
        // rather than the page-wide one.
        data.drop("contentFocusList");
        ContentFocusActivity page = open(null);
        View error = tab(page, "").findViewById(R.id.content_focus_error);
        assertEquals(View.VISIBLE, error.getVisibility());

        data.answer("contentFocusList", LIST);
        error.performClick();
        ScreenRun.settle();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(List.of("Outdoor deals", "Unfollow", "Coffee guide", "Unfollow"), texts(tab(page, "")));
    }

    private ContentFocusActivity open(Intent intent) throws InterruptedException {
        // Stored for close(). start also settles, so the first answers have already arrived.
        controller = HostData.start(ContentFocusActivity.class, intent);
        return controller.get();
    }

    /** The page of the tab with this title id. */
    private static View tab(ContentFocusActivity page, String titleId) {
        // Every fragment must carry arguments. An unknown titleId ends the test with an
        // AssertionError.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (titleId.equals(fragment.getArguments().getString("titleId"))) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + titleId);
    }

    /** Taps Unfollow on the row, confirms, and lets the answer land. */
    private static void unfollow(View tab, int row) throws InterruptedException {
        ViewGroup list = tab.findViewById(R.id.content_focus_list);
        // row is a child index of the list view and counts only the rows it currently holds. The
        // latest dialog is taken to be this unfollow's confirmation.
        list.getChildAt(row).findViewById(R.id.content_focus_item_unfollow).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ScreenRun.settle();
    }

    private static List<String> texts(View tab) {
        // Copied into a List so that assertEquals with List.of compares both order and content.
        List<String> out = new ArrayList<>();
        for (String text : ScreenRun.texts(tab)) {
            out.add(text);
        }
        return out;
    }
}
