/*
 * Carries one cross-process call as a Parcelable: routing strings, an AidlAPI descriptor, a
 * respond type and a typed Parcelable payload. writeToParcel emits the fields in a fixed order and
 * both the Parcel constructor and readFromParcel read them back in that same order. The payload's
 * runtime class name is written just before it, so the reader can load the payload with that
 * class's own class loader.
 */
package com.ralsadex.model;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public class AidlRequest<T extends Parcelable> implements Parcelable {
    public static final Creator<AidlRequest> CREATOR = new Creator<AidlRequest>() {
        @Override
        public AidlRequest createFromParcel(Parcel in) {
            return new AidlRequest(in);
        }

        @Override
        public AidlRequest[] newArray(int size) {
            return new AidlRequest[size];
        }
    };
    private String id;
    private String key;
    private String packageId;
    private String tag;
    private AidlAPI api;
    /**
     * Defaults to 1 unless a setter or an incoming parcel overrides it.
     */
    private int respondType = 1;
    private T data;

    public AidlRequest() {
        // 空
    }

    /**
     * Read order must match writeToParcel field for field; a reordered read would mix up the
     * values or fail.
     */
    protected AidlRequest(Parcel in) {
        this.id = in.readString();
        this.key = in.readString();
        this.packageId = in.readString();
        this.tag = in.readString();
        this.api = in.readParcelable(AidlAPI.class.getClassLoader());
        this.respondType = in.readInt();
        // Null when the sender's data was null; the null loader then goes with a parcel slot that
        // holds no payload.
        String clazz = in.readString();
        try {
            // A class name that cannot be resolved in this process is rethrown as
            // BadParcelableException, so unmarshalling fails instead of yielding a request with
            // missing data.
            this.data = in.readParcelable(clazz == null ? null : Class.forName(clazz).getClassLoader());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw new BadParcelableException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AidlAPI getApi() {
        return api;
    }

    public T getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getPackageId() {
        return packageId;
    }

    public int getRespondType() {
        return respondType;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Duplicates the Parcel constructor, so any field added or reordered must change in both
     * readers and in writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.key = in.readString();
        this.packageId = in.readString();
        this.tag = in.readString();
        this.api = in.readParcelable(AidlAPI.class.getClassLoader());
        this.respondType = in.readInt();
        String clazz = in.readString();
        try {
            this.data = in.readParcelable(clazz == null ? null : Class.forName(clazz).getClassLoader());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw new BadParcelableException(e);
        }
    }

    public void setApi(AidlAPI api) {
        this.api = api;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setRespondType(int respondType) {
        this.respondType = respondType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.key);
        dest.writeString(this.packageId);
        dest.writeString(this.tag);
        dest.writeParcelable(this.api, flags);
        dest.writeInt(this.respondType);
        // Writing the class name first lets the receiver pick the class loader before reading the
        // payload; data and its class must be loadable on both sides.
        dest.writeString(data == null ? null : data.getClass().getName());
        dest.writeParcelable(this.data, flags);
    }
}
