// Stand-in for the app SDK's account info answer (a Gson bean, fields as the module reads them).
package com.weltetia.common.entity.personal;

import java.util.List;

public class UserAccountInfoResponse {
    public String code;
    public List<Object> userAccountInfoList;
}
