/*
 * Jump target: the URL and an integer jump type.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 跳转信息
 */
public class JumpInfo {
    public String jumpUrl;
    public int jumpType;
}
