/*
 * Exposes a personal-video-recorder file player to Java as one process-wide instance. Each public
 * method passes its arguments unchanged to a private native method of the same name plus
 * "_native", and returns that method's result as is. No playback state is kept on the Java side:
 * the play list, current file, modes, tracks and subtitles all live behind the native calls. Every
 * getter therefore reports whatever the native layer holds at that moment. Because the native
 * methods are instance methods, callers reach them only through getInstance().
 */
package com.ralsadex.tosapi.dtv;

import com.ralsadex.tosapi.model.DtvPvrMediaFileInfo;
import com.ralsadex.tosapi.model.DtvPvrMediaVideoDetail;

import java.util.List;

public class DtvPvrPlayerApi {

    public static final String TAG = "DtvPvrPlayerApi";

    /**
     * Holds the single instance created lazily by getInstance(). It stays null until the first
     * call and is never reassigned after that.
     */
    private static DtvPvrPlayerApi sInstance = null;

    /**
     * Private, so getInstance() is the only way to obtain an object and all native calls go
     * through the same one.
     */
    private DtvPvrPlayerApi() {
    }

    /**
     * Creates the instance on first use with an unlocked check, a lock on the class object, and a
     * second check. Two threads that both see null at the outer test enter the block one at a
     * time, and the inner test stops the second from replacing the first one's instance. Once
     * created, later calls return without taking the lock.
     */
    public static DtvPvrPlayerApi getInstance() {
        if (null == sInstance) {
            synchronized (DtvPvrPlayerApi.class) {
                if (null == sInstance) {
                    sInstance = new DtvPvrPlayerApi();
                }
            }
        }
        return sInstance;
    }

    public boolean setPvrScanDirectory(String scanDir) {
        // The path string, including null or an empty value, reaches the native side exactly as
        // given; only its boolean result comes back.
        return setPvrScanDirectory_native(scanDir);
    }

    private native boolean setPvrScanDirectory_native(String scanDir);

    /*
     * Pvr file player API
     */
    public boolean prepare() {
        return prepare_native();
    }

    private native boolean prepare_native();

    public void startByTime(String fileName, int secTime) {
        // Like start(), this returns nothing, so Java code cannot tell from this call alone
        // whether playback began.
        start_by_time_native(fileName, secTime);
    }

    private native void start_by_time_native(String fileName, int secTime);

    public void start(String fileName) {
        start_native(fileName);
    }

    private native void start_native(String fileName);

    public boolean setPlaySeek(int seekSecondTime) {
        // Unlike stop, pause, resume, the speed changes, next and previous, seeking returns the
        // native success flag.
        return setPlaySeek_native(seekSecondTime);
    }

    private native boolean setPlaySeek_native(int seekSecondTime);

    public void stop() {
        stop_native();
    }

    private native void stop_native();

    public void pause() {
        pause_native();
    }

    private native void pause_native();

    public void resume() {
        resume_native();
    }

    private native void resume_native();

    public void fastForward(int speed) {
        // The speed value is not range-checked or sign-adjusted in Java; fastBackward and
        // slowForward pass theirs through the same way.
        fastForward_native(speed);
    }

    private native void fastForward_native(int speed);

    public void fastBackward(int speed) {
        fastBackward_native(speed);
    }

    private native void fastBackward_native(int speed);

    public void slowForward(int speed) {
        slowForward_native(speed);
    }

    private native void slowForward_native(int speed);

    public void next() {
        next_native();
    }

    private native void next_native();

    public void previous() {
        previous_native();
    }

    private native void previous_native();

    public boolean release() {
        return release_native();
    }

    private native boolean release_native();

    public long getPlayFileDuration(String fileName) {
        // Takes a file name rather than using the playing file, so any file can be queried; the
        // long result matches the type of getCurrentPlayTime().
        return getPlayFileDuration_native(fileName);
    }

    private native long getPlayFileDuration_native(String fileName);

    public int getPlayListCount() {
        return getPlayListCount_native();
    }

    private native int getPlayListCount_native();

    public int getPlayingFilePosInList() {
        return getPlayingFilePosInList_native();
    }

    private native int getPlayingFilePosInList_native();

    /**
     * To get the play list to be played or played.
     *
     * @param startIndex The first index
     * @param count The number of entries
     * @return The play list
     */
    public List<DtvPvrMediaFileInfo> getPlayList(int startIndex, int count) {
        // The list reference from native code is returned directly, with no null check or copy
        // made on the Java side.
        return getPlayList_native(startIndex, count);
    }

