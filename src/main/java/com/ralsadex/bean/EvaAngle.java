/*
 * Parcelable holder of three float angles. writeToParcel and the Parcel constructor both use the
 * order yaw, pitch, roll. A change to one must be made in the other, or the values land in the
 * wrong fields.
 */
package com.ralsadex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaAngle implements Parcelable {
    public float yaw;//左右转角
    public float pitch;//俯仰角
    public float roll;//旋转角

    public EvaAngle() {
    }

    protected EvaAngle(Parcel in) {
        this.yaw = in.readFloat();
        this.pitch = in.readFloat();
        this.roll = in.readFloat();
    }

    public static final Creator<EvaAngle> CREATOR = new Creator<EvaAngle>() {
        @Override
        public EvaAngle createFromParcel(Parcel in) {
            return new EvaAngle(in);
        }

        @Override
        public EvaAngle[] newArray(int size) {
            return new EvaAngle[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing written holds file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.yaw);
        dest.writeFloat(this.pitch);
        dest.writeFloat(this.roll);
    }
}
