// Stand-in for the app that loads this module: its Application sets up what the app would
// (Fresco, with no native code on the JVM) and runs the module's class preloader off the main thread.
package com.weltetia.host;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.jd.lib.personal.PersonalClassPreloader;

public class HostApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(this, null, null, false);
        }
        new Thread(new PersonalClassPreloader(), "personal-preload").start();
    }
}
