/*
 * Wires FinanceServiceFloor's title, list, footer text and bubble guide fields, plus click
 * listeners on the footer button and the title cancel view, then undoes all of it on unbind. The
 * two clicked views are kept in fields so their listeners can be removed after target has been
 * cleared.
 */
package com.jd.lib.personal.business.platform.floor;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.lib.personal.R;
import com.jd.lib.personal.widget.BubbleGuideView;

public class FinanceServiceFloor_ViewBinding implements Unbinder {
  private FinanceServiceFloor target;

  private View bottomTextView;

  private View titleCancelView;

  @UiThread
  public FinanceServiceFloor_ViewBinding(FinanceServiceFloor target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or of the wrong type, so the layout must contain
    // all of them.
    target.title = Utils.findRequiredViewAsType(source, R.id.home_finance_title_name, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_finance_item_recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The footer button serves as both the bottomText field and a click target, so it is found
    // once as a View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.home_finance_footer_button, "field 'bottomText' and method 'onViewClicked'");
    target.bottomText = Utils.castView(view, R.id.home_finance_footer_button, "field 'bottomText'", TextView.class);
    bottomTextView = view;
    view.setOnClickListener(new FinanceFooterClickListener(this, target));
    target.bubbleGuideView = Utils.findRequiredViewAsType(source, R.id.bubble_guide_view, "field 'bubbleGuideView'", BubbleGuideView.class);
    // The cancel view has no field and is kept only so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.home_finance_title_cancel, "method 'onViewClicked'");
    titleCancelView = view;
    view.setOnClickListener(new FinanceCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceServiceFloor target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.bottomText = null;
    target.bubbleGuideView = null;

    // Removing the listeners stops these views from holding this binding and the floor after
    // unbind.
    bottomTextView.setOnClickListener(null);
    bottomTextView = null;
    titleCancelView.setOnClickListener(null);
    titleCancelView = null;
  }
}
