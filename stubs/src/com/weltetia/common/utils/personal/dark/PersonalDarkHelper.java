// Stand-in for the app SDK's dark-mode helper. Dark mode is the system's night mode (the
// configuration's uiMode; light unless the device is set to night). The setters pick the light
// or the dark resource by it. Listeners are kept for the app's mode changes; a lifecycle-bound
// one is dropped when its owner is destroyed.
package com.weltetia.common.utils.personal.dark;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.weltetia.common.utils.DeepDarkChangeManager;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PersonalDarkHelper {
    /** Told the dark-mode state of the app while its owner lives. */
    public interface OnDarkColorChangedListener {
        void onChanged(LifecycleOwner owner, boolean isDarkMode);
    }

    /** Dims images in dark mode. */
    private static final int DARK_IMAGE_MASK = Color.argb(0x33, 0, 0, 0);
    private static final Set<DeepDarkChangeManager.OnUIModeChangeListener> MODE_LISTENERS = new CopyOnWriteArraySet<>();
    private static final Map<OnDarkColorChangedListener, LifecycleOwner> OWNED_LISTENERS = new ConcurrentHashMap<>();

    private PersonalDarkHelper() {
    }

    public static boolean isDarkMode() {
        int night = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void register(DeepDarkChangeManager.OnUIModeChangeListener listener) {
        if (listener != null) {
            MODE_LISTENERS.add(listener);
        }
    }

    public static void unregister(DeepDarkChangeManager.OnUIModeChangeListener listener) {
        MODE_LISTENERS.remove(listener);
    }

    public static void register(LifecycleOwner owner, final OnDarkColorChangedListener listener) {
        if (owner == null || listener == null || owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        OWNED_LISTENERS.put(listener, owner);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    OWNED_LISTENERS.remove(listener);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    public static void setTextColor(TextView view, int colorRes, int darkColorRes) {
        if (view != null) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), isDarkMode() ? darkColorRes : colorRes));
        }
    }

    public static void setBackgroundResource(View view, int res, int darkRes) {
        if (view != null) {
            view.setBackgroundResource(isDarkMode() ? darkRes : res);
        }
    }

    public static void setImageViewResource(ImageView view, int res, int darkRes) {
        if (view != null) {
            view.setImageResource(isDarkMode() ? darkRes : res);
        }
    }

    public static void setImageViewDark(ImageView view) {
        if (view == null) {
            return;
        }
        if (isDarkMode()) {
            view.setColorFilter(DARK_IMAGE_MASK, PorterDuff.Mode.SRC_ATOP);
        } else {
            view.clearColorFilter();
        }
    }

    /** A dark-mode mask shows only in dark mode. */
    public static void setMaskVisibility(View view) {
        if (view != null) {
            view.setVisibility(isDarkMode() ? View.VISIBLE : View.GONE);
        }
    }
}
