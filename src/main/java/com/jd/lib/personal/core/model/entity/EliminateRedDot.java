/*
 * Response holder whose only field is the returned code string.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 消除频道红点接口的返回
 */
public class EliminateRedDot {
    public String code;
}
