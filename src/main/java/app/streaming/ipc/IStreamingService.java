package app.streaming.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Tstreaming服务接口 (tstreamingservice)
 */
public interface IStreamingService extends IInterface {

    abstract class Stub extends Binder implements IStreamingService {

        /**
         * Cast an IBinder object into an IStreamingService interface,
         * generating a proxy if needed.
         */
        public static IStreamingService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IStreamingService) {
                return (IStreamingService) iin;
            }
            return new Proxy(obj);
        }

        private static class Proxy implements IStreamingService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int code, Parcel _data) throws RemoteException {
                Parcel _reply = Parcel.obtain();
                try {
                    remote.transact(code, _data, _reply, 0);
                    _reply.readException();
                    return _reply;
                } finally {
                    _data.recycle();
                }
            }

            private Parcel request() {
                Parcel _data = Parcel.obtain();
                _data.writeInterfaceToken(DESCRIPTOR);
                return _data;
            }

            @Override
            public void registerCallback(IStreamingCallback callback) throws RemoteException {
                Parcel _data = request();
                _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                call(TRANS_registerCallback, _data).recycle();
            }

            @Override
            public void unregisterCallback(IStreamingCallback callback) throws RemoteException {
                Parcel _data = request();
                _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                call(TRANS_unregisterCallback, _data).recycle();
            }

            @Override
            public int getCount() throws RemoteException {
                Parcel _reply = call(TRANS_getCount, request());
                int _result = _reply.readInt();
                _reply.recycle();
                return _result;
            }

            @Override
            public int getState() throws RemoteException {
                Parcel _reply = call(TRANS_getState, request());
                int _result = _reply.readInt();
                _reply.recycle();
                return _result;
            }

            @Override
            public boolean isRunning() throws RemoteException {
                Parcel _reply = call(TRANS_isRunning, request());
                boolean _result = _reply.readInt() != 0;
                _reply.recycle();
                return _result;
            }

            @Override
            public void checkFeature(int feature) throws RemoteException {
                Parcel _data = request();
                _data.writeInt(feature);
                call(TRANS_checkFeature, _data).recycle();
            }

            @Override
            public void setEnabled(boolean enabled) throws RemoteException {
                Parcel _data = request();
                _data.writeInt(enabled ? 1 : 0);
                call(TRANS_setEnabled, _data).recycle();
            }
        }

        public static final int TRANS_registerCallback = Binder.FIRST_CALL_TRANSACTION;
        public static final int TRANS_unregisterCallback = Binder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANS_getCount = Binder.FIRST_CALL_TRANSACTION + 2;
        public static final int TRANS_getState = Binder.FIRST_CALL_TRANSACTION + 3;
        public static final int TRANS_isRunning = Binder.FIRST_CALL_TRANSACTION + 4;
        public static final int TRANS_checkFeature = Binder.FIRST_CALL_TRANSACTION + 5;
        public static final int TRANS_setEnabled = Binder.FIRST_CALL_TRANSACTION + 6;
        public static final String DESCRIPTOR = "app.streaming.ipc.IStreamingService";
    }

    void registerCallback(IStreamingCallback callback) throws RemoteException;

    void unregisterCallback(IStreamingCallback callback) throws RemoteException;

    int getCount() throws RemoteException;

    int getState() throws RemoteException;

    boolean isRunning() throws RemoteException;

    void checkFeature(int feature) throws RemoteException;

    void setEnabled(boolean enabled) throws RemoteException;
}
