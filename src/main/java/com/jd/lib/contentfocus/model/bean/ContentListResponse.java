/*
 * Parsed with JDJSON; a null list counts as empty, and unfollow answers are read only for code.
 */
package com.jd.lib.contentfocus.model.bean;

import java.util.ArrayList;

/**
 * Answer of contentFocusList (a tab's followed content) and of contentUnfollow: code "0" on
 * success.
 */
public class ContentListResponse {
    public String code;
    public ArrayList<ContentItem> list;
}
