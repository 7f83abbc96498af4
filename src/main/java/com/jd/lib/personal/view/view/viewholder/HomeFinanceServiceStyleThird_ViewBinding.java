/*
 * Binds the third finance row style, which has three labels in each of the upper and lower rows on
 * top of the base left and right views. The constructor chains to the base first, so a missing
 * left or right view fails before any label is looked up. unbind clears the six labels and then
 * the base fields.
 */
package com.jd.lib.personal.view.view.viewholder;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jd.lib.personal.R;

public class HomeFinanceServiceStyleThird_ViewBinding extends HomeFinanceServiceStyleBase_ViewBinding {
  private HomeFinanceServiceStyleThird target;

  @UiThread
  public HomeFinanceServiceStyleThird_ViewBinding(HomeFinanceServiceStyleThird target, View source) {
    super(target, source);

    this.target = target;

    // Uses the same three upper-label ids as the first style. The lower row uses its own first,
    // second and third ids instead of the single down id.
    target.upLabelFirst = Utils.findRequiredViewAsType(source, R.id.personal_home_finance_service_item_up_label_first, "field 'upLabelFirst'", TextView.class);
    target.upLabelSecond = Utils.findRequiredViewAsType(source, R.id.personal_home_finance_service_item_up_label_second, "field 'upLabelSecond'", TextView.class);
    target.upLabelThird = Utils.findRequiredViewAsType(source, R.id.personal_home_finance_service_item_up_label_third, "field 'upLabelThird'", TextView.class);
    target.downLabelFirst = Utils.findRequiredViewAsType(source, R.id.personal_home_finance_service_item_down_label_first, "field 'downLabelFirst'", TextView.class);
    target.downLabelSecond = Utils.findRequiredViewAsType(source, R.id.personal_home_finance_service_item_down_label_second, "field 'downLabelSecond'", TextView.class);
    target.downLabelThird = Utils.findRequiredViewAsType(source, R.id.personal_home_finance_service_item_down_label_third, "field 'downLabelThird'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFinanceServiceStyleThird target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upLabelFirst = null;
    target.upLabelSecond = null;
    target.upLabelThird = null;
    target.downLabelFirst = null;
    target.downLabelSecond = null;
    target.downLabelThird = null;

    super.unbind();
  }
}
