/*
 * Client side of the remote detection service: asInterface turns a service binder into an
 * EvaService, returning the local object in-process or wrapping a remote binder in a proxy. Each
 * proxy method writes the interface token and its arguments into a pooled parcel, sends a fixed
 * transaction code, then rethrows any exception the service wrote back. Callbacks are passed as
 * their binders so the service can call them back. Parcels are recycled in finally, even when
 * transact throws.
 */
package app.gesture;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 获取到AI算法服务接口
 */
public interface EvaService extends IInterface {

    abstract class EvaServiceStub extends Binder implements EvaService {

        /**
         * Cast an IBinder object into an EvaService interface,
         * generating a proxy if needed.
         */
        public static EvaService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null local interface means the binder lives in this process, so calls skip
            // parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof EvaService) {
                return (EvaService) iin;
            }
            return new EvaServiceProxy(obj);
        }

        /**
         * Returns the implementation used when a remote transaction is not handled.
         */
        public static EvaService getDefaultImpl() {
            return EvaServiceProxy.sDefaultImpl;
        }

        private static class EvaServiceProxy implements EvaService {
            /**
             * The service's binder; every call transacts through it and asBinder returns it.
             */
            private IBinder remote;
            public static EvaService sDefaultImpl;

            EvaServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void stopEva() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // transact returning false means the remote did not handle the code; then, if
                    // a default implementation exists, the call is delegated to it and the reply
                    // is not read.
                    if (!remote.transact(EvaServiceStub.TRANS_stopEva, _data, _reply,
                            0) && getDefaultImpl() != null) {
                        getDefaultImpl().stopEva();
                        return;
                    }
                    // Rethrows, on this side, an exception the service reported in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterGestureCallback(String packageName,
                                                  EvaGestureCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // A null callback is sent as a null binder rather than failing.
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    if (!remote.transact(EvaServiceStub.TRANS_unregisterGestureCallback, _data,
                            _reply, 0) && getDefaultImpl() != null) {
                        getDefaultImpl().unregisterGestureCallback(packageName, callback);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startEva(int eventType, String json, EvaResultCallback callback)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The write order (event type, JSON string, callback binder) must match the
                    // order in which the service reads them.
                    _data.writeInt(eventType);
                    _data.writeString(json);
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    if (!remote.transact(EvaServiceStub.TRANS_startEva, _data, _reply,
                            0) && getDefaultImpl() != null) {
                        getDefaultImpl().startEva(eventType, json, callback);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * These codes must equal those the service assigns; they are not sequential in declaration
         * order here.
         */
        static final int TRANS_stopEva = Binder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANS_startEva = Binder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANS_unregisterGestureCallback = Binder.FIRST_CALL_TRANSACTION + 1;
        private static final String DESCRIPTOR = "com.ralsadex.aidl.IEvaInterface";
    }

    void stopEva() throws RemoteException;

    void unregisterGestureCallback(String packageName, EvaGestureCallback callback) throws RemoteException;

    void startEva(int eventType, String json, EvaResultCallback callback) throws RemoteException;

}
