/*
 * A tap-to-jump guide bar. init builds the bar and its single text view once and hides it. setData
 * shows the entity's text and reports its exposure. A tap reports the click, hides the bar and
 * passes the entity's floorId to the listener so the page can scroll there. init must run before
 * setData, because without the text view setData only hides the bar.
 */
package com.jd.lib.personal.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.personal.R;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.model.entity.NewFunctionGuideBarEntity;
import com.weltetia.common.BaseActivity;
import com.weltetia.sdk.utils.DPIUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 新功能引导条：显示引导文字，点击后页面滚动到它指向的楼层
 */
public class NewFunctionGuideBar extends LinearLayout implements View.OnClickListener {

    /** 引导条的回调 */
    public interface Listener {
        /** 引导指向的楼层 */
        void onAnchorFloorChanged(@NotNull String floorId);
    }

    private BaseActivity activity;
    private Listener listener;
    private NewFunctionGuideBarEntity entity;
    private TextView textView;

    public NewFunctionGuideBar(Context context) {
        super(context);
    }

    public NewFunctionGuideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(BaseActivity activity) {
        this.activity = activity;
        // The text view guards the setup, so calling init again only updates the activity and
        // hides the bar.
        if (textView == null) {
            setGravity(Gravity.CENTER_VERTICAL);
            int padding = DPIUtil.dip2px(12);
            setPadding(padding, padding / 2, padding, padding / 2);
            setBackgroundResource(R.drawable.new_function_guide_black_conner);
            textView = new TextView(getContext());
            textView.setTextColor(Color.WHITE);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setOnClickListener(this);
        }
        setVisibility(GONE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** 有引导文字时显示并曝光，没有时隐藏 */
    public void setData(NewFunctionGuideBarEntity entity) {
        this.entity = entity;
        if (entity == null || TextUtils.isEmpty(entity.text) || textView == null) {
            setVisibility(GONE);
            return;
        }
        textView.setText(entity.text);
        setVisibility(VISIBLE);
        // Exposure is reported on every setData call that shows text, not once per entity.
        if (activity != null) {
            MtaReporter.report(activity, entity.expoMta);
        }
    }

    @Override
    public void onClick(View v) {
        if (entity == null) {
            return;
        }
        if (activity != null) {
            MtaReporter.report(activity, entity.clickMta);
        }
        // Hidden before the listener runs, so the bar is gone whichever floor the page moves to;
        // an empty floorId only hides it.
        setVisibility(GONE);
        if (listener != null && !TextUtils.isEmpty(entity.floorId)) {
            listener.onAnchorFloorChanged(entity.floorId);
        }
    }
}
