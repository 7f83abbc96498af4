/*
 * Binds the second finance row style. After the base binds the left and right views, one upper and
 * one lower TextView are looked up. unbind clears these two, then lets the base clear its two.
 */
package com.jd.lib.personal.view.view.viewholder;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jd.lib.personal.R;

public class HomeFinanceServiceStyleSecond_ViewBinding extends HomeFinanceServiceStyleBase_ViewBinding {
  private HomeFinanceServiceStyleSecond target;

  @UiThread
  public HomeFinanceServiceStyleSecond_ViewBinding(HomeFinanceServiceStyleSecond target, View source) {
    super(target, source);

    this.target = target;

    target.upLabel = Utils.findRequiredViewAsType(source, R.id.personal_home_finance_service_item_up, "field 'upLabel'", TextView.class);
    target.downLabel = Utils.findRequiredViewAsType(source, R.id.personal_home_finance_service_item_down, "field 'downLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFinanceServiceStyleSecond target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upLabel = null;
    target.downLabel = null;

    // The base unbind checks its own target separately, but a repeated call has already thrown
    // above before it gets here.
    super.unbind();
  }
}
