// Stand-in for the app SDK's text-size setting: the host uses the standard text size. Reached as
// TextScaleModeHelper.instance, .getInstance() and .Companion.getInstance(), as its callers do.
package com.weltetia.common.utils.text;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TextScaleModeHelper {
    public static final String MODE_STANDARD = "standard";

    public static final TextScaleModeHelper instance = new TextScaleModeHelper();
    public static final Companion Companion = new Companion();

    private final Set<OnTextScaleModeChangeListener> listeners = new CopyOnWriteArraySet<>();

    private TextScaleModeHelper() {
    }

    public static TextScaleModeHelper getInstance() {
        return instance;
    }

    public void addOnTextSizeChangeListener(OnTextScaleModeChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeOnTextSizeChangeListener(OnTextScaleModeChangeListener listener) {
        listeners.remove(listener);
    }

    /** "standard" or "large"; the host's setting is the standard size. */
    public String getTextSizeScaleMode() {
        return MODE_STANDARD;
    }

    public static final class Companion {
        private Companion() {
        }

        public TextScaleModeHelper getInstance() {
            return instance;
        }
    }
}
