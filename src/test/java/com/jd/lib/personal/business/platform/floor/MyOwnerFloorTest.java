/*
 * Checks the floor with mId myownerfloor_wodezhuanshu by registering a one-floor
 * personinfoBusiness answer on the HostData rule and opening the page. Each test builds its floor
 * data through open. It then reads the rendered texts and the visibility of the title and right
 * containers, or the activity a tap starts.
 */
package com.jd.lib.personal.business.platform.floor;

import static com.jd.lib.personal.HostData.openPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "my exclusive" strip on the personal tab: its title and tips, and the card manager behind the tips. */
@RunWith(RobolectricTestRunner.class)
public class MyOwnerFloorTest {

    @Rule
    public HostData data = new HostData();

    @Test
    public void showsTitleAndTipsAndTheTipsOpenTheCardManager() throws Exception {
        // The empty iconUrl leaves only the two text fields to check, and both strings must appear
        // somewhere in the decor view's text list.
        HostActivity page = open("{\"text\":\"My exclusive\",\"iconUrl\":\"\",\"tips\":\"Manage cards\"}");
        assertTrue(ScreenRun.texts(page.getWindow().getDecorView()).containsAll(java.util.List.of("My exclusive", "Manage cards")));

        HostData.tap(page.findViewById(R.id.right_container));
        Intent jump = shadowOf(page).getNextStartedActivity();
        // The tips tap leads to a router link, not to a web URL taken from the answer.
        assertEquals("router://JDMyJdModule/showCardManager", jump.getDataString());
    }

    @Test
    public void rowsWithoutTextAreHidden() throws Exception {
        // With text and tips both empty, each container is expected to be GONE rather than shown
        // blank.
        HostActivity page = open("{\"text\":\"\",\"iconUrl\":\"\",\"tips\":\"\"}");
        assertEquals(View.GONE, page.findViewById(R.id.title_container).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.right_container).getVisibility());
    }

    private HostActivity open(String floorData) throws Exception {
        // floorData is spliced in unescaped as the floor's data value, so callers must pass a
        // well-formed JSON object.
        data.answer("personinfoBusiness", "{\"code\":\"0\",\"floors\":[{\"mId\":\"myownerfloor_wodezhuanshu\",\"refId\":\"my_1\",\"data\":" + floorData + "}]}");
        return openPage();
    }
}
