package app.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.ralsadex.bean.EvaBean;
import com.ralsadex.bean.EvaHand;

import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the Eva AI service of the TV (package com.ralsadex.eva, another app): a binder answering the
 * app's IEvaInterface proxy (startEva, stopEva, unregisterGestureCallback) and sending the hand boxes its caller
 * gives to the registered result callback, as the service sends each detection. register() makes Robolectric hand
 * it to EvaManager's bindService intent.
 */
public class EvaServiceStandIn extends Binder {
    private static final String DESCRIPTOR = "com.ralsadex.aidl.IEvaInterface";
    private static final String CALLBACK_DESCRIPTOR = "com.ralsadex.aidl.IEvaAiDataCallback";

    private IBinder resultCallback;
    private int eventType;
    private String options;
    private int stopCount;

    public static EvaServiceStandIn register() {
        EvaServiceStandIn service = new EvaServiceStandIn();
        Intent intent = new Intent().setPackage("com.ralsadex.eva").setAction("com.ralsadex.eva.EvaService");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.ralsadex.eva", "com.ralsadex.eva.EvaService"), service);
        return service;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case FIRST_CALL_TRANSACTION + 7: // startEva(int eventType, String options, IEvaAiDataCallback)
                data.enforceInterface(DESCRIPTOR);
                eventType = data.readInt();
                options = data.readString();
                resultCallback = data.readStrongBinder();
                reply.writeNoException();
                return true;
            case FIRST_CALL_TRANSACTION + 6: // stopEva()
                data.enforceInterface(DESCRIPTOR);
                resultCallback = null;
                stopCount++;
                reply.writeNoException();
                return true;
            case FIRST_CALL_TRANSACTION + 1: // unregisterGestureCallback(String, IEvaGestureUICallback)
                data.enforceInterface(DESCRIPTOR);
                data.readString();
                data.readStrongBinder();
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    /** True while a client has started detection with hand detection (DETECT_HAND) in its event type. */
    public boolean isDetectingHands() {
        return resultCallback != null && (eventType & 1) != 0;
    }

    public String getOptions() {
        return options;
    }

    public int getStopCount() {
        return stopCount;
    }

    /** Sends one detection with these hand boxes (camera pixels) to the started client. */
    public void sendHands(RectF... boxes) throws RemoteException {
        EvaBean bean = new EvaBean();
        for (RectF box : boxes) {
            EvaHand hand = new EvaHand();
            hand.rect.set(box);
            bean.handInfos.add(hand);
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CALLBACK_DESCRIPTOR);
            data.writeInt(1);
            bean.writeToParcel(data, 0);
            resultCallback.transact(FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
