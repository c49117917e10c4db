package com.ralsadex.tosapi.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.UsbManager;

import app.host.TstreamingService;

import com.ralsadex.camera.CameraManagersTest;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.ralsadex.camera", "com.ralsadex.tosapi.camera"})
public class TvCameraApiTest {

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
        CameraManagersTest.register(new TstreamingService(2));
        Context context = RuntimeEnvironment.getApplication();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        shadowOf(usbManager).addOrUpdateUsbDevice(CameraManagersTest.usb("/dev/bus/usb/001/002", 0x0c45, 0x6362), true);
        shadowOf(usbManager).addOrUpdateUsbDevice(CameraManagersTest.usb("/dev/bus/usb/001/003", 0x0416, 0x5029), true);
        shadowOf(usbManager).addOrUpdateUsbDevice(CameraManagersTest.usb("/dev/bus/usb/001/004", 0x1d6b, 0x0102), true);
        shadowOf(usbManager).addOrUpdateUsbDevice(CameraManagersTest.usb("/dev/bus/usb/001/005", 0x046d, 0x0825), true);
        TvCameraApi api = TvCameraApi.getInstance();
        assertEquals(0, api.init(0, context));
        HashMap<Integer, Integer> cameras = api.getCameraList();
        assertEquals(3, cameras.size());
        int sonix = indexOf(cameras, 1);
        int external = indexOf(cameras, 2);
        int tstreaming = indexOf(cameras, 3);

        // the Tstreaming camera answers through its service
        assertEquals(2, api.getSupportAItype(tstreaming));
        assertTrue(api.setZoomStatus(tstreaming, true));
        assertTrue(api.getZoomStatus(tstreaming));
        assertEquals(1, api.startUpgrade(tstreaming, ""));
        // the external HiStreaming camera is flashed and reports the image's version
        File image = File.createTempFile("camera", ".img");
        try (FileWriter writer = new FileWriter(image)) {
            writer.write("HS-3.1\n");
        }
        assertEquals(0, api.startUpgrade(external, image.getPath()));
        assertEquals("HS-3.1", api.getFwVersion(external));
        assertEquals("HS-3.1", api.getExternalVersion(external));
        assertFalse(api.setAIdetectStatus(external, 1));
        // the Sonix camera answers from its native library
        assertNull(api.getFwVersion(sonix));
        assertEquals(0, api.getSupportAItype(sonix));
        assertFalse(api.getZoomStatus(sonix));
    }
}
