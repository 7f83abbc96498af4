/*
 * Parcelable floor entity for the "more" entrance. It holds the available flag, the extended user
 * response and a FrequencyDataResponse, reached through getChannelResponse/setChannelResponse.
 * Only the available flag is written to and read from a Parcel. An instance rebuilt by CREATOR
 * therefore has null responses and no homeConfig until setters refill them. Both constructors run
 * the BaseInfo constructor, so each instance, unparceled ones included, is added to the floor.
 */
package com.jd.lib.personal.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.weltetia.common.entity.personal.ExtUserInfoResponse;

public class MoreEntranceInfo extends BaseInfo implements Parcelable {

    private ExtUserInfoResponse extUserInfoResponse;
    private boolean available;
    private FrequencyDataResponse frequencyDataResponse;

    public MoreEntranceInfo() {
    }

    protected MoreEntranceInfo(Parcel in) {
        // Reads the single byte written by writeToParcel; any non-zero value means available.
        available = in.readByte() != 0;
    }

    public void setExtUserInfoResponse(ExtUserInfoResponse extUserInfoResponse) {
        this.extUserInfoResponse = extUserInfoResponse;
    }

    public ExtUserInfoResponse getExtUserInfoResponse() {
        return extUserInfoResponse;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Returns the FrequencyDataResponse field, not a ChannelResponse.
     */
    public FrequencyDataResponse getChannelResponse() {
        return frequencyDataResponse;
    }

    public void setChannelResponse(FrequencyDataResponse frequencyDataResponse) {
        this.frequencyDataResponse = frequencyDataResponse;
    }

    @Override
    public void reset() {
        // Only availability is cleared; the stored responses keep their values.
        available = false;
    }

    public static final Creator<MoreEntranceInfo> CREATOR = new Creator<MoreEntranceInfo>() {
        @Override
        public final MoreEntranceInfo createFromParcel(Parcel in) {
            return new MoreEntranceInfo(in);
        }

        @Override
        public final MoreEntranceInfo[] newArray(int size) {
            return new MoreEntranceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this byte is parceled; any new field that must survive parceling needs a matching
        // write here and a read in the Parcel constructor, in the same order.
        dest.writeByte((byte) (available ? 1 : 0));
    }

}