    private native List<DtvPvrMediaFileInfo> getPlayList_native(int startIndex, int count);

    public DtvPvrMediaFileInfo getPlayingFileInfo() {
        return getPlayingFileInfo_native();
    }

    private native DtvPvrMediaFileInfo getPlayingFileInfo_native();

    public void setPlayMode(int playModeTags) {
        // The int is passed through unchanged; getPlayMode() reads back whatever value the native
        // side then holds.
        setPlayMode_native(playModeTags);
    }

    private native void setPlayMode_native(int playModeTags);

    public int getPlayMode() {
        return getPlayMode_native();
    }

    private native int getPlayMode_native();

    public void set3DMode(int set3DTags) {
        set3DMode_native(set3DTags);
    }

    private native void set3DMode_native(int tags);

    public int get3DMode() {
        return get3DMode_native();
    }

    private native int get3DMode_native();

    public void setMetaDataSortType(int sortType) {
        setMetaDataSortType_native(sortType);
    }

    private native void setMetaDataSortType_native(int sortType);

    public int getMetaDataSortType() {
        return getMetaDataSortType_native();
    }

    private native int getMetaDataSortType_native();

    public int getSoundMode() {
        return getSoundMode_native();
    }

    private native int getSoundMode_native();

    public void setSoundMode(int mode) {
        setSoundMode_native(mode);
    }

    private native void setSoundMode_native(int mode);

    public int getPictureMode() {
        return getPictureMode_native();
    }

    private native int getPictureMode_native();

    public void setPictureMode(int pictureMode) {
        setPictureMode_native(pictureMode);
    }

    private native void setPictureMode_native(int pictureMode);

    public int getPictureSize() {
        return getPictureSize_native();
    }

    private native int getPictureSize_native();

    public void setPictureSize(int pictureMode) {
        // The parameter is named pictureMode, but it is forwarded as the value to
        // setPictureSize_native.
        setPictureSize_native(pictureMode);
    }

    private native void setPictureSize_native(int pictureMode);

    public int getScreenMode() {
        return getScreenMode_native();
    }

    private native int getScreenMode_native();

    public void setScreenMode(int screenMode) {
        setScreenMode_native(screenMode);
    }

    private native void setScreenMode_native(int screenMode);

    public int getSubtitleNumber() {
        // The count and getSubtitleInfo() are separate native calls, so they are read at different
        // moments and can disagree if the stream changes between them.
        return getSubtitleNumber_native();
    }

    private native int getSubtitleNumber_native();

    public List<String> getSubtitleInfo() {
        return getSubtitleInfo_native();
    }

    private native List<String> getSubtitleInfo_native();

    public void setSubtitle(int index) {
        // The index is not checked against getSubtitleNumber() before forwarding; setAudioTrack()
        // treats its index the same way.
        setSubtitle_native(index);
    }

    private native void setSubtitle_native(int index);

    public int getSubtitleIndex() {
        return getSubtitleIndex_native();
    }

    private native int getSubtitleIndex_native();

    public int getAudioTrackNumber() {
        return getAudioTrackNumber_native();
    }

    private native int getAudioTrackNumber_native();

    public List<String> getAudioTrackInfo() {
        return getAudioTrackInfo_native();
    }

    private native List<String> getAudioTrackInfo_native();

    public void setAudioTrack(int index) {
        setAudioTrack_native(index);
    }

    private native void setAudioTrack_native(int index);

    public int getAudioTrackIndex() {
        return getAudioTrackIndex_native();
    }

    private native int getAudioTrackIndex_native();

    public String getScreenshotBySeek(int seekTime) {
        return getScreenshotBySeek_native(seekTime);
    }

    private native String getScreenshotBySeek_native(int seekTime);

    public long getCurrentPlayTime() {
        return getCurrentPlayTime_native();
    }

    private native long getCurrentPlayTime_native();

    public DtvPvrMediaVideoDetail getFileDetailInfo(String fileName) {
        return getFileDetailInfo_native(fileName);
    }

    private native DtvPvrMediaVideoDetail getFileDetailInfo_native(String fileName);

    public String getThumbnail(int start, int end, long duration, String fileName) {
        // All four arguments reach native code in the same order; duration is a long, the same
        // type getPlayFileDuration() returns.
        return getThumbnail_native(start, end, duration, fileName);
    }

    private native String getThumbnail_native(int start, int end, long duration, String fileName);

    public boolean isPvrFileExist() {
        return isPvrFileExist_native();
    }

    private native boolean isPvrFileExist_native();
}
