// Stand-in for the app that loads this module: its Application sets up what the app would
// (Fresco, with no native code on the JVM).
package com.weltetia.host;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

public class HostApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(this, null, null, false);
        }
    }
}
