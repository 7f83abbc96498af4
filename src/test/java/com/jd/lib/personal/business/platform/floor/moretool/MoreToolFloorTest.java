/*
 * Checks the tools floor of the personal tab using one page answer that holds two blocks of tools.
 * It checks the order the titles are laid out in, where a tap leads, and the exposure report
 * written when the page is paused. open() gives the personinfoBusiness answer before starting the
 * host activity, so both tests find the floor already built. Exposures are read back from the
 * shadow log and filtered by their event id.
 */
package com.jd.lib.personal.business.platform.floor.moretool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The tools strip on the personal tab: its blocks of two rows side by side, a tap, the exposure on leaving. */
@RunWith(RobolectricTestRunner.class)
public class MoreToolFloorTest {
    /**
     * Two blocks in nodes: four tools, then two. Each tool gets its id as functionId,
     * expoJsonParam and the tail of its jumpUrl.
     */
    private static final String ANSWER = "{\"code\":\"0\",\"floors\":[{\"mId\":\"moreToolFloor\",\"data\":{\"nodes\":[["
            + tool("scan", "Scan") + "," + tool("repair", "Repairs") + "," + tool("recycle", "Recycle") + "," + tool("receipts", "Receipts")
            + "],[" + tool("install", "Install") + "," + tool("rental", "Rental") + "]],"
            + "\"expoMta\":{\"eventId\":\"MyJD_MoreToolExpo\",\"pageId\":\"MyJD_Main\"}}}]}";

    @Rule
    public HostData data = new HostData();
    private ActivityController<HostActivity> controller;

    @Before
    public void open() throws Exception {
        // Given before start(), so the page's first load of personinfoBusiness already gets this
        // floor.
        data.answer("personinfoBusiness", ANSWER);
        controller = HostData.start(HostActivity.class, null);
    }

    @Test
    public void showsTheBlocksSideBySideAndATapJumps() {
        HostActivity page = controller.get();
        List<String> texts = ScreenRun.texts(page.findViewById(R.id.root_container), true);
        // The expected order reads across the blocks row by row. First comes block one's first row
        // (Scan, Repairs), then block two's first row (Install). Then come block one's second row
        // (Recycle, Receipts) and block two's second row (Rental).
        assertEquals(List.of("Scan", "Repairs", "Install", "Recycle", "Receipts", "Rental"), texts);

        RecyclerView strip = page.findViewById(R.id.root_container).findViewById(R.id.recycler_view);
        // Strip child 1 is the second block, and child 0 of its inner list is its first tool,
        // Install. The started activity therefore carries the jumpUrl that tool() built for
        // install.
        HostData.tap(((RecyclerView) strip.getChildAt(1).findViewById(R.id.recycler_view)).getChildAt(0));
        assertEquals("https://example.invalid/install", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void theToolsAreReportedOnceOnLeavingEachEntry() throws Exception {
        // Pausing counts as leaving. It logs one exposure that joins every tool's expoJsonParam
        // with ~ in node order, flattened across both blocks.
        controller.pause();
        assertEquals(List.of("param=scan~repair~recycle~receipts~install~rental"), exposures());
        // A resume followed by a pause is a second entry and a second leaving, so exactly one more
        // exposure is logged, two in all.
        controller.resume();
        ScreenRun.settle();
        controller.pause();
        assertEquals(2, exposures().size());
    }

    /**
     * Uses the same id for functionId, expoJsonParam and the jumpUrl tail, so any jump or exposure
     * names the tool it came from.
     */
    private static String tool(String id, String title) {
        return "{\"functionId\":\"" + id + "\",\"title\":{\"value\":\"" + title + "\"},\"expoJsonParam\":\"" + id
                + "\",\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/" + id + "\"}}";
    }

    /**
     * Keeps only lines for the tools' exposure event and cuts each to its param=... token, meaning
     * param= and the run of non-space characters after it. A line without param= would not match
     * the regex and would be kept whole.
     */
    private static List<String> exposures() {
        return ShadowLog.getLogsForTag("JDMtaUtils").stream().filter(l -> l.msg.contains("event=MyJD_MoreToolExpo"))
                .map(l -> l.msg.replaceAll(".*(param=\\S*).*", "$1")).collect(Collectors.toList());
    }
}
