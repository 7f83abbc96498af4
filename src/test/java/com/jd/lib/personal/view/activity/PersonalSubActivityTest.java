/*
 * Checks the section page, which is started with a HomeConfig section and an activity id in its
 * intent extras. It lists the section's children as groups, and their children as rows, of an
 * ExpandableListView. section() builds a tree of two groups, and tests change visibility on that
 * tree before open() to check filtering. Red dots are checked per row before and after a tap, and
 * again on a second activity to see that a cleared dot stays cleared.
 */
package com.jd.lib.personal.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.jd.lib.personal.presenter.adapter.PersonalSubAdapter;
import com.jd.lib.personal.presenter.impl.PersonalPresenter;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.host.ScreenRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The section page: the section it is opened with, its groups and rows, red dots and a row's jump. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSubActivityTest {

    @Test
    public void listsTheSectionAndARowTapJumpsAndClearsItsDot() throws Exception {
        // section() builds a new tree on every call, so no test shares its tree with another.
        PersonalSubActivity page = open(section());
        List<String> texts = ScreenRun.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("My activities", "Games", "Lottery", "Check-in", "Coupons", "Coupon centre")));

        ExpandableListView list = page.findViewById(R.id.body_detail_listview);
        // Flat positions count groups and rows together: Games 0, Lottery 1, Check-in 2, Coupons
        // 3, Coupon centre 4.
        View lottery = list.getChildAt(1);
        // Lottery has redDotFlag set and shows its dot. Check-in has a reddotversion but no flag,
        // and shows none.
        assertEquals(View.VISIBLE, lottery.findViewById(R.id.iv_red_point).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.iv_red_point).getVisibility());
        // The tap opens Lottery's mUrl and also hides the dot on that same row view.
        tap(list, 1);
        Intent jump = shadowOf(page).getNextStartedActivity();
        assertEquals("https://example.invalid/lottery", jump.getDataString());
        assertEquals(View.GONE, lottery.findViewById(R.id.iv_red_point).getVisibility());

        // A new page built from a new tree, with the same reddotversion 5, still hides the dot, so
        // the tapped state is kept outside the activity.
        PersonalSubActivity again = open(section());
        View row = ((ExpandableListView) again.findViewById(R.id.body_detail_listview)).getChildAt(1);
        assertEquals(View.GONE, row.findViewById(R.id.iv_red_point).getVisibility());
    }

    @Test
    public void hiddenGroupsAndRowsStayOut() throws Exception {
        HomeConfig parent = section();
        // Hides Check-in, the second row of Games, and the whole Coupons group, so Coupon centre
        // goes too.
        parent.chindItem.get(0).chindItem.get(1).visible = false;
        parent.chindItem.get(1).visible = false;
        PersonalSubActivity page = open(parent);
        List<String> texts = ScreenRun.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Games", "Lottery")));
        assertTrue(texts.toString(), !texts.contains("Check-in") && !texts.contains("Coupons"));

        PersonalSubAdapter adapter = (PersonalSubAdapter) ((ExpandableListView) page.findViewById(R.id.body_detail_listview))
                .getExpandableListAdapter();
        // Hidden items are left out of the adapter's counts, not just hidden on screen: one group
        // with one row.
        assertEquals(1, adapter.getGroupCount());
        assertEquals(1, adapter.getChildrenCount(0));
    }

    @Test
    public void withoutASectionInTheExtrasTheListStaysEmpty() throws Exception {
        // With no intent there is no section extra, and no adapter is set at all.
        PersonalSubActivity page = HostData.start(PersonalSubActivity.class, null).get();
        assertNull(((ExpandableListView) page.findViewById(R.id.body_detail_listview)).getExpandableListAdapter());
    }

    private static PersonalSubActivity open(HomeConfig parent) throws InterruptedException {
        // The section goes in as an extra under KEY_HOME_CONFIG, with myactivity as the activity
        // id.
        Intent intent = new Intent()
                .putExtra(PersonalPresenter.KEY_HOME_CONFIG, parent)
                .putExtra(PersonalPresenter.KEY_ACTIVITY_ID, "myactivity");
        return HostData.start(PersonalSubActivity.class, intent).get();
    }

    /** A tap after the guard's window has passed since any earlier tap. */
    private static void tap(ExpandableListView list, int flatPosition) {
        HostData.waitOutClickGuard();
        // The flat position is passed as the view's position and also as its id.
        list.performItemClick(list.getChildAt(flatPosition), flatPosition, flatPosition);
    }

    private static HomeConfig section() {
        HomeConfig lottery = entry("choujiang", "Lottery");
        lottery.mUrl = "https://example.invalid/lottery";
        lottery.redDotFlag = true;
        lottery.reddotversion = 5;
        HomeConfig checkIn = entry("qiandao", "Check-in");
        checkIn.reddotversion = 9;
        HomeConfig coupons = entry("youhuiquan", "Coupons");
        coupons.chindItem = List.of(entry("lingquan", "Coupon centre"));
        HomeConfig games = entry("youxi", "Games");
        games.chindItem = new ArrayList<>(List.of(lottery, checkIn));
        HomeConfig parent = entry("myjd_huodongliebiao", "My activities");
        parent.chindItem = new ArrayList<>(List.of(games, coupons));
        return parent;
    }

    /**
     * Every entry starts out visible, so a test hides an item by setting visible to false on it.
     */
    private static HomeConfig entry(String functionId, String name) {
        HomeConfig config = new HomeConfig();
        config.functionId = functionId;
        config.lableName = name;
        config.visible = true;
        return config;
    }
}
