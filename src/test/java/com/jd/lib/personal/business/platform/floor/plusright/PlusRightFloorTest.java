/*
 * Checks the rights floor on the personal tab, whose data type picks either a horizontal row of
 * products or a vertical list of safety banners. Each test first calls show() with the floor's
 * data, which wraps it in a personinfoBusiness answer and opens the page. After that, list(),
 * layout() and row() read the floor's list, so show() must run before them. Taps go through tap(),
 * which waits out the click guard before clicking.
 */
package com.jd.lib.personal.business.platform.floor.plusright;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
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

/** The PLUS-rights floor on the personal tab: products or safety banners by type. */
@RunWith(RobolectricTestRunner.class)
public class PlusRightFloorTest {
    @Rule
    public HostData data = new HostData();
    private HostActivity page;

    @Test
    public void productsShowInARowAndATapJumps() throws Exception {
        // Type 0 picks the products layout. The price is expected as moneySign and plusPrice
        // joined into one text, $9.90.
        show("{\"type\":0,\"extendInfo\":{\"header\":{\"labelName\":\"PLUS rights\"}},"
                + "\"productList\":[{\"productName\":\"Coffee\",\"productText\":\"Weekly\",\"moneySign\":\"$\",\"plusPrice\":\"9.90\","
                + "\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/coffee\"}}]}");
        List<String> texts = ScreenRun.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("PLUS rights", "Coffee", "Weekly", "$9.90")));
        // The list's orientation shows which layout the type chose: horizontal for products,
        // vertical for banners.
        assertEquals(RecyclerView.HORIZONTAL, layout().getOrientation());

        // Row 0 holds its own recycler_view of products, and child 0 of that list is the coffee
        // product.
        tap(row().findViewById(R.id.recycler_view), 0);
        assertEquals("https://example.invalid/coffee", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void anyOtherTypeShowsTheSafetyBannersAndAMissingSideStaysBlank() throws Exception {
        // Type 2 takes the banner branch, and only the left banner is given.
        show("{\"type\":2,\"safeBannerInfo\":{\"left\":{\"imgUrl\":\"https://example.invalid/l.png\","
                + "\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/safe\"}}}}");
        assertEquals(RecyclerView.VERTICAL, layout().getOrientation());
        // The missing right banner is INVISIBLE rather than GONE, so it still takes its space in
        // the row.
        assertEquals(View.INVISIBLE, row().findViewById(R.id.right_banner).getVisibility());

        tap(row(), R.id.left_banner);
        assertEquals("https://example.invalid/safe", shadowOf(page).getNextStartedActivity().getDataString());
    }

    private void show(String floorData) throws Exception {
        data.answer("personinfoBusiness", "{\"code\":\"0\",\"floors\":[{\"mId\":\"plusRightFloor\",\"data\":" + floorData + "}]}");
        page = HostData.openPage();
    }

    private RecyclerView list() {
        // findViewById searches depth first, so the floor's outer list is found before the product
        // row's inner recycler_view, which sits below it.
        return page.findViewById(R.id.recycler_view);
    }

    private LinearLayoutManager layout() {
        return (LinearLayoutManager) list().getLayoutManager();
    }

    private View row() {
        return list().getChildAt(0);
    }

    /** A tap, after the guard's window, on a child of a list (index) or a view of a row (id). */
    private static void tap(View parent, int indexOrId) {
        HostData.waitOutClickGuard();
        // The same int is read as a child index when parent is a RecyclerView and as a view id
        // otherwise. For example, tap(list, 0) picks child 0, while tap(row(), R.id.left_banner)
        // looks the view up by id.
        View view = parent instanceof RecyclerView ? ((RecyclerView) parent).getChildAt(indexOrId) : parent.findViewById(indexOrId);
        view.performClick();
    }
}
