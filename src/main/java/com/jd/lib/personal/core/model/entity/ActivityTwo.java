/*
 * Holder for the second tiled-entry patch floor; it adds no state, and reset() does nothing.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 平铺入口补丁楼层二
 */

public class ActivityTwo extends BaseInfo{
    @Override
    public void reset() {

    }
}
