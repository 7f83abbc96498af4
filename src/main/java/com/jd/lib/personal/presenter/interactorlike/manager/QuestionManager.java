/*
 * Holds question data and the related UI flags in a lazily created singleton. requestQuestionData
 * starts a GetQaListAction that receives only the listener, and requestQuestionCancel starts a
 * CloseQaListAction; neither uses httpGroup or jdv. The stored entry is set by callers through
 * setEntry, and isShowQuestion() tests that stored entry. The cancel, request and first-loading
 * flags change only through their setters.
 */
package com.jd.lib.personal.presenter.interactorlike.manager;

import com.jd.lib.qa.CloseQaListAction;
import com.jd.lib.qa.GetQaListAction;
import com.jd.lib.personal.core.model.entity.QuestionEntry;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public class QuestionManager {

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * guarantees that a single instance is built without locking.
     */
    private static class QuestionManagerHolder {
        public static QuestionManager questionManager = new QuestionManager();
    }

    public interface OnQuestionDataListener {
        void onSuccess(QuestionEntry question);

        void onError();
    }

    private QuestionManager() {
    }

    public static QuestionManager getInstance() {
        return QuestionManagerHolder.questionManager;
    }

    private QuestionEntry entry;
    private GetQaListAction getMyQaListAction;
    private CloseQaListAction closeMyQaListAction;
    private boolean isCancel = false;
    private boolean isRequestData = false;
    /**
     * Starts true, so a new instance reports a first load until a caller clears the flag.
     */
    private boolean isFirstLoading = true;

    public QuestionEntry getEntry() {
        return entry;
    }

    public void setEntry(QuestionEntry entry) {
        this.entry = entry;
    }

    public void requestQuestionData(HttpGroup httpGroup, OnQuestionDataListener listener) {
        requestQuestionData(httpGroup, listener, null);
    }

    public void requestQuestionData(HttpGroup httpGroup, String jdv) {
        requestQuestionData(httpGroup, null, jdv);
    }

    /**
     * Each call replaces the previous action reference, and doRequest is given null parameters.
     */
    public void requestQuestionData(HttpGroup httpGroup, OnQuestionDataListener listener, String jdv) {
        getMyQaListAction = new GetQaListAction(listener);
        getMyQaListAction.doRequest(null);
    }

    public void requestQuestionCancel(HttpGroup httpGroup) {
        closeMyQaListAction = new CloseQaListAction();
        closeMyQaListAction.doRequest(null);
    }


    /**
     * Returns true only when myList is non-null and holds at least one item; a null result gives
     * false.
     */
    public boolean isShowQuestion(QuestionEntry result) {
        boolean isShow = false;
        if (result != null) {
            if (result.myList != null && result.myList.size() > 0) {
                if (result.myList.size() > 0) {
                    isShow = true;
                }
            }
        }
        return isShow;
    }

    /**
     * Same test as the overload above, applied to the stored entry; this returns false until
     * setEntry supplies one.
     */
    public boolean isShowQuestion() {
        boolean isShow = false;
        if (entry != null) {
            if (entry.myList != null && entry.myList.size() > 0) {
                if (entry.myList.size() > 0) {
                    isShow = true;
                }
            }
        }
        return isShow;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public boolean isFirstLoading() {
        return isFirstLoading;
    }

    public void setFirstLoading(boolean firstLoading) {
        this.isFirstLoading = firstLoading;
    }

    public boolean isRequestData() {
        return isRequestData;
    }

    public void setRequestData(boolean requestData) {
        isRequestData = requestData;
    }

}
