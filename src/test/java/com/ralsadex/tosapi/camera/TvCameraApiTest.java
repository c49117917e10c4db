/*
 * Checks that TvCameraApi.init sorts three USB devices into camera types and that each camera's
 * calls reach the right backend. The test registers a TstreamingService and adds the devices
 * through Robolectric's UsbManager shadow. After init, it looks up each camera's id in
 * getCameraList by type value 1, 2 or 3. It then drives calls on each id and checks the return
 * values. It also checks the messages logged under the TstreamingManager tag. The same service
 * object is kept, so callbacks added through the api can be counted on it directly.
 */
package com.ralsadex.tosapi.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.UsbManager;

import app.host.TstreamingService;

import com.ralsadex.camera.CameraCallback;
import com.ralsadex.camera.CameraManagersTest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.ralsadex.camera", "com.ralsadex.tosapi.camera"})
public class TvCameraApiTest {

    // Returns the key of the first entry whose value equals type, or -1 if no entry matches.
    // HashMap iteration order is unspecified, so if two cameras shared a type, either key could
    // come back.
    static int indexOf(HashMap<Integer, Integer> cameras, int type) {
        for (Map.Entry<Integer, Integer> camera : cameras.entrySet()) {
            if (camera.getValue() == type) {
                return camera.getKey();
            }
        }
        return -1;
    }

    @Test
    public void initClassifiesUsbCamerasAndEachCallReachesItsManager() throws Exception {
        TstreamingService service = new TstreamingService(2);
        // Registered before api.init runs; the service's callback count is read back later.
        CameraManagersTest.register(service);
        Context context = RuntimeEnvironment.getApplication();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // The true argument tells the shadow that permission for this device is already granted.
        shadowOf(usbManager).addOrUpdateUsbDevice(CameraManagersTest.usb("/dev/bus/usb/001/002", 0x0c45, 0x6362), true);
        shadowOf(usbManager).addOrUpdateUsbDevice(CameraManagersTest.usb("/dev/bus/usb/001/003", 0x0416, 0x5029), true);
        shadowOf(usbManager).addOrUpdateUsbDevice(CameraManagersTest.usb("/dev/bus/usb/001/004", 0x1d6b, 0x0102), true);
        TvCameraApi api = TvCameraApi.getInstance();
        assertEquals(0, api.init(0, context));
        HashMap<Integer, Integer> cameras = api.getCameraList();
        // A missing type gives -1 here and not a failure, so later calls would target id -1.
        int sonix = indexOf(cameras, 1);
        int external = indexOf(cameras, 2);
        int tstreaming = indexOf(cameras, 3);

        // the Tstreaming camera answers through its service
        assertEquals(2, api.getSupportAItype(tstreaming));
        assertTrue(api.setZoomStatus(tstreaming, true));
        assertTrue(api.getZoomStatus(tstreaming));
        // The mapping is inverted: status 1 reads back as false, and 0 reads back as true.
        api.setAIdetectStatus(tstreaming, 1);
        assertFalse(api.getAIdetectStatus(tstreaming));
        api.setAIdetectStatus(tstreaming, 0);
        assertTrue(api.getAIdetectStatus(tstreaming));
        CameraCallback callback = new CameraCallback() {};
        api.addTstreamingEventCallback(tstreaming, callback);
        assertEquals(1, service.callbackCount());
        api.removeTstreamingEventCallback(tstreaming, callback);
        assertEquals(0, service.callbackCount());
        // ... and through its native library, with its own fallbacks
        assertEquals(5, api.getBitrate(tstreaming));
        assertEquals(6, api.getFrameRate(tstreaming));
        assertEquals(-1, api.getFrequency(tstreaming));
        // The && short-circuits, so the first setter that returns false skips the rest and the
        // assertion fails.
        assertTrue(api.setBitrate(tstreaming, 4000) && api.setFrameRate(tstreaming, 30) && api.setFrequency(tstreaming, 50));
        assertTrue(api.setCameraIp(tstreaming, 192, 168, 1, 2, 0));
        // An empty path gives 1 for this camera, while the sonix camera below returns 0 for the
        // same input.
        assertEquals(1, api.startUpgrade(tstreaming, ""));
        assertFalse(api.isSupportAI(tstreaming));
        assertNull(api.getVerionFromImage(tstreaming, ""));
        assertNull(api.getCameraCode(tstreaming));
        List<String> logs = new ArrayList<>();
        ShadowLog.getLogsForTag("TstreamingManager").forEach(log -> logs.add(log.msg));
        // containsAll ignores order and any extra messages, so only the presence of these three is
        // checked.
        assertTrue(logs.containsAll(List.of("getSupportAItype", "getVerionFromImage no find update file",
                "not in boot sate, cannot get camera code")));
        // the external HiStreaming camera reports the version HiStreaming flashed
        File image = File.createTempFile("camera", ".img");
        // The written text ends in a newline, but the expected version has none.
        Files.write(image.toPath(), "HS-3.1\n".getBytes());
        // The return value is ignored; only the versions read afterwards are checked.
        api.startUpgrade(external, image.getPath());
        assertEquals("HS-3.1", api.getFwVersion(external));
        assertEquals("HS-3.1", api.getExternalVersion(external));
        // the Sonix camera's upgrade reaches its native library
        assertEquals(0, api.startUpgrade(sonix, ""));
    }
}
