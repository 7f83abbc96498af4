package com.jd.lib.contentfocus.mvp.navigator;

import com.weltetia.cleanmvp.presenter.BaseNavigator;

/**
 * Navigator of the content-focus page.
 */
public class ContentFocusNavigator extends BaseNavigator {
}
