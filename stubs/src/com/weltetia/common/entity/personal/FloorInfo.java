// Stand-in for the app SDK's floor bubble info (a Gson bean, fields as the module reads them).
package com.weltetia.common.entity.personal;

public class FloorInfo {
    public String functionId;
    public int bubbleShowTime;
    public String bubbleIcon;
    public String refreshTimestamp;
    public String bubbleDisplay;
}
