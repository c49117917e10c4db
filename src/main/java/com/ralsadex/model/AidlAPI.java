/*
 * Carries one API entry across a Parcel: module, name, version, three flags, and param and out
 * strings. writeToParcel writes the fields in a fixed sequence. The Parcel constructor and
 * readFromParcel read them back in that same sequence, so all three must change together or values
 * land in the wrong fields. Booleans travel as one byte each, 1 or 0, and any nonzero byte reads
 * back as true.
 */
package com.ralsadex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AidlAPI implements Parcelable {
    /**
     * The framework uses CREATOR to unmarshal; newArray returns an array whose slots are all null.
     */
    public static final Creator<AidlAPI> CREATOR = new Creator<AidlAPI>() {
        @Override
        public AidlAPI createFromParcel(Parcel in) {
            return new AidlAPI(in);
        }

        @Override
        public AidlAPI[] newArray(int size) {
            return new AidlAPI[size];
        }
    };
    private String module;
    private String name;
    /**
     * These defaults apply only to the no-argument constructor, because the Parcel paths overwrite
     * every field.
     */
    private int version = 1;
    private boolean inner = false;
    private boolean enabled = true;
    private boolean deprecated = false;
    private String param;
    private String out;

    public AidlAPI() {
        // 空
    }


    protected AidlAPI(Parcel in) {
        this.module = in.readString();
        this.name = in.readString();
        this.version = in.readInt();
        // The three flag bytes follow the version int in the order inner, enabled, deprecated.
        this.inner = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.deprecated = in.readByte() != 0;
        this.param = in.readString();
        this.out = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares no file descriptors among the marshalled contents.
        return 0;
    }

    public String getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public String getOut() {
        return out;
    }

    public String getParam() {
        return param;
    }

    public int getVersion() {
        return version;
    }

    public boolean isDeprecated() {
        return deprecated;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isInner() {
        return inner;
    }

    /**
     * Overwrites all eight fields of an existing instance in the same order the constructor reads
     * them.
     */
    public void readFromParcel(Parcel in) {
        this.module = in.readString();
        this.name = in.readString();
        this.version = in.readInt();
        this.inner = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.deprecated = in.readByte() != 0;
        this.param = in.readString();
        this.out = in.readString();
    }

    public void setDeprecated(boolean deprecated) {
        this.deprecated = deprecated;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setInner(boolean inner) {
        this.inner = inner;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOut(String out) {
        this.out = out;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null value shows as 'null'.
        return "AidlAPI{module='" + module + "', name='" + name + "', version=" + version + ", inner=" + inner
                + ", enabled=" + enabled + ", deprecated=" + deprecated + ", param='" + param + "', out='" + out + "'}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.module);
        dest.writeString(this.name);
        // The version is written between the two leading strings and the flag bytes; readers
        // depend on this position.
        dest.writeInt(this.version);
        dest.writeByte(this.inner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.deprecated ? (byte) 1 : (byte) 0);
        // param and out come last, matching the final two reads on the other side.
        dest.writeString(this.param);
        dest.writeString(this.out);
    }
}
