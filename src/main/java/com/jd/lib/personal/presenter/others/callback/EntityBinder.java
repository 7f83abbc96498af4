/*
 * Implemented by entry buttons that take a HomeConfig through bindData and resetData.
 */
package com.jd.lib.personal.presenter.others.callback;

import com.weltetia.common.entity.personal.HomeConfig;

/**
 * 入口按钮绑定首页配置数据
 */
public interface EntityBinder {
    void bindData(HomeConfig entity);

    void resetData(HomeConfig entity);
}
