/*
 * Binds a ChildInfoMessageItemView's name text and background image from source by id, and
 * releases both in unbind, which throws if it is called a second time.
 */
package com.jd.lib.personal.business.platform.floor.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;

public class ChildInfoMessageItemView_ViewBinding implements Unbinder {
  private ChildInfoMessageItemView target;

  @UiThread
  public ChildInfoMessageItemView_ViewBinding(ChildInfoMessageItemView target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of another type throws at construction, and
    // a failure here stops the second lookup from running.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameView'", TextView.class);
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'backgroundView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildInfoMessageItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.backgroundView = null;
  }
}
