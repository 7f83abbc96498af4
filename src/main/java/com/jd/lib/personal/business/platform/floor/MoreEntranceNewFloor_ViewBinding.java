/*
 * Copies three views from a source view into the fields of a MoreEntranceNewFloor when it is
 * built, and sets those fields back to null on unbind. Utils.findRequiredViewAsType looks up each
 * id and casts the view to the given type. Once unbind has run, the target reference is null, so a
 * second unbind throws IllegalStateException.
 */
package com.jd.lib.personal.business.platform.floor;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.lib.personal.R;
import com.jd.lib.personal.widget.IconPageIndicator;

public class MoreEntranceNewFloor_ViewBinding implements Unbinder {
    private MoreEntranceNewFloor target;

    @UiThread
    public MoreEntranceNewFloor_ViewBinding(MoreEntranceNewFloor target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.personal_home_more_viewpager, "field 'viewpager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.floor_indicator, "field 'indicator'", IconPageIndicator.class);
        target.imageGuide = Utils.findRequiredViewAsType(source, R.id.personal_my_activity_appointmentguide, "field 'imageGuide'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreEntranceNewFloor target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so this binding can be used only once: any
        // later unbind hits the check above.
        this.target = null;

        target.viewpager = null;
        target.indicator = null;
        target.imageGuide = null;

    }
}
