/*
 * Robolectric test that drives the Camera2Helper singleton against two shadow cameras: a back one
 * with id "0" and an external one with id "1". It checks three things in turn. Opening before any
 * camera is chosen reports only onInvalidCamera. After the external lens is chosen, the image
 * listener gets frames in the one size the camera offers. A disconnect is broadcast to the game
 * receiver and logged. One events list collects the camera callback, the receiver and the image
 * listener, so each assertion sees which of them fired.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * Installs the device shadow below for the whole class, so every capture session the helper
 * creates passes through it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Camera2HelperTest.ShadowLooperCameraDevice.class)
public class Camera2HelperTest {

    /** Android runs a capture session's callbacks on the calling thread's looper when no handler is given; Robolectric's
     *  shadow needs a handler. */
    @Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl")
    public static class ShadowLooperCameraDevice extends ShadowCameraDeviceImpl {
        /**
         * Static so the test can read the surfaces of the last session without a handle on the
         * shadow; each createCaptureSession replaces it, and it is null until the first.
         */
        static List<Surface> outputs;

        @Implementation
        @Override
        protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback,
                                            Handler handler) throws CameraAccessException {
            ShadowLooperCameraDevice.outputs = outputs;
            // A null handler is replaced by one on the calling thread's looper, here the main
            // looper, so the session callbacks run when the test idles that looper; a given
            // handler is passed on unchanged.
            super.createCaptureSession(outputs, callback, handler != null ? handler : new Handler(Looper.myLooper()));
        }
    }

    /**
     * Builds characteristics for one lens facing, sensor orientation 0 and a single YUV_420_888
     * output size of 1280x720, so a request for any other size has nothing else to resolve to.
     */
    static CameraCharacteristics camera(int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 0);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.YUV_420_888, new Size(1280, 720)).build());
        return characteristics;
    }

    @Test
    public void opensTheCameraOfTheLensFacingInASizeItGivesAndReportsItsDisconnect() {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK));
        shadowOf(manager).addCamera("1", camera(CameraCharacteristics.LENS_FACING_EXTERNAL));
        List<String> events = new ArrayList<>();
        Camera2Helper.CameraCallback callback = new Camera2Helper.CameraCallback() {
            @Override
            public void onError() {
                events.add("error");
            }

            @Override
            public void onInvalidCamera() {
                events.add("invalid");
            }
        };
        CameraEventBroadcaster.getInstance().init(context);
        CameraEventBroadcaster.getInstance().registerGameReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.add(intent.getAction() + " " + intent.getStringExtra("state"));
            }
        });
        Camera2Helper helper = Camera2Helper.getInstance();
        SurfaceTexture texture = new SurfaceTexture(0);

        // no camera chosen yet: the camera id is null
        helper.openCamera(context, texture, callback);
        assertEquals(List.of("invalid"), events);

        events.clear();
        helper.setImageListener(image -> events.add(image.getWidth() + "x" + image.getHeight()));
        // Asks for 640x480 from the external lens; only camera "1" has it, and the disconnect log
        // at the end names that id.
        helper.setupCamera(CameraCharacteristics.LENS_FACING_EXTERNAL, 640, 480, context);
        helper.openCamera(context, texture, callback);
        // Runs the open and session callbacks posted to the main looper; this must happen before
        // outputs is read below.
        shadowOf(Looper.getMainLooper()).idle();
        // the camera gives 1280x720 only: its frames come in that size
        Surface reader = ShadowLooperCameraDevice.outputs.get(1);
        // Index 1 is taken as the image reader's surface; locking and posting a canvas pushes one
        // frame into it, and the next idle hands it to the image listener.
        reader.unlockCanvasAndPost(reader.lockCanvas(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1280x720"), events);

        events.clear();
        // The shadow manager disconnects the open device; idling delivers onDisconnected, which
        // yields the broadcast with state "disconnect" and the log line read next.
        shadowOf(manager).triggerDisconnect();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("com.ralsadex.game.action.CAMERA_ACTION disconnect"), events);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Camera2Helper");
        assertEquals("mStateCallback.onDisconnected camera ID 1", logs.get(logs.size() - 1).msg);
        helper.closeCamera();
    }
}
