/*
 * Carries one detected body between Gson JSON and Android Parcels: an ID, linked face ID, quality,
 * distance, key-point count, height, angle, rectangle, attributes and key points. SerializedName
 * lets id, faceId and rect be parsed from several input names. The Parcel path moves ten values in
 * one fixed order shared by writeToParcel, the protected constructor and readFromParcel. Angle,
 * rect and attribute travel as nested Parcelables with their class names, and the points as a
 * typed array rebuilt through EvaPoint.CREATOR.
 */
package com.ralsadex.bean.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ralsadex.bean.EvaAngle;
import com.ralsadex.bean.EvaPoint;
import com.ralsadex.bean.EvaRect;

import java.util.Arrays;

/**
 * 描述：查询的人体信息
 */
@SuppressWarnings("unused")
public class EvaBody implements Parcelable {
    /**
     * When parsing, Gson fills this from either "id" or "bodyID", and if both appear the last one
     * read wins; output always uses "id".
     */
    @SerializedName(alternate = "bodyID", value = "id")
    public int id;
    /**
     * Likewise read from "faceId" or "faceID" and written as "faceId".
     */
    @SerializedName(alternate = "faceID", value = "faceId")
    public int faceId;
    public float quality;
    public float bodyDistance;//目标到成像设备距离（毫米）
    /**
     * Stored on its own and not derived from points, so nothing here keeps it equal to
     * points.length.
     */
    public int keyPointsNum;//关键点数量
    public int height;//人体的高度信息
    public EvaAngle angle;//角度
    /**
     * Any of "rect", "rectAngle" or "rectangle" fills this field on parsing; output uses "rect".
     */
    @SerializedName(alternate = {"rectAngle", "rectangle"}, value = "rect")
    public EvaRect rect;//人体的位置信息
    public EvaBodyAttribute bodyAttribute;//人体属性信息
    public EvaPoint[] points;//点信息

    public EvaBody() {
    }

    /**
     * Reads the four leading primitives, then height, then the nested objects in writeToParcel's
     * order; reading one value out of place would shift every value after it.
     */
    protected EvaBody(Parcel in) {
        this.id = in.readInt();
        this.faceId = in.readInt();
        this.quality = in.readFloat();
        this.bodyDistance = in.readFloat();
        this.keyPointsNum = in.readInt();
        this.height = in.readInt();
        this.angle = in.readParcelable(EvaAngle.class.getClassLoader());
        this.rect = in.readParcelable(EvaRect.class.getClassLoader());
        this.bodyAttribute = in.readParcelable(EvaBodyAttribute.class.getClassLoader());
        // createTypedArray returns null when a null array was written, and otherwise rebuilds each
        // point with EvaPoint.CREATOR, all six floats.
        this.points = in.createTypedArray(EvaPoint.CREATOR);
    }

    public static final Creator<EvaBody> CREATOR = new Creator<EvaBody>() {
        @Override
        public EvaBody createFromParcel(Parcel in) {
            return new EvaBody(in);
        }

        @Override
        public EvaBody[] newArray(int size) {
            return new EvaBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public EvaAngle getAngle() {
        return angle;
    }

    public EvaBodyAttribute getBodyAttribute() {
        return bodyAttribute;
    }

    public float getBodyDistance() {
        return bodyDistance;
    }

    public int getFaceId() {
        return faceId;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public int getKeyPointsNum() {
        return keyPointsNum;
    }

    /**
     * Returns the stored array itself, so changes made by a caller show up in this body.
     */
    public EvaPoint[] getPoints() {
        return points;
    }

    public float getQuality() {
        return quality;
    }

    public EvaRect getRect() {
        return rect;
    }

    /**
     * Overwrites every field of an existing instance with the same read sequence as the Parcel
     * constructor; a new field has to be added here, there and in writeToParcel at the same
     * position.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readInt();
        this.faceId = in.readInt();
        this.quality = in.readFloat();
        this.bodyDistance = in.readFloat();
        this.keyPointsNum = in.readInt();
        this.height = in.readInt();
        this.angle = in.readParcelable(EvaAngle.class.getClassLoader());
        this.rect = in.readParcelable(EvaRect.class.getClassLoader());
        this.bodyAttribute = in.readParcelable(EvaBodyAttribute.class.getClassLoader());
        this.points = in.createTypedArray(EvaPoint.CREATOR);
    }

    public void setAngle(EvaAngle angle) {
        this.angle = angle;
    }

    public void setBodyAttribute(EvaBodyAttribute bodyAttribute) {
        this.bodyAttribute = bodyAttribute;
    }

    public void setBodyDistance(float bodyDistance) {
        this.bodyDistance = bodyDistance;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyPointsNum(int keyPointsNum) {
        this.keyPointsNum = keyPointsNum;
    }

    public void setPoints(EvaPoint[] points) {
        this.points = points;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public void setRect(EvaRect rect) {
        this.rect = rect;
    }

    /**
     * Arrays.toString prints each point through EvaPoint.toString, or "null" when points is null.
     */
    @Override
    public String toString() {
        return "EvaBody{" +
                "id=" + id +
                ", faceId=" + faceId +
                ", quality=" + quality +
                ", bodyDistance=" + bodyDistance +
                ", keyPointsNum=" + keyPointsNum +
                ", height=" + height +
                ", angle=" + angle +
                ", rect=" + rect +
                ", bodyAttribute=" + bodyAttribute +
                ", points=" + Arrays.toString(points) +
                '}';
    }

    /**
     * The order here defines the Parcel layout: ints and floats first, then angle, rect and
     * attribute, then the points, with flags passed to each nested writer.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.faceId);
        dest.writeFloat(this.quality);
        dest.writeFloat(this.bodyDistance);
        dest.writeInt(this.keyPointsNum);
        dest.writeInt(this.height);
        dest.writeParcelable(this.angle, flags);
        dest.writeParcelable(this.rect, flags);
        dest.writeParcelable(this.bodyAttribute, flags);
        dest.writeTypedArray(this.points, flags);
    }
}
