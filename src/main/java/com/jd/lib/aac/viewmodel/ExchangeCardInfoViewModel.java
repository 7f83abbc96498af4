/*
 * Lets a page ask for a card's next batch of content and observe the result. getChangeData creates
 * one ExchangeCardInfoAction on first use, bound to this model's liveData, and reuses it for every
 * later call.
 */
package com.jd.lib.aac.viewmodel;

import com.jd.lib.personal.model.params.ClickReportInfoParam;
import com.weltetia.sdk.aac.data.BaseLiveData;
import com.weltetia.sdk.aac.model.BaseViewModel;

/**
 * 卡片换一换：请求下一批卡片内容，结果通过 getLiveData 发出
 */
public class ExchangeCardInfoViewModel extends BaseViewModel {

    private final BaseLiveData<ExchangeCardInfoResponse> liveData = new BaseLiveData<>();
    private ExchangeCardInfoAction action;

    public ExchangeCardInfoViewModel(String managerKey) {
        super(managerKey);
    }

    public BaseLiveData<ExchangeCardInfoResponse> getLiveData() {
        return liveData;
    }

    /**
     * @param param 换一换的 functionId 和上报信息
     * @param type  卡片类型, 如 "jinrongfuwu"
     */
    public void getChangeData(ClickReportInfoParam param, String type) {
        // Reused so every answer lands in the same liveData that observers already hold.
        if (action == null) {
            action = new ExchangeCardInfoAction(liveData);
        }
        action.doRequest(param, type);
    }
}
