/*
 * A list item wrapping a whole QuanYiContentInfo, both halves. Its modelIdentifier method is
 * empty.
 */
package com.jd.lib.personal.core.model.entity.quanyi;

import com.jd.lib.personal.core.model.entity.ModelIdentifier;

/**
 * 认证：由卡片内容生成的列表项
 */
public class QuanYiAuthInfo implements ModelIdentifier {
    public QuanYiContentInfo contentInfo;

    @Override
    public void modelIdentifier() {
    }
}
