/*
 * Requests the switch configuration from the personal host and parses the reply into a
 * SwitchConfigEntity. doRequest attaches a SwitchConfigCallBack around this action before starting
 * the fetch. That callback stores some of the returned settings and then notifies the listener
 * passed to the constructor.
 */
package com.jd.lib.personal.core.action;

import com.jd.lib.personal.core.presenter.home.model.SwitchConfigModel;
import com.weltetia.common.entity.personal.SwitchConfigEntity;
import com.weltetia.common.impl.UtilFactory;
import com.weltetia.common.network.BaseAction;
import com.weltetia.common.network.BaseEntity;
import com.weltetia.common.network.BaseParam;
import com.weltetia.common.protocol.ParserModule;
import com.weltetia.common.protocol.http.IHttpSetting;
import com.weltetia.common.protocol.parse.IJsonParse;
import com.weltetia.jdsdk.config.Configuration;

/**
 * 开关配置类
 */

public class SwitchConfigAction extends BaseAction<BaseParam,SwitchConfigEntity>{
    /**
     * Package-visible so SwitchConfigCallBack can reach it. If it is null, fetched settings are
     * still stored but nothing is reported.
     */
    SwitchConfigModel.SwitchConfigListener callback;
    public SwitchConfigAction(SwitchConfigModel.SwitchConfigListener callback){
         this.callback = callback;
    }
    @Override
    protected BaseEntity createErrorEntity() {
        return null;
    }

    @Override
    public void configHttp(IHttpSetting setting, BaseParam param) {
        setting.setFunctionId("switchConfig");
        setting.setNotifyUser(false);
        setting.setHost(Configuration.getPersonalHost());
        setting.setEffect(1);
    }

    @Override
    public void clearState(int requestMode) {

    }

    @Override
    public void cancleIO() {

    }

    public void doRequest(BaseParam object) {
        setCommandCallBack(new SwitchConfigCallBack(this));
        getData(object);
    }

    @Override
    public BaseEntity parseDataToEntity(String response) {
        // Asks for the Gson parser explicitly, unlike the home configuration, which uses the
        // default parser. With no parser available, the reply becomes null.
        IJsonParse parser = UtilFactory.getInstance().getJsonParser(ParserModule.PARSER_GSON);
        if (parser != null) {
            return (SwitchConfigEntity) parser.parseJsonToObject(response, SwitchConfigEntity.class);
        }

        return null;
    }
}
