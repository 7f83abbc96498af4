/*
 * A list item wrapping one QuanYiContentData half. Its modelIdentifier method is empty.
 */
package com.jd.lib.personal.core.model.entity.quanyi;

import com.jd.lib.personal.core.model.entity.ModelIdentifier;

/**
 * 省钱计算器（contentType "3"）：由卡片的一部分生成的列表项
 */
public class QuanYiCalculatorInfo implements ModelIdentifier {
    public QuanYiContentData contentData;

    @Override
    public void modelIdentifier() {
    }
}
