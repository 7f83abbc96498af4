/*
 * A list item wrapping a whole QuanYiContentInfo, both halves. Its modelIdentifier method is
 * empty.
 */
package com.jd.lib.personal.core.model.entity.quanyi;

import com.jd.lib.personal.core.model.entity.ModelIdentifier;

/**
 * 已有礼包：由卡片内容生成的列表项
 */
public class QuanYiHaveGiftInfo implements ModelIdentifier {
    public QuanYiContentInfo contentInfo;

    @Override
    public void modelIdentifier() {
    }
}
