// Stand-in for the app SDK's switch configuration answer (a Gson bean, fields as the module
// reads them).
package com.weltetia.common.entity.personal;

import com.weltetia.common.network.BaseEntity;

import java.util.List;

public class SwitchConfigEntity extends BaseEntity {
    public MyJdSetBusiness myjdSetBusiness;
    public Switches switches;
    public List<DycNode> dycNodes;

    public static class MyJdSetBusiness {
        public long requestInterval;
        public long forceUpdateTime;
    }

    public static class Switches {
        public String acctSettingStyle;
    }

    public static class DycNode {
        public String functionId;
        public String lableName;
    }
}
