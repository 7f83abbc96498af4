/*
 * Serves the personal tab one bigSaleFloor inside the personinfoBusiness answer, then checks what
 * it draws and where taps go. show writes the floor data and opens the host page. answer on its
 * own rewrites the data for a reload, which a double-tap on the tab triggers. Taps go through
 * HostData.tap, so ClickGuard never swallows one.
 */
package com.jd.lib.personal.business.platform.floor;

import static com.jd.lib.personal.HostData.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The big-sale floor on the personal tab: header, "more", items, background. */
@RunWith(RobolectricTestRunner.class)
public class BigSaleFloorTest {
    /**
     * The header's label and its more entry, whose jump URL the more tap must open.
     */
    private static final String HEADER = "\"extendInfo\":{\"header\":{\"labelName\":\"Big sale\",\"labelColor\":\"#FF0000\","
            + "\"rightIconText4\":{\"text\":\"More deals\",\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/sale\"}}}},";
    /**
     * Two items, of which only Tea has a jump, and Tea is the one tapped.
     */
    private static final String NODES = "\"nodes\":[{\"title\":\"Tea\",\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/tea\"}},"
            + "{\"title\":\"Rice\"}]";

    /**
     * Signed in with pin 1234, with answers from the temporary folder.
     */
    @Rule
    public HostData data = new HostData();

    @Test
    public void showsHeaderAndItemsAndMoreAndAnItemJump() throws Exception {
        HostActivity page = show("{" + HEADER + NODES + "}");
        assertTrue(ScreenRun.texts(page.getWindow().getDecorView()).containsAll(List.of("Big sale", "More deals", "Tea", "Rice")));

        tap(page.findViewById(R.id.card_more_entry));
        assertEquals("https://example.invalid/sale", shadowOf(page).getNextStartedActivity().getDataString());
        // Scoped to flRoot because other floors use the same recycler_view id. Child 0 is Tea.
        tap(((RecyclerView) page.findViewById(R.id.flRoot).findViewById(R.id.recycler_view)).getChildAt(0));
        assertEquals("https://example.invalid/tea", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void signedOutTheMoreLinkAsksForLogin() throws Exception {
        // The empty pin signs out after the rule has signed in.
        HostData.signIn("");
        HostActivity page = show("{" + HEADER + NODES + "}");
        tap(page.findViewById(R.id.card_more_entry));
        assertEquals("com.weltetia.action.LOGIN", shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void headerAndMoreHideWithoutDataAndAColourBackgroundIsPainted() throws Exception {
        // With no rightIconText4 the more area must hide, and the type 1 background must paint its
        // value as a plain colour.
        HostActivity page = show("{\"extendInfo\":{\"header\":{\"labelName\":\"Big sale\"}},\"commonInfo\":{\"backGround\":{\"type\":\"1\",\"value\":\"#00FF00\"}}," + NODES + "}");
        assertEquals(View.GONE, page.findViewById(R.id.card_right_container).getVisibility());
        // #00FF00 is read as the opaque ARGB value 0xFF00FF00.
        assertEquals(0xFF00FF00, ((ColorDrawable) page.findViewById(R.id.floor_background).getBackground()).getColor());

        // A reload without extendInfo must hide the header but keep its space, which is why the
        // check is INVISIBLE and not GONE.
        answer("{" + NODES + "}");
        page.getPersonalTab().onTabDoubleClick();
        ScreenRun.settle();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.header_container).getVisibility());
    }

    private HostActivity show(String floorData) throws Exception {
        answer(floorData);
        return HostData.openPage();
    }

    private void answer(String floorData) throws Exception {
        // Wraps the floor data in a code "0" answer with mId bigSaleFloor, as the only floor on
        // the page.
        data.answer("personinfoBusiness", "{\"code\":\"0\",\"floors\":[{\"mId\":\"bigSaleFloor\",\"data\":" + floorData + "}]}");
    }
}
