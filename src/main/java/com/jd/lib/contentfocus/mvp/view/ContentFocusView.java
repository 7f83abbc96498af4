/*
 * Implemented by the page's activity. ContentFocusFragment casts its activity to this type to
 * report unfollows, and passes the item's id as the argument.
 */
package com.jd.lib.contentfocus.mvp.view;

import com.jd.lib.contentfocus.model.bean.TitleInfo;

import java.util.ArrayList;

/**
 * The content-focus page as its presenter and its tabs see it.
 */
public interface ContentFocusView {

    /** Records content unfollowed in the first tab, so that the other tabs hide it. */
    void addUnfollowRecordOthers(String title);

    /** Records content unfollowed in a later tab, so that the first tab hides it. */
    void addUnfollowRecordFirst(String title);

    void showTitles(ArrayList<TitleInfo> titles, boolean titleDisplay);

    void showNetError();
}
