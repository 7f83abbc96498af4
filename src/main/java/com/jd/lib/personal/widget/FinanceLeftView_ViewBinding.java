/*
 * Binds the icon and title of a FinanceLeftView from the given source view into the widget's
 * fields, and unbind nulls both. A second unbind throws because target is already null.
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

public class FinanceLeftView_ViewBinding implements Unbinder {
  private FinanceLeftView target;

  @UiThread
  public FinanceLeftView_ViewBinding(FinanceLeftView target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has another type, so the source layout
    // must contain both views.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.finance_service_item_left_icon, "field 'iconView'", SimpleDraweeView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.finance_service_item_left_title, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceLeftView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.titleView = null;
  }
}
