/*
 * A JUnit rule that points the code under test at a folder of JSON answers and a sign-in pin
 * through system properties. It also offers helpers to open screens, read the request log and tap
 * past ClickGuard. As a TemporaryFolder it creates the folder before each test and deletes it
 * after. answer and drop edit files in that folder, and use or answer switch which folder is read.
 */
package com.jd.lib.personal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jd.lib.personal.common.ClickGuard;
import com.weltetia.host.HostActivity;
import com.weltetia.host.ScreenRun;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The tests' server and sign-in: a folder of answers (personal.dataDir, the temporary folder or the sample),
 * the pin (personal.pin), both set before each test and cleared after it; and the screens opened as the host does.
 */
public class HostData extends TemporaryFolder {
    /**
     * A relative path, resolved from the test's working directory.
     */
    public static final String SAMPLE = "stubs/data/sample";

    private final String dir;
    private final String pin;

    /** Answers from the temporary folder, signed in. */
    public HostData() {
        this(null, "1234");
    }

    /** Answers from the sample folder, signed in. */
    public static HostData sample() {
        return new HostData(SAMPLE, "1234");
    }

    /** Answers from dir (null: the temporary folder), signed in with pin (null: left unset). */
    public HostData(String dir, String pin) {
        this.dir = dir;
        this.pin = pin;
    }

    @Override
    protected void before() throws Throwable {
        // This must come first, because getRoot() throws until the folder has been created.
        super.before();
        System.setProperty("personal.dataDir", dir == null ? getRoot().getPath() : dir);
        if (pin != null) {
            signIn(pin);
        }
    }

    @Override
    protected void after() {
        // Both are cleared even if a test changed them, so neither carries over into the next
        // test.
        System.clearProperty("personal.dataDir");
        System.clearProperty("personal.pin");
        super.after();
    }

    /** Signs in with the pin; an empty one signs out. */
    public static void signIn(String pin) {
        // This is static and global and lasts until after() clears it, so a test can sign out
        // after the rule has signed in, as BigSaleFloorTest does.
        System.setProperty("personal.pin", pin);
    }

    /** Answers from this folder from now on. */
    public void use(File folder) {
        System.setProperty("personal.dataDir", folder.getPath());
    }

    /** Writes the answer to functionId into the temporary folder and answers from it. */
    public void answer(String functionId, String json) throws IOException {
        // There is one file per function id, named functionId.json, and a second answer for the
        // same id overwrites the first.
        Files.writeString(new File(getRoot(), functionId + ".json").toPath(), json);
        // This also undoes any earlier use(folder), so answers come from the temporary folder
        // again.
        use(getRoot());
    }

    /** Takes the answer to functionId away, so that its request fails. */
    public void drop(String functionId) throws IOException {
        // Files.delete throws when the file is absent, so drop only an id that has been answered.
        Files.delete(new File(getRoot(), functionId + ".json").toPath());
    }

    /** Starts the screen, shows it and lets its requests come back. */
    public static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) throws InterruptedException {
        // setup() runs create, start, postCreate and resume. settle then lets the requests started
        // in those callbacks complete.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        ScreenRun.settle();
        return controller;
    }

    /** The host's page with the personal tab, started and settled. */
    public static HostActivity openPage() throws InterruptedException {
        return start(HostActivity.class, null).get();
    }

    /** The requests the server was asked, as the stand-in logs them, one a line. */
    public static String requests() {
        StringBuilder log = new StringBuilder();
        // Joins every message logged under the HttpGroup tag, in the order it was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HttpGroup")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    /** Lets ClickGuard's window pass since any earlier tap. */
    public static void waitOutClickGuard() {
        // Idles the main looper in 100 ms steps while ClickGuard reports a fast click, then idles
        // one more full window, so the next performClick is not taken for a fast click.
        while (ClickGuard.isFastClick()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickGuard.WINDOW_MS));
    }

    /** A tap after the guard's window has passed since any earlier tap. */
    public static void tap(View view) {
        // The click runs only after the wait, so ClickGuard treats it as a new tap.
        waitOutClickGuard();
        view.performClick();
    }
}
