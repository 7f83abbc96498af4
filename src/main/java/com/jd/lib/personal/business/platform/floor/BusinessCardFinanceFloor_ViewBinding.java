/*
 * Binds BusinessCardFinanceFloor's recyclerView field to the finance_recycler_view view under the
 * source view, and clears that field again on unbind.
 */
package com.jd.lib.personal.business.platform.floor;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.lib.personal.R;

public class BusinessCardFinanceFloor_ViewBinding implements Unbinder {
    private BusinessCardFinanceFloor target;

    @UiThread
    public BusinessCardFinanceFloor_ViewBinding(BusinessCardFinanceFloor target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.finance_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessCardFinanceFloor target = this.target;
        // A second unbind throws, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
