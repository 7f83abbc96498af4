/*
 * Exposure data names itself by a non-null identifier string.
 */
package com.jd.lib.personal.core.common.exposuremta;

import androidx.annotation.NonNull;

/**
 * 可曝光的数据：identifier 区分一次曝光的对象
 */
public interface ExposureMta {

    @NonNull
    String identifier();
}
