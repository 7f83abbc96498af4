/*
 * modelIdentifier returns nothing, and the implementations shown have empty bodies.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * An item of the floors' lists (child info, benefits card); each item names itself.
 */
public interface ModelIdentifier {
    void modelIdentifier();
}
