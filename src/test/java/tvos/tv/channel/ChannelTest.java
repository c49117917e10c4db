/*
 * Tests the path from the native channel database to Java objects and back. Records built by
 * record() are parsed into Channel objects and written back through saveProgram. The channel proxy
 * reacts to an app broadcast, booking reminders become listener messages, and EPG,
 * present/following and V-chip queries are checked. Records and events are placed in
 * ShadowTvChannelApi before the code under test reads them. The channel proxy's static instance is
 * cleared before each test, because it snapshots the lists when built.
 */
package tvos.tv.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.ralsadex.tosapi.common.TvChannelApi;
import com.ralsadex.tosapi.listener.EventNotify;
import com.ralsadex.tosapi.model.DvbChannelInfo;
import com.ralsadex.tosapi.model.EventInfo;
import com.ralsadex.tvmanager.vo.BroadcastType;
import com.ralsadex.tvmanager.vo.CabQamMode;
import com.ralsadex.tvmanager.vo.ChannelType;
import com.ralsadex.tvmanager.vo.EpgEventInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.tv.proxy.impl.TvChannelProxy;
import tvos.tv.TManager;
import tvos.tv.TMessageListener;
import tvos.tv.TvDeviceTest;
import tvos.tv.channel.rating.TVChipOpenDimension;
import tvos.tv.channel.rating.TVChipOpenLevel;
import tvos.tv.channel.rating.TVChipOpenRegion;
import tvos.tv.impl.ChipOpenLevelImpl;

public class ChannelTest extends TvDeviceTest {
    private final List<Message> received = new ArrayList<>();
    /**
     * Stores a copy of each delivered message, made with Message.obtain, for the booking
     * assertions.
     */
    private final TMessageListener recorder = (slot, msg) -> received.add(Message.obtain(msg));

    /** One jni_channel_info_t record (216 bytes, little-endian) as the native channel database stores it. */
    static byte[] record(int serviceType, int deliveryType, int channelId, int number, int frequency, String name,
                         boolean scrambled, int lcn) {
        // Offsets, as the assertions below use them: serviceType 0, deliveryType 4, channelId 8,
        // number 16, frequency 20, original network id 40, service id 48, flag bytes 52 to 63,
        // primary key 72, lcn 76, name 80, provider name 148 and category mask 212.
        ByteBuffer b = ByteBuffer.allocate(216).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(serviceType).putInt(deliveryType).putInt(channelId).putInt(0).putInt(number).putInt(frequency);
        // The service id is written as channelId + 1000, so channel 7 reads back 1007.
        b.putInt(0).putInt(101).putInt(100).putInt(0).putInt(8442).putInt(3).putInt(channelId + 1000);
        // Twelve one-byte flags. The scrambled flag is the ninth, at offset 60; the rest are fixed
        // for every record.
        b.put(new byte[] {1, 0, 0, 1, 0, 1, 1, 0, (byte) (scrambled ? 1 : 0), 0, 0, 0});
        // Offset 72 repeats the channel id as the default database primary key, and the lcn is
        // stored as a short.
        b.putInt(0).putInt(0).putInt(channelId).putShort((short) lcn).putShort((short) 0);
        // The name starts at 80, and position(144) overwrites anything past that point, so names
        // longer than 64 UTF-8 bytes are cut.
        b.put(name.getBytes(StandardCharsets.UTF_8)).position(144).putInt(1).put("ARD".getBytes(StandardCharsets.UTF_8));
        // Category mask 6 fills the last four bytes of the 216.
        return b.position(212).putInt(6).array();
    }

    /**
     * Dropping the cached instance makes the next getInstance build a proxy from this test's
     * records.
     */
    @Before
    public void freshChannelProxy() {
        // the proxy reads the channel lists once, when it is built
        ReflectionHelpers.setStaticField(TvChannelProxy.class, "instance", null);
    }

    @Test
    public void recordParsedIntoChannel() {
        ShadowTvChannelApi.records.put(7, record(1, TunerType.TUNER_DVBT.ordinal(), 7, 21, 474000, "Das Erste HD", true, 801));
        Channel channel = TManager.getInstance(RuntimeEnvironment.getApplication()).getChannelManager().getProgram(7);

        assertEquals(21, channel.getChannelNumber());
        assertEquals("Das Erste HD", channel.getServiceName());
        assertEquals(ChannelType.EN_TCL_DTV, channel.getServiceType());
        assertEquals(TunerType.TUNER_DVBT, channel.getTuner().getTunerType());
        assertEquals(474000, channel.getTuner().getFrequency());
        // 1007 comes from channelId 7 + 1000 at offset 48.
        assertEquals(1007, channel.getServiceId());
        assertEquals(8442, channel.getOriginalNetworkId());
        assertEquals(801, channel.getLcn());
        assertTrue(channel.isScrambled() && channel.isSkipped() && channel.isHaveUnlocked() && channel.isHd());
        assertFalse(channel.isFavorite() || channel.isLocked() || channel.isDeleted());
        // A DVB-S delivery type produces a SatelliteChannel.
        assertTrue(Channel.fromDvbChannelInfo(TvChannelApi.getInstance().getChannelByData(
                record(1, TunerType.TUNER_DVBS.ordinal(), 8, 1, 11494, "S", false, 0))) instanceof SatelliteChannel);
        // No record for 99, so the native lookup returns null and so does getProgram.
        assertNull(TManager.getInstance(null).getChannelManager().getProgram(99));
    }

