/*
 * Wraps a CommentRemindItemInfo as a LogisticsItemBean so reminders can appear in the logistics
 * carousel. The original object stays reachable through getCommentRemindItemInfo.
 */
package com.jd.lib.personal.core.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a comment reminder in the logistics carousel: title as the state line, content as the
 * second line, iconUrl as the state icon.
 */
public class CommentRemindItemInfoAdapter extends LogisticsItemBean {

    private final CommentRemindItemInfo commentRemindItemInfo;

    /**
     * info must not be null, since its fields are read at once; adaptList filters out nulls before
     * calling. sendTag and labels stay unset.
     */
    public CommentRemindItemInfoAdapter(CommentRemindItemInfo info) {
        this.commentRemindItemInfo = info;
        setOrderId(info.orderId);
        setImageUrl(info.imageUrl);
        setStateInfo(info.title);
        setDeliveryInfo(info.content);
        setStateIcon(info.iconUrl);
    }

    public CommentRemindItemInfo getCommentRemindItemInfo() {
        return commentRemindItemInfo;
    }

    /**
     * Never returns null: a null source gives an empty list and null entries are dropped, so three
     * items with one null yield two adapters.
     */
    public static List<CommentRemindItemInfoAdapter> adaptList(List<CommentRemindItemInfo> infos) {
        List<CommentRemindItemInfoAdapter> list = new ArrayList<>();
        if (infos != null) {
            for (CommentRemindItemInfo info : infos) {
                if (info != null) {
                    list.add(new CommentRemindItemInfoAdapter(info));
                }
            }
        }
        return list;
    }
}
