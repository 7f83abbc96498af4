/*
 * Looks up the banner image view of an ActivityBannerFloor in a source view and nulls it again on
 * unbind. The first unbind clears the target, so a second unbind throws IllegalStateException.
 */
package com.jd.lib.personal.business.platform.floor;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;

public class ActivityBannerFloor_ViewBinding implements Unbinder {
  private ActivityBannerFloor target;

  @UiThread
  public ActivityBannerFloor_ViewBinding(ActivityBannerFloor target, View source) {
    this.target = target;

    // Throws if the source has no view with this id or if that view is not a SimpleDraweeView.
    target.imageBanner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'imageBanner'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBannerFloor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBanner = null;
  }
}
