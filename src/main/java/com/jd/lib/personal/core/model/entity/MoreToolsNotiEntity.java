package com.jd.lib.personal.core.model.entity;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 工具使用通知楼层 (mId notifyModule)
 */
public class MoreToolsNotiEntity extends BaseTemplateEntity {
}
