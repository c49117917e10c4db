/*
 * Wraps a single flag saying whether a person is present, as a Parcelable that can be passed
 * between Android components; the flag is written and read as one byte.
 */
package com.ralsadex.model.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

public class HasPersonInfo implements Parcelable {

    /**
     * 是否有人
     */
    private boolean isHasPerson;

    public HasPersonInfo() {
    }


    protected HasPersonInfo(Parcel in) {
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        isHasPerson = in.readByte() != 0;
    }

    public static final Creator<HasPersonInfo> CREATOR = new Creator<HasPersonInfo>() {
        @Override
        public HasPersonInfo createFromParcel(Parcel in) {
            return new HasPersonInfo(in);
        }

        @Override
        public HasPersonInfo[] newArray(int size) {
            return new HasPersonInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isHasPerson ? 1 : 0));
    }

    public void readFromParcel(Parcel parcel) {
        // Overwrites the flag of an existing instance from the next byte, the same read the Parcel
        // constructor does.
        this.isHasPerson = parcel.readByte() != 0;
    }

    public boolean isHasPerson() {
        return isHasPerson;
    }

    public void setHasPerson(boolean hasPerson) {
        isHasPerson = hasPerson;
    }

    @Override
    public String toString() {
        return "HasPersonInfo{" +
                "isHasPerson=" + isHasPerson +
                '}';
    }
}
