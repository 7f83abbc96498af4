/*
 * A LinearLayout that fills itself with the shared state-page layout and turns it into a
 * network-error notice: an image, three tip lines from this module's strings and no action button.
 * Every constructor stores the context and then calls initView, so the content is set up however
 * the view is created, in code or from XML.
 */
package com.jd.lib.contentfocus.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.personal.R;

public class NetErrorView extends LinearLayout {

    private Context context;

    public NetErrorView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public NetErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with attachToRoot true adds the layout's views under this LinearLayout and
        // returns this view, so the lookups below search its new children.
        View view = LayoutInflater.from(context).inflate(com.weltetia.common.R.layout.jd_common_state_page_03, this, true);

        ImageView imageView = (ImageView) view.findViewById(com.weltetia.common.R.id.jd_tip_image);
        TextView tipText1 = (TextView) view.findViewById(com.weltetia.common.R.id.jd_tip_tv1);
        TextView tipText2 = (TextView) view.findViewById(com.weltetia.common.R.id.jd_tip_tv2);
        TextView tipText3 = (TextView) view.findViewById(com.weltetia.common.R.id.jd_tip_tv3);
        Button button = (Button) view.findViewById(com.weltetia.common.R.id.jd_tip_button);

        imageView.setImageResource(com.weltetia.common.R.drawable.y_03);
        tipText1.setText(R.string.neterror_tips_1);
        tipText2.setText(R.string.neterror_tips_2);
        tipText3.setText(R.string.neterror_tips_3);
        button.setVisibility(View.GONE);
    }
}
