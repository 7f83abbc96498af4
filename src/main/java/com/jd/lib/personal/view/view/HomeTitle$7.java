package com.jd.lib.personal.view.view;

import com.weltetia.common.messagecenter.view.NoTitleMessageDoorView;

/**
 * Relays the message door's click to onMessageClicked, and does nothing while clickListener is
 * null.
 */
class HomeTitle$7 implements NoTitleMessageDoorView.MessageClickListener {
    final /* synthetic */ HomeTitle this$0;
    
    HomeTitle$7(final HomeTitle this$0) {
        this.this$0 = this$0;
    }
    
    public void OnMessageClick() {
        if (this.this$0.clickListener != null) {
            this.this$0.clickListener.onMessageClicked();
        }
    }
}
