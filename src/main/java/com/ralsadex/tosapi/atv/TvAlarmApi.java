/*
 * Exposes the television's clock, date, time zone, sync flags, power-on/power-off timers, sleep
 * timer and regional daylight-saving settings to Java code by forwarding each call to a native
 * implementation. Each public method passes its argument, or returns the result, of one private
 * static native method without changing it. Because those natives are static, instances hold no
 * state and every instance reaches the same native functions. Callers normally obtain the shared
 * instance through getInstance.
 */
package com.ralsadex.tosapi.atv;

import com.ralsadex.tosapi.model.DateInformation;
import com.ralsadex.tosapi.model.TimeInformation;

public class TvAlarmApi {

    public static final String TAG = "TvAlarmApi";

    /**
     * Starts null and is filled in on the first getInstance call, then returned by every later
     * call.
     */
    private static TvAlarmApi sInstance = null;

    /**
     * The first null check lets calls after creation skip the lock. The second check runs while
     * holding the class lock, so a thread that waited on the lock does not replace the instance
     * made by the thread that held it before.
     */
    public static TvAlarmApi getInstance() {
        if (sInstance == null) {
            synchronized (TvAlarmApi.class) {
                if (sInstance == null) {
                    sInstance = new TvAlarmApi();
                }
            }
        }
        return sInstance;
    }

    /**
     * Public, so callers can create instances besides the shared one; these behave the same, since
     * every method ends in a static native call.
     */
    public TvAlarmApi() {
    }

    /**
     * Returns whatever object the native side builds; this class does not check or copy it.
     */
    public TimeInformation getCurrentTime() {
        return getCurrentTime_native();
    }

    public void setCurrentTime(TimeInformation time) {
        setCurrentTime_native(time);
    }

    public DateInformation getCurrentDate() {
        return getCurrentDate_native();
    }

    public void setCurrentDate(DateInformation date) {
        setCurrentDate_native(date);
    }

    /**
     * Only a getter exists here for the sleep time, while its type is set and read through
     * setSleepTimerType and getSleepTimerType.
     */
    public int getSleepTime() {
        return getSleepTime_native();
    }

    public int getClockOffset() {
        return getClockOffset_native();
    }

    public void setClockOffset(int offset) {
        setClockOffset_native(offset);
    }

    public void setTimeZone(int zone) {
        setTimeZone_native(zone);
    }

    public int getTimeZone() {
        return getTimeZone_native();
    }

    public boolean getTimeSync() {
        return getTimeSync_native();
    }

    public void setTimeSync(boolean isSync) {
        setTimeSync_native(isSync);
    }

    public boolean getTimeZoneSync() {
        return getTimeZoneSync_native();
    }

    public void setTimeZoneSync(boolean isTimeZoneSync) {
        setTimeZoneSync_native(isTimeZoneSync);
    }

    /**
     * The power-on mode and the power-on time are separate native settings, set and read by
     * separate calls; the power-off pair below works the same way.
     */
    public void setPowerOnTimerMode(int mode) {
        setPowerOnTimerMode_native(mode);
    }

    public int getPowerOnTimerMode() {
        return getPowerOnTimerMode_native();
    }

    public void setPowerOnTime(TimeInformation time) {
        setPowerOnTime_native(time);
    }

    public TimeInformation getPowerOnTime() {
        return getPowerOnTime_native();
    }

    public void setPowerOffTimerMode(int mode) {
        setPowerOffTimerMode_native(mode);
    }

    public int getPowerOffTimerMode() {
        return getPowerOffTimerMode_native();
    }

    public void setPowerOffTime(TimeInformation time) {
        setPowerOffTime_native(time);
    }

    public TimeInformation getPowerOffTime() {
        return getPowerOffTime_native();
    }

    public void setSleepTimerType(int type) {
        setSleepTimerType_native(type);
    }

    public int getSleepTimerType() {
        return getSleepTimerType_native();
    }

    /**
     * Read-only here: the next clock offset and its start time have no setters in this class.
     */
    public int getNextClockOffset() {
        return getNextClockOffset_native();
    }

    public int getNextClockOffsetStartTime() {
        return getNextClockOffsetStartTime_native();
    }

    public boolean getDaylightSavingTimeState() {
        return getDaylightSavingTimeState_native();
    }

    /**
     * The flag, named isSync, is passed straight through as the new daylight-saving state.
     */
    public void setDaylightSavingTimeState(boolean isSync) {
        setDaylightSavingTimeState_native(isSync);
    }

    /**
     * Region values are plain ints passed through unchanged; this class neither checks nor maps
     * them.
     */
    public int getAustraliaRegion() {
        return getAustraliaRegion_native();
    }

    public void setAustraliaRegion(int region) {
        setAustraliaRegion_native(region);
    }

    public int getSpainRegion() {
        return getSpainRegion_native();
    }

    public void setSpainRegion(int region) {
        setSpainRegion_native(region);
    }

    /**
     * These natives are private, so the public methods above are the only way in; any call throws
     * UnsatisfiedLinkError if no native implementation is linked in the process.
     */
    private static native TimeInformation getCurrentTime_native();

    private static native void setCurrentTime_native(TimeInformation time);

    private static native DateInformation getCurrentDate_native();

    private static native void setCurrentDate_native(DateInformation date);

    private static native int getClockOffset_native();

    private static native void setClockOffset_native(int offset);

    private static native int getSleepTime_native();

    private static native void setTimeZone_native(int zone);

    private static native int getTimeZone_native();

    private static native boolean getTimeSync_native();

    private static native void setTimeSync_native(boolean isSync);

    private static native boolean getTimeZoneSync_native();

    private static native void setTimeZoneSync_native(boolean isTimeZoneSync);

    private static native void setPowerOnTimerMode_native(int mode);

    private static native int getPowerOnTimerMode_native();

    private static native void setPowerOnTime_native(TimeInformation time);

    private static native TimeInformation getPowerOnTime_native();

    private static native void setPowerOffTimerMode_native(int mode);

    private static native int getPowerOffTimerMode_native();

    private static native void setPowerOffTime_native(TimeInformation time);

    private static native TimeInformation getPowerOffTime_native();

    private static native void setSleepTimerType_native(int type);

    private static native int getSleepTimerType_native();

    private static native int getNextClockOffset_native();

    private static native int getNextClockOffsetStartTime_native();

    private static native boolean getDaylightSavingTimeState_native();

    private static native void setDaylightSavingTimeState_native(boolean isSync);

    private static native int getAustraliaRegion_native();

    private static native void setAustraliaRegion_native(int region);

    private static native int getSpainRegion_native();

    private static native void setSpainRegion_native(int region);
}
