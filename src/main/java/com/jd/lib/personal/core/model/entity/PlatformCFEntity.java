/*
 * Serializable class with no fields; the fixed serialVersionUID keeps its serialized form stable.
 */
package com.jd.lib.personal.core.model.entity;

import java.io.Serializable;

/**
 * The floor's "cf" object; the module reads none of its fields.
 */
public class PlatformCFEntity implements Serializable {
    private static final long serialVersionUID = 1L;
}
