/*
 * A null titles list reaches the page as an empty list; titleDisplay is false when the key is
 * absent.
 */
package com.jd.lib.contentfocus.model.bean;

import java.util.ArrayList;

/**
 * Answer of contentFocusTitles: code "0" on success, the tabs, and whether they are shown.
 */
public class TitleResponse {
    public String code;
    public boolean titleDisplay;
    public ArrayList<TitleInfo> titles;
}
