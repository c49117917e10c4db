/*
 * Tests for the TManager singleton, its numbered listener slots, and how native events fired
 * through EventNotify.onEventNotify reach listeners as Message objects. Other tests cover events
 * that go to the CI, factory and OTA proxies, and how the player proxy maps the decoder's output
 * mode. The native side is faked by the shadows inherited from TvDeviceTest. Because the SDK
 * singletons outlive each test, listeners added to shared slots are removed in finally blocks.
 */
package tvos.tv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Message;


import com.ralsadex.tosapi.listener.EventNotify;
import com.ralsadex.tosapi.model.AtvScanEvent;
import com.ralsadex.tosapi.model.DtvCiResult;
import com.ralsadex.tosapi.model.DtvScanResult;
import com.ralsadex.tosapi.model.HdrChangedEvent;
import com.ralsadex.tosapi.model.LightSensorEvent;
import com.ralsadex.tosapi.model.VideoMuteEvent;
import com.ralsadex.tosapi.ssu.OTAUpgraderProxy;
import com.ralsadex.tvmanager.vo.WindowRegion;
import com.ralsadex.tvmanager.vo.ChannelType;
import com.ralsadex.tvmanager.vo.ScanStatus;
import com.ralsadex.tvmanager.vo.StereoMode;
import com.ralsadex.tvmanager.vo.TvEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ssu.api.SsuProgressListener;
import app.tv.proxy.impl.DtvCiProxy;
import app.tv.proxy.impl.TvPlayerProxy;
import app.update.factory.FactoryData;
import tvos.tv.impl.TManagerImpl;

public class TManagerTest extends TvDeviceTest {
    private final List<Message> received = new ArrayList<>();
    /**
     * Stores a copy of each delivered message, made with Message.obtain(msg), so the assertions
     * read the fields as they were at delivery.
     */
    private final TMessageListener recorder = (slot, msg) -> received.add(Message.obtain(msg));

    @Test
    public void bootstrapAndListenerSlots() {
        TManager manager = TManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(manager instanceof TManagerImpl);
        // Once built, the instance is returned even for a null context.
        assertSame(manager, TManager.getInstance(null));
        List<Integer> added = new ArrayList<>();
        ((TManagerImpl) manager).addHandlerAddedListener(7, added::add);

        assertTrue(manager.addListener(7, recorder));
        // Adding the same listener to slot 7 again returns false, and slot 30 is refused. The
        // handler-added callback still fires for the duplicate on slot 7, which gives the expected
        // [7, 7], but not for slot 30.
        assertFalse(manager.addListener(7, recorder));
        assertFalse(manager.addListener(30, recorder));
        assertEquals(List.of(7, 7), added);

        // The same message goes to slot 7 (recorded), to slot 8 (which has no listener), and to
        // slot 7 again after removal. Only the first delivery is counted.
        Message msg = Message.obtain();
        msg.what = 3;
        ((TManagerImpl) manager).sendMessage(7, msg);
        ((TManagerImpl) manager).sendMessage(8, msg);
        manager.removeListener(7, recorder);
        ((TManagerImpl) manager).sendMessage(7, msg);
        assertEquals(1, received.size());
        assertEquals(3, received.get(0).what);
    }

    @Test
    public void channelEventsReachListenersAsMessages() {
        TManager manager = TManager.getInstance(RuntimeEnvironment.getApplication());
        manager.getChannelManager();
        manager.addListener(0, recorder);
        manager.addListener(1, recorder);
        try {
            // The service-context event produces the first two messages: a parental block carrying
            // the channel type as obj, and a scramble change with its state in a bundle.
            EventNotify.onEventNotify(EventNotify.DTV_SVCTXT_EVENT, 1008, 7, ChannelType.EN_TCL_DTV.ordinal(), 0);
            // The constructor values come back through the bundle as percent 42, dataSrvCount 3,
            // dtvSrvCount 10, radioSrvCount 2, scanstatus 1, isOperatorScanning true and frequency
            // 474000.
            EventNotify.onEventNotify(EventNotify.DTV_SCAN_EVENT, new DtvScanResult(42, 3, 10, 2, 1, 1, 474000));
            EventNotify.onEventNotify(EventNotify.ATV_SCAN_EVENT, new AtvScanEvent(55, 12, 471250, true));
        } finally {
            // Removing the listeners in finally keeps a failing event from leaving the recorder on
            // the shared singleton for later tests.
            manager.removeListener(0, recorder);
            manager.removeListener(1, recorder);
        }
        assertEquals(4, received.size());
        assertEquals(TvEvent.EN_TCL_PARENTAL_BLOCK.ordinal(), received.get(0).what);
        assertSame(ChannelType.EN_TCL_DTV, received.get(0).obj);
        Bundle scramble = received.get(1).getData();
        assertEquals(TvEvent.EN_TCL_DTV_SCRAMBLE_CHANGE.ordinal(), received.get(1).what);
        assertTrue(scramble.getBoolean("isScramble"));
        assertEquals("ParentalBlock", scramble.getString("ScrambleState"));
        Bundle scan = received.get(2).getData();
        assertEquals(ScanStatus.EN_TCL_DTV_SCAN_STATUS.ordinal(), received.get(2).what);
        assertEquals(42, scan.getInt("percent"));
        assertEquals(3, scan.getInt("dataSrvCount"));
        assertEquals(10, scan.getInt("dtvSrvCount"));
        assertEquals(2, scan.getInt("radioSrvCount"));
        assertEquals(1, scan.getInt("scanstatus"));
        assertTrue(scan.getBoolean("isOperatorScanning"));
        assertEquals(474000, scan.getInt("frequency"));
        assertEquals(ScanStatus.EN_TCL_ATV_AUTO_SCAN_STATUS.ordinal(), received.get(3).what);
        // The ATV scan message carries a WindowRegion as its obj rather than a bundle.
        assertTrue(received.get(3).obj instanceof WindowRegion);
    }

