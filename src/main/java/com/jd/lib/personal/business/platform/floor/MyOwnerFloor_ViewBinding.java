/*
 * Binds the views of a MyOwnerFloor: the constructor finds five views in source by id and stores
 * them in the target's fields, and unbind clears those fields again. findRequiredViewAsType throws
 * if a view is missing or of another type, so the layout must hold all five ids.
 */
package com.jd.lib.personal.business.platform.floor;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;

public class MyOwnerFloor_ViewBinding implements Unbinder {
  private MyOwnerFloor target;

  @UiThread
  public MyOwnerFloor_ViewBinding(MyOwnerFloor target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTips = Utils.findRequiredViewAsType(source, R.id.right_tips, "field 'rightTips'", TextView.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.right_container, "field 'rightContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOwnerFloor target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.rightTips = null;
    target.titleContainer = null;
    target.rightContainer = null;
  }
}
