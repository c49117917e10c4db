/*
 * Tests CameraManager2's static registry against Robolectric's USB and service-manager shadows.
 * Each test first plugs fake USB devices and passes the resulting device list to registerDevices.
 * It then looks up the manager for each camera index and checks either the camera type and manager
 * subclass chosen per vendor and product ID, or a firmware upgrade through the external camera's
 * manager. The last test checks how TstreamingManager relays a binder service's callbacks and
 * answers, including after the service dies and a new one takes its place.
 */
package com.ralsadex.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.IBinder;
import android.os.SystemProperties;

import org.robolectric.RuntimeEnvironment;

import app.host.TstreamingService;
import app.streaming.ipc.IStreamingService;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.ralsadex.camera"})
public class CameraManagersTest {

    // Builds a bare device with the given path, vendor ID and product ID, and no configurations.
    // The zero, null and false arguments fill the rest of the Builder's fields, and the Builder
    // needs a serial reader, so the default one is passed.
    public static UsbDevice usb(String name, int vid, int pid) {
        return new UsbDevice.Builder(name, vid, pid, 0, 0, 0, null, null, "1.0", new android.hardware.usb.UsbConfiguration[0], null,
                false, false, false, false, false).build(new android.hardware.usb.IUsbSerialReader.Default());
    }

    /** Plugs the devices into the TV and registers them; returns the camera index of each device, in order. */
    static int[] plug(UsbDevice... devices) {
        Context context = RuntimeEnvironment.getApplication();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        for (UsbDevice device : devices) {
            // The true flag grants permission for the device in the shadow UsbManager, so code
            // asking for permission does not stop here.
            shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
        }
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        CameraManager2.registerDevices(context, deviceList);
        // getDeviceList is a HashMap, so its key order follows hashing rather than the order the
        // devices were plugged in; each device's position among the keys is looked up by name, and
        // the tests use that position as its camera index.
        List<String> names = new ArrayList<>(deviceList.keySet());
        int[] index = new int[devices.length];
        for (int i = 0; i < devices.length; i++) {
            index[i] = names.indexOf(devices[i].getDeviceName());
        }
        return index;
    }

    /** Registers the service stand-in as "tstreamingservice": ServiceManager hands out its binder itself, so the
     *  project's proxy talks to it (Robolectric would otherwise hand out a binder holding a local interface). */
    public static void register(TstreamingService service) {
        ShadowServiceManager.addBinderService("tstreamingservice", IStreamingService.class, () -> service);
        // binderServices and cachedBinder are Robolectric internals reached by name, so if either
        // is renamed this fails at run time rather than at compile time.
        Map<String, ?> services = ReflectionHelpers.getStaticField(ShadowServiceManager.class, "binderServices");
        ReflectionHelpers.setField(services.get("tstreamingservice"), "cachedBinder", service);
    }

    @Test
    public void registerDevicesClassifiesUsbCameras() {
        int[] idx = plug(usb("/dev/bus/usb/001/002", 0x0c45, 0x6366), usb("/dev/bus/usb/001/003", 0x0416, 0x5029),
                usb("/dev/bus/usb/001/004", 0x0416, 0x5028));
        // The test expects 0x0c45/0x6366 to give type 1 and a SonixManager, 0x0416/0x5029 type 2
        // and an ExternalHistreamingManager, and 0x0416/0x5028 type 0.
        assertEquals(3, CameraManager2.getCameraTypes().size());
        assertEquals(1, (int) CameraManager2.getCameraTypes().get(idx[0]));
        assertEquals(2, (int) CameraManager2.getCameraTypes().get(idx[1]));
        assertEquals(0, (int) CameraManager2.getCameraTypes().get(idx[2]));
        assertTrue(CameraManager2.getManager(idx[0]) instanceof SonixManager);
        assertTrue(CameraManager2.getManager(idx[1]) instanceof ExternalHistreamingManager);
        // assertSame on the class object rules out any subclass, where the instanceof checks above
        // would also accept one.
        assertSame(HistreamingManager.class, CameraManager2.getManager(idx[2]).getClass());
        // an index without a camera falls back to the Sonix manager
        assertTrue(CameraManager2.getManager(9) instanceof SonixManager);
    }

