/*
 * Wires a MoreEntranceAdapter.ViewHolder's two view fields to views looked up by id in the given
 * source view, and nulls them again in unbind. Each binding object can be unbound only once,
 * because unbind clears the target first and a second call throws.
 */
package com.jd.lib.personal.business.platform.floor.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.lib.personal.R;
import com.jd.lib.personal.view.view.MoreItem;

public class MoreEntranceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreEntranceAdapter.ViewHolder target;

  @UiThread
  public MoreEntranceAdapter$ViewHolder_ViewBinding(MoreEntranceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id; the quoted field name is used in
    // that error message.
    target.moreItem = Utils.findRequiredViewAsType(source, R.id.more_item, "field 'moreItem'", MoreItem.class);
    target.bubbleGuideView = Utils.findRequiredViewAsType(source, R.id.bubble_guide_view, "field 'bubbleGuideView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreEntranceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreItem = null;
    target.bubbleGuideView = null;
  }
}
