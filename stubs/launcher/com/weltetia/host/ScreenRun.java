// Part of the host's start (see Launcher): the screen runs inside Robolectric's sandbox, which only
// its JUnit runner sets up. Not a test: surefire does not pick it up.
package com.weltetia.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jd.lib.personal.presenter.impl.PersonalPresenter;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class ScreenRun {
    static final String SCREEN = "personal.screen";
    static final String NOT_BUILT = "not in the build yet: ";
    static final Map<String, String> SCREENS = Map.of(
            "personal", "com.weltetia.host.HostActivity",
            "sub", "com.jd.lib.personal.view.activity.PersonalSubActivity",
            "tools-search", "com.jd.lib.personal.view.activity.PersonalToolsSearchActivity",
            "wallet", "com.jd.lib.personal.business.platform.wallet.PlatformWalletActivity",
            "content-focus", "com.jd.lib.contentfocus.view.activity.ContentFocusActivity");

    @Test
    public void show() throws Exception {
        String screen = System.getProperty(SCREEN, "personal");
        String name = SCREENS.get(screen);
        Assert.assertNotNull("unknown screen " + screen + ", one of " + SCREENS.keySet(), name);
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(NOT_BUILT + screen + " (" + name + ")");
        }
        Activity activity = Robolectric.buildActivity(type, intent(screen)).setup().visible().get();
        settle();
        View root = activity.getWindow().getDecorView();
        File dir = new File("target/screens");
        dir.mkdirs();
        // the first screen, then a screen further down at a time while the list scrolls (at most 10)
        for (int shown = 1; ; shown++) {
            for (String text : texts(root, true)) {
                System.out.println(text);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, screen + (shown == 1 ? "" : "-" + shown) + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            View list = scrollsDown(root);
            if (list == null || shown == 10) {
                break;
            }
            list.scrollBy(0, list.getHeight() * 3 / 4);
            settle();
            System.out.println("--- scrolled down (" + screen + "-" + (shown + 1) + ".png)");
        }
    }

    /** The outermost shown view that can scroll further down, or null. */
    private static View scrollsDown(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.canScrollVertically(1)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = scrollsDown(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The app opens sub with a section: the one in <data dir>/homeConfig.json, if there (else no extras). */
    private static Intent intent(String screen) throws IOException {
        File section = new File(HttpGroup.dataDir(), "homeConfig.json");
        if (!"sub".equals(screen) || !section.isFile()) {
            return null;
        }
        HomeConfig parent = new Gson().fromJson(Files.readString(section.toPath()), HomeConfig.class);
        return new Intent()
                .putExtra(PersonalPresenter.KEY_HOME_CONFIG, parent)
                .putExtra(PersonalPresenter.KEY_ACTIVITY_ID, parent.functionId);
    }

    /** Lets the requests (answered on background threads) come back and the main thread run them. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 6 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && !HttpGroup.hasRequestsInFlight();
            quiet = idle ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** The shown texts of the visible TextViews, top to bottom, then left to right. */
    public static List<String> texts(View root) {
        return texts(root, false);
    }

    /** The same, of the TextViews on the screen only (not a pager's pages beside it) when onScreen. */
    public static List<String> texts(View root, boolean onScreen) {
        List<Object[]> found = new ArrayList<>();
        collect(root, found, onScreen);
        found.sort(Comparator.<Object[]>comparingInt(o -> (int) o[1]).thenComparingInt(o -> (int) o[0]));
        List<String> out = new ArrayList<>();
        for (Object[] o : found) {
            out.add((String) o[2]);
        }
        return out;
    }

    private static void collect(View v, List<Object[]> found, boolean onScreen) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) {
            return;
        }
        if (v instanceof TextView && (!onScreen || v.getGlobalVisibleRect(new Rect()))) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                int[] at = new int[2];
                v.getLocationOnScreen(at);
                found.add(new Object[] {at[0], at[1], t.toString().trim()});
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), found, onScreen);
            }
        }
    }
}