    @Test
    public void externalHistreamingUpgradesThroughHiStreaming() throws Exception {
        int[] idx = plug(usb("/dev/bus/usb/001/003", 0x0416, 0x5029), usb("/dev/bus/usb/001/004", 0x0416, 0x5028));
        // The image's first line is the version string the manager is expected to report after the
        // upgrade; the rest stands for the image body.
        File image = File.createTempFile("camera", ".img");
        try (FileWriter writer = new FileWriter(image)) {
            writer.write("HS-2.0.1\nimage data");
        }
        CameraManager2 external = CameraManager2.getManager(idx[0]);
        // releases the cameras, sets the external one's ip, switches it to histreaming, then flashes the image
        assertEquals(0, external.startUpgrade(idx[0], image.getPath()));
        assertEquals("HS-2.0.1", external.getFwVersion(idx[0]));
        assertEquals("HS-2.0.1", CameraManager2.getExternalVersion(idx[0]));
        // The external IP step leaves its status in this system property, where "0" is what a
        // successful upgrade leaves behind.
        assertEquals("0", SystemProperties.get("sys.tcl.setExternalIp_status"));
        // the built-in histreaming camera takes the AI detect status; the external one does not
        assertFalse(external.setAIdetectStatus(idx[0], 1));
        assertTrue(CameraManager2.getManager(idx[1]).setAIdetectStatus(idx[1], 1));
        assertNull(CameraManager2.getManager(idx[1]).getFwVersion(idx[1]));
    }

    @Test
    public void tstreamingManagerRelaysServiceCallbacks() throws Exception {
        // The constructor argument is the AI type the service reports, which getSupportAItype
        // later reads back as 2.
        TstreamingService service = new TstreamingService(2);
        register(service);
        int[] idx = plug(usb("/dev/bus/usb/001/005", 0x2bc5, 0x0604));
        CameraManager2 manager = CameraManager2.getManager(idx[0]);
        assertTrue(manager instanceof TstreamingManager);
        List<String> events = new ArrayList<>();
        CameraCallback callback = new CameraCallback() {
            @Override
            public void onData(byte[] frame) {
                events.add("data " + frame.length);
            }

            @Override
            public void onStatus(int statusClass, int event) {
                events.add("status " + event);
            }

            @Override
            public void onStringEvent(String data) {
                events.add("text " + data);
            }
        };
        CameraManager2.FaceDataCallback faces = data -> events.add("face " + data);
        manager.registerCallback(idx[0], callback);
        manager.addFaceDataCallback(idx[0], faces);
        // Adding a frame callback and a face callback leaves exactly one callback registered with
        // the service, so the manager relays both through a single registration.
        assertEquals(1, service.callbackCount());
        service.sendData(new byte[]{1, 2, 3});
        service.sendText("{\"faceID\":4}");
        // One text message reaches the face callback before onStringEvent, and the 3-byte frame
        // reaches onData as a frame of length 3.
        assertEquals(List.of("data 3", "face {\"faceID\":4}", "text {\"faceID\":4}"), events);

        // the service's answers come back through the proxy
        assertEquals(2, manager.getSupportAItype(idx[0]));
        assertTrue(manager.setZoomStatus(idx[0], true));
        assertTrue(manager.getZoomStatus(idx[0]));
        // In this test a status of 0 makes getAIdetectStatus read true and a status of 1 makes it
        // read false.
        assertTrue(manager.setAIdetectStatus(idx[0], 0));
        assertTrue(manager.getAIdetectStatus(idx[0]));
        manager.setAIdetectStatus(idx[0], 1);
        assertFalse(manager.getAIdetectStatus(idx[0]));

        // the service dies and comes back: the callbacks hear 9002 and are registered again
        events.clear();
        TstreamingService restarted = new TstreamingService(2);
        // The new service is registered before the death is delivered, so any lookup the manager
        // makes while handling the death already finds it.
        register(restarted);
        for (IBinder.DeathRecipient recipient : shadowOf(service).getDeathRecipients()) {
            recipient.binderDied();
        }
        restarted.sendText("back");
        assertEquals(List.of("status 9002", "face back", "text back"), events);

        manager.unregisterCallback(idx[0], callback);
        // Removing only the frame callback brings the new service's count to zero, although the
        // face callback was never removed.
        assertEquals(0, restarted.callbackCount());
    }
}