    @Test
    public void channelKeysAndAppVisibleFlagKeptThroughSave() {
        byte[] data = record(1, TunerType.TUNER_DVBT.ordinal(), 7, 21, 474000, "Das Erste HD", false, 801);
        // Replaces the default key, the channel id, so key and id can be told apart after the
        // save.
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).putInt(72, 345); // the database primary key
        ShadowTvChannelApi.records.put(7, data);
        Channel channel = TManager.getInstance(RuntimeEnvironment.getApplication()).getChannelManager().getProgram(7);

        assertEquals(7, channel.getChannelId());
        assertEquals(345, channel.getDbPrimaryKey());
        assertTrue(channel.isAppVisible());
        // The save reaches native_updateChannelInfo, which the shadow records in updated.
        TvChannelApi.getInstance().saveProgram(channel, false);
        DvbChannelInfo saved = ShadowTvChannelApi.updated.get(0);
        assertEquals(7, saved.channelId);
        assertEquals(345, saved.channelDBPrimaryKey);
        assertTrue(saved.is_app_visible);
    }

    @Test
    public void channelProxyFindsRecordsInBroadcastTypeLists() {
        ShadowTvChannelApi.records.put(12, record(1, BroadcastType.EN_TCL_DVBS.ordinal(), 12, 2, 11494, "Sat", true, 2));
        ShadowTvChannelApi.records.put(13, record(1, BroadcastType.EN_TCL_DVBT2.ordinal(), 13, 3, 522000, "T2", false, 3));
        // The proxy is built after both records are stored, since it reads the lists only once.
        TvChannelProxy.getInstance(RuntimeEnvironment.getApplication());

        Intent intent = new Intent("com.ralsadex.channelUpdate_by_app");
        intent.putExtra("channelId_0", 12);
        intent.putExtra("channelId_1", 13);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling delivers the broadcast to the proxy's receiver before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();

        // records with a broadcast type are found in a list; DVB-T2 records have none
        assertEquals(1, ShadowTvChannelApi.updated.size());
        DvbChannelInfo info = ShadowTvChannelApi.updated.get(0);
        assertEquals(12, info.channelId);
        assertEquals("Sat", info.serviceName);
        // The provider name comes from offset 148 and the category mask 6 from offset 212.
        assertEquals("ARD", info.provideName);
        assertEquals(11494, info.frequency);
        assertEquals(2, info.lcn);
        assertEquals(6, info.categoryMask);
        assertTrue(info.is_scramble && info.is_app_visible);
    }

    @Test
    public void channelUpdateReceiverNotExported() {
        TvChannelProxy.getInstance(RuntimeEnvironment.getApplication());
        // -1 stays if no receiver handles the action, failing the check.
        int flags = -1;
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.intentFilter.hasAction("com.ralsadex.channelUpdate_by_app")) {
                flags = wrapper.flags;
            }
        }
        assertEquals(Context.RECEIVER_NOT_EXPORTED, flags);
    }

    @Test
    public void bookingEventCarriesTheBookedProgram() {
        ShadowTvChannelApi.records.put(5, record(1, TunerType.TUNER_DVBT.ordinal(), 5, 42, 474000, "Booked", false, 0));
        TManager manager = TManager.getInstance(RuntimeEnvironment.getApplication());
        manager.getChannelManager();
        manager.addListener(5, recorder);
        try {
            // The arguments are what, channel id, schedule id and isShow. Channel 5 resolves to
            // the "Booked" record; what 2049 yields a result check with no program data. Channel 6
            // has no record and produces no message.
            EventNotify.onEventNotify(EventNotify.BOOKING_REMIND_EVENT, 1, 5, 77, 1);
            EventNotify.onEventNotify(EventNotify.BOOKING_REMIND_EVENT, 2049, 5, 0, 0);
            EventNotify.onEventNotify(EventNotify.BOOKING_REMIND_EVENT, 1, 6, 78, 1);
        } finally {
            manager.removeListener(5, recorder);
        }
        assertEquals(2, received.size());
        Bundle booked = received.get(0).getData();
        assertEquals(1, received.get(0).what);
        assertEquals(42, booked.getInt("channelNumber"));
        assertEquals(ChannelType.EN_TCL_DTV.ordinal(), booked.getInt("serviceType"));
        assertEquals(77, booked.getInt("scheduleId"));
        // a DVB-T tuner has no mode of its own: BaseTuner's
        assertEquals(CabQamMode.EN_TCL_CAB_QAMAUTO.ordinal(), booked.getInt("tunerMode"));
        assertEquals(1, booked.getInt("isShow"));
        assertEquals(2049, received.get(1).what);
        assertEquals(5, received.get(1).getData().getInt("chkRslt"));
        assertFalse(received.get(1).getData().containsKey("channelNumber"));
    }

    @Test
    public void epgEventsMappedToEpgEventInfo() {
        ShadowTvChannelApi.records.put(3, record(1, TunerType.TUNER_DVBT.ordinal(), 3, 3, 474000, "E", true, 0));
        for (int i = 0; i < 4; i++) {
            EventInfo event = new EventInfo();
            event.eventId = 500 + i;
            // Start times 0, 1,000,000, 2,000,000 and 3,000,000, each with a 1,800,000 duration.
            event.startTime = 1_000_000L * i;
            event.duration = 1800_000L;
            event.eventTitle = "News " + i;
            event.parental_rate = 12;
            ShadowTvChannelApi.events.add(event);
        }
        TManager manager = TManager.getInstance(RuntimeEnvironment.getApplication());
        ArrayList<EpgEventInfo> list = manager.getEpgManager().getEvents(3, 0, 4_000_000L, 2);

        // the native list is cut after maxEvent + 1 events
        assertEquals(3, list.size());
        EpgEventInfo second = list.get(1);
        assertEquals(501, second.eventId);
        assertEquals("News 1", second.name);
        assertEquals(1_000_000L, second.startTime);
        // End time is start plus duration: 1,000,000 + 1,800,000.
        assertEquals(2_800_000L, second.endTime);
        assertEquals(12, second.parentalRate);
        assertEquals(3, second.channelIndex);
        // Scrambled comes from the channel record, which is stored with scrambled set to true.
        assertTrue(second.isScrambled);
        // An end of -1 gives an empty list, while an unknown channel 4 gives null.
        assertTrue(manager.getEpgManager().getEvents(3, 0, -1, 2).isEmpty());
        assertNull(manager.getEpgManager().getEvents(4, 0, 4_000_000L, 2));
    }

    @Test
    public void followingEventMissingWhenOnlyPresentIsKnown() {
        EventInfo present = new EventInfo();
        present.eventId = 600;
        // Only one event is stored, so the present/following query finds a present event and no
        // following one.
        ShadowTvChannelApi.events.add(present);
        TvChannelApi api = TvChannelApi.getInstance();
        assertEquals(600, api.getPresentFollowingEventInfo(3, true, 0, false).self.eventId);
        assertEquals(600, api.getPresentFollowingEventInfoEx(3, true, 0, false).self.eventId);
        // no following event: an empty one, as with no events at all
        assertEquals(0, api.getPresentFollowingEventInfo(3, false, 0, false).self.eventId);
        assertEquals(0, api.getPresentFollowingEventInfoEx(3, false, 0, false).self.eventId);
    }

    @Test
    public void vchipRegionTreeAndLevelBlocking() {
        List<TVChipOpenRegion> regions = TvChannelApi.getInstance().getOpenChipRegions();
        assertEquals(1, regions.size());
        // The dimensions are read by reflection; the region has no public getter for them used
        // here.
        List<TVChipOpenDimension> dims = ReflectionHelpers.getField(regions.get(0), "dimensions");
        // the second dimension is refused by the device and left out
        assertEquals(1, dims.size());
        List<TVChipOpenLevel> levels = dims.get(0).getLevels();
        assertEquals(3, levels.size());
        // Each level links to its dimension and each dimension to its region, back up to the
        // region returned.
        assertEquals(regions.get(0), levels.get(2).getDimension().getRegion());

        // The shadow's array sets each level's block flag by index, whichever level is updated:
        // level 0 unblocked, levels 1 and 2 blocked.
        ShadowTvChannelApi.blockResult = new boolean[] {false, true, true};
        assertTrue(TvChannelApi.getInstance().updateLevelBlockStatus((ChipOpenLevelImpl) levels.get(1)));
        assertFalse(levels.get(0).isBlock());
        assertTrue(levels.get(1).isBlock() && levels.get(2).isBlock());
        ShadowTvChannelApi.blockResult = null;
        // A null result makes the update return false and leaves the flags as they were, so level
        // 2 stays blocked.
        assertFalse(TvChannelApi.getInstance().updateLevelBlockStatus((ChipOpenLevelImpl) levels.get(0)));
        assertTrue(levels.get(2).isBlock());
    }
}
