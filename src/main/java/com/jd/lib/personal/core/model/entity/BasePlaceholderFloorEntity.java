package com.jd.lib.personal.core.model.entity;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * A floor whose content is loaded apart from the page (问答, 推荐); only its place is kept.
 */
public class BasePlaceholderFloorEntity extends BaseTemplateEntity {
}
