/*
 * Abstract base for the SDK tests: each nested class shadows one native API class. Its static
 * fields act as the fake device state, which tests set before a call and read back afterwards.
 * resetDevice clears only the four collections before each test. blockResult, style, visibleFlag,
 * capability, aplMap, mails, message, params and mts keep their last value, so a test that depends
 * on one sets it first.
 */
package tvos.tv;

import com.ralsadex.tosapi.atv.TFactoryApi;
import com.ralsadex.tosapi.atv.TvAudioApi;
import com.ralsadex.tosapi.atv.TvVideoApi;
import com.ralsadex.tosapi.common.TvAribApi;
import com.ralsadex.tosapi.common.TvChannelApi;
import com.ralsadex.tosapi.dtv.CaptionApi;
import com.ralsadex.tosapi.dtv.DtvPlayerApi;
import com.ralsadex.tosapi.model.AudioInfo;
import com.ralsadex.tosapi.model.DvbChannelInfo;
import com.ralsadex.tosapi.model.EventInfo;
import com.ralsadex.tosapi.model.SignalInfo;
import com.ralsadex.tosapi.screenshot.TvScreenRecordApi;
import com.ralsadex.tvmanager.arib.AribAutoDisplayMessageNative;
import com.ralsadex.tvmanager.arib.AribProgramInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tvos.tv.channel.rating.TVChipOpenDimension;
import tvos.tv.channel.rating.TVChipOpenRegion;
import tvos.tv.impl.CaptionStyleInfoInner;
import tvos.tv.impl.ChipOpenLevelImpl;

