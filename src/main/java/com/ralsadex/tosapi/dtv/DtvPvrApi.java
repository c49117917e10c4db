package com.ralsadex.tosapi.dtv;

import com.ralsadex.tosapi.model.DtvPvrDiskInfo;
import com.ralsadex.tosapi.model.DtvPvrFileProperty;

public class DtvPvrApi {

    public static final String TAG = "DtvPvrApi";

    private static DtvPvrApi sInstance = null;

    private DtvPvrApi() {
    }

    public static DtvPvrApi getInstance() {
        if (null == sInstance) {
            synchronized (DtvPvrApi.class) {
                if (null == sInstance) {
                    sInstance = new DtvPvrApi();
                }
            }
        }
        return sInstance;
    }

    public void setDiskInfo(DtvPvrDiskInfo diskInfo) {
        setDiskInfo_native(diskInfo);
    }

    private native void setDiskInfo_native(DtvPvrDiskInfo diskInfo);

    public DtvPvrDiskInfo getDiskInfo() {
        return getDiskInfo_native();
    }

    private native DtvPvrDiskInfo getDiskInfo_native();


    /**
     * Formats the USB disk
     *
     * @param diskInfo The disk for format operation
     */
    public void formatDisk(DtvPvrDiskInfo diskInfo) {
        formatDisk_native(diskInfo);
    }

    private native void formatDisk_native(DtvPvrDiskInfo diskInfo);

    /**
     * To get the formatting Scan Percentage
     *
     * @return Formatting Scan Percentage
     */
    public int getDiskFormatProgress() {
        return getDiskFormatProgress_native();
    }

    private native int getDiskFormatProgress_native();

    /**
     * Used to get the free space of the pvr disk
     *
     * @return The free space
     */
    public int getDiskFreeSpace() {
        return getDiskFreeSpace_native();
    }

    private native int getDiskFreeSpace_native();

    /**
     * To get the pvr free space status
     *
     * @return The free space status
     */
    public boolean getPvrFreeSpaceStatus() {
        return getPvrFreeSpaceStatus_native();
    }

    private native boolean getPvrFreeSpaceStatus_native();

    public int getTimeshiftWriteSpreed() {
        return getTimeshiftWriteSpreed_native();
    }

    private native int getTimeshiftWriteSpreed_native();

    /**
     * To start timeshift speed test
     *
     * @return None
     */
    public void timeshiftWriteSpeedTestStart() {
        timeshiftWriteSpeedTestStart_native();
    }

    private native void timeshiftWriteSpeedTestStart_native();

    public int getTimeshiftWriteSpeedTestProgress() {
        return getTimeshiftWriteSpeedTestProgress_native();
    }

    private native int getTimeshiftWriteSpeedTestProgress_native();

    /**
     * To stop timeshift speed test
     *
     * @return None
     */
    public void timeshiftWriteSpeedTestStop() {
        timeshiftWriteSpeedTestStop_native();
    }

    private native void timeshiftWriteSpeedTestStop_native();

    /**
     * Set timeshift enable status
     *
     * @param timeshiftEnable, timeshift enable status
     */
    public void setPvrTimeshiftEnableStatus(boolean timeshiftEnable) {
        setPvrTimeshiftEnableStatus_native(timeshiftEnable);
    }

    private native void setPvrTimeshiftEnableStatus_native(boolean timeshiftEnable);



    /**
     * Get timeshift enable status
     *
     * @return Timeshift enable status
     */
    public boolean getPvrTimeshiftEnableStatus() {
        return getPvrTimeshiftEnableStatus_native();
    }

    private native boolean getPvrTimeshiftEnableStatus_native();



    /**
     * start pvr record
     *
     * @return None
     */
    public void startPvrRecord() {
        startPvrRecord_native();
    }

    private native void startPvrRecord_native();

    public int startPvrRecord(int eventId, int serviceId) {
        return startPvrRecordExt_native(eventId, serviceId);
    }

    private native int startPvrRecordExt_native(int eventId, int serviceId);

    public void stopPvrRecord() {
        stopPvrRecord_native();
    }

    private native void stopPvrRecord_native();

    public int stopPvrRecord(int serviceId) {
        return stopPvrRecordExt_native(serviceId);
    }

    private native int stopPvrRecordExt_native(int serviceId);

    public void pausePvrRecord() {
        pausePvrRecord_native();
    }

    private native void pausePvrRecord_native();

    public int pausePvrRecord(int serviceId) {
        return pausePvrRecordExt_native(serviceId);
    }

    private native int pausePvrRecordExt_native(int serviceId);

    public void resumePvrRecord() {
        resumePvrRecord_native();
    }

    private native void resumePvrRecord_native();

    public int resumePvrRecord(int serviceId) {
        return resumePvrRecordExt_native(serviceId);
    }

    private native int resumePvrRecordExt_native(int serviceId);


    /**
     * To check whether pvr is recording
     *
     * @return Return true if currently pvr recording, else return false
     */
    public boolean isPvrRecording() {
        return isPvrRecording_native();
    }

    private native boolean isPvrRecording_native();

    public boolean isPvrRecording(int serviceId) {
        return isPvrRecordingExt_native(serviceId);
    }

    private native boolean isPvrRecordingExt_native(int serviceId);

    /**
     * To return current channel from PVR recording
     *
     * @return The result
     */
    public boolean pvrReturnLive() {
        return pvrReturnLive_native();
    }

    private native boolean pvrReturnLive_native();

    /**
     * Info about the current pvr recording
     *
     * @return The pvr file info
     */
    public DtvPvrFileProperty getPvrRecordingInfo() {
        return getPvrRecordingInfo_native();
    }

