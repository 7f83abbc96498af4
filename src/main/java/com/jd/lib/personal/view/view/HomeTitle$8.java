package com.jd.lib.personal.view.view;

import android.graphics.Bitmap;
import android.view.View;

import com.weltetia.app.util.image.listener.JDSimpleImageLoadingListener;

class HomeTitle$8 extends JDSimpleImageLoadingListener {
    final /* synthetic */ HomeTitle this$0;
    
    HomeTitle$8(final HomeTitle this$0) {
        this.this$0 = this$0;
    }
    
    /**
     * Once the red-point image has loaded, it is shown (0 is VISIBLE) and the text badge is hidden
     * (8 is GONE).
     */
    @Override
    public void onLoadingComplete(final String s, final View view, final Bitmap bitmap) {
        this.this$0.redPointImageView.setVisibility(0);
        this.this$0.redPointTextView.setVisibility(8);
        // The tint flag is true only when userAvatar exists and is not VISIBLE. A null avatar
        // leaves it false.
        boolean b = false;
        if (this.this$0.userAvatar != null && this.this$0.userAvatar.getVisibility() != 0) {
            b = true;
        }
        this.this$0.settingViewTint(b);
    }
}
