/*
 * Channel entry model that can be passed through Android Parcels. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. CREATOR connects the two for the
 * platform.
 */
package com.jd.lib.personal.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 频道入口
 */
public class ChannelEntity implements Parcelable {
    public String channelNumber;
    public String labelName;
    public String labelImage;
    public String subTitle;
    public String bubbleImg;
    public String protocol;
    public long redDotTimeStamp;
    /**
     * 1 红点，2 大红点
     */
    public int redDotFlag;
    /**
     * Stored in a parcel as one byte: 1 for true, 0 for false.
     */
    public boolean isHasRedDot;

    public ChannelEntity() {
    }

    /**
     * Reads must follow the order writeToParcel uses.
     */
    protected ChannelEntity(Parcel in) {
        channelNumber = in.readString();
        labelName = in.readString();
        labelImage = in.readString();
        subTitle = in.readString();
        bubbleImg = in.readString();
        protocol = in.readString();
        redDotTimeStamp = in.readLong();
        redDotFlag = in.readInt();
        // Any non-zero byte reads back as true, which matches the 1 or 0 that writeToParcel
        // writes.
        isHasRedDot = in.readByte() != 0;
    }

    /**
     * The Parcelable framework looks up this static CREATOR to rebuild instances; newArray only
     * allocates an array filled with nulls.
     */
    public static final Creator<ChannelEntity> CREATOR = new Creator<ChannelEntity>() {
        @Override
        public final ChannelEntity createFromParcel(Parcel in) {
            return new ChannelEntity(in);
        }

        @Override
        public final ChannelEntity[] newArray(int size) {
            return new ChannelEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelNumber);
        dest.writeString(labelName);
        dest.writeString(labelImage);
        dest.writeString(subTitle);
        dest.writeString(bubbleImg);
        dest.writeString(protocol);
        dest.writeLong(redDotTimeStamp);
        dest.writeInt(redDotFlag);
        dest.writeByte((byte) (isHasRedDot ? 1 : 0));
    }
}
