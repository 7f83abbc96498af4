/*
 * The top notice of a rights card: text, icon, jump target and click report, each null when unset.
 */
package com.jd.lib.personal.core.model.entity.quanyi;

import com.jd.lib.personal.core.model.entity.JumpInfo;
import com.jd.lib.personal.core.model.entity.MtaEntity;

/**
 * 权益卡片顶部的通知
 */
public class QuanYiNotice {
    public String text;
    public String iconUrl;
    public JumpInfo jumpInfo;
    public MtaEntity clickMta;
}
