/*
 * Drives one camera, picked by lens facing, through the Camera2 API as a process-wide singleton.
 * Every frame goes both to an on-screen texture and to a YUV_420_888 ImageReader, which passes
 * frames to a registered ImageListener. The expected call order is startBackgroundThread,
 * setImageListener, setupCamera, then openCamera. Opening triggers onOpened, which builds a
 * capture session on the texture and reader surfaces, and that session's onConfigured starts a
 * repeating preview request. Each step reads instance fields set by the step before it, and
 * closeCamera and stopBackgroundThread undo the setup.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import app.util.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Camera2Helper {

    String tag = "Camera2Helper";
    private int lensFacing;
    private String cameraId;

    private CameraDevice cameraDevice;

    private ImageReader imageReader;
    private Surface previewSurface;
    private HandlerThread backgroundThread;
    private CameraCaptureSession captureSession;
    private Handler backgroundHandler;
    private ImageListener imageListener = null;
    /**
     * The wrapper is attached only to a reader that setupCamera creates after it exists. It reads
     * imageListener on every frame, so a later change to imageListener reaches an existing reader.
     */
    private ImageReader.OnImageAvailableListener imageAvailableListener = null;
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and every caller
     * shares the same fields; the private constructor prevents other instances.
     */
    private static volatile Camera2Helper instance = new Camera2Helper();

    /**
     * Releases in dependency order: the session before the device it belongs to, then the reader
     * and the Surface that the session wrote to. Each field is nulled, so a repeated call, or a
     * call before anything was opened, does nothing further. The background thread keeps running;
     * stopBackgroundThread ends it.
     */
    public void closeCamera() {
        if(captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if(cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if(imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if(previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
    }

    public interface ImageListener {
        void onImage(Image image);
    }

    public interface CameraCallback {
        void onError();
        void onInvalidCamera();
    }

    /**
     * Runs from onOpened, so cameraDevice and the imageReader from setupCamera must already be
     * set. The session gets exactly two outputs, the texture-backed Surface and the reader's
     * Surface, and any request sent to it may target only these. The Surface is kept so
     * closeCamera can release it.
     */
    public void createPreviewSession(SurfaceTexture texture) {
        Surface surface = new Surface(texture);
        previewSurface = surface;
        try {
            // With a null handler the session callbacks arrive on the calling thread's looper,
            // here the background thread that onOpened runs on.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    captureSession = session;
                    // captureSession is non-null only from this point, and startPreview depends on
                    // it.
                    startPreview(surface);
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {

                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            Log.e(tag, "create Camera Preview Session failed:" + e);
        }

    }

    private Camera2Helper() {
    }

    public static Camera2Helper getInstance() {
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void openCamera(Context context, SurfaceTexture texture, CameraCallback callback) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    createPreviewSession(texture);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    Log.d(tag,"mStateCallback.onDisconnected camera ID " + camera.getId());
                    // Type 1 is the camera action, so local receivers get state "disconnect";
                    // unlike onError, this path does not notify the CameraCallback.
                    CameraEventBroadcaster.getInstance().sendGameBroadcast(1,"disconnect");
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.d(tag,"mStateCallback.onError camera ID " + camera.getId() + ",error " + error);
                    // The state carries the code, so error 3 arrives as "error-3".
                    CameraEventBroadcaster.getInstance().sendGameBroadcast(1,"error-" + error);
                    camera.close();
                    cameraDevice = null;
                    if(callback != null) {
                        callback.onError();
                    }
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            Logger.error(tag,"Camera Helper openCamera error:" + e.toString());
            if(callback != null) {
                callback.onError();
            }
        } catch(IllegalArgumentException e) {
            Logger.error(tag,"open camera exception: cameraId was null " + e.toString());
            if(callback != null) {
                callback.onInvalidCamera();
            }
        }
    }

    public void setImageListener(ImageListener listener) {
        imageListener = listener;
        imageAvailableListener = new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // acquireLatestImage returns the newest frame and discards older queued ones; null
                // means no frame is ready yet.
                Image image = reader.acquireLatestImage();
                if (image == null) return;
                try {
                    // Only YUV_420_888 frames reach the listener, matching the format the reader
                    // is created with.
                    if (image.getFormat() == ImageFormat.YUV_420_888) {
                        if (imageListener != null)
                            imageListener.onImage(image);
                    }
                } catch (Exception e) {
                    Log.e(tag, e.toString());
                } finally {
                    // The Image is closed as soon as onImage returns or throws, so a listener must
                    // copy any data it needs rather than keep the Image.
                    image.close();
                }
            }
        };
    }

    /**
     * Sorts by pixel area, computed as long to avoid int overflow, and returns the smallest size
     * whose area is at least width*height, otherwise the largest. Example: for 640x480, 1280x720
     * and 1920x1080 with a request of 1000x700 (700000), 307200 is skipped and 1280x720 (921600)
     * is returned. A request of 4000x3000 matches none and gets 1920x1080. Only area counts, so
     * the aspect ratio can differ from the request.
     */
    private static Size chooseSize(Size[] sizes, int width, int height) {
        int w;
        int h;
        // Arrays.asList is a view over the array, so sorting also reorders the caller's array; an
        // empty array makes the final get throw.
        List<Size> collect = Arrays.asList(sizes);
        Collections.sort(collect, new Comparator<Size>() {
            @Override
            public int compare(Size lhs, Size rhs) {
                return Long.compare((long) lhs.getWidth() * lhs.getHeight(), (long) rhs.getWidth() * rhs.getHeight());
            }
        });
        for (int i = 0; i < collect.size(); i++) {
            Size s = collect.get(i);
            w = s.getWidth();
            h = s.getHeight();
            if ((long) w * h >= (long) width * height) {
                return s;
            }
        }
        return collect.get(collect.size() - 1);
    }

    /**
     * Takes the first camera whose LENS_FACING equals cameraType, records its id and builds the
     * reader at the chosen size. If none matches, or access fails, cameraId and imageReader keep
     * their earlier values, which are null on first use. backgroundHandler and
     * imageAvailableListener must be set first, or the reader is built without them.
     */
    public void setupCamera(int cameraType, int w, int h, Context context) {
        //setup imageReader
        CameraCharacteristics characteristics;
        StreamConfigurationMap map;
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] cameraIds = manager.getCameraIdList();
            for (String id : cameraIds) {
                characteristics = manager.getCameraCharacteristics(id);
                // Overwritten for every camera checked, so it holds the last camera examined,
                // which is the match only when one is found.
                lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (lensFacing == cameraType) {
                    int sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                    map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    Size size = chooseSize(map.getOutputSizes(ImageFormat.YUV_420_888), w, h);
                    cameraId = id;
                    // maxImages 2 caps how many frames may be acquired and not yet closed at once.
                    imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 2);
                    imageReader.setOnImageAvailableListener(imageAvailableListener, backgroundHandler);
                    return;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            Logger.error(tag,"Camera Helper setupCamera error:" + e.toString());
        }
    }

    /**
     * Must run before setupCamera and openCamera, which hand backgroundHandler to the reader and
     * the device so that their callbacks run on this thread.
     */
    public void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * Sends a preview-template request with continuous autofocus to both session outputs, so each
     * frame reaches both the screen and the reader. It repeats until the session closes and has no
     * capture callback.
     */
    public void startPreview(Surface previewSurface) {
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            builder.addTarget(imageReader.getSurface());
            builder.addTarget(previewSurface);
            CaptureRequest request = builder.build();
            captureSession.setRepeatingRequest(request, null, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            Log.e(tag, "start Preview failed:" + e);
        }
    }

    public void stopBackgroundThread() {
        Log.d(tag, "stopBackgroundThread");
        if(backgroundThread == null) {
            return;
        }
        // quitSafely lets messages already due finish, and join then waits for the thread to end.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            // Cleared only after join completes; if the wait is interrupted, both fields still
            // point at the quitting thread.
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.e(tag, "stop Back ground Thread failed:" + e);
        }
        Log.d(tag, "stop Back ground Thread end");
    }


}
