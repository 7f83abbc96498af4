/*
 * Gson target for the card-change answer; a missing data or floor key leaves that field null, so
 * readers check both.
 */
package com.jd.lib.aac.viewmodel;

import com.jd.lib.personal.core.model.entity.FinanceFloorEntity;
import com.weltetia.common.network.BaseEntity;

/**
 * 换一换的应答: data.floor 是卡片的下一批内容
 */
public class ExchangeCardInfoResponse extends BaseEntity {
    public Data data;

    public static class Data {
        public FinanceFloorEntity floor;
    }
}
