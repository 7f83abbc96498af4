// Stand-in for the app SDK's round avatar view: an ImageView clipped to a circle, as JDCircleImageView.
package com.weltetia.common.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.weltetia.common.ui.JDCircleImageView;

public class PersonalCircleImageView extends JDCircleImageView {
    public PersonalCircleImageView(Context context) {
        this(context, null);
    }

    public PersonalCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
