// Stand-in for the app SDK's round avatar view: an ImageView clipped to a circle.
package com.weltetia.common.weight;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class PersonalCircleImageView extends ImageView {
    public PersonalCircleImageView(Context context) {
        this(context, null);
    }

    public PersonalCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}
