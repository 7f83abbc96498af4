// The host's start (a stand-in for the app that loads this module): opens one of the module's screens
// under Robolectric, lets its requests come back from the data folder, prints the texts the screen
// shows, one a line, in screen order, and saves target/screens/<screen>.png; then the same for each
// screen further down while its list scrolls.
//   Launcher <screen> <data dir> [pin]      screen: personal, sub, tools-search, wallet, content-focus
// sub is opened with the section in <data dir>/homeConfig.json as its extras, when the folder has one.
package com.weltetia.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Launcher {

    public static void main(String[] args) {
        if (args.length < 2) {
            System.err.println("usage: Launcher <personal|sub|tools-search|wallet|content-focus> <data dir> [pin]");
            System.exit(2);
        }
        System.setProperty(ScreenRun.SCREEN, args[0]);
        System.setProperty("personal.dataDir", args[1]);
        System.setProperty("personal.pin", args.length > 2 ? args[2] : "");
        Result r = JUnitCore.runClasses(ScreenRun.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getMessage() != null && f.getMessage().startsWith(ScreenRun.NOT_BUILT)
                    ? f.getMessage() : "FAILED " + f + "\n" + f.getTrace());
        }
        // Robolectric's main thread is not a daemon thread
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
