/*
 * Drives the tools search screen under Robolectric: each test opens it, types into the input,
 * waits with ScreenRun.settle, and reads back the texts of the result list. The canned
 * personalTools answer is registered before each test. The search manager's response is set to
 * null and the history manager is cleared, because both are shared INSTANCE objects that would
 * otherwise carry one test's results and suggestions into the next. The helpers type, shown and
 * rows are the only places that touch view ids, so a layout id change needs only them updated.
 */
package com.jd.lib.personal.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.weltetia.host.ScreenRun;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tools search page: typed text finds tools by title or subtitle, a match opens, history suggests. */
@RunWith(RobolectricTestRunner.class)
public class PersonalToolsSearchActivityTest {
    /**
     * Of the three tools, only Addresses lacks "order" in its title or subtitle, and only Invoices
     * has a jumpUrl. The first test relies on both: "  order " matches Invoices (through "Order
     * papers") and Service (through "Help with ORDERS") but not Addresses.
     */
    private static final String ANSWER = "{\"floors\":[{\"mId\":\"verticalModule\",\"data\":{\"nodes\":["
            + "{\"functionId\":\"fapiao\",\"title\":{\"value\":\"Invoices\"},\"subtitle\":{\"value\":\"Order papers\"},"
            + "\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/invoice\"}},"
            + "{\"functionId\":\"dizhi\",\"title\":{\"value\":\"Addresses\"},\"subtitle\":{\"value\":\"Delivery places\"}}]}},"
            + "{\"mId\":\"horizontalModule\",\"data\":{\"nodes\":["
            + "{\"functionId\":\"kefu\",\"title\":{\"value\":\"Service\"},\"subtitle\":{\"value\":\"Help with ORDERS\"}}]}}]}";

    @Rule
    public HostData data = new HostData(null, null);

    @Before
    public void answer() throws Exception {
        data.answer("personalTools", ANSWER);
        // Clearing both singletons here keeps a previous test's response and history from changing
        // what this test sees.
        PersonalToolsSearchManager.INSTANCE.setResponse(null);
        PersonalToolsSearchHistoryManager.INSTANCE.clear();
    }

    @Test
    public void findsToolsAndATapOpensOneAndKeepsItAsASuggestion() throws Exception {
        PersonalToolsSearchActivity page = open();
        // The query has surrounding spaces and is lower case, yet it matches "Order papers" and
        // "ORDERS". The query is therefore trimmed before matching and compared without regard to
        // case.
        List<String> found = type(page, "  order ");
        // Each result row shows a title and a subtitle, so both texts are checked.
        // found.toString() is the failure message, which prints the whole list when the check
        // fails.
        assertTrue(found.toString(), found.containsAll(List.of("Invoices", "Order papers", "Service", "Help with ORDERS")));
        assertFalse(found.toString(), found.contains("Addresses"));

        // Row 0 is Invoices, the first node of the first module and the only one with a jumpUrl,
        // so the started activity carries that URL as its data.
        rows(page).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent jump = shadowOf(page).getNextStartedActivity();
        assertEquals("https://example.invalid/invoice", jump.getDataString());

        // One space trims to an empty query, which switches the list to history; the history now
        // holds the tapped Invoices.
        List<String> history = type(page, " ");
        assertTrue(history.toString(), history.contains("Invoices"));
        // The first history row lays its suggestions out as children of item_container; child 0 is
        // the only entry, Invoices.
        LinearLayout suggestions = rows(page).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_container);
        suggestions.getChildAt(0).performClick();
        ScreenRun.settle();
        assertEquals("Invoices", ((EditText) page.findViewById(R.id.et_input)).getText().toString());
        // Tapping a suggestion fills the input with it and searches again, so only Invoices and
        // its subtitle are listed.
        assertEquals(List.of("Invoices", "Order papers"), shown(page));

        type(page, "");
        // On an empty query the history row returns; its iv_clear button empties the history,
        // leaving the adapter with no rows at all.
        rows(page).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_clear).performClick();
        ScreenRun.settle();
        assertEquals(0, rows(page).getAdapter().getItemCount());
    }

    @Test
    public void noMatchOrNoAnswerShowsTheEmptyRowAndALaterSearchLoadsAgain() throws Exception {
        PersonalToolsSearchActivity page = open();
        // No tool contains zzz, so a single row with the empty text is shown.
        assertEquals(List.of("No tools found"), type(page, "zzz"));

        // Dropping the response and switching to an empty folder makes the next search load again
        // and find no answer; that gives the same empty row rather than a failure.
        PersonalToolsSearchManager.INSTANCE.setResponse(null);
        data.use(data.newFolder("none"));
        assertEquals(List.of("No tools found"), type(page, "Invoices"));

        // Back on the folder that holds the answer, the search loads again, and ADDR matches
        // Addresses without regard to case.
        data.use(data.getRoot());
        assertEquals(List.of("Addresses", "Delivery places"), type(page, "ADDR"));
    }

    private static PersonalToolsSearchActivity open() throws InterruptedException {
        return HostData.start(PersonalToolsSearchActivity.class, null).get();
    }

    /**
     * Every query is followed by settle, so answers that come back on background threads are on
     * screen before shown reads them.
     */
    private static List<String> type(PersonalToolsSearchActivity page, String text) throws InterruptedException {
        ((EditText) page.findViewById(R.id.et_input)).setText(text);
        ScreenRun.settle();
        return shown(page);
    }

    private static List<String> shown(PersonalToolsSearchActivity page) {
        return ScreenRun.texts(rows(page));
    }

    private static RecyclerView rows(PersonalToolsSearchActivity page) {
        return page.findViewById(R.id.recycler_view);
    }
}
