/*
 * Built only by parsing the contentFocusTitles answer in the presenter.
 */
package com.jd.lib.contentfocus.model.bean;

/**
 * One tab of the content-focus page: its id, sent with the tab's list request, and its name.
 */
public class TitleInfo {
    public String titleId;
    public String titleName;
}
