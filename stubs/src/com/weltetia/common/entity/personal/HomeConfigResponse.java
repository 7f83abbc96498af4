// Stand-in for the app SDK's personal-centre configuration answer (a Gson bean, fields as the
// module reads them).
package com.weltetia.common.entity.personal;

import com.weltetia.common.network.BaseEntity;

import java.util.List;

public class HomeConfigResponse extends BaseEntity {
    public List<HomeConfig> jdHomeConfig;
    public List<HomeConfig> navigation;
    public long clientQueryTime;
}
