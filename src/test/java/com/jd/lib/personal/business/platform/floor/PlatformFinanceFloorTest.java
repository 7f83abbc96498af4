/*
 * Builds an npcard_jinrongfuwu floor whose header offers a Change action and whose footer jumps,
 * with two fixed rows. It can also register the exchangeCardInfo answer that a Change tap fetches.
 * Tests tap the change container, settle, and then read the screen texts, the latest toast and
 * requests() to see whether a new batch replaced the rows. The hasNext flag and changeAnswer
 * passed to open decide which path a Change tap takes.
 */
package com.jd.lib.personal.business.platform.floor;

import static com.jd.lib.personal.HostData.openPage;
import static com.jd.lib.personal.HostData.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The finance card on the personal tab: its rows, the "change" batch, the footer and a row tap. */
@RunWith(RobolectricTestRunner.class)
public class PlatformFinanceFloorTest {
    /**
     * The first row has info id f1, three upData labels, one downData label, and an extra of type
     * 1 with content Open. The second row has only a biz text and one label on each line.
     */
    private static final String ROWS = "\"infoList\":["
            + "{\"oneCategory\":\"savings\",\"info\":{\"id\":\"f1\"},\"biz\":{\"text\":\"Savings\"},"
            + "\"data\":{\"upData\":[\"2.10%\",\"yield\",\"low risk\"],\"downData\":[\"Any time\"]},\"extra\":{\"type\":1,\"content\":\"Open\"}},"
            + "{\"biz\":{\"text\":\"Credit\"},\"data\":{\"upData\":[\"Up to 50,000\"],\"downData\":[\"30 days free\"]}}]";

    @Rule
    public HostData data = new HostData();

    @Before
    public void clearLog() {
        ShadowLog.clear();
    }

    @Test
    public void showsTheRowsAChangeSwapsThemAndTheFooterJumps() throws Exception {
        // The change answer nests a single-row infoList under data.floor, and that list becomes
        // the new batch.
        HostActivity page = open(true, "{\"code\":\"0\",\"data\":{\"floor\":{\"mId\":\"npcard_jinrongfuwu\",\"data\":{\"infoList\":["
                + "{\"biz\":{\"text\":\"Gold\"},\"data\":{\"upData\":[\"From 1 g\"]}}]}}}}");
        List<String> texts = texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("Finance", "Change", "Savings", "2.10%", "yield", "Any time", "Open", "Credit", "Up to 50,000", "More")));

        tap(page, R.id.card_change_container);
        ScreenRun.settle();
        texts = texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("Gold", "From 1 g")));
        // After the change the old rows are gone; the new batch replaces them rather than being
        // appended.
        assertFalse(texts.toString(), texts.contains("Savings"));
        // The request carries the header's functionId and its param batch=2 unchanged.
        assertTrue(requests().contains("request exchangeCardInfo") && requests().contains("batch=2"));

        // The footer tap opens the footer's jumpUrl.
        tap(page, R.id.card_footer_button);
        assertEquals("https://example.invalid/finance", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutANextBatchAChangeOnlyShowsTheTip() throws Exception {
        // With hasNext false, a Change tap only shows the header's tip as a toast and sends no
        // exchangeCardInfo request.
        HostActivity page = open(false, null);
        tap(page, R.id.card_change_container);
        ScreenRun.settle();
        assertEquals("No more", ShadowToast.getTextOfLatestToast());
        assertFalse(requests().contains("request exchangeCardInfo"));
        assertTrue(texts(page).contains("Savings"));
    }

    @Test
    public void anEmptyOrFailedChangeKeepsTheRows() throws Exception {
        // An empty infoList in the change answer must not clear the rows already shown.
        HostActivity page = open(true, "{\"code\":\"0\",\"data\":{\"floor\":{\"mId\":\"npcard_jinrongfuwu\",\"data\":{\"infoList\":[]}}}}");
        tap(page, R.id.card_change_container);
        ScreenRun.settle();
        assertTrue(texts(page).contains("Savings"));

        // With exchangeCardInfo dropped, the second change gets no answer, and the current rows
        // must still stay.
        data.drop("exchangeCardInfo");
        tap(page, R.id.card_change_container);
        ScreenRun.settle();
        assertTrue(texts(page).contains("Savings"));
    }

    @Test
    public void aRowTapReportsItsInfo() throws Exception {
        HostActivity page = open(true, null);
        RecyclerView rows = page.findViewById(R.id.finance_recycler_view);
        // The first row carries info id f1. Its tap sends a clickReportInfo request with that id
        // and opens nothing.
        rows.getChildAt(0).performClick();
        ScreenRun.settle();
        assertTrue(requests(), requests().contains("request clickReportInfo") && requests().contains("f1"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aRowShowsOnlyItsFirstThreeLabels() throws Exception {
        // The new row has four upData labels, and only the first three are expected, so "weekly"
        // must not be shown.
        HostActivity page = open(true, "{\"code\":\"0\",\"data\":{\"floor\":{\"mId\":\"npcard_jinrongfuwu\",\"data\":{\"infoList\":["
                + "{\"biz\":{\"text\":\"Funds\"},\"data\":{\"upData\":[\"3.20%\",\"funds\",\"mid risk\",\"weekly\"]}}]}}}}");
        tap(page, R.id.card_change_container);
        ScreenRun.settle();
        List<String> texts = texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("Funds", "3.20%", "funds", "mid risk")));
        assertFalse(texts.toString(), texts.contains("weekly"));
    }

    private HostActivity open(boolean hasNext, String changeAnswer) throws Exception {
        // hasNext is spliced in as a bare JSON boolean. The Change action's functionId and param
        // define the request a tap makes.
        data.answer("personinfoBusiness", "{\"code\":\"0\",\"floors\":[{\"mId\":\"npcard_jinrongfuwu\",\"refId\":\"finance_1\",\"data\":{"
                + "\"extendInfo\":{\"header\":{\"labelName\":\"Finance\",\"rightIconText3\":{\"text\":\"Change\",\"tip\":\"No more\","
                + "\"functionId\":\"exchangeCardInfo\",\"param\":\"batch=2\",\"hasNext\":" + hasNext + "}},"
                + "\"footer\":{\"text\":\"More\",\"jumpUrl\":\"https://example.invalid/finance\"}}," + ROWS + "}}]}");
        // With a null changeAnswer no exchangeCardInfo answer is registered, which the
        // hasNext-false path never needs.
        if (changeAnswer != null) {
            data.answer("exchangeCardInfo", changeAnswer);
        }
        return openPage();
    }

    private static List<String> texts(HostActivity page) {
        return ScreenRun.texts(page.getWindow().getDecorView());
    }

    private static void tap(HostActivity page, int id) {
        HostData.tap(page.findViewById(id));
    }
}
