/*
 * Base for the header user-info views: the constructor stores the context, then calls initViews
 * and initActions for subclasses to inflate and wire their layouts.
 */
package com.jd.lib.personal.view.view.userinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * 头部用户信息控件基类：构造时依次初始化数据、视图和事件
 */
public abstract class BaseUserInfoView extends RelativeLayout {

    protected Context mContext;

    public BaseUserInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Subclasses read mContext in initViews and their views in initActions, so the order is
        // fixed.
        initData(context);
        initViews();
        initActions();
    }

    protected void initData(Context context) {
        mContext = context;
    }

    /**
     * Runs inside the superclass constructor, before a subclass's own field initializers, so a
     * field assigned here must not also have an initializer in the subclass.
     */
    protected void initViews() {
    }

    protected void initActions() {
    }
}
