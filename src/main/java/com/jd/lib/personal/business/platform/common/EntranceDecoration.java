/*
 * Gives entrance grids the same item decoration as the more-tools floor by inheriting it
 * unchanged.
 */
package com.jd.lib.personal.business.platform.common;

import android.content.Context;

import com.jd.lib.personal.view.PlatformMoreEntranceItemDecoration;

/**
 * 入口宫格的行间距，与更多工具楼层的相同
 */
public class EntranceDecoration extends PlatformMoreEntranceItemDecoration {

    public EntranceDecoration(Context context) {
        super();
    }
}
