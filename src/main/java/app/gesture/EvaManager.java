/*
 * Singleton that binds to an external Android service found by package and action, keeps its
 * binder interface once connected, and passes detection requests and results between the app and
 * that service. init must run first: it stores the context softly, creates the gesture forwarder
 * and starts the bind, after which the ServiceConnection fills in mEvaService and notifies the
 * ConnectionListener. startEva packs the requested detect and result types into a bit mask plus a
 * JSON string and sends them with a callback that relays each result to the caller's
 * ResultListener. release stops the service and unbinds.
 */
package app.gesture;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import app.gesture.listener.ConnectionListener;
import app.gesture.listener.GestureListener;
import app.gesture.listener.ResultListener;

import com.ralsadex.bean.EvaBean;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaManager {
    private static final String TAG = "EvaManager";
    /**
     * True only when bindService reported success; release clears it, so a second release skips
     * the unbind.
     */
    private boolean mIsBind;
    /**
     * Held softly, so the manager does not pin the context; getContext throws if init never ran or
     * the context was collected.
     */
    private SoftReference<Context> mContextRef;
    /**
     * Stays null until onServiceConnected runs, which happens after init returns.
     */
    private EvaService mEvaService;
    private ConnectionListener mConnectionListener;
    private EvaGestureCallback mGestureCallback;
    private GestureListener mGestureListener;

    /**
     * The holder class is initialised on the first getInstance call, and the JVM makes that
     * initialisation run once across threads.
     */
    private interface InstanceHolder {
        EvaManager INSTANCE = new EvaManager();
    }

    private EvaManager() {
    }

    private Context getContext() {
        Objects.requireNonNull(mContextRef, "SoftReference Context is null!");
        Context context = mContextRef.get();
        Objects.requireNonNull(context, "Context is null!");
        return context;
    }

    public static EvaManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Binds to the Eva service.
     *
     * @param context  context used for binding
     * @param listener notified when the service connects or disconnects
     */
    public void init(Context context, ConnectionListener listener) {
        mContextRef = new SoftReference<>(context);
        mConnectionListener = listener;
        mGestureCallback = new GestureForwarder(this);
        Intent intent = new Intent();
        intent.setPackage("com.ralsadex.eva");
        intent.setAction("com.ralsadex.eva.EvaService");
        // Binding is asynchronous: the returned flag only says the bind started, and the
        // connection arrives later through mServiceConnection.
        mIsBind = context.bindService(intent, mServiceConnection,
                Context.BIND_AUTO_CREATE);
        Log.e(TAG, "isBind=" + mIsBind);
    }

    public void release() {
        Log.e(TAG, "releaseEva->mIsBind:" + mIsBind);
        Context context = getContext();
        if (mContextRef != null && mIsBind) {
            try {
                // If the service never connected, only the unbind below runs.
                if (mEvaService != null) {
                    //Unregister Eva-Hand-Callback Manually.
                    mEvaService.unregisterGestureCallback(context.getPackageName(),
                            mGestureCallback);
                    mEvaService.stopEva();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Reached even after a RemoteException, because the catch above swallows it.
            context.unbindService(mServiceConnection);
            mIsBind = false;
        }
    }

    /**
     * Starts the service with the requested detect types and their result types.
     */
    public void startEva(Map<DetectType, List<ResultType>> eventMap, ResultListener listener) {
        Log.d(TAG, "startEva");
        // An empty map is rejected the same way as null, with a NullPointerException.
        if (eventMap == null || eventMap.size() == 0) {
            throw new NullPointerException("EVENT MAP IS NULL");
        }
        Set<DetectType> keySet = eventMap.keySet();
        int eventType = 0;
        JSONArray optionJsonArray = new JSONArray();
        for (DetectType detectType : keySet) {
            // Detect type values are OR-combined into one mask.
            eventType |= detectType.getValue();
            List<ResultType> optionList = eventMap.get(detectType);
            // A detect type with a null or empty result list still sets its bit in the mask but
            // gets no JSON entry.
            if (optionList != null && optionList.size() > 0) {
                int optionType = 0;
                for (ResultType option : optionList) {
                    optionType |= option.getValue();
                }
                // For example, a detect type whose results have values 1 and 4 yields an object
                // mapping its key to 5.
                JSONObject eventOptionJsonObject = new JSONObject();
                try {
                    Log.e(TAG, detectType.getKey() + ":" + optionType);
                    eventOptionJsonObject.put(detectType.getKey(), optionType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                optionJsonArray.put(eventOptionJsonObject);
            }
        }

        // While not connected the request is dropped without error and the listener is never
        // called.
        if (mEvaService != null) {
            try {
                Log.d(TAG, "eventType:" + eventType + " optionJson:" + optionJsonArray.toString());
                mEvaService.startEva(eventType, optionJsonArray.toString(), new EvaResultCallback.ResultCallbackStub() {

                    @Override
                    public void onResult(EvaBean bean) {
                        listener.onResult(bean);
                    }
                });
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Field initialisers run in the constructor, so this connection exists before init can use it.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (mConnectionListener != null) {
                mConnectionListener.onDisconnected();
            }
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            // Turns the raw binder into the typed service interface used by startEva and release.
            mEvaService = EvaService.EvaServiceStub.asInterface(service);
            Log.e(TAG, "onServiceConnected mEvaService=" + mEvaService);
            if (mConnectionListener != null) {
                mConnectionListener.onConnected();
            }
        }
    };

    /**
     * Forwards gesture callbacks from the service to the manager's listener.
     */
    private static class GestureForwarder extends EvaGestureCallback.GestureCallbackStub {
        /**
         * Each callback resolves this reference and drops the event when the manager is gone or no
         * gesture listener is set.
         */
        WeakReference<EvaManager> managerRef;

        public GestureForwarder(EvaManager manager) {
            managerRef = new WeakReference<>(manager);
        }

        @Override
        public void onGestureReset() {
            EvaManager manager = managerRef.get();
            if (manager != null && manager.mGestureListener != null) {
                manager.mGestureListener.onGestureReset();
            }
        }

        @Override
        public void onGestureEnd(String gesture) {
            Log.d(TAG, "用户手势动作结束，应用根据手势执行动作" + gesture);
            EvaManager manager = managerRef.get();
            if (manager != null && manager.mGestureListener != null) {
                manager.mGestureListener.onGestureEnd(gesture);
            }
        }

        @Override
        public void onGestureStart(String gesture) {
            Log.d(TAG, "用户手势动作开始" + gesture);
            EvaManager manager = managerRef.get();
            if (manager != null && manager.mGestureListener != null) {
                manager.mGestureListener.onGestureStart(gesture);
            }
        }

        @Override
        public void onGestureContinue(String gesture, float value) {
            Log.d(TAG, "onGestureContinue用户手势动作持续，应用根据手势执行动作" + gesture);
            EvaManager manager = managerRef.get();
            if (manager != null && manager.mGestureListener != null) {
                manager.mGestureListener.onGestureContinue(gesture, value);
            }
        }

        @Override
        public void onGestureCancel(String gesture) {
            Log.d(TAG, "用户手势动作取消" + gesture);
            EvaManager manager = managerRef.get();
            if (manager != null && manager.mGestureListener != null) {
                manager.mGestureListener.onGestureCancel(gesture);
            }
        }
    }
}
