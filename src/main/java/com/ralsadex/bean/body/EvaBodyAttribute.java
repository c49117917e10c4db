/*
 * Wraps a single int pose value as a Parcelable. The layout is that one int, written by
 * writeToParcel and read back both by the CREATOR path and by readFromParcel.
 */
package com.ralsadex.bean.body;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaBodyAttribute implements Parcelable {
    public int pose;//人体姿态信息

    public EvaBodyAttribute() {
    }

    protected EvaBodyAttribute(Parcel in) {
        this.pose = in.readInt();
    }

    /**
     * Found by readParcelable in EvaBody, after the class name, to rebuild the nested attribute.
     */
    public static final Creator<EvaBodyAttribute> CREATOR = new Creator<EvaBodyAttribute>() {
        @Override
        public EvaBodyAttribute createFromParcel(Parcel in) {
            return new EvaBodyAttribute(in);
        }

        @Override
        public EvaBodyAttribute[] newArray(int size) {
            return new EvaBodyAttribute[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.pose = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pose);
    }
}
