/*
 * Extends the framework float point with a depth value z, a second coordinate pair x2/y2 and a
 * visibility score, and carries all six floats through a Parcel. CREATOR builds new instances
 * through the protected Parcel constructor, and readFromParcel refills an existing one. Both read
 * x, y, z, x2, y2, visibility in the order writeToParcel writes them, so a new field has to go
 * into all three at the same position.
 */
package com.ralsadex.bean;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public class EvaPoint extends PointF implements Cloneable, Parcelable {
    /**
     * Android finds this public static field by name to rebuild an EvaPoint from a Parcel;
     * newArray only allocates an array whose slots are all null.
     */
    public static final Creator<EvaPoint> CREATOR = new Creator<EvaPoint>() {
        @Override
        public EvaPoint createFromParcel(Parcel in) {
            return new EvaPoint(in);
        }

        @Override
        public EvaPoint[] newArray(int size) {
            return new EvaPoint[size];
        }
    };
    public float z;
    public float x2;
    public float y2;
    public float visibility;

    public EvaPoint() {
        super();
    }

    public EvaPoint(float x, float y) {
        super(x, y);
    }

    public EvaPoint(float x, float y, float z) {
        super(x, y);
        this.z = z;
    }

    public EvaPoint(float x, float y, float z, float x2, float y2) {
        super(x, y);
        this.z = z;
        this.x2 = x2;
        this.y2 = y2;
    }

    /**
     * Only x and y come from the integer point; z, x2, y2 and visibility stay 0, and no
     * constructor here sets visibility.
     */
    public EvaPoint(Point p) {
        super(p);
    }

    protected EvaPoint(Parcel in) {
        super();
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.z = in.readFloat();
        this.x2 = in.readFloat();
        this.y2 = in.readFloat();
        this.visibility = in.readFloat();
    }

    /**
     * Every field is a primitive float, so the shallow copy from Object.clone is a fully separate
     * point; declaring Cloneable keeps super.clone from throwing.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel in) {
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.z = in.readFloat();
        this.x2 = in.readFloat();
        this.y2 = in.readFloat();
        this.visibility = in.readFloat();
    }

    @Override
    public String toString() {
        return "EvaPoint{" +
                "x=" + x +
                ", y=" + y +
                ", z=" + z +
                ", x2=" + x2 +
                ", y2=" + y2 +
                ", visibility=" + visibility +
                '}';
    }

    /**
     * Replaces the two-float layout of PointF with six floats, so a Parcel written here must be
     * read back through this class.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
        dest.writeFloat(this.z);
        dest.writeFloat(this.x2);
        dest.writeFloat(this.y2);
        dest.writeFloat(this.visibility);
    }
}
