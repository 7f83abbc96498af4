/*
 * Tools floor model: data holds the columns of tools, exposure tracking and an extend flag for the
 * guide layer.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.List;

/**
 * 实用工具楼层
 */
public class MultiBusinessEntity extends BaseTemplateEntity {

    public MultiBusinessData data;

    public static class MultiBusinessData {
        /**
         * 每一列的工具
         */
        private List<List<MultiBusinessElement>> nodes;
        public MtaEntity expoMta;
        public ExtendInfo extendInfo;

        /**
         * The columns as the floor's adapter takes its models: each element is one column's
         * List of MultiBusinessElement.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public List<Object> getNodes() {
            // An unchecked raw cast, not a copy: the returned list is the same object as nodes, so
            // writes to it change nodes, and a null nodes is returned as null.
            return (List) nodes;
        }
    }

    public static class ExtendInfo {
        /**
         * "1" 展示引导浮层
         */
        public String showGuideLayer;
    }
}
