/*
 * Parcelable wrapper around one hand's bounding box, an EvaRect written as a nested Parcelable
 * together with its class name.
 */
package com.ralsadex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaHand implements Parcelable {
    public static final Creator<EvaHand> CREATOR = new Creator<EvaHand>() {
        @Override
        public EvaHand createFromParcel(Parcel in) {
            return new EvaHand(in);
        }

        @Override
        public EvaHand[] newArray(int size) {
            return new EvaHand[size];
        }
    };
    public EvaRect rect = new EvaRect();   // 手的位置信息

    public EvaHand() {
    }

    protected EvaHand(Parcel in) {
        // EvaRect's class loader resolves the class name that writeParcelable stored; a rect
        // written as null reads back as null.
        this.rect = in.readParcelable(EvaRect.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.rect, flags);
    }
}
