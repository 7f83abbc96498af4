package com.jd.lib.personal.view.view;

import android.view.View;

/**
 * A second view routed to onAvatarUserNameClick. A null clickListener drops the tap.
 */
class HomeTitle$6 implements View.OnClickListener {
    final /* synthetic */ HomeTitle this$0;
    
    HomeTitle$6(final HomeTitle this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.this$0.clickListener != null) {
            this.this$0.clickListener.onAvatarUserNameClick();
        }
    }
}
