/*
 * Holder that pairs BaseInfo with one ChildInfoEntity; reset leaves the entry untouched.
 */
package com.jd.lib.personal.core.model.entity;

public class ChildInfo extends BaseInfo {

    private ChildInfoEntity entry;

    public ChildInfoEntity getEntry() {
        return entry;
    }

    public void setEntry(ChildInfoEntity entry) {
        this.entry = entry;
    }

    @Override
    public void reset() {

    }
}
