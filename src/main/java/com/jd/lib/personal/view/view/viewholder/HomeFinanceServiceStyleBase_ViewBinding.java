/*
 * Binds the left and right halves of a finance service row into a HomeFinanceServiceStyleBase. The
 * style-specific bindings extend this class, run this constructor first and call this unbind last.
 */
package com.jd.lib.personal.view.view.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.lib.personal.R;
import com.jd.lib.personal.widget.FinanceLeftView;
import com.jd.lib.personal.widget.FinanceRightView;

public class HomeFinanceServiceStyleBase_ViewBinding implements Unbinder {
  private HomeFinanceServiceStyleBase target;

  @UiThread
  public HomeFinanceServiceStyleBase_ViewBinding(HomeFinanceServiceStyleBase target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup throws, and the quoted field
    // description appears in the message.
    target.leftView = Utils.findRequiredViewAsType(source, R.id.personal_home_finance_service_item_left, "field 'leftView'", FinanceLeftView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.personal_home_finance_service_item_right, "field 'rightView'", FinanceRightView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFinanceServiceStyleBase target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftView = null;
    target.rightView = null;
  }
}
