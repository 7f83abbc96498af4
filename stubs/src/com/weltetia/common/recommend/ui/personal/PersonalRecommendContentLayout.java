// Stand-in for the app SDK's recommendation feed of the personal page: the SDK's
// RecommendContentLayout as the page places it.
package com.weltetia.common.recommend.ui.personal;

import android.content.Context;
import android.util.AttributeSet;

import com.weltetia.common.recommend.ui.RecommendContentLayout;

public class PersonalRecommendContentLayout extends RecommendContentLayout {
    public PersonalRecommendContentLayout(Context context) {
        super(context);
    }

    public PersonalRecommendContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