    @Test
    public void pictureAndSignalEventsReachListeners() {
        TManager manager = TManager.getInstance(RuntimeEnvironment.getApplication());
        manager.getPictureManager();
        manager.addListener(0, recorder);
        try {
            EventNotify.onEventNotify(EventNotify.LIGHT_SENSOR_EVENT, new LightSensorEvent(300, 1));
            EventNotify.onEventNotify(EventNotify.HDR_CHANGED_EVENT, new HdrChangedEvent(1, 2, 3));
            // The second and third ints, 4 and 5, become arg1 and arg2. HDR values (1, 2, 3)
            // likewise arrive as arg1 2 and arg2 3, and the light sensor's 300 and 1 arrive in a
            // bundle.
            EventNotify.onEventNotify(EventNotify.SIGNAL_INFO_CHANGED_EVENT, 9, 4, 5, 0);
            EventNotify.onEventNotify(EventNotify.VIDEO_MUTE_EVENT, new VideoMuteEvent(1));
        } finally {
            manager.removeListener(0, recorder);
        }
        assertEquals(4, received.size());
        assertEquals(TvEvent.EN_TCL_LIGHT_SENSOR_PROCESS.ordinal(), received.get(0).what);
        assertEquals(300, received.get(0).getData().getInt("LightVal"));
        assertEquals(1, received.get(0).getData().getInt("LightStatus"));
        assertEquals(TvEvent.EN_TCL_HDR_CHANGED.ordinal(), received.get(1).what);
        assertEquals(2, received.get(1).arg1);
        assertEquals(3, received.get(1).arg2);
        assertEquals(TvEvent.EN_TCL_SIGNAL_INFO_CHANGED.ordinal(), received.get(2).what);
        assertEquals(4, received.get(2).arg1);
        assertEquals(5, received.get(2).arg2);
        assertEquals(TvEvent.EN_TCL_VIDEO_MUTE.ordinal(), received.get(3).what);
        assertEquals(1, received.get(3).arg1);
    }

    @Test
    public void ciEventsReachCamListener() {
        List<Integer> events = new ArrayList<>();
        // The CI listener records only the event value. The three results report 3, 4 and 0, taken
        // from each DtvCiResult's first argument.
        DtvCiProxy.getInstance().setListener((type, msg, event, data) -> events.add(event));
        EventNotify.onEventNotify(EventNotify.DTV_CI_EVENT, new DtvCiResult(3, 0, 0));
        EventNotify.onEventNotify(EventNotify.DTV_CI_EVENT, new DtvCiResult(4, 0, 0));
        EventNotify.onEventNotify(EventNotify.DTV_CI_EVENT, new DtvCiResult(0, 1, 0));
        assertEquals(List.of(3, 4, 0), events);
    }

    @Test
    public void dtvOutputModeOutsideStereoModesIsStereo() {
        TvPlayerProxy proxy = TvPlayerProxy.getInstance(RuntimeEnvironment.getApplication());
        ShadowDtvPlayerApi.mts = StereoMode.EN_TCL_RIGHT.ordinal();
        assertEquals(StereoMode.EN_TCL_RIGHT, proxy.getDtvOutputMode());
        // 9 is outside the StereoMode range and is reported as stereo, while an in-range ordinal
        // maps straight to its constant.
        ShadowDtvPlayerApi.mts = 9;
        assertEquals(StereoMode.EN_TCL_STEREO, proxy.getDtvOutputMode());
    }

    @Test
    public void factoryEventsReachRegisteredHandlers() {
        List<FactoryData> events = new ArrayList<>();
        TManager.getInstance(RuntimeEnvironment.getApplication()).getFactoryManager().getFactoryCommands()
                .addListener(events::add);
        // One factory event gives exactly one FactoryData to the registered listener.
        EventNotify.onEventNotify(EventNotify.FACTORY_EVENT, 1, 2, 3, 4);
        assertEquals(1, events.size());
    }

    @Test
    public void otaProgressReachesSsuListeners() {
        List<int[]> progress = new ArrayList<>();
        SsuProgressListener listener = (pid, type, error, data) -> progress.add(new int[] {pid, type, error, data});
        OTAUpgraderProxy.getInstance().addListener(listener);
        // The four ints reach the listener in the order they were passed. After removal, the
        // second event is not recorded.
        EventNotify.onEventNotify(EventNotify.EVENT_OTA_UPGRADE, 40, 2, 0, 1024);
        OTAUpgraderProxy.getInstance().removeListener(listener);
        EventNotify.onEventNotify(EventNotify.EVENT_OTA_UPGRADE, 50, 2, 0, 2048);
        assertEquals(1, progress.size());
        assertArrayEquals(new int[] {40, 2, 0, 1024}, progress.get(0));
    }
}
