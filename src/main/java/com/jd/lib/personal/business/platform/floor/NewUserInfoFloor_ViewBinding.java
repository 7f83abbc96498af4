/*
 * Connects a user-info layout's views to the fields of a NewUserInfoFloor and later releases them.
 * The constructor finds each view by resource id under the source view, casts it to the field's
 * type and stores it on the target. It also attaches click listeners to the two clickable views
 * and keeps its own references to those views. unbind nulls every field it set on the target,
 * detaches both listeners and drops the target, so each binding can be unbound only once.
 */
package com.jd.lib.personal.business.platform.floor;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.view.view.UserPlusDraweeView;
import com.weltetia.common.ui.JDCircleImageView;

public class NewUserInfoFloor_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null value marks the bindings as already cleared.
   */
  private NewUserInfoFloor target;

  /**
   * Kept here, apart from the target's field, so that unbind can still reach the view to detach
   * its listener after clearing the target.
   */
  private View pullSecView;

  private View publicServiceView;

  /**
   * Each required lookup fails if an id is missing under source or its view has another type, so
   * the layout must contain every id. The quoted string names the field in that error message.
   */
  @UiThread
  public NewUserInfoFloor_ViewBinding(final NewUserInfoFloor target, View source) {
    this.target = target;

    target.rootDraweeview = Utils.findRequiredViewAsType(source, R.id.personal_user_info_root_draweeview, "field 'rootDraweeview'", SimpleDraweeView.class);
    View view;
    // Fetched as a plain View first, so the same instance is cast into the target field and also
    // receives the listener. The listener is built with both this binding and the target.
    view = Utils.findRequiredView(source, R.id.home_title_pull_sec, "field 'pullSecView' and method 'onViewClicked'");
    target.pullSecView = Utils.castView(view, R.id.home_title_pull_sec, "field 'pullSecView'", SimpleDraweeView.class);
    pullSecView = view;
    view.setOnClickListener(new PullSecClickListener(this,target));
    // This view, like jxCreditContainer, is stored without a type cast, so any View subclass fits
    // the field.
    target.avatarBg = Utils.findRequiredView(source, R.id.user_img_view_bg, "field 'avatarBg'");
    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_img_view, "field 'avatar'", JDCircleImageView.class);
    target.noCertificate = Utils.findRequiredViewAsType(source, R.id.no_certificate, "field 'noCertificate'", TextView.class);
    target.userLoginView = Utils.findRequiredViewAsType(source, R.id.user_login_view, "field 'userLoginView'", TextView.class);
    target.userLoginViewImage = Utils.findRequiredViewAsType(source, R.id.user_login_view_bottom_image, "field 'userLoginViewImage'", SimpleDraweeView.class);
    target.userLoginViewLayout = Utils.findRequiredViewAsType(source, R.id.user_login_view_layout, "field 'userLoginViewLayout'", RelativeLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userNameClass = Utils.findRequiredViewAsType(source, R.id.user_name_class, "field 'userNameClass'", TextView.class);
    // Same pattern as pullSecView: one lookup serves both the field and the click listener kept in
    // publicServiceView.
    view = Utils.findRequiredView(source, R.id.public_service, "field 'publicService' and method 'onViewClicked'");
    target.publicService = Utils.castView(view, R.id.public_service, "field 'publicService'", SimpleDraweeView.class);
    publicServiceView = view;
    view.setOnClickListener(new PublicServiceClickListener(this,target));
    target.publicServiceGuide = Utils.findRequiredViewAsType(source, R.id.public_service_guide, "field 'publicServiceGuide'", SimpleDraweeView.class);
    target.plusLabel = Utils.findRequiredViewAsType(source, R.id.plus_label, "field 'plusLabel'", TextView.class);
    target.userInfoView = Utils.findRequiredViewAsType(source, R.id.user_info_view, "field 'userInfoView'", RelativeLayout.class);
    target.personalUserPlusBDraweeview = Utils.findRequiredViewAsType(source, R.id.personal_user_plus_draweeview, "field 'personalUserPlusBDraweeview'", UserPlusDraweeView.class);
    target.personalEmployeeDraweeview = Utils.findRequiredViewAsType(source, R.id.personal_employee_draweeview, "field 'personalEmployeeDraweeview'", SimpleDraweeView.class);
    target.personalEmployeeTextView = Utils.findRequiredViewAsType(source, R.id.personal_employee_text_view, "field 'personalEmployeeTextView'", TextView.class);
    target.employeeRoot = Utils.findRequiredViewAsType(source, R.id.personal_employee_root, "field 'employeeRoot'", RelativeLayout.class);
    target.bottomShadow = Utils.findRequiredViewAsType(source, R.id.personal_user_info_bottom_shadow, "field 'bottomShadow'", SimpleDraweeView.class);
    target.jxCreditContainer = Utils.findRequiredView(source, R.id.jx_credit_container, "field 'jxCreditContainer'");
    target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.user_name_layout, "field 'userNameLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserInfoFloor target = this.target;
    // A second call throws here instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the floor from holding views that are no longer bound.
    target.rootDraweeview = null;
    target.pullSecView = null;
    target.avatarBg = null;
    target.avatar = null;
    target.noCertificate = null;
    target.userLoginView = null;
    target.userLoginViewImage = null;
    target.userLoginViewLayout = null;
    target.userName = null;
    target.userNameClass = null;
    target.publicService = null;
    target.publicServiceGuide = null;
    target.plusLabel = null;
    target.userInfoView = null;
    target.personalUserPlusBDraweeview = null;
    target.personalEmployeeDraweeview = null;
    target.personalEmployeeTextView = null;
    target.employeeRoot = null;
    target.bottomShadow = null;
    target.jxCreditContainer = null;
    target.userNameLayout = null;

    ((View) pullSecView).setOnClickListener(null);
    pullSecView = null;
    ((View) publicServiceView).setOnClickListener(null);
    publicServiceView = null;
  }
}