    private native DtvPvrFileProperty getPvrRecordingInfo_native();

    public DtvPvrFileProperty getAribPvrRecordingInfo(int filePath) {
        return getAribPvrRecordingInfoExt_native(filePath);
    }

    private native DtvPvrFileProperty getAribPvrRecordingInfoExt_native(int filePath);

    /**
     * Info about the given pvr recording
     *
     * @return The pvr file info
     */
    public DtvPvrFileProperty getPvrRecordingInfo(int filePath) {
        return getPvrRecordingInfoExt_native(filePath);
    }

    private native DtvPvrFileProperty getPvrRecordingInfoExt_native(int filePath);

    /**
     * get the recording time information of the recording
     *
     * @return The recording duration
     */
    public int getPvrRecordingDurationTime() {
        return getPvrRecordingDurationTime_native();
    }

    private native int getPvrRecordingDurationTime_native();

    /**
     * get the recording at present the total length
     *
     * @param serviceId The service Id.
     * @return The recording duration
     */
    public int getPvrRecordingDurationTime(int serviceId) {
        return getPvrRecordingDurationTimeExt_native(serviceId);
    }

    private native int getPvrRecordingDurationTimeExt_native(int serviceId);


    /**
     * Start the timeshift recording at that time, in order to allow get the recording time,the pts exists
     */
    public void startTimeshiftRecord() {
        startTimeshiftRecord_native();
    }

    private native void startTimeshiftRecord_native();

    public int startTimeshiftRecord(int serviceId) {
        return startTimeshiftRecordExt_native(serviceId);
    }

    private native int startTimeshiftRecordExt_native(int serviceId);

    /**
     * Set timeshift record freeze enable
     * @param enable - the boolean value to indicate whether to disable timeshift feature or not
     */
    public int startTimeshiftRecord(boolean enable) {
        return startTimeshiftRecordFreeze_native(enable);
    }

    private native int startTimeshiftRecordFreeze_native(boolean enable);

    /**
     * Stop the timeshift recording
     */
    public void stopThimeshiftRecord() {
        stopTimeshiftRecord_native();
    }

    private native void stopTimeshiftRecord_native();

    public boolean isThimeshiftStart() {
        return isThimeshiftStart_native();
    }

    private native boolean isThimeshiftStart_native();


    /**
     * Check whether we are watching a scramble channel or not
     *
     * @return true -It is scramble television channel else freecast
     */
    public boolean isScrambleChannel() {
        return isScrambleChannel_native();
    }

    private native boolean isScrambleChannel_native();

    /**
     * Initiates timeshift
     *
     * @param time Timeshift time
     */
    public void timeshiftFileInit(int time) {
        timeshiftFileInit_native(time);
    }

    private native void timeshiftFileInit_native(int time);

    /**
     * Check timeshift file is initialized or not
     *
     * @return bool
     */
    public boolean isTimeshiftFileInit() {
        return isTimeshiftFileInit_native();
    }

    private native boolean isTimeshiftFileInit_native();

    /**
     * Obtain the timeshift initialization completion schedule
     *
     * @return timeshift initialization completion schedule
     */
    public int getTimeshiftFileInitProgress() {
        return getTimeshiftFileInitProgress_native();
    }

    private native int getTimeshiftFileInitProgress_native();

    /**
     * Obtain the timeshift space is enough or not
     *
     * @return Space is enough to return true
     */
    public boolean isTimeshiftFreeSpace() {
        return isTimeshiftFreeSpace_native();
    }

    private native boolean isTimeshiftFreeSpace_native();

    /**
     * Play pause the timeshift
     *
     * @param toBePausedInSecs Gives the value of the pause time
     * @return bool - result
     */
    public boolean timeShiftPlayback(int toBePausedInSecs) {
        return timeShiftPlayback_native(toBePausedInSecs);
    }

    private native boolean timeShiftPlayback_native(int toBePausedInSecs);

    public boolean timeShiftPlayback(int toBePausedInSecs, int startPlayPosInSecs) {
        return timeShiftPlaybackWithMotion_native(toBePausedInSecs, startPlayPosInSecs);
    }

    private native boolean timeShiftPlaybackWithMotion_native(int toBePausedInSecs, int startPlayPosInSecs);

    /**
     * Get the play position
     *
     * @return Currently playing position pts
     */
    public int getTShiftPlaybackPosition() {
        return getTShiftPlaybackPosition_native();
    }

    private native int getTShiftPlaybackPosition_native();

    public int getTShiftPlaybackMotion() {
        return getTShiftPlaybackMotion_native();
    }

    private native int getTShiftPlaybackMotion_native();

    /**
     * Obtain the timeshift the length of time
     *
     * @return Time shift time
     */
    public int getTShiftPlaybackDurationTime() {
        return getTShiftPlaybackDurationTime_native();
    }

    private native int getTShiftPlaybackDurationTime_native();

    /**
     * Timeshift playing file information
     *
     * @return The playing file info
     */
    public DtvPvrFileProperty getTShiftPlaybackingInfo() {
        return getTShiftPlaybackingInfo_native();
    }

    private native DtvPvrFileProperty getTShiftPlaybackingInfo_native();

    /**
     * Timeshift recording starts time
     *
     * @return The start time
     */
    public int getTimeshiftStartTime() {
        return getTimeshiftStartTime_native();
    }

    private native int getTimeshiftStartTime_native();

    public void deletePvrFile(String filePath) {
        deletePvrFile_native(filePath);
    }

    private native void deletePvrFile_native(String filePath);
}
