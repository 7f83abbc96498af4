/*
 * Keeps one float-guide state per activity and decides whether the guide shows from two inputs:
 * whether the page is resumed and whether a guide is set. Every setter and lifecycle call ends in
 * updateShowing, which changes showing only when that pair changes. The lifecycle calls must come
 * from the owning activity, and onDestroy unregisters the helper.
 */
package com.jd.lib.personal.common;

import com.jd.lib.personal.core.model.entity.BaseFloorInfoEntity;
import com.weltetia.common.BaseActivity;
import com.weltetia.sdk.oklog.OKLog;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 个人中心浮层引导：每个页面一份，保存楼层信息和首购浮层引导，页面可见时才显示
 */
public final class PersonalFloatGuideHelper {

    private static final String TAG = "PersonalFloatGuideHelper";
    /**
     * Weak keys let an entry go once its activity is collected, even without onDestroy.
     */
    private static final Map<BaseActivity, PersonalFloatGuideHelper> INSTANCES = new WeakHashMap<>();

    private BaseFloorInfoEntity floorInfo;
    private Object userFloatGuide;
    private String xViewTitle;
    private boolean resumed;
    private boolean showing;

    private PersonalFloatGuideHelper() {
    }

    /**
     * Synchronized on the class, the same lock onDestroy takes, so lookups and removals do not
     * interleave.
     */
    public static synchronized PersonalFloatGuideHelper getInstance(BaseActivity activity) {
        PersonalFloatGuideHelper helper = INSTANCES.get(activity);
        if (helper == null) {
            helper = new PersonalFloatGuideHelper();
            INSTANCES.put(activity, helper);
        }
        return helper;
    }

    public void setFloorInfo(BaseFloorInfoEntity floorInfo) {
        this.floorInfo = floorInfo;
    }

    /**
     * A new guide replaces the old one and shows at once if the page is visible.
     */
    public void setUserFloatGuide(Object userFloatGuide) {
        this.userFloatGuide = userFloatGuide;
        updateShowing();
    }

    /**
     * The pull-second layer names a product; the guide then shows that title.
     */
    public void showXView(String goodsTitle) {
        xViewTitle = goodsTitle;
        if (OKLog.D) {
            OKLog.d(TAG, "showXView " + goodsTitle);
        }
    }

    public void onResume() {
        resumed = true;
        updateShowing();
    }

    public void onStop() {
        resumed = false;
        updateShowing();
    }

    /**
     * Leaving the page drops the guide, so it is not shown again on return.
     */
    public void onLeave() {
        userFloatGuide = null;
        xViewTitle = null;
        updateShowing();
    }

    public void onDestroy() {
        resumed = false;
        updateShowing();
        synchronized (PersonalFloatGuideHelper.class) {
            // Removes the entry whose value is this helper, so a later getInstance for the
            // activity builds a fresh one.
            INSTANCES.values().remove(this);
        }
    }

    private void updateShowing() {
        // Example: a guide set while stopped stays hidden, onResume shows it, and onStop or
        // onLeave hides it again.
        boolean show = resumed && userFloatGuide != null;
        // Only a change is recorded and logged, so repeated calls with the same state do nothing.
        if (show != showing) {
            showing = show;
            if (OKLog.D) {
                OKLog.d(TAG, (show ? "show " : "hide ") + userFloatGuide);
            }
        }
    }
}
