/*
 * View model for the question floor. It builds its repository from the same identifier it gives
 * the base class, forwards data requests to it, and exposes that repository's liveData to
 * observers.
 */
package com.jd.lib.personal.business.platform.viewmodel;

import com.jd.lib.personal.business.platform.b.b;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.sdk.aac.data.BaseLiveData;
import com.weltetia.sdk.aac.model.BaseViewModel;

public class QuestionViewModel extends BaseViewModel {

    public b questionRepository;

    public QuestionViewModel(String identifier) {
        super(identifier);
        this.questionRepository = new b(identifier);
    }

    public void requestQuestionData(HttpGroup group, String specialFloorsInfo) {
        this.questionRepository.requestQuestionData(group, specialFloorsInfo);
    }

    public BaseLiveData getLiveData() {
        // Returns null when either the repository or its liveData is unset, so callers must check
        // before observing.
        return questionRepository == null || questionRepository.liveData == null ? null : questionRepository.liveData;
    }

    @Override
    public void onDestroy() {

    }
}
