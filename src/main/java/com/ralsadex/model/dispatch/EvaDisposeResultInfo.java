/*
 * Carries a person-presence result, a gesture-enabled flag, a gesture result and an EvaBean
 * between components as a Parcelable, and reuses instances through a shared static pool. Callers
 * get an instance with obtain, fill it with setters, and hand it back with recycle. writeToParcel,
 * the Parcel constructor and readFromParcel all use the same field order, so a field added to one
 * must be added to all three at the same position.
 */
package com.ralsadex.model.dispatch;

import androidx.core.util.Pools;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsadex.bean.EvaBean;

/**
 * eva智能
 *
 */
public class EvaDisposeResultInfo implements Parcelable {

    private HasPersonInfo hasPersonInfo;
    private boolean isGestureOpenState;
    private GestureResultInfo gestureResultInfo;
    private EvaBean evaTclBean;

    /**
     * Shared by every instance; release keeps at most ten recycled objects, and any released
     * beyond that are not held.
     */
    private static Pools.SimplePool<EvaDisposeResultInfo> sPool = new Pools.SimplePool<>(10);

    public EvaDisposeResultInfo() {

    }

    public void destroyPool() {
        if (sPool != null) {
            // Drops the pool reference shared by all instances, not only this one.
            sPool = null;
        }
    }

    protected EvaDisposeResultInfo(Parcel in) {
        hasPersonInfo = in.readParcelable(HasPersonInfo.class.getClassLoader());
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel; any
        // non-zero byte reads as true.
        isGestureOpenState = in.readByte() != 0;
        gestureResultInfo = in.readParcelable(GestureResultInfo.class.getClassLoader());
        evaTclBean = in.readParcelable(EvaBean.class.getClassLoader());
    }

    public static final Creator<EvaDisposeResultInfo> CREATOR = new Creator<EvaDisposeResultInfo>() {
        @Override
        public EvaDisposeResultInfo createFromParcel(Parcel in) {
            return new EvaDisposeResultInfo(in);
        }

        @Override
        public EvaDisposeResultInfo[] newArray(int size) {
            return new EvaDisposeResultInfo[size];
        }
    };

    public HasPersonInfo getHasPersonInfo() {
        return hasPersonInfo;
    }

    public void setHasPersonInfo(HasPersonInfo hasPersonInfo) {
        this.hasPersonInfo = hasPersonInfo;
    }

    public boolean isGestureOpenState() {
        return isGestureOpenState;
    }

    public void setGestureOpenState(boolean gestureOpenState) {
        isGestureOpenState = gestureOpenState;
    }

    public GestureResultInfo getGestureResultInfo() {
        return gestureResultInfo;
    }

    public void setGestureResultInfo(GestureResultInfo gestureResultInfo) {
        this.gestureResultInfo = gestureResultInfo;
    }

    public EvaBean getEvaTclBean() {
        return evaTclBean;
    }

    public void setEvaTclBean(EvaBean evaTclBean) {
        this.evaTclBean = evaTclBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(hasPersonInfo, flags);
        dest.writeByte((byte) (isGestureOpenState ? 1 : 0));
        dest.writeParcelable(gestureResultInfo, flags);
        dest.writeParcelable(evaTclBean, flags);
    }


    public static EvaDisposeResultInfo obtain() {
        // acquire returns null when the pool is empty, such as on first use, so a fresh instance
        // is made instead.
        EvaDisposeResultInfo info = sPool.acquire();

        if (info == null) {
            info = new EvaDisposeResultInfo();
        }

        return info;
    }

    /**
     * isGestureOpenState is left as is, so a pooled object keeps its last flag until it is set
     * again.
     */
    public void clear() {
        this.hasPersonInfo = null;
        this.gestureResultInfo = null;
        this.evaTclBean = null;
    }

    /**
     * 回收方法
     */
    public void recycle() {
        // Releasing the same instance twice without acquiring it in between makes SimplePool throw
        // IllegalStateException.
        sPool.release(this);
    }

    /*
     * @description: 读取
     * @param  parcel  input
     */
    public void readFromParcel(Parcel parcel) {
        // Fills this existing object in the same order as writeToParcel, so a pooled instance can
        // be refilled from a Parcel instead of building a new one through CREATOR.
        this.hasPersonInfo = parcel.readParcelable(HasPersonInfo.class.getClassLoader());
        this.isGestureOpenState = parcel.readByte() != 0;
        this.gestureResultInfo = parcel.readParcelable(GestureResultInfo.class.getClassLoader());
        this.evaTclBean = parcel.readParcelable(EvaBean.class.getClassLoader());
    }
}
