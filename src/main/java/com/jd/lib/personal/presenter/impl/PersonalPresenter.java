/*
 * Passes the section the page was opened with to the page: handleExtras reads the activity id and
 * the parcelled HomeConfig from the extras, then calls setMyPageId and invalidateListView in that
 * order.
 */
package com.jd.lib.personal.presenter.impl;

import android.app.Activity;
import android.os.Bundle;

import com.jd.lib.personal.view.MultipleEntryUI;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.entity.personal.HomeConfig;

/**
 * Presenter of the section page: reads the section the page was opened for from the Intent
 * extras and hands it to the page.
 */
public class PersonalPresenter extends BasePresenter<MultipleEntryUI> {

    /** The section to list, a Parcelable HomeConfig whose chindItem are the groups. */
    public static final String KEY_HOME_CONFIG = "homeConfig";
    /** The id of the activity section, which sets the page id. */
    public static final String KEY_ACTIVITY_ID = "activityId";

    private final Activity activity;

    public PersonalPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Without extras, or without a section in them, the page keeps its empty list.
     */
    public void handleExtras(Bundle extras) {
        MultipleEntryUI ui = getUI();
        if (extras == null || ui == null) {
            return;
        }
        // Unparcelling HomeConfig needs a class loader that knows the class; without this the
        // Bundle may fail to find it.
        extras.setClassLoader(HomeConfig.class.getClassLoader());
        // The page id is set even when there is no section, and it is null when the key is
        // missing.
        ui.setMyPageId(extras.getString(KEY_ACTIVITY_ID));
        HomeConfig parent = extras.getParcelable(KEY_HOME_CONFIG);
        if (parent != null) {
            ui.invalidateListView(parent);
        }
    }
}
