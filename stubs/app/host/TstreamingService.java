package app.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.streaming.ipc.IStreamingCallback;
import app.streaming.ipc.IStreamingService;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TV's Tstreaming service ("tstreamingservice" in ServiceManager), another program on the TV:
 * answers the IStreamingService contract on the wire and sends the frames and texts its caller gives to the
 * registered callbacks. It keeps the AI detect status, the zoom status and the AI type it was started with.
 */
public class TstreamingService extends Binder {
    private final List<IBinder> callbacks = new ArrayList<>();
    private final int aiType;
    private int aiDetectStatus;
    private boolean zoomStatus;

    public TstreamingService(int aiType) {
        this.aiType = aiType;
    }

    public int callbackCount() {
        return callbacks.size();
    }

    public void sendData(byte[] data) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(IStreamingCallback.Stub.DESCRIPTOR);
        parcel.writeByteArray(data);
        send(IStreamingCallback.Stub.TRANS_onData, parcel);
    }

    public void sendText(String text) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(IStreamingCallback.Stub.DESCRIPTOR);
        parcel.writeString(text);
        send(IStreamingCallback.Stub.TRANS_onText, parcel);
    }

    private void send(int code, Parcel parcel) throws RemoteException {
        for (IBinder callback : new ArrayList<>(callbacks)) {
            parcel.setDataPosition(0);
            callback.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        }
        parcel.recycle();
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(IStreamingService.Stub.DESCRIPTOR);
        switch (code) {
            case IStreamingService.Stub.TRANS_registerCallback:
                callbacks.add(data.readStrongBinder());
                break;
            case IStreamingService.Stub.TRANS_unregisterCallback:
                callbacks.remove(data.readStrongBinder());
                break;
            case IStreamingService.Stub.TRANS_setAIdetectStatus:
                aiDetectStatus = data.readInt();
                break;
            case IStreamingService.Stub.TRANS_setZoomStatus:
                zoomStatus = data.readInt() != 0;
                break;
        }
        reply.writeNoException();
        switch (code) {
            case IStreamingService.Stub.TRANS_getAIdetectStatus:
                reply.writeInt(aiDetectStatus);
                break;
            case IStreamingService.Stub.TRANS_getSupportAItype:
                reply.writeInt(aiType);
                break;
            case IStreamingService.Stub.TRANS_getZoomStatus:
                reply.writeInt(zoomStatus ? 1 : 0);
                break;
        }
        return true;
    }
}
