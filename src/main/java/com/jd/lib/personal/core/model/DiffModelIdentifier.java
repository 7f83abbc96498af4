/*
 * Extends ModelIdentifier with a string key used to match the same item when two lists are
 * compared.
 */
package com.jd.lib.personal.core.model;

import com.jd.lib.personal.core.model.entity.ModelIdentifier;

/**
 * A list item that also gives the key by which two lists are compared.
 */
public interface DiffModelIdentifier extends ModelIdentifier {
    String diffModelIdentifier();
}
