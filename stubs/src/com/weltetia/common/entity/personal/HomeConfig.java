// Stand-in for the app SDK's personal-centre entry configuration (a Gson bean, fields as the
// module reads them; Parcelable, as pages list entries among other Parcelables).
package com.weltetia.common.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeConfig implements Parcelable {
    public String functionId;
    public String lableImage;
    public String lableName;
    public String mUrl;
    public String action;
    public String content;
    public String color;
    public String title;
    public long reddotversion;
    public int sort;
    public boolean visible;
    public boolean redDotFlag;
    public List<HomeConfig> showItem;
    public List<HomeConfig> chindItem;

    public HomeConfig() {
    }

    protected HomeConfig(Parcel in) {
        functionId = in.readString();
        lableImage = in.readString();
        lableName = in.readString();
        mUrl = in.readString();
        action = in.readString();
        content = in.readString();
        color = in.readString();
        title = in.readString();
        reddotversion = in.readLong();
        sort = in.readInt();
        visible = in.readByte() != 0;
        redDotFlag = in.readByte() != 0;
        showItem = in.createTypedArrayList(CREATOR);
        chindItem = in.createTypedArrayList(CREATOR);
    }

    public boolean isRedDotFlag() {
        return redDotFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(functionId);
        dest.writeString(lableImage);
        dest.writeString(lableName);
        dest.writeString(mUrl);
        dest.writeString(action);
        dest.writeString(content);
        dest.writeString(color);
        dest.writeString(title);
        dest.writeLong(reddotversion);
        dest.writeInt(sort);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeByte((byte) (redDotFlag ? 1 : 0));
        dest.writeTypedList(showItem);
        dest.writeTypedList(chindItem);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeConfig> CREATOR = new Creator<HomeConfig>() {
        @Override
        public HomeConfig createFromParcel(Parcel in) {
            return new HomeConfig(in);
        }

        @Override
        public HomeConfig[] newArray(int size) {
            return new HomeConfig[size];
        }
    };
}
