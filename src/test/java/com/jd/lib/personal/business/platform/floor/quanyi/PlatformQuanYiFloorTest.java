/*
 * Checks the benefits card on the personal tab. Style 1 shows a benefit beside a product list with
 * a "more" bar, and style 2 shows two benefits with no bar. open() builds an npcard_quanyi floor
 * from the given style and contentInfo, adding a fixed notice and footer, answers
 * personinfoBusiness with it and opens the page. Items are read from the refreshable view inside
 * the card's QuanYiRecyclerView, where the children sit in display order.
 */
package com.jd.lib.personal.business.platform.floor.quanyi;

import static com.jd.lib.personal.HostData.openPage;
import static com.jd.lib.personal.HostData.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.floor.quanyi.view.QuanYiRecyclerView;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The benefits card on the personal tab: the layout its style picks, and where its items and "more" lead. */
@RunWith(RobolectricTestRunner.class)
public class PlatformQuanYiFloorTest {
    /**
     * A benefit of contentType 1 that both tests use as the left side, with its own jumpUrl.
     */
    private static final String SHIPPING = "{\"contentType\":\"1\",\"title\":\"Free shipping\",\"subTitle\":\"3 left\","
            + "\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/shipping\"}}";

    @Rule
    public HostData data = new HostData();

    @Test
    public void benefitWithProductsShowsThemAndAProductAndMoreJump() throws Exception {
        // Style 1 with a right side of type 0 that carries a goodsList of one product and a more
        // link.
        HostActivity page = open("1", "\"left\":" + SHIPPING + ",\"right\":{\"type\":\"0\",\"goodsList\":["
                + "{\"skuId\":\"100\",\"name\":\"Tea set\",\"price\":\"29.90\",\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/item/100\"}}],"
                + "\"more\":{\"text\":\"More\",\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/goods\"}}}");
        List<String> texts = ScreenRun.texts(page.getWindow().getDecorView());
        // The notice, both benefit texts, the product name and price, the more text and the footer
        // all have to appear.
        assertTrue(texts.toString(), texts.containsAll(List.of("Expiring soon", "Free shipping", "3 left", "Tea set", "29.90", "More", "All benefits")));

        // Child 1 of the item list is the tea set product, so tapping it opens that product's
        // item/100 jumpUrl.
        tap(item(page, 1));
        assertEquals("https://example.invalid/item/100", shadowOf(page).getNextStartedActivity().getDataString());
        tap(page.findViewById(R.id.more_product_layout));
        assertEquals("https://example.invalid/goods", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void twoBenefitsSitApartWithoutTheMoreBar() throws Exception {
        // Style 2 with a second benefit, of contentType 3, on the right instead of goods.
        HostActivity page = open("2", "\"left\":" + SHIPPING + ",\"right\":{\"contentType\":\"3\",\"title\":\"Savings\"}");
        RecyclerView list = ((QuanYiRecyclerView) page.findViewById(R.id.quanyi_recyclerview)).getRefreshableView();
        // Two benefits make three items. The middle one, child 1, carries no text and sits between
        // them, and the right benefit is child 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(ScreenRun.texts(list.getChildAt(1)).isEmpty());
        assertTrue(ScreenRun.texts(list.getChildAt(2)).contains("Savings"));
        // Without goods, the more bar is GONE and its text appears nowhere on the page.
        assertEquals(View.GONE, page.findViewById(R.id.more_product_layout).getVisibility());
        assertFalse(ScreenRun.texts(page.getWindow().getDecorView()).contains("More"));
    }

    private HostActivity open(String style, String contentInfo) throws Exception {
        // The refId, the notice and the footer are the same in every test; only the style and
        // contentInfo change.
        data.answer("personinfoBusiness", "{\"code\":\"0\",\"floors\":[{\"mId\":\"npcard_quanyi\",\"refId\":\"quanyi_1\",\"data\":{\"bizData\":{\"style\":\"" + style + "\","
                        + "\"noticeInfo\":{\"text\":\"Expiring soon\"},\"contentInfo\":{" + contentInfo + "}},"
                        + "\"extendInfo\":{\"footer\":{\"text\":\"All benefits\",\"jumpUrl\":\"https://example.invalid/benefits\"}}}}]}");
        return openPage();
    }

    private static View item(HostActivity page, int index) {
        // getRefreshableView gives the inner RecyclerView whose children are the card's items.
        return ((QuanYiRecyclerView) page.findViewById(R.id.quanyi_recyclerview)).getRefreshableView().getChildAt(index);
    }
}
