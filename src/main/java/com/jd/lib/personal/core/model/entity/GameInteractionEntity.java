/*
 * Interaction floor: data holds the card header and footer, the node list and floor exposure
 * tracking. Each node is a GameInteractionNode.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.List;

/**
 * 互动楼层
 */
public class GameInteractionEntity extends BaseTemplateEntity {

    public GameInteractionData data;

    public static class GameInteractionData {
        public PlatformCardExtendInfo extendInfo;
        public List<GameInteractionNode> nodes;
        public MtaEntity expoMta;
    }
}
