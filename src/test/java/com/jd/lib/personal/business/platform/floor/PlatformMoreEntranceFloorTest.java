/*
 * Registers a verticalModule floor with two nodes before each test and opens the page. Each
 * entrance is found by its position among the children of more_entrance_recyclerview. The tests
 * check the header and node texts, what a tap starts when signed in or out, and whether the second
 * node's red dot stays cleared on a new page.
 */
package com.jd.lib.personal.business.platform.floor;

import static com.jd.lib.personal.HostData.openPage;
import static com.jd.lib.personal.HostData.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.jd.lib.personal.view.view.MoreToolsItem;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The entrances card on the personal tab: its grid, what a tap on an entrance does, and its red dot. */
@RunWith(RobolectricTestRunner.class)
public class PlatformMoreEntranceFloorTest {
    /**
     * The first node has only a jump link. The second adds a subtitle, showRedDot 1 and
     * updateRedDotTime 1700, and it is the dot the red-dot test clears.
     */
    private static final String ANSWER = "{\"code\":\"0\",\"floors\":[{\"mId\":\"verticalModule\",\"refId\":\"tools_1\",\"data\":{"
            + "\"extendInfo\":{\"header\":{\"labelName\":\"More services\"}},\"nodes\":["
            + "{\"functionId\":\"kefu\",\"title\":{\"value\":\"Service\"},\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/service\"}},"
            + "{\"functionId\":\"dizhi\",\"title\":{\"value\":\"Addresses\"},\"subtitle\":{\"value\":\"New\"},\"showRedDot\":1,"
            + "\"updateRedDotTime\":1700,\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/addresses\"}}]}}]}";

    @Rule
    public HostData data = new HostData();

    @Before
    public void answer() throws Exception {
        data.answer("personinfoBusiness", ANSWER);
    }

    @Test
    public void showsTheEntrancesAndATapJumps() throws Exception {
        HostActivity page = openPage();
        List<String> texts = ScreenRun.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("More services", "Service", "Addresses", "New")));

        tap(entrance(page, 0));
        Intent jump = shadowOf(page).getNextStartedActivity();
        assertEquals("https://example.invalid/service", jump.getDataString());
    }

    @Test
    public void signedOutATapAsksForLogin() throws Exception {
        // An empty pin means signed out, so the tap starts the login action instead of the service
        // link.
        HostData.signIn("");
        HostActivity page = openPage();
        tap(entrance(page, 0));
        assertEquals("com.weltetia.action.LOGIN", shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void aTapClearsTheRedDotUntilANewerOneComes() throws Exception {
        View addresses = entrance(openPage(), 1);
        // The dot belongs to the MoreToolsItem with id more_item inside the entrance, not to the
        // entrance view itself.
        MoreToolsItem item = addresses.findViewById(R.id.more_item);
        assertEquals(View.VISIBLE, item.redPoint.getVisibility());

        tap(addresses);
        assertEquals(View.GONE, item.redPoint.getVisibility());
        // Same answer and same updateRedDotTime 1700, so the new page must still hide the dot.
        MoreToolsItem again = entrance(openPage(), 1).findViewById(R.id.more_item);
        assertEquals(View.GONE, again.redPoint.getVisibility());
    }

    /**
     * getChildAt indexes attached children only, so index must be below the number of entrances
     * laid out; otherwise it returns null.
     */
    private static View entrance(HostActivity page, int index) {
        RecyclerView list = page.findViewById(R.id.more_entrance_recyclerview);
        return list.getChildAt(index);
    }
}
