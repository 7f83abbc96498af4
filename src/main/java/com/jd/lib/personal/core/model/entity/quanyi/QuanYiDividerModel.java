/*
 * A list item with no data whose only member is the empty modelIdentifier method.
 */
package com.jd.lib.personal.core.model.entity.quanyi;

import com.jd.lib.personal.core.model.entity.ModelIdentifier;

/**
 * 左右两部分之间的分隔线
 */
public class QuanYiDividerModel implements ModelIdentifier {

    @Override
    public void modelIdentifier() {
    }
}
