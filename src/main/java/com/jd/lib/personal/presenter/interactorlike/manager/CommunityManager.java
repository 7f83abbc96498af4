/*
 * Issues the two story-service calls for the community floor and holds flags that callers read
 * between loads. A load builds a request for the host configured under the story key and queues it
 * on the caller's HttpGroup. When the request ends, the JSON body is parsed into a CommunityEntry
 * and handed to an optional listener. A close request joins the story ids of an entry and sends
 * them the same way, with no result passed back. isShowCommunity is the shared test for whether an
 * entry has stories to show.
 */
package com.jd.lib.personal.presenter.interactorlike.manager;

import com.weltetia.common.entity.personal.CommunityEntry;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.jd.framework.json.JDJSON;

public class CommunityManager {

    private IMyActivity activity;
    private CommunityEntry entry;
    /**
     * Neither this flag nor isFirstLoading is changed by the requests here; callers set and read
     * them.
     */
    private boolean isRequestData = false;

    private boolean isFirstLoading = true;

    public boolean isFirstLoading() {
        return isFirstLoading;
    }

    public void setFirstLoading(boolean firstLoading) {
        isFirstLoading = firstLoading;
    }

    public boolean isRequestData() {
        return isRequestData;
    }

    public void setRequestData(boolean requestData) {
        isRequestData = requestData;
    }

    public void setEntry(CommunityEntry entry) {
        this.entry = entry;
    }

    public CommunityEntry getEntry() {
        return entry;
    }

    public void requestCommunityData(HttpGroup httpGroup, OnCommunityDataListener listener) {
        requestCommunityData(httpGroup, listener, null);
    }

    /**
     * Variant with no listener: the response is parsed and then dropped.
     */
    public void requestCommunityData(HttpGroup httpGroup, String pin) {
        requestCommunityData(httpGroup, null, pin);
    }

    /**
     * The listener is final so the anonymous callback can reach it; null is allowed and each
     * callback checks it.
     */
    public void requestCommunityData(HttpGroup httpGroup, final OnCommunityDataListener listener, String pin) {
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setHost(HostConfig.getInstance().getHost("story_host"));
        httpSetting.setFunctionId("getMyStory");
        httpSetting.setEffect(0);
        httpSetting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                try {
                    // A parse failure, or a response whose JSON object is null, is caught below
                    // and reported as onError, so a bad body does not escape the callback.
                    CommunityEntry communityEntry = JDJSON.parseObject(httpResponse.getJSONObject().toString(),
                            CommunityEntry.class);
                    if (listener != null) {
                        listener.onSuccess(communityEntry);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }

            @Override
            public void onError(HttpError httpError) {
                // Network failures map to the same onError, with no argument, as parse failures,
                // so the listener cannot tell them apart.
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onProgress(int i, int i1) {
            }

            @Override
            public void onStart() {
            }
        });
        httpGroup.add(httpSetting);
    }


    public void requestCommunityCancel(HttpGroup httpGroup, CommunityEntry entry) {
        // Returns without sending anything when there is no story to close.
        if (entry == null || entry.storyList == null || entry.storyList.isEmpty()) {
            return;
        }
        StringBuilder storyids = new StringBuilder();
        int size = entry.storyList.size();
        // Joins ids with '#' and no trailing separator: ids 11, 12, 13 give "11#12#13"; a single
        // story gives just its id.
        for (int i = 0; i < size; i++) {
            // The cast requires each list element to be a StoryItem; any other type throws
            // ClassCastException.
            CommunityEntry.StoryItem communityEntry = (CommunityEntry.StoryItem) (entry.storyList.get(i));
            if (i != size - 1) {
                storyids.append(communityEntry.storyId + "#");
            } else {
                storyids.append(communityEntry.storyId);
            }
        }
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setHost(HostConfig.getInstance().getHost("story_host"));
        httpSetting.setFunctionId("closeMyStory");
        httpSetting.putJsonParam("storyId", storyids.toString());
        httpSetting.setEffect(0);
        httpSetting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                // Nothing is reported to the caller: parse errors are only printed and network
                // errors are ignored.
                try {
                    CommunityEntry communityEntry = JDJSON.parseObject(httpResponse.getJSONObject().toString(),
                            CommunityEntry.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(HttpError httpError) {

            }

            @Override
            public void onProgress(int i, int i1) {
            }

            @Override
            public void onStart() {
            }
        });
        httpGroup.add(httpSetting);
    }


    /**
     * Same emptiness test that requestCommunityCancel applies, so a floor shown by this test has
     * ids to close.
     */
    public boolean isShowCommunity(CommunityEntry entry) {
        return entry != null && entry.storyList != null && !entry.storyList.isEmpty();
    }


    /**
     * Callback for loads; onError carries no detail.
     */
    public interface OnCommunityDataListener {
        public void onSuccess(CommunityEntry entry);

        public void onError();
    }
}
