/*
 * Holds a face's attribute values, nine ints followed by two floats, and moves them through a
 * Parcel; it has no getters, setters or toString. writeToParcel, the protected constructor and
 * readFromParcel all use the order gender, mask, glass, race, emotion, age, beard, eye, mouth,
 * faceValue, smile.
 */
package com.ralsadex.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaFaceAttribute implements Parcelable {
    public int gender;
    public int mask;
    public int glass;
    public int race;
    public int emotion;
    public int age;
    public int beard;//胡子
    public int eye;
    public int mouth;
    public float faceValue;//人脸颜值
    public float smile;//微笑程度

    public EvaFaceAttribute() {
    }

    /**
     * Reached through CREATOR when EvaFace reads its nested attribute; a new field has to take the
     * same position here, in readFromParcel and in writeToParcel.
     */
    protected EvaFaceAttribute(Parcel in) {
        this.gender = in.readInt();
        this.mask = in.readInt();
        this.glass = in.readInt();
        this.race = in.readInt();
        this.emotion = in.readInt();
        this.age = in.readInt();
        this.beard = in.readInt();
        this.eye = in.readInt();
        this.mouth = in.readInt();
        this.faceValue = in.readFloat();
        this.smile = in.readFloat();
    }

    public static final Creator<EvaFaceAttribute> CREATOR = new Creator<EvaFaceAttribute>() {
        @Override
        public EvaFaceAttribute createFromParcel(Parcel in) {
            return new EvaFaceAttribute(in);
        }

        @Override
        public EvaFaceAttribute[] newArray(int size) {
            return new EvaFaceAttribute[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites all eleven fields in place, so an existing object can be refilled from another
     * Parcel.
     */
    public void readFromParcel(Parcel in) {
        this.gender = in.readInt();
        this.mask = in.readInt();
        this.glass = in.readInt();
        this.race = in.readInt();
        this.emotion = in.readInt();
        this.age = in.readInt();
        this.beard = in.readInt();
        this.eye = in.readInt();
        this.mouth = in.readInt();
        this.faceValue = in.readFloat();
        this.smile = in.readFloat();
    }

    /**
     * The integer codes are written as they are; nothing here checks their range.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.gender);
        dest.writeInt(this.mask);
        dest.writeInt(this.glass);
        dest.writeInt(this.race);
        dest.writeInt(this.emotion);
        dest.writeInt(this.age);
        dest.writeInt(this.beard);
        dest.writeInt(this.eye);
        dest.writeInt(this.mouth);
        dest.writeFloat(this.faceValue);
        dest.writeFloat(this.smile);
    }
}
