/*
 * Extends the base finance row binding for the first style. The base constructor binds the left
 * and right views, then this one adds three upper labels and one lower label. unbind runs in the
 * reverse order: it clears its own fields before handing over to the base.
 */
package com.jd.lib.personal.view.view.viewholder;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jd.lib.personal.R;

public class HomeFinanceServiceStyleFirst_ViewBinding extends HomeFinanceServiceStyleBase_ViewBinding {
  /**
   * Kept apart from the base class's private target so this class can reach the first-style
   * fields. Each class checks and clears its own copy.
   */
  private HomeFinanceServiceStyleFirst target;

  @UiThread
  public HomeFinanceServiceStyleFirst_ViewBinding(HomeFinanceServiceStyleFirst target, View source) {
    super(target, source);

    this.target = target;

    target.upLabelFirst = Utils.findRequiredViewAsType(source, R.id.personal_home_finance_service_item_up_label_first, "field 'upLabelFirst'", TextView.class);
    target.upLabelSecond = Utils.findRequiredViewAsType(source, R.id.personal_home_finance_service_item_up_label_second, "field 'upLabelSecond'", TextView.class);
    target.upLabelThird = Utils.findRequiredViewAsType(source, R.id.personal_home_finance_service_item_up_label_third, "field 'upLabelThird'", TextView.class);
    target.downLabel = Utils.findRequiredViewAsType(source, R.id.personal_home_finance_service_item_down, "field 'downLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFinanceServiceStyleFirst target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upLabelFirst = null;
    target.upLabelSecond = null;
    target.upLabelThird = null;
    target.downLabel = null;

    super.unbind();
  }
}
