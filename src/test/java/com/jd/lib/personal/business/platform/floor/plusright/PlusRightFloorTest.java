package com.jd.lib.personal.business.platform.floor.plusright;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.model.entity.plusright.PlusRightDataAdapter;
import com.jd.lib.personal.core.model.entity.plusright.PlusRightFloorEntity;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.weight.personal.base.TypeIdentifier;
import com.weltetia.host.ScreenRun;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The PLUS-rights floor (no template id names it, so it is built as the page's adapter builds a floor): products or safety banners by type. */
@RunWith(RobolectricTestRunner.class)
public class PlusRightFloorTest {
    private BaseActivity activity;
    private PlusRightFloor floor;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().visible().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        floor = new PlusRightFloor(activity, new PersonalFloorData(), "plusright", parent);
        parent.addView(floor.createView());
    }

    @Test
    public void productsShowInARowAndATapJumps() throws Exception {
        show("{\"type\":0,\"extendInfo\":{\"header\":{\"labelName\":\"PLUS rights\"}},"
                + "\"productList\":[{\"productName\":\"Coffee\",\"productText\":\"Weekly\",\"moneySign\":\"$\",\"plusPrice\":\"9.90\","
                + "\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/coffee\"}}]}");
        List<String> texts = ScreenRun.texts(floor.getRootView());
        assertTrue(texts.toString(), texts.containsAll(List.of("PLUS rights", "Coffee", "Weekly", "$9.90")));
        assertEquals(RecyclerView.HORIZONTAL, layout().getOrientation());

        tap(row().findViewById(R.id.recycler_view), 0);
        assertEquals("https://example.invalid/coffee", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anyOtherTypeShowsTheSafetyBannersAndAMissingSideStaysBlank() throws Exception {
        show("{\"type\":2,\"safeBannerInfo\":{\"left\":{\"imgUrl\":\"https://example.invalid/l.png\","
                + "\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/safe\"}}}}");
        assertEquals(RecyclerView.VERTICAL, layout().getOrientation());
        assertEquals(View.INVISIBLE, row().findViewById(R.id.right_banner).getVisibility());

        tap(row(), R.id.left_banner);
        assertEquals("https://example.invalid/safe", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private void show(String data) throws Exception {
        PlusRightFloorEntity entity = new GsonBuilder().registerTypeAdapter(TypeIdentifier.class, new PlusRightDataAdapter()).create()
                .fromJson("{\"mId\":\"plusright\",\"data\":" + data + "}", PlusRightFloorEntity.class);
        floor.bindData(entity);
        floor.onAttachToWindow();
        ScreenRun.settle();
    }

    private RecyclerView list() {
        return floor.getRootView().findViewById(R.id.recycler_view);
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
        View view = parent instanceof RecyclerView ? ((RecyclerView) parent).getChildAt(indexOrId) : parent.findViewById(indexOrId);
        view.performClick();
    }
}
