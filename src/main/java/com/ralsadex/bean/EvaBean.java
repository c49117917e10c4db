/*
 * Parcelable list of detected hands, each an EvaHand parcelled with its own CREATOR. The list is
 * written with writeTypedList and read back with createTypedArrayList, so both sides must agree on
 * the element type.
 */
package com.ralsadex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EvaBean implements Parcelable {
    public static final Creator<EvaBean> CREATOR = new Creator<EvaBean>() {
        @Override
        public EvaBean createFromParcel(Parcel in) {
            return new EvaBean(in);
        }

        @Override
        public EvaBean[] newArray(int size) {
            return new EvaBean[size];
        }
    };
    public List<EvaHand> handInfos = new ArrayList<>();   // 检测到的手

    public EvaBean() {
    }

    protected EvaBean(Parcel in) {
        // Replaces the default empty list; a list written as null reads back as null here.
        this.handInfos = in.createTypedArrayList(EvaHand.CREATOR);
    }

    public List<EvaHand> getHandInfos() {
        return handInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.handInfos);
    }
}
