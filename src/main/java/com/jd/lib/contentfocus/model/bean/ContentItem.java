/*
 * The id is what unfollow sends and what the unfollow record holds.
 */
package com.jd.lib.contentfocus.model.bean;

/**
 * One followed piece of content in a tab's list.
 */
public class ContentItem {
    public String id;
    public String title;
}
