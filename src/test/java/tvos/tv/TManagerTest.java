package tvos.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Message;


import com.ralsadex.tosapi.listener.EventNotify;
import com.ralsadex.tosapi.model.DtvScanResult;
import com.ralsadex.tvmanager.vo.ChannelType;
import com.ralsadex.tvmanager.vo.ScanStatus;
import com.ralsadex.tvmanager.vo.TvEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import tvos.tv.impl.TManagerImpl;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.ralsadex.tosapi"})
public class TManagerTest {
    private final List<Message> received = new ArrayList<>();
    private final TMessageListener recorder = (slot, msg) -> received.add(Message.obtain(msg));

    @Test
    public void bootstrapAndListenerSlots() {
        TManager manager = TManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(manager instanceof TManagerImpl);
        assertSame(manager, TManager.getInstance(null));
        List<Integer> added = new ArrayList<>();
        ((TManagerImpl) manager).addHandlerAddedListener(7, added::add);

        assertTrue(manager.addListener(7, recorder));
        assertFalse(manager.addListener(7, recorder));
        assertFalse(manager.addListener(30, recorder));
        assertEquals(List.of(7, 7), added);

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
            EventNotify.onEventNotify(EventNotify.DTV_SVCTXT_EVENT, 1008, 7, ChannelType.EN_TCL_DTV.ordinal(), 0);
            EventNotify.onEventNotify(EventNotify.DTV_SCAN_EVENT, new DtvScanResult(42, 3, 10, 2, 1, 1, 474000));
        } finally {
            manager.removeListener(0, recorder);
            manager.removeListener(1, recorder);
        }
        assertEquals(3, received.size());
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
    }
}
