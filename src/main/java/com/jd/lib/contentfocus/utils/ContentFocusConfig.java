package com.jd.lib.contentfocus.utils;

/**
 * Settings of the content-focus page.
 */
public class ContentFocusConfig {

    /** Set once ContentFocusUtils holds lists, so that the page clears them when it closes. */
    public static boolean needClear = false;
}
