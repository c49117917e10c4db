/*
 * Carries one gesture recognition result (a type string, an integer state and two flags) between
 * Android components as a Parcelable. writeToParcel emits the fields as a string, an int and two
 * bytes. The Parcel constructor, used by CREATOR, and readFromParcel both read them back in that
 * same order, so all three must change together. clear resets the type, state and body flag on an
 * existing instance.
 */
package com.ralsadex.model.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 手势结果数据
 *
 */
public class GestureResultInfo implements Parcelable {
    /**
     * 手势手势的类型
     */
    private String gestureType;

    /**
     * 手势手势的状态
     */
    private int gestureState;

    /**
     * 身体特征是否合格
     */
    private boolean isBodyFaceQualified;

    /**
     * 手势是否允许做打开状态
     */
    private boolean isGestureOpenState;

    public GestureResultInfo() {
    }


    /**
     * Reads the fields in exactly the order writeToParcel wrote them; any mismatch would shift
     * every later read onto the wrong bytes.
     */
    protected GestureResultInfo(Parcel parcel) {
        this.gestureType = parcel.readString();
        this.gestureState = parcel.readInt();
        this.isBodyFaceQualified = parcel.readByte() != 0;
        this.isGestureOpenState = parcel.readByte() != 0;
    }

    /**
     * Used by the Parcelable framework to rebuild single instances and typed arrays when
     * unparceling.
     */
    public static final Creator<GestureResultInfo> CREATOR = new Creator<GestureResultInfo>() {
        @Override
        public GestureResultInfo createFromParcel(Parcel in) {
            return new GestureResultInfo(in);
        }

        @Override
        public GestureResultInfo[] newArray(int size) {
            return new GestureResultInfo[size];
        }
    };

    public String getGestureType() {
        return gestureType;
    }

    public void setGestureType(String gestureType) {
        this.gestureType = gestureType;
    }

    public int getGestureState() {
        return gestureState;
    }

    public void setGestureState(int gestureState) {
        this.gestureState = gestureState;
    }

    public boolean isBodyFaceQualified() {
        return isBodyFaceQualified;
    }

    public void setBodyFaceQualified(boolean bodyFaceQualified) {
        isBodyFaceQualified = bodyFaceQualified;
    }

    public boolean isGestureOpenState() {
        return isGestureOpenState;
    }

    public void setGestureOpenState(boolean gestureOpenState) {
        isGestureOpenState = gestureOpenState;
    }

    @Override
    public String toString() {
        return "GestureResultInfo{" +
                "gestureType='" + gestureType + '\'' +
                ", gestureState=" + gestureState +
                ", isBodyFaceQualified=" + isBodyFaceQualified +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gestureType);
        dest.writeInt(this.gestureState);
        // Each boolean travels as one byte, 1 or 0, and readers treat any non-zero byte as true.
        dest.writeByte((byte) (this.isBodyFaceQualified ? 1 : 0));
        dest.writeByte((byte) (this.isGestureOpenState ? 1 : 0));
    }

    public void clear() {
        this.gestureType = "";
        this.gestureState = 0;
        this.isBodyFaceQualified = false;
    }

    /*
     * @description: 读取
     * @param  parcel input
     */
    public void readFromParcel(Parcel parcel) {
        // Refills this existing instance in place, using the same read order as the Parcel
        // constructor.
        this.gestureType = parcel.readString();
        this.gestureState = parcel.readInt();
        this.isBodyFaceQualified = parcel.readByte() != 0;
        this.isGestureOpenState = parcel.readByte() != 0;
    }

}
