/*
 * Parcelable image buffer: width, height and format as ints, followed by the raw bytes. The
 * constructor reads in exactly the order writeToParcel writes, so all four fields must stay in
 * step.
 */
package com.ralsadex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaImage implements Parcelable {
    public int width;
    public int height;
    public int format;//图片格式
    public byte[] data;//图片数据

    public EvaImage() {
    }

    protected EvaImage(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.format = in.readInt();
        // createByteArray returns null when a null array was written, so data may be null after
        // unparceling.
        this.data = in.createByteArray();
    }

    public static final Creator<EvaImage> CREATOR = new Creator<EvaImage>() {
        @Override
        public EvaImage createFromParcel(Parcel in) {
            return new EvaImage(in);
        }

        @Override
        public EvaImage[] newArray(int size) {
            return new EvaImage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.format);
        dest.writeByteArray(this.data);
    }
}