/**
 * Runs the TV-OS SDK with its native methods returning defaults, except the few natives shadowed here, which
 * answer as the TV chip's JNI library would. Every SDK test shares these shadows: the SDK's singletons outlive a
 * test and keep the shadows they were built with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.ralsadex.tosapi"}, shadows = {TvDeviceTest.ShadowTvChannelApi.class,
        TvDeviceTest.ShadowCaptionApi.class, TvDeviceTest.ShadowTvAudioApi.class, TvDeviceTest.ShadowTvVideoApi.class,
        TvDeviceTest.ShadowTvAribApi.class, TvDeviceTest.ShadowTvScreenRecordApi.class, TvDeviceTest.ShadowTFactoryApi.class,
        TvDeviceTest.ShadowDtvPlayerApi.class})
public abstract class TvDeviceTest {
    /** The channel database of the TV chip, as its JNI library answers TvChannelApi. */
    @Implements(TvChannelApi.class)
    public static class ShadowTvChannelApi {
        /**
         * Records keyed by channel id. The list call concatenates all of them, and the single
         * lookup returns one record or null.
         */
        public static final Map<Integer, byte[]> records = new HashMap<>();
        public static final List<EventInfo> events = new ArrayList<>();
        public static final List<DvbChannelInfo> updated = new ArrayList<>();
        /**
         * Returned as-is by native_updateLevelBlock, and may be left null to simulate a refused
         * update.
         */
        public static boolean[] blockResult;

        @Implementation
        protected int getDataTypeLength(int dataType) {
            // Matches the 216-byte record that ChannelTest.record builds.
            return 216;
        }

        @Implementation
        protected byte[] getChannelList_native(int listType) {
            // listType is ignored, so every list query gets every record, in HashMap iteration
            // order rather than insertion order.
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            records.values().forEach(all::writeBytes);
            return all.toByteArray();
        }

        @Implementation
        protected byte[] native_getChannelInfo(int programId, int boot) {
            // An unknown id gives null, and boot is ignored.
            return records.get(programId);
        }

        @Implementation
        protected int native_updateChannelInfo(int id, boolean isApp, DvbChannelInfo info, boolean save) {
            // Keeps the object passed in, so tests can inspect exactly what was saved.
            updated.add(info);
            return 0;
        }

        @Implementation
        protected int getSchedulEvents_native(int channelId, long start, long end, List<EventInfo> list, int max) {
            // The channel, time range and max are all ignored: every stored event is appended and
            // the full count returned, so any limit seen by a test comes from the caller.
            list.addAll(events);
            return events.size();
        }

        @Implementation
        protected int getSchedulEventsEx_native(int channelId, long start, long end, List<EventInfo> list, int max) {
            return getSchedulEvents_native(channelId, start, end, list, max);
        }

        @Implementation
        protected int getPFEvents_native(int channelId, List<EventInfo> list) {
            // The present/following query reuses the same list; the max of 2 is ignored like every
            // other limit here.
            return getSchedulEvents_native(channelId, 0, 0, list, 2);
        }

        @Implementation
        protected int native_getRegionCount() {
            return 1;
        }

        @Implementation
        protected int native_getRegion(int region, TVChipOpenRegion out) {
            // Sole region, with subIndex 2.
            ReflectionHelpers.setField(out, "subIndex", 2);
            return 0;
        }

        @Implementation
        protected int native_getDimension(int region, int dim, TVChipOpenDimension out) {
            // Only dimension 0 gets levels: three, with indexes 0 to 2, each linked back to out.
            // Dimension 0 returns 0 and any other dimension returns -1 with no levels added.
            for (int i = 0; dim == 0 && i < 3; i++) {
                ChipOpenLevelImpl level = new ChipOpenLevelImpl();
                ReflectionHelpers.setField(level, "levelIndex", i);
                ReflectionHelpers.setField(level, "dimension", out);
                out.getLevels().add(level);
            }
            return dim == 0 ? 0 : -1;
        }

        @Implementation
        protected boolean[] native_updateLevelBlock(int region, int dim, int level, boolean value) {
            return blockResult;
        }
    }

    @Implements(CaptionApi.class)
    public static class ShadowCaptionApi {
        public static CaptionStyleInfoInner style;
        public static int visibleFlag;

        @Implementation
        protected CaptionStyleInfoInner captionGetStyle_native() {
            return style;
        }

        @Implementation
        protected boolean captionSetStyle_native(int actionType, int visible, CaptionStyleInfoInner inner) {
            // Saving keeps both the style and the visible flag, and the next
            // captionGetStyle_native returns that style.
            style = inner;
            visibleFlag = visible;
            return true;
        }
    }

    @Implements(TvAudioApi.class)
    public static class ShadowTvAudioApi {
        public static int capability;

        @Implementation
        protected int getAudioCapability_native() {
            // The same value answers both the audio capability and the DTS stream info queries.
            return capability;
        }

        @Implementation
        protected int getDtsStreamInfo_native() {
            return capability;
        }
    }

    @Implements(TvVideoApi.class)
    public static class ShadowTvVideoApi {
        public static int[] aplMap;

        @Implementation
        protected int[] getPanelBlockNumAplArray_native() {
            return aplMap;
        }

        @Implementation
        protected int[] getPanelLocalDimmingRegion_native() {
            // A fixed 2 by 2 local dimming grid.
            return new int[] {2, 2};
        }

        @Implementation
        protected int getVideoPicModeElemPreset_native(int pictureMode, int signalType, int pictureSetting) {
            // Packs the three arguments into decimal digits, so mode 3, signal 1 and setting 4
            // give 314. Each value is readable while it stays below 10.
            return pictureMode * 100 + signalType * 10 + pictureSetting;
        }
    }

    @Implements(TvAribApi.class)
    public static class ShadowTvAribApi {
        public static List<AribProgramInfo> mails;
        public static AribAutoDisplayMessageNative message;

        @Implementation
        protected static List<AribProgramInfo> getMailItem_Native() {
            return mails;
        }

        @Implementation
        protected static AribAutoDisplayMessageNative getMessage_Native(int emmType) {
            return message;
        }

        @Implementation
        protected static SignalInfo getSignalInfoByChannelId_native(int channelId) {
            SignalInfo info = new SignalInfo();
            ReflectionHelpers.setField(info, "sigQuality", 80);
            // Quality is fixed at 80 and strength echoes channelId, so a test can tell which
            // channel was queried.
            ReflectionHelpers.setField(info, "sigStrength", channelId);
            return info;
        }
    }

    @Implements(TvScreenRecordApi.class)
    public static class ShadowTvScreenRecordApi {
        public static int[] params;

        @Implementation
        protected static int setVideoRecordParam_native(int windowId, int mode, int width, int height, int frameRate,
                                                        int rectWidth, int rectHeight, int rectX, int rectY) {
            // Keeps only the capture rectangle, as width, height, x and y.
            params = new int[] {rectWidth, rectHeight, rectX, rectY};
            return 0;
        }
    }

    @Implements(TFactoryApi.class)
    public static class ShadowTFactoryApi {
        public static final List<Integer> updates = new ArrayList<>();

        @Implementation
        protected boolean native_doUSBUpdate(int updateType) {
            // Records each update type and always reports success.
            updates.add(updateType);
            return true;
        }
    }

    /** The audio decoder's output mode, as the native side reports it. */
    @Implements(DtvPlayerApi.class)
    public static class ShadowDtvPlayerApi {
        /**
         * Ordinal written into the caller's AudioInfo. Any int can be set, including values
         * outside StereoMode.
         */
        public static int mts;

        @Implementation
        protected static int getMTS_native(int type, AudioInfo audioInfo) {
            ReflectionHelpers.setField(audioInfo, "mts", mts);
            return 0;
        }
    }

    @Before
    public void resetDevice() {
        ShadowTvChannelApi.records.clear();
        ShadowTvChannelApi.events.clear();
        ShadowTvChannelApi.updated.clear();
        ShadowTFactoryApi.updates.clear();
    }
}
