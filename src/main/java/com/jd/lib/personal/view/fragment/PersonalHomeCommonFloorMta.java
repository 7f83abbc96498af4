/*
 * Keeps one exposure-report object per page key in a shared static map, guarded by a lock, so that
 * each page has exactly one active instance.
 */
package com.jd.lib.personal.view.fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置化楼层的曝光打点：按页面的管理key登记，同一个页面只有一个
 */
public class PersonalHomeCommonFloorMta {

    /**
     * Shared by every instance and filled from any thread under its own lock. Because entries are
     * keyed by manage key, a second instance built with the same key replaces the first in the
     * map.
     */
    private static final Map<String, PersonalHomeCommonFloorMta> REGISTERED = new HashMap<>();

    protected final String manageKey;

    public PersonalHomeCommonFloorMta(String manageKey) {
        this.manageKey = manageKey;
        synchronized (REGISTERED) {
            REGISTERED.put(manageKey, this);
        }
    }
}
