/*
 * Links HomeFinanceServiceViewHolder's annotated fields and click method to views in its item
 * layout. The constructor finds each required view by id and casts it to the field's type. It
 * routes clicks from the footer and the cancel icon through DebouncingOnClickListener to
 * onViewClicked. unbind reverses all of this and can run only once.
 */
package com.jd.lib.personal.view.view.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.lib.personal.R;
import com.jd.lib.personal.widget.BubbleGuideView;

public class HomeFinanceServiceViewHolder_ViewBinding implements Unbinder {
    private HomeFinanceServiceViewHolder target;

    /**
     * Kept so unbind can remove the cancel icon's listener.
     */
    private View view2131690426;

    /**
     * Kept so unbind can remove the footer's listener.
     */
    private View view2131690429;

    @UiThread
    public HomeFinanceServiceViewHolder_ViewBinding(final HomeFinanceServiceViewHolder target,
                                                    View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.home_finance_title_name, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_finance_item_recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The footer is both the bottomText field and a click source, so it is looked up once and
        // used for both.
        view = Utils.findRequiredView(source, R.id.home_finance_footer_button, "field 'bottomText' and method 'onViewClicked'");
        target.bottomText = Utils.castView(view, R.id.home_finance_footer_button, "field 'bottomText'", TextView.class);
        view2131690429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bubbleGuideView = Utils.findRequiredViewAsType(source, R.id.bubble_guide_view, "field 'bubbleGuideView'", BubbleGuideView.class);

        // The cancel icon has no field on the holder; it is looked up only to attach the click.
        view = Utils.findRequiredView(source, R.id.home_finance_title_cancel, "method 'onViewClicked'");
        view2131690426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFinanceServiceViewHolder target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
        target.bottomText = null;
        target.bubbleGuideView = null;

        view2131690429.setOnClickListener(null);
        view2131690429 = null;

        view2131690426.setOnClickListener(null);
        view2131690426 = null;
    }
}
