/*
 * Carries the result of a cross-process call as a Parcelable: the request id, a code and message,
 * the AidlAPI descriptor and a typed Parcelable payload. writeToParcel emits the fields in a fixed
 * order, and the Parcel constructor and readFromParcel read them back in exactly that order. As in
 * the request type, the payload's class name travels ahead of it, so the receiver can resolve the
 * right class loader.
 */
package com.ralsadex.model;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public class AidlResponse<T extends Parcelable> implements Parcelable {
    public static final Creator<AidlResponse> CREATOR = new Creator<AidlResponse>() {
        @Override
        public AidlResponse createFromParcel(Parcel in) {
            return new AidlResponse(in);
        }

        @Override
        public AidlResponse[] newArray(int size) {
            return new AidlResponse[size];
        }
    };
    private String id;
    private int code;
    private String message;
    private AidlAPI api;
    private T data;

    public AidlResponse() {
        // 空
    }

    /**
     * Reads id, code, message, api, class name, then data, mirroring writeToParcel; the order has
     * no respondType, unlike the request layout.
     */
    protected AidlResponse(Parcel in) {
        this.id = in.readString();
        this.code = in.readInt();
        this.message = in.readString();
        this.api = in.readParcelable(AidlAPI.class.getClassLoader());
        // A null class name means no payload was sent, so a null loader is passed for the empty
        // slot.
        String clazz = in.readString();
        try {
            // An unknown payload class becomes BadParcelableException, so the whole response fails
            // to unmarshal rather than arriving without data.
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

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Same steps as the Parcel constructor, which lets an existing instance be refilled; both
     * readers must change together with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.code = in.readInt();
        this.message = in.readString();
        this.api = in.readParcelable(AidlAPI.class.getClassLoader());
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Includes data through its own toString, so the output is only as informative as the
        // payload class makes it.
        return "AidlResponse{" +
               "id='" + id + '\'' +
               ", code=" + code +
               ", message='" + message + '\'' +
               ", api=" + api +
               ", data=" + data +
               '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeParcelable(this.api, flags);
        // The class name is written before the payload so the reading side can choose a class
        // loader first; null data writes a null name.
        dest.writeString(data == null ? null : data.getClass().getName());
        dest.writeParcelable(this.data, flags);
    }
}
