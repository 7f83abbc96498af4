/*
 * Assigns the four view fields of PriceCreditView by resource id, and unbind sets them back to
 * null.
 */
package com.jd.lib.personal.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.lib.personal.R;

public class PriceCreditView_ViewBinding implements Unbinder {

    private PriceCreditView target;

    @UiThread
    public PriceCreditView_ViewBinding(PriceCreditView target, View source) {
        this.target = target;
        // Each lookup fails with an error that names the field if the view is missing or of the
        // wrong type.
        target.normalTitle = Utils.findRequiredViewAsType(source, R.id.normal_title, "field 'normalTitle'", TextView.class);
        target.normalContainer = Utils.findRequiredView(source, R.id.normal_container, "field 'normalContainer'");
        target.userVipLabel = Utils.findRequiredViewAsType(source, R.id.user_vip_label, "field 'userVipLabel'", VipLabelView.class);
        target.userScore = Utils.findRequiredViewAsType(source, R.id.user_score, "field 'userScore'", ScoreView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceCreditView target = this.target;
        // Clearing target makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.normalTitle = null;
        target.normalContainer = null;
        target.userVipLabel = null;
        target.userScore = null;
    }
}
