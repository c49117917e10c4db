/*
 * Holds one segmented target: an int ID, an image, a rectangle and a float quality, and moves them
 * through a Parcel. The protected constructor used by CREATOR and readFromParcel both read int,
 * image, rect, float in the same order writeToParcel writes them.
 */
package com.ralsadex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaSegmentInfo implements Parcelable {
    public static final Creator<EvaSegmentInfo> CREATOR = new Creator<EvaSegmentInfo>() {
        @Override
        public EvaSegmentInfo createFromParcel(Parcel in) {
            return new EvaSegmentInfo(in);
        }

        @Override
        public EvaSegmentInfo[] newArray(int size) {
            return new EvaSegmentInfo[size];
        }
    };
    public int bodyID;         // 目标ID
    public EvaImage image;          // 离屏图片
    public EvaRect rect;             // 目标离屏图片在背景图片中的坐标
    public float quality;         // 目标质量

    public EvaSegmentInfo() {
    }

    protected EvaSegmentInfo(Parcel in) {
        this.bodyID = in.readInt();
        // writeParcelable stores the class name ahead of the data, so readParcelable needs a class
        // loader that can see EvaImage and EvaRect; an image or rect written as null comes back as
        // null.
        this.image = in.readParcelable(EvaImage.class.getClassLoader());
        this.rect = in.readParcelable(EvaRect.class.getClassLoader());
        this.quality = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBodyID() {
        return bodyID;
    }

    public EvaImage getImage() {
        return image;
    }

    public float getQuality() {
        return quality;
    }

    public EvaRect getRect() {
        return rect;
    }

    public void readFromParcel(Parcel in) {
        this.bodyID = in.readInt();
        this.image = in.readParcelable(EvaImage.class.getClassLoader());
        this.rect = in.readParcelable(EvaRect.class.getClassLoader());
        this.quality = in.readFloat();
    }

    public void setBodyID(int bodyID) {
        this.bodyID = bodyID;
    }

    public void setImage(EvaImage image) {
        this.image = image;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public void setRect(EvaRect rect) {
        this.rect = rect;
    }

    /**
     * flags are handed down to the nested image and rect so each can apply them when writing
     * itself.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bodyID);
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.rect, flags);
        dest.writeFloat(this.quality);
    }
}
