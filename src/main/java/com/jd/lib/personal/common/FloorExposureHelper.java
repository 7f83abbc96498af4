/*
 * Provides a single process-wide holder of exposed-floor ids, which reset empties.
 */
package com.jd.lib.personal.common;

import java.util.HashSet;
import java.util.Set;

/**
 * 配置化楼层是否已曝光的记录，正常进入页面时清空
 */
public class FloorExposureHelper {

    /**
     * Built eagerly, so getInstance always returns this one object.
     */
    private static final FloorExposureHelper INSTANCE = new FloorExposureHelper();

    private final Set<String> exposedFloors = new HashSet<>();

    private FloorExposureHelper() {
    }

    public static FloorExposureHelper getInstance() {
        return INSTANCE;
    }

    public void reset() {
        exposedFloors.clear();
    }
}
