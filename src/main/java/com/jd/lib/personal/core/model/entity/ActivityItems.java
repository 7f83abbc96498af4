/*
 * Holder for a tiled entry floor; reset() leaves it unchanged, and constructing it registers it
 * with the floor through BaseInfo.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 平铺入口
 */

public class ActivityItems extends BaseInfo {

    @Override
    public void reset() {

    }
}
