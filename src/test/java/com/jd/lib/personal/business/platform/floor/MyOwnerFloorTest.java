package com.jd.lib.personal.business.platform.floor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jd.lib.personal.R;
import com.jd.lib.personal.common.ClickGuard;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "my exclusive" strip on the personal tab: its title and tips, and the card manager behind the tips. */
@RunWith(RobolectricTestRunner.class)
public class MyOwnerFloorTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @After
    public void clear() {
        System.clearProperty("personal.dataDir");
        System.clearProperty("personal.pin");
    }

    @Test
    public void showsTitleAndTipsAndTheTipsOpenTheCardManager() throws Exception {
        HostActivity page = open("{\"text\":\"My exclusive\",\"iconUrl\":\"\",\"tips\":\"Manage cards\"}");
        assertTrue(ScreenRun.texts(page.getWindow().getDecorView()).containsAll(java.util.List.of("My exclusive", "Manage cards")));

        while (ClickGuard.isFastClick()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickGuard.WINDOW_MS));
        page.findViewById(R.id.right_container).performClick();
        Intent jump = shadowOf(page).getNextStartedActivity();
        assertEquals("router://JDMyJdModule/showCardManager", jump.getDataString());
    }

    @Test
    public void rowsWithoutTextAreHidden() throws Exception {
        HostActivity page = open("{\"text\":\"\",\"iconUrl\":\"\",\"tips\":\"\"}");
        assertEquals(View.GONE, page.findViewById(R.id.title_container).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.right_container).getVisibility());
    }

    private HostActivity open(String floorData) throws Exception {
        Files.writeString(new File(data.getRoot(), "personinfoBusiness.json").toPath(),
                "{\"code\":\"0\",\"floors\":[{\"mId\":\"myownerfloor_wodezhuanshu\",\"refId\":\"my_1\",\"data\":" + floorData + "}]}");
        System.setProperty("personal.dataDir", data.getRoot().getPath());
        System.setProperty("personal.pin", "1234");
        HostActivity page = Robolectric.buildActivity(HostActivity.class).setup().visible().get();
        ScreenRun.settle();
        return page;
    }
}
