package com.jd.lib.personal.core.model.entity;

import java.util.List;

/**
 * Payload of the more-entrance floors: title, picture, entry nodes, card header and footer, and
 * tracking.
 */
public class MoreEntranceData {
    public String title;
    public String picUrl;
    public List<MoreEntranceNode> nodes;
    public PlatformCardExtendInfo extendInfo;
    public MoreEntranceFloorEntity.MoreEntranceExpoMta maiDian;
}
