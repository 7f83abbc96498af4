/*
 * Binds a CommonCardView's header, body, footer and change-area views, and attaches click
 * listeners to three of them: the title cancel icon, the footer button and the change container.
 * Each of those three is found once as a plain View, kept in a field of this binding, cast into
 * the target field and given a listener built from this binding and the target. unbind nulls every
 * target field, then detaches the three listeners through the kept views and drops them. It can
 * run only once.
 */
package com.jd.lib.personal.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;

public class CommonCardView_ViewBinding implements Unbinder {
  private CommonCardView target;

  /**
   * Raw references to the clickable views, held here because unbind needs them after the target's
   * typed fields are already null.
   */
  private View cancelView;
  private View footerView;
  private View changeContainerView;

  @UiThread
  public CommonCardView_ViewBinding(final CommonCardView target, View source) {
    this.target = target;

    View view;
    // Looked up without a type so the same object can be cast for the field and also kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.card_title_cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.card_title_cancel, "field 'cancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new CardCancelClickListener(this, target));
    target.headerLabel = Utils.findRequiredViewAsType(source, R.id.card_title_name, "field 'headerLabel'", TextView.class);
    // The header and footer containers are bound as plain View, with no cast.
    target.cardHeaderContainer = Utils.findRequiredView(source, R.id.card_header_container, "field 'cardHeaderContainer'");
    target.cardBusinessContainer = Utils.findRequiredViewAsType(source, R.id.card_business_container, "field 'cardBusinessContainer'", FrameLayout.class);
    target.cardFooterContainer = Utils.findRequiredView(source, R.id.card_footer_container, "field 'cardFooterContainer'");
    view = Utils.findRequiredView(source, R.id.card_footer_button, "field 'footerLabel' and method 'onViewClicked'");
    target.footerLabel = Utils.castView(view, R.id.card_footer_button, "field 'footerLabel'", TextView.class);
    footerView = view;
    view.setOnClickListener(new CardFooterClickListener(this, target));
    target.cardChangeText = Utils.findRequiredViewAsType(source, R.id.card_change_text, "field 'cardChangeText'", TextView.class);
    target.cardChangeIcon = Utils.findRequiredViewAsType(source, R.id.card_change_icon, "field 'cardChangeIcon'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.card_change_container, "field 'cardChangeContainer' and method 'onViewClicked'");
    target.cardChangeContainer = Utils.castView(view, R.id.card_change_container, "field 'cardChangeContainer'", LinearLayout.class);
    changeContainerView = view;
    view.setOnClickListener(new CardChangeClickListener(this, target));
    target.cardRightContainer = Utils.findRequiredViewAsType(source, R.id.card_right_container, "field 'cardRightContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.headerLabel = null;
    target.cardHeaderContainer = null;
    target.cardBusinessContainer = null;
    target.cardFooterContainer = null;
    target.footerLabel = null;
    target.cardChangeText = null;
    target.cardChangeIcon = null;
    target.cardChangeContainer = null;
    target.cardRightContainer = null;

    // Setting each listener to null removes the listener objects that were built with this binding
    // and the target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    footerView.setOnClickListener(null);
    footerView = null;
    changeContainerView.setOnClickListener(null);
    changeContainerView = null;
  }
}
