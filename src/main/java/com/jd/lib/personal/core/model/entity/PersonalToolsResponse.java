/*
 * Search response that holds the result floors as MoreEntranceFloorEntity; floors is null when
 * absent.
 */
package com.jd.lib.personal.core.model.entity;

import java.util.List;

/**
 * 工具搜索接口的返回
 */
public class PersonalToolsResponse {
    public List<MoreEntranceFloorEntity> floors;
}
