/*
 * Wires ChildInfoFloor's three view fields plus click listeners on its footer button and title
 * cancel view, and undoes both on unbind. The two clicked views are kept in fields so unbind can
 * still detach their listeners after target has been cleared.
 */
package com.jd.lib.personal.business.platform.floor;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.lib.personal.R;

public class ChildInfoFloor_ViewBinding implements Unbinder {
    private ChildInfoFloor target;

    private View footerView;

    private View cancelView;

    @UiThread
    public ChildInfoFloor_ViewBinding(ChildInfoFloor target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // footer_button is both a field and a click target, so it is found once as a plain View,
        // cast for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.footer_button, "field 'footerButton' and method 'onViewClicked'");
        target.footerButton = Utils.castView(view, R.id.footer_button, "field 'footerButton'", TextView.class);
        footerView = view;
        view.setOnClickListener(new ChildInfoFooterClickListener(this, target));
        // title_cancel has no field; only its click listener is set, and the view is kept so
        // unbind can remove that listener.
        view = Utils.findRequiredView(source, R.id.title_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new ChildInfoCancelClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildInfoFloor target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.recyclerView = null;
        target.footerButton = null;

        // Listeners are removed so the views no longer hold this binding or the floor.
        footerView.setOnClickListener(null);
        footerView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
