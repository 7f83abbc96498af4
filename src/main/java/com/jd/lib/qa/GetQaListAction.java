/*
 * Fetches the getMyQaList answer through JsonRequest, which parses it into a QuestionEntry, and
 * passes success or failure on to the QuestionManager listener given at construction.
 */
package com.jd.lib.qa;

import com.jd.lib.personal.core.model.entity.QuestionEntry;
import com.jd.lib.personal.presenter.interactorlike.manager.QuestionManager;
import com.jd.lib.request.JsonRequest;

/**
 * 我的问答列表请求（getMyQaList），结果交给 QuestionManager 的监听
 */
public class GetQaListAction extends JsonRequest<QuestionEntry> {

    private final QuestionManager.OnQuestionDataListener listener;

    public GetQaListAction(QuestionManager.OnQuestionDataListener listener) {
        super("getMyQaList", QuestionEntry.class);
        this.listener = listener;
    }

    @Override
    protected void onSuccess(QuestionEntry entry) {
        // The listener may be null, and the result or error is then dropped.
        if (listener != null) {
            listener.onSuccess(entry);
        }
    }

    @Override
    protected void onError() {
        if (listener != null) {
            listener.onError();
        }
    }
}
