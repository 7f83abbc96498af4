/*
 * Parcelable wrapper for a list of ChannelEntity with a code and a testId. writeToParcel writes
 * the fields in the order list, code, testId. The Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.jd.lib.personal.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChannelResponse implements Parcelable {
    public List<ChannelEntity> channelList;
    public int code;
    public String testId;

    public ChannelResponse() {
    }

    protected ChannelResponse(Parcel in) {
        // createTypedArrayList returns null when the writer passed a null list, so channelList can
        // come back null.
        channelList = in.createTypedArrayList(ChannelEntity.CREATOR);
        code = in.readInt();
        testId = in.readString();
    }

    /**
     * Android uses this to rebuild instances; it delegates to the Parcel constructor.
     */
    public static final Creator<ChannelResponse> CREATOR = new Creator<ChannelResponse>() {
        @Override
        public final ChannelResponse createFromParcel(Parcel in) {
            return new ChannelResponse(in);
        }

        @Override
        public final ChannelResponse[] newArray(int size) {
            return new ChannelResponse[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the reads in the Parcel constructor, or later values are read
        // from the wrong position.
        dest.writeTypedList(channelList);
        dest.writeInt(code);
        dest.writeString(testId);
    }

}
