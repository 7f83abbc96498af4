package com.jd.lib.personal.view.view;

import android.view.View;

/**
 * Forwards a settings tap to the host's clickListener. While no listener is set, the tap is
 * ignored.
 */
class HomeTitle$4 implements View.OnClickListener {
    final /* synthetic */ HomeTitle this$0;
    
    HomeTitle$4(final HomeTitle this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.this$0.clickListener != null) {
            this.this$0.clickListener.onSettingClicked();
        }
    }
}
