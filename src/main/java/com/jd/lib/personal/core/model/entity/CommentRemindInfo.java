/*
 * Reminder items, plus a boxed slideInterval that is null when absent, and exposure tracking.
 */
package com.jd.lib.personal.core.model.entity;

import java.util.List;

/**
 * 订单楼层的"去评价"提醒
 */
public class CommentRemindInfo {
    public List<CommentRemindItemInfo> infos;
    public Integer slideInterval;
    public MtaEntity expoMta;
}
