/*
 * A list item wrapping one QuanYiContentData half. Its modelIdentifier method is empty.
 */
package com.jd.lib.personal.core.model.entity.quanyi;

import com.jd.lib.personal.core.model.entity.ModelIdentifier;

/**
 * 权益活动（contentType "1"）：由卡片的一部分生成的列表项
 */
public class QuanYiActivityInfo implements ModelIdentifier {
    public QuanYiContentData contentData;

    @Override
    public void modelIdentifier() {
    }
}
