/*
 * Implemented by the section page so PersonalPresenter can set its page id and list.
 */
package com.jd.lib.personal.view;

import com.weltetia.common.entity.personal.HomeConfig;

/**
 * The page that lists one configured section's entries (PersonalSubActivity), as its presenter
 * drives it.
 */
public interface MultipleEntryUI {

    void setMyPageId(String activityId);

    void invalidateListView(HomeConfig parent);
}
