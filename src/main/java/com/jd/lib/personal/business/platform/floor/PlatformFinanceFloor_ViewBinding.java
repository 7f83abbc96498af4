/*
 * Binds a PlatformFinanceFloor's recycler view from source by id on construction and nulls it in
 * unbind; a missing or mistyped view makes the lookup throw.
 */
package com.jd.lib.personal.business.platform.floor;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.lib.personal.R;

public class PlatformFinanceFloor_ViewBinding implements Unbinder {
  private PlatformFinanceFloor target;

  @UiThread
  public PlatformFinanceFloor_ViewBinding(PlatformFinanceFloor target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.finance_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformFinanceFloor target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
