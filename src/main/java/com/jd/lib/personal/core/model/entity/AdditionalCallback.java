/*
 * Contract for floor entities; the interface holds no state of its own.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * A floor entity that publishes itself to its floor and takes its sort position.
 */
public interface AdditionalCallback {
    void addToFloor();

    void setSort(int sort);
}
