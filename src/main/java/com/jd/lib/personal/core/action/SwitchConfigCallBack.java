/*
 * Applies a fetched switch configuration to local storage and then reports it to the owning
 * action's listener.
 */
package com.jd.lib.personal.core.action;

import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.weltetia.common.entity.personal.SwitchConfigEntity;
import com.weltetia.common.network.CommandCallBack;
import com.weltetia.common.utils.PersonalPreferenceUtil;

final class SwitchConfigCallBack implements CommandCallBack<SwitchConfigEntity> {
    final SwitchConfigAction action;

    SwitchConfigCallBack(SwitchConfigAction action) {
        this.action = action;
    }

    @Override
    public final void executeSucCommand(Object instance) {
        SwitchConfigEntity response = (SwitchConfigEntity) instance;
        // Each block checks only its own section, so a reply without myjdSetBusiness can still
        // update the account setting style, and the reverse.
        if (response != null && response.myjdSetBusiness != null) {
            SwitchConfigEntity.MyJdSetBusiness myJdSetBusiness = response.myjdSetBusiness;
            PersonalPreferenceUtil.putMyJdSetBusinessRequestInterval(myJdSetBusiness.requestInterval);
            PersonalPreferenceUtil.putMyJdSetBusinessFourceUpdateTime(myJdSetBusiness.forceUpdateTime);
        }
        if (response != null && response.switches != null) {
            RedDotTimeUtils.setAcctSettingStyle(response.switches.acctSettingStyle);
        }
        // Runs after the stored values are updated and even when the response is null, so the
        // listener must handle a null entity.
        if (action.callback != null) {
            action.callback.onSuccess(response);
        }
    }

    @Override
    public final void executeErrorCommand(Object instance) {
        // Errors leave all stored settings unchanged.
        if (action.callback != null) {
            action.callback.onError();
        }
    }
}
