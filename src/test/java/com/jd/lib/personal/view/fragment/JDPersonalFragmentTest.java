/*
 * Opens the host activity on the sample data and checks the personal page's floor list and the
 * ways it requests the page again. Floor ids are read from PersonalHomeFloorAdapter.getFloor,
 * walking positions until it gives null. Page requests are counted from HttpGroup log lines that
 * start with "request personinfoBusiness". The reload test keeps a running count, so each step
 * expects exactly one more request than the step before.
 */
package com.jd.lib.personal.view.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.R;
import com.jd.lib.personal.presenter.adapter.PersonalHomeFloorAdapter;
import com.jd.lib.personal.view.view.PullToRefreshView.PersonalHomeRecyclerview;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The personal tab as the host shows it: the floors of the server's answer, and each way it asks again. */
@RunWith(RobolectricTestRunner.class)
public class JDPersonalFragmentTest {
    /** The sample answer's floors that have a floor class, in its order */
    private static final List<String> FLOORS = List.of("userinfo", "orderIdFloor", "walletIdFloor",
            "npcard_jinrongfuwu", "npcard_mybaby", "wendadongtai", "myownerfloor_wodezhuanshu", "npcard_quanyi",
            "multiBusinessModule", "gameInteractionFloor", "promotionTwoBannerFloor", "promotionThreeBannerFloor", "bigSaleFloor",
            "plusRightFloor", "plusRightFloor", "moreToolFloor");
    @Rule
    public HostData data = HostData.sample();

    @Test
    public void showsTheAnswersFloorsInOrder() throws Exception {
        // FLOORS lists plusRightFloor twice, and whole lists are compared, so any added, dropped
        // or moved floor fails here.
        HostActivity page = open().get();
        // the header leads; basefloorinfo, attentionFloor and recommendfloor are no floors of their own
        assertEquals(FLOORS, floorIds(page));
        RecyclerView list = refresher(page).getRefreshableView();
        // RecyclerView lays out only the rows near its viewport. Texts of the last floor appear
        // only after scrolling to it and settling.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ScreenRun.settle();
        assertEquals(true, ScreenRun.texts(page.getWindow().getDecorView()).contains("Running shoes"));
    }

    @Test
    public void anErrorOrEmptyAnswerKeepsThePage() throws Exception {
        // The three bodies are an error code, an empty floor list and text that is not JSON. Each
        // one opens a fresh page, which must fall back to the userinfo floor with no refresh left
        // running.
        for (String body : new String[] {"{\"code\":\"3\"}", "{\"code\":\"0\",\"floors\":[]}", "not json"}) {
            data.answer("personinfoBusiness", body);
            HostActivity page = open().get();
            // The body is the failure message, naming the case that failed.
            assertEquals(body, List.of("userinfo"), floorIds(page));
            assertEquals(body, false, refresher(page).isRefreshing());
        }
    }

    @Test
    public void pullDoubleTapResumeAndSignOutEachAskAgain() throws Exception {
        ActivityController<HostActivity> controller = open();
        HostActivity page = controller.get();
        // The count is taken after opening, because opening the page already sends a request.
        int asked = pageRequests();

        PersonalHomeRecyclerview pull = refresher(page);
        long t = SystemClock.uptimeMillis();
        // A downward drag from y 100 to y 900 in 50-pixel steps, with timestamps rising with y,
        // makes the pull; the ACTION_UP at 900 releases it.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 900; y += 50) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
        ScreenRun.settle();
        assertEquals("pull", ++asked, pageRequests());

        page.getPersonalTab().onTabDoubleClick();
        ScreenRun.settle();
        assertEquals("tab double-tap", ++asked, pageRequests());

        controller.pause().resume();
        ScreenRun.settle();
        assertEquals("resume", ++asked, pageRequests());

        HostData.signIn("");
        page.sendBroadcast(new Intent("com.weltetia.action.user.login.out"));
        ScreenRun.settle();
        assertEquals("sign-out", ++asked, pageRequests());
        // After the sign-out reload, the page still shows every floor of the sample answer.
        assertEquals(FLOORS, floorIds(page));
    }

    private static ActivityController<HostActivity> open() throws InterruptedException {
        return HostData.start(HostActivity.class, null);
    }

    private static PersonalHomeRecyclerview refresher(HostActivity page) {
        return page.findViewById(R.id.personal_home_recycler_view);
    }

    private static List<String> floorIds(HostActivity page) {
        RecyclerView list = refresher(page).getRefreshableView();
        PersonalHomeFloorAdapter<?> adapter = (PersonalHomeFloorAdapter<?>) list.getAdapter();
        List<String> ids = new ArrayList<>();
        // The loop stops at the first position where getFloor gives null, so it collects only the
        // floors before that position.
        for (int i = 0; adapter.getFloor(i) != null; i++) {
            ids.add(adapter.getFloor(i).mId);
        }
        return ids;
    }

    private static int pageRequests() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HttpGroup")) {
            n += item.msg.startsWith("request personinfoBusiness") ? 1 : 0;
        }
        return n;
    }
}
