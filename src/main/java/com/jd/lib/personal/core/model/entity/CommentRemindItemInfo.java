/*
 * One reminder as parsed from JSON; CommentRemindItemInfoAdapter copies its order id, image,
 * title, content and icon into a logistics item.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * 一条"去评价"提醒
 */
public class CommentRemindItemInfo {
    public String orderId;
    public String imageUrl;
    public String title;
    public String content;
    public String iconUrl;
    public String darkIconUrl;
    public CommentRemindButtonInfo buttonInfo;
    public JumpInfo jumpInfo;
    public MtaEntity clickMta;
    public String expoParam;
}
