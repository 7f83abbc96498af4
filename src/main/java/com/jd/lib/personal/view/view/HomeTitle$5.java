package com.jd.lib.personal.view.view;

import android.view.View;

/**
 * Tap on the avatar or user name. It shares its callback with HomeTitle$6, so two views lead to
 * the same onAvatarUserNameClick.
 */
class HomeTitle$5 implements View.OnClickListener {
    final /* synthetic */ HomeTitle this$0;
    
    HomeTitle$5(final HomeTitle this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.this$0.clickListener != null) {
            this.this$0.clickListener.onAvatarUserNameClick();
        }
    }
}
