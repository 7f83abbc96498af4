/*
 * A static map from title id to content list, shared by all tabs. A tab recreated while the page
 * is open finds its list here and skips the request. Lists are stored by reference, so removing
 * from a returned list changes the stored one. putList raises ContentFocusConfig.needClear and
 * clear lowers it.
 */
package com.jd.lib.contentfocus.utils;

import com.jd.lib.contentfocus.model.bean.ContentItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The followed content loaded for each tab of the page, by title id, kept while the page is open.
 */
public class ContentFocusUtils {

    private static final Map<String, List<ContentItem>> LISTS = new HashMap<>();

    public static List<ContentItem> getList(String titleId) {
        return LISTS.get(titleId);
    }

    public static void putList(String titleId, List<ContentItem> list) {
        LISTS.put(titleId, list);
        ContentFocusConfig.needClear = true;
    }

    public static void clear() {
        LISTS.clear();
        ContentFocusConfig.needClear = false;
    }
}
