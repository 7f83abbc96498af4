/*
 * Button of a comment reminder: label text with light and dark backgrounds.
 */
package com.jd.lib.personal.core.model.entity;

public class CommentRemindButtonInfo {
    public String text;
    public String bkgUrl;
    public String darkBkgUrl;
}
