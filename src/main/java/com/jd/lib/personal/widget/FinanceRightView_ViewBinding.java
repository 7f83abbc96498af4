/*
 * Fills a FinanceRightView's fields from the source view in the constructor and clears them in
 * unbind. unbind may run only once, because the null target check throws on a repeat.
 */
package com.jd.lib.personal.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;

/**
 * Binds the image, button and root of the right half. rootView stays a plain View because no cast
 * type is given.
 */
public class FinanceRightView_ViewBinding implements Unbinder {
  private FinanceRightView target;

  @UiThread
  public FinanceRightView_ViewBinding(FinanceRightView target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.personal_home_finance_service_item_right_image, "field 'iconView'", SimpleDraweeView.class);
    target.buttonText = Utils.findRequiredViewAsType(source, R.id.personal_home_finance_service_item_right_button, "field 'buttonText'", TextView.class);
    // findRequiredView still throws when the root id is missing, even though no type check is
    // made.
    target.rootView = Utils.findRequiredView(source, R.id.personal_home_finance_service_item_right_root, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field lets the fields below still be cleared.
    FinanceRightView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.buttonText = null;
    target.rootView = null;
  }
}
