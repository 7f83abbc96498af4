// Stand-in for the app SDK's extra user info answer (a Gson bean, fields as the module reads
// them).
package com.weltetia.common.entity.personal;

import android.text.TextUtils;

import java.util.List;

public class ExtUserInfoResponse {
    public int code;
    public List<ExtUserInfo> extUserInfoList;
    public boolean qianbaoDegradeStatus;
    public boolean isWalletExpoGray;
    public boolean guanZhuSwitch;

    /** The entry of this functionId, or null. */
    public ExtUserInfo getExtUserInfo(String functionId) {
        if (extUserInfoList == null) {
            return null;
        }
        for (ExtUserInfo info : extUserInfoList) {
            if (info != null && TextUtils.equals(functionId, info.functionId)) {
                return info;
            }
        }
        return null;
    }
}
