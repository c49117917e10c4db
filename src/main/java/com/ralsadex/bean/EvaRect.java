/*
 * A RectF that parcels itself as four floats in left, top, right, bottom order.
 */
package com.ralsadex.bean;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class EvaRect extends RectF implements Parcelable {
    /**
     * Having its own CREATOR makes unparceling produce an EvaRect rather than a plain RectF.
     */
    public static final Creator<EvaRect> CREATOR = new Creator<EvaRect>() {
        @Override
        public EvaRect createFromParcel(Parcel in) {
            return new EvaRect(in);
        }

        @Override
        public EvaRect[] newArray(int size) {
            return new EvaRect[size];
        }
    };

    public EvaRect() {
        super();
    }

    public EvaRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    protected EvaRect(Parcel in) {
        super();
        // Delegates to readFromParcel so the parsing lives in one place and stays in the order
        // writeToParcel uses.
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overrides RectF's reader with the same four floats in the same order, so both read paths
     * agree.
     */
    @Override
    public void readFromParcel(Parcel in) {
        this.left = in.readFloat();
        this.top = in.readFloat();
        this.right = in.readFloat();
        this.bottom = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.left);
        dest.writeFloat(this.top);
        dest.writeFloat(this.right);
        dest.writeFloat(this.bottom);
    }
}
