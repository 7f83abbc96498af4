// Stand-in for the app SDK's extra user info of one entry (a Gson bean, fields as the module
// reads them).
package com.weltetia.common.entity.personal;

public class ExtUserInfo {
    public String functionId;
    public String grayTest;
    public String subTitle;
    public double value;
    public boolean isDegrade;
    public boolean hasRedDot;
    public boolean isFirstComment;
    public int useNumber;
}
