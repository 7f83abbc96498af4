/*
 * Plain holder for the recommended-channels and frequently-used-app response: a code string, a
 * list of HomeConfig activities, a ChannelEntity list and a testId. Getters and setters hand the
 * same list references in and out without copying. code and activityList are package-private,
 * while channelList and testId are also public fields.
 */
package com.jd.lib.personal.core.model.entity;

import com.weltetia.common.entity.personal.HomeConfig;

import java.util.List;

/**
 * 推荐频道、常用App
 */
public class FrequencyDataResponse {
    String code;

    List<HomeConfig> activityList;

    public List<ChannelEntity> channelList;
    public String testId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<HomeConfig> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<HomeConfig> activityList) {
        this.activityList = activityList;
    }

    public List<ChannelEntity> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<ChannelEntity> channelList) {
        this.channelList = channelList;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }
}
