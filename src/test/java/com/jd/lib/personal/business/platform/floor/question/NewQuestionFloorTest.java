/*
 * Checks the Q&A floor, whose cards come from a separate questionFloor answer. The page's own
 * personinfoBusiness answer carries only an empty wendadongtai placeholder. The @Before step
 * answers the page. A test that wants cards also answers questionFloor before openPage(), and the
 * last test leaves that out to see an empty list. The tests click views of the card at adapter
 * position 0, read the adapter's models through top(), and check the jumps, the stroll report and
 * what "next" leaves on screen.
 */
package com.jd.lib.personal.business.platform.floor.question;

import static com.jd.lib.personal.HostData.openPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.jd.lib.personal.core.model.entity.QuestionItemEntity;
import com.jd.lib.personal.view.base.SimpleAdapter;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The Q&A floor: a placeholder in the page's answer, its cards loaded apart, "next", a tap on a card and on its stroll entry. */
@RunWith(RobolectricTestRunner.class)
public class NewQuestionFloorTest {
    /**
     * The placeholder's data is empty, so this answer alone gives the floor no cards.
     */
    private static final String PAGE = "{\"code\":\"0\",\"floors\":[{\"mId\":\"wendadongtai\",\"refId\":\"wenda_1\",\"data\":{}}]}";
    /**
     * Uses the same mId and refId as the placeholder. The first card, type 2, has an answer, a
     * next text, a jump, and a stroll entry with a click report. The second card, type 1, has only
     * a question and a stroll entry without jumpInfo.
     */
    private static final String CARDS = "{\"mId\":\"wendadongtai\",\"refId\":\"wenda_1\",\"data\":{"
            + "\"extendInfo\":{\"header\":{\"labelName\":\"Questions for you\"}},\"listInfo\":["
            + "{\"type\":\"2\",\"nickName\":\"Lin\",\"questionContent\":\"Is it quiet?\",\"answerContent\":\"Yes\","
            + "\"exchangeInfo\":{\"text\":\"Next one\"},\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/qa/1\"},"
            + "\"strollInfo\":{\"text\":\"Browse\",\"jumpInfo\":{\"jumpUrl\":\"https://example.invalid/qa/browse\"},"
            + "\"clickMta\":{\"eventId\":\"MyJD_QA_Stroll\",\"pageId\":\"MyJD_Main\"}}},"
            + "{\"type\":\"1\",\"nickName\":\"Wu\",\"questionContent\":\"Does it run small?\",\"strollInfo\":{\"text\":\"Browse\"}}]}}";

    @Rule
    public HostData data = new HostData();

    @Before
    public void answer() throws Exception {
        data.answer("personinfoBusiness", PAGE);
    }

    @Test
    public void showsTheCardsNextBringsTheSecondForwardAndATapOpensTheQuestion() throws Exception {
        // Given before openPage(), so the floor's own request finds it.
        data.answer("questionFloor", CARDS);
        HostActivity page = openPage();
        List<String> texts = ScreenRun.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Questions for you", "Lin", "Is it quiet?")));

        RecyclerView cards = page.findViewById(R.id.recycler_view);
        // A click on the card's root opens the question's jumpUrl.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_question_root).performClick();
        Intent jump = shadowOf(page).getNextStartedActivity();
        assertEquals("https://example.invalid/qa/1", jump.getDataString());

        // text_change shows the exchangeInfo text. Clicking it moves the second card to the top of
        // the adapter's models at once, before any settle.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_change).performClick();
        assertEquals("Does it run small?", top(cards).getQuestionContent());
        // The view at position 0 is only rebound after settle. The type 1 card, which has no
        // answerContent, then has its second content layout GONE.
        ScreenRun.settle();
        assertEquals(View.GONE, cards.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.home_question_item_content_two_layout).getVisibility());
    }

    @Test
    public void aStrollTapReportsAndOpensItsPageAndOneWithoutAJumpOpensNothing() throws Exception {
        data.answer("questionFloor", CARDS);
        HostActivity page = openPage();
        RecyclerView cards = page.findViewById(R.id.recycler_view);
        // text_reply on the first card both opens the stroll jumpUrl and logs the stroll's
        // clickMta event.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_reply).performClick();
        assertEquals("https://example.invalid/qa/browse", shadowOf(page).getNextStartedActivity().getDataString());
        assertTrue(ShadowLog.getLogsForTag("JDMtaUtils").stream().anyMatch(l -> l.msg.contains("event=MyJD_QA_Stroll")));

        // After next, the top card is the type 1 one, whose stroll has no jumpInfo, so a tap on
        // its img_reply starts no activity.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_change).performClick();
        ScreenRun.settle();
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_reply).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void withoutItsAnswerTheFloorShowsNoCards() throws Exception {
        HostActivity page = openPage();
        RecyclerView cards = page.findViewById(R.id.recycler_view);
        // With no questionFloor answer, the adapter holds no items at all.
        assertEquals(0, cards.getAdapter().getItemCount());
        assertFalse(ScreenRun.texts(page.getWindow().getDecorView()).contains("Lin"));
    }

    /**
     * The cast is unchecked because the adapter's type arguments cannot be checked at run time.
     * models() shows the order straight after next, before the views are rebound.
     */
    @SuppressWarnings("unchecked")
    private static QuestionItemEntity top(RecyclerView cards) {
        return ((SimpleAdapter<QuestionItemEntity, ?>) cards.getAdapter()).models().get(0);
    }
}
