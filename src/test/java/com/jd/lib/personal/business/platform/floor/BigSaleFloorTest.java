package com.jd.lib.personal.business.platform.floor;

import static com.jd.lib.personal.HostData.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.model.entity.BigSaleFloorEntity;
import com.weltetia.common.BaseActivity;
import com.weltetia.host.ScreenRun;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The big-sale floor (no template id names it, so it is built as the page's adapter builds a floor): header, "more", items, background. */
@RunWith(RobolectricTestRunner.class)
public class BigSaleFloorTest {
    private static final String HEADER = "\"extendInfo\":{\"header\":{\"labelName\":\"Big sale\",\"labelColor\":\"#FF0000\","
            + "\"rightIconText4\":{\"text\":\"More deals\",\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/sale\"}}}},";
    private static final String NODES = "\"nodes\":[{\"title\":\"Tea\",\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/tea\"}},"
            + "{\"title\":\"Rice\"}]";

    @Rule
    public HostData data = HostData.sample();
    private BaseActivity activity;
    private BigSaleFloor floor;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().visible().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        floor = new BigSaleFloor(activity, new PersonalFloorData(), "bigsale", parent);
        parent.addView(floor.createView());
    }

    @Test
    public void showsHeaderAndItemsAndMoreAndAnItemJump() throws Exception {
        show("{" + HEADER + NODES + "}");
        assertTrue(ScreenRun.texts(floor.getRootView()).containsAll(List.of("Big sale", "More deals", "Tea", "Rice")));

        tap(floor.getRootView().findViewById(R.id.card_more_entry));
        assertEquals("https://example.invalid/sale", shadowOf(activity).getNextStartedActivity().getDataString());
        tap(((RecyclerView) floor.getRootView().findViewById(R.id.recycler_view)).getChildAt(0));
        assertEquals("https://example.invalid/tea", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void signedOutTheMoreLinkAsksForLogin() throws Exception {
        HostData.signIn("");
        show("{" + HEADER + NODES + "}");
        tap(floor.getRootView().findViewById(R.id.card_more_entry));
        assertEquals("com.weltetia.action.LOGIN", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void headerAndMoreHideWithoutDataAndAColourBackgroundIsPainted() throws Exception {
        show("{\"extendInfo\":{\"header\":{\"labelName\":\"Big sale\"}},\"commonInfo\":{\"backGround\":{\"type\":\"1\",\"value\":\"#00FF00\"}}," + NODES + "}");
        assertEquals(View.GONE, floor.getRootView().findViewById(R.id.card_right_container).getVisibility());
        assertEquals(0xFF00FF00, ((ColorDrawable) floor.getRootView().findViewById(R.id.floor_background).getBackground()).getColor());

        show("{" + NODES + "}");
        assertEquals(View.INVISIBLE, floor.getRootView().findViewById(R.id.header_container).getVisibility());
    }

    private void show(String data) throws Exception {
        floor.bindData(new Gson().fromJson("{\"mId\":\"bigsale\",\"data\":" + data + "}", BigSaleFloorEntity.class));
        floor.onAttachToWindow();
        ScreenRun.settle();
    }
}
