/*
 * Each requestData call sends one contentFocusTitles request and passes the answer to the attached
 * view. Every callback checks getUI first, because the answer can arrive after detachUI. Parse
 * failures, null answers and codes other than "0" all end in showNetError, the same as transport
 * errors. detachUI also destroys the request group that requestData adds to.
 */
package com.jd.lib.contentfocus.mvp.presenter;

import com.jd.framework.json.JDJSON;
import com.jd.lib.contentfocus.model.bean.TitleInfo;
import com.jd.lib.contentfocus.model.bean.TitleResponse;
import com.jd.lib.contentfocus.mvp.view.ContentFocusView;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.ArrayList;

/**
 * Asks the server for the page's tabs (contentFocusTitles) and hands them to the page; a failed
 * request, a bad answer or a code other than "0" shows the page's network error.
 */
public class ContentFocusPresenter extends BasePresenter<ContentFocusView> {

    /**
     * Owned by this presenter; requestData adds to its async pool and detachUI destroys it.
     */
    private final HttpGroupUtil httpGroupUtil = new HttpGroupUtil();

    public ContentFocusPresenter(ContentFocusView view) {
        attachUI(view);
    }

    public void requestData() {
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setHost(HostConfig.getInstance().getHost("personal_host"));
        httpSetting.setFunctionId("contentFocusTitles");
        httpSetting.setEffect(0);
        httpSetting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                ContentFocusView view = getUI();
                // The page may be gone by the time the answer arrives; nothing is shown then.
                if (view == null) {
                    return;
                }
                TitleResponse response = null;
                // Any parse exception leaves response null, so malformed text takes the same error
                // path as a non-"0" code.
                try {
                    response = JDJSON.parseObject(httpResponse.getString(), TitleResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response == null || !"0".equals(response.code)) {
                    view.showNetError();
                    return;
                }
                // An absent titles array becomes an empty list, so the view never receives null.
                view.showTitles(response.titles == null ? new ArrayList<TitleInfo>() : response.titles,
                        response.titleDisplay);
            }

            @Override
            public void onError(HttpError httpError) {
                // Transport errors show the same error as a bad answer, and only while a view is
                // attached.
                if (getUI() != null) {
                    getUI().showNetError();
                }
            }

            @Override
            public void onProgress(int i, int i1) {
            }

            @Override
            public void onStart() {
            }
        });
        httpGroupUtil.getHttpGroupaAsynPool().add(httpSetting);
    }

    @Override
    public void detachUI() {
        super.detachUI();
        // The request group goes away together with the view; answers still pending meet the getUI
        // checks above.
        httpGroupUtil.destroyHttpGroup();
    }
}
