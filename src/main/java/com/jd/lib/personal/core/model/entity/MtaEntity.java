/*
 * Tracking payload: event and page ids, each with its parameter string.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 埋点信息
 */
public class MtaEntity {
    public String eventId;
    public String eventParam;
    public String pageId;
    public String pageParam;
}
