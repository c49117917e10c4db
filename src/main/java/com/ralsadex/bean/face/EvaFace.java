/*
 * Carries one detected face between Gson JSON and Android Parcels: an ID, quality, distance, three
 * counts, rectangle, angle, attributes, an attribute count and a list of key points.
 * SerializedName lets id, distance and rect be parsed from several input names while output uses
 * their value names. The Parcel layout is eleven values in a fixed order shared by writeToParcel,
 * the protected constructor and readFromParcel. Unlike EvaBody, rect is written before angle, and
 * the points travel as a typed list, not an array.
 */
package com.ralsadex.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ralsadex.bean.EvaAngle;
import com.ralsadex.bean.EvaPoint;
import com.ralsadex.bean.EvaRect;

import java.util.List;

/**
 * 描述：查询的人脸信息
 */
@SuppressWarnings("unused")
public class EvaFace implements Parcelable {
    /**
     * Parsing accepts "id" or "faceID"; output writes "id".
     */
    @SerializedName(alternate = "faceID", value = "id")
    public int id;
    public float faceQuality;
    /**
     * Parsing accepts "distance" or "faceDistance"; the alternate names affect input only.
     */
    @SerializedName(alternate = "faceDistance", value = "distance")
    public float distance;
    public int faceKeyPointsNum;//5点图片检测特征个数
    public int faceFeatureNum;//人脸特征个数
    public int facePictureNum;//双眼图片个数
    /**
     * Any of "rect", "rectAngle" or "faceRectangle" fills this field on parsing.
     */
    @SerializedName(alternate = {"rectAngle", "faceRectangle"}, value = "rect")
    public EvaRect rect;
    public EvaAngle angle;//人脸角度
    public EvaFaceAttribute faceAttribute;//人脸属性
    public int faceAttributeNum;//人脸mask属性
    /**
     * Held as a List; setPoints stores the caller's list itself, while reading from a Parcel
     * builds a new list.
     */
    public List<EvaPoint> points;

    public EvaFace() {
    }

    /**
     * Reads six primitives, then rect, angle and attribute, one more int, then the points, in
     * writeToParcel's order; any change of order must be made in all three methods together.
     */
    protected EvaFace(Parcel in) {
        this.id = in.readInt();
        this.faceQuality = in.readFloat();
        this.distance = in.readFloat();
        this.faceKeyPointsNum = in.readInt();
        this.faceFeatureNum = in.readInt();
        this.facePictureNum = in.readInt();
        this.rect = in.readParcelable(EvaRect.class.getClassLoader());
        this.angle = in.readParcelable(EvaAngle.class.getClassLoader());
        this.faceAttribute = in.readParcelable(EvaFaceAttribute.class.getClassLoader());
        // This count sits between the nested attribute and the points in the layout, not with the
        // other counts.
        this.faceAttributeNum = in.readInt();
        // createTypedArrayList returns null when a null list was written, and otherwise a new
        // ArrayList filled through EvaPoint.CREATOR.
        this.points = in.createTypedArrayList(EvaPoint.CREATOR);
    }

    public static final Parcelable.Creator<EvaFace> CREATOR = new Parcelable.Creator<EvaFace>() {
        @Override
        public EvaFace createFromParcel(Parcel in) {
            return new EvaFace(in);
        }

        @Override
        public EvaFace[] newArray(int size) {
            return new EvaFace[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public EvaAngle getAngle() {
        return angle;
    }

    public float getDistance() {
        return distance;
    }

    public EvaFaceAttribute getFaceAttribute() {
        return faceAttribute;
    }

    public int getFaceAttributeNum() {
        return faceAttributeNum;
    }

    public int getFaceFeatureNum() {
        return faceFeatureNum;
    }

    public int getFaceKeyPointsNum() {
        return faceKeyPointsNum;
    }

    public int getFacePictureNum() {
        return facePictureNum;
    }

    public float getFaceQuality() {
        return faceQuality;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this face.
     */
    public List<EvaPoint> getPoints() {
        return points;
    }

    public EvaRect getRect() {
        return rect;
    }

    /**
     * Refills an existing instance with the same sequence as the Parcel constructor, replacing
     * points with a newly built list.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readInt();
        this.faceQuality = in.readFloat();
        this.distance = in.readFloat();
        this.faceKeyPointsNum = in.readInt();
        this.faceFeatureNum = in.readInt();
        this.facePictureNum = in.readInt();
        this.rect = in.readParcelable(EvaRect.class.getClassLoader());
        this.angle = in.readParcelable(EvaAngle.class.getClassLoader());
        this.faceAttribute = in.readParcelable(EvaFaceAttribute.class.getClassLoader());
        this.faceAttributeNum = in.readInt();
        this.points = in.createTypedArrayList(EvaPoint.CREATOR);
    }

    public void setAngle(EvaAngle angle) {
        this.angle = angle;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setFaceAttribute(EvaFaceAttribute faceAttribute) {
        this.faceAttribute = faceAttribute;
    }

    public void setFaceAttributeNum(int faceAttributeNum) {
        this.faceAttributeNum = faceAttributeNum;
    }

    public void setFaceFeatureNum(int faceFeatureNum) {
        this.faceFeatureNum = faceFeatureNum;
    }

    public void setFaceKeyPointsNum(int faceKeyPointsNum) {
        this.faceKeyPointsNum = faceKeyPointsNum;
    }

    public void setFacePictureNum(int facePictureNum) {
        this.facePictureNum = facePictureNum;
    }

    public void setFaceQuality(float faceQuality) {
        this.faceQuality = faceQuality;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPoints(List<EvaPoint> points) {
        this.points = points;
    }

    public void setRect(EvaRect rect) {
        this.rect = rect;
    }

    /**
     * The points list prints through its own toString, which calls EvaPoint.toString for each
     * element, or as "null" when unset.
     */
    @Override
    public String toString() {
        return "EvaFace{" +
                "id=" + id +
                ", faceQuality=" + faceQuality +
                ", distance=" + distance +
                ", faceKeyPointsNum=" + faceKeyPointsNum +
                ", faceFeatureNum=" + faceFeatureNum +
                ", facePictureNum=" + facePictureNum +
                ", rect=" + rect +
                ", angle=" + angle +
                ", faceAttribute=" + faceAttribute +
                ", faceAttributeNum=" + faceAttributeNum +
                ", points=" + points +
                '}';
    }

    /**
     * writeTypedList puts a length prefix before the points and writes each one with
     * EvaPoint.writeToParcel, six floats apiece.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeFloat(this.faceQuality);
        dest.writeFloat(this.distance);
        dest.writeInt(this.faceKeyPointsNum);
        dest.writeInt(this.faceFeatureNum);
        dest.writeInt(this.facePictureNum);
        dest.writeParcelable(this.rect, flags);
        dest.writeParcelable(this.angle, flags);
        dest.writeParcelable(this.faceAttribute, flags);
        dest.writeInt(this.faceAttributeNum);
        dest.writeTypedList(this.points);
    }
}
