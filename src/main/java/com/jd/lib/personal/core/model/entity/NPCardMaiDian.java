/*
 * Two strings: the "more" tracking value and its parameter.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 卡片楼层"更多"的埋点
 */
public class NPCardMaiDian {
    public String more;
    public String moreParam;
}
