/*
 * Defines a Binder interface, and the client-side code to call it across processes, for reading
 * and setting an AI-detect status and a zoom flag, reading a supported AI type, and registering or
 * unregistering callbacks. Stub.asInterface turns an IBinder into an IStreamingService. It hands
 * back a same-process implementation directly and otherwise wraps the binder in Proxy. Each Proxy
 * method writes the descriptor and its arguments into a Parcel, makes a two-way transact call with
 * the matching TRANS_ code, rethrows any exception carried in the reply, and then reads the
 * result. The transaction codes and the argument order form the wire contract, so both ends must
 * agree on them.
 */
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

    /**
     * Abstract so a concrete service supplies the seven interface methods; it also holds the
     * transaction codes and descriptor that Proxy uses.
     */
    abstract class Stub extends Binder implements IStreamingService {

        /**
         * Cast an IBinder object into an IStreamingService interface,
         * generating a proxy if needed.
         */
        public static IStreamingService asInterface(IBinder obj) {
            // Null in gives null out, so callers must check the result before using it.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the object registered under DESCRIPTOR only when the
            // binder lives in this process, so calls then go to it directly without any parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IStreamingService) {
                return (IStreamingService) iin;
            }
            // Any other binder is treated as remote, and every call to asInterface builds a fresh
            // Proxy wrapper around it.
            return new Proxy(obj);
        }

        private static class Proxy implements IStreamingService {
            /**
             * Every request is sent to this binder; asBinder returns it so the proxy can itself be
             * passed on as a binder.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerCallback(IStreamingCallback callback) throws RemoteException {
                // Both parcels come from the pool and go back through recycle in the finally
                // block, even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The descriptor always goes first in a request, and the arguments follow in
                    // declaration order.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder rather than rejected;
                    // writeStrongBinder passes a reference to the callback's binder, not a copy.
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    // Flag 0 makes the call two-way, so this thread waits until the other side has
                    // written the reply.
                    remote.transact(Stub.TRANS_registerCallback, _data, _reply, 0);
                    // Must come before any result is read: it rethrows an exception written into
                    // the reply and otherwise consumes the status header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(IStreamingCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    remote.transact(Stub.TRANS_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getAIdetectStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANS_getAIdetectStatus, _data, _reply, 0);
                    _reply.readException();
                    // The int result follows the status header that readException has already
                    // consumed.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getSupportAItype() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANS_getSupportAItype, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getZoomStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANS_getZoomStatus, _data, _reply, 0);
                    _reply.readException();
                    // Booleans travel as ints, and any non-zero value reads as true, so both 1 and
                    // 5 give true.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setAIdetectStatus(int status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    remote.transact(Stub.TRANS_setAIdetectStatus, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setZoomStatus(boolean status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encodes the flag as 1 or 0, matching how getZoomStatus decodes it.
                    _data.writeInt(status ? 1 : 0);
                    remote.transact(Stub.TRANS_setZoomStatus, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order, so reordering the list
         * or inserting a code shifts the later ones and breaks any peer that uses the current
         * numbering.
         */
        public static final int TRANS_registerCallback = Binder.FIRST_CALL_TRANSACTION;
        public static final int TRANS_unregisterCallback = Binder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANS_getAIdetectStatus = Binder.FIRST_CALL_TRANSACTION + 2;
        public static final int TRANS_getSupportAItype = Binder.FIRST_CALL_TRANSACTION + 3;
        public static final int TRANS_getZoomStatus = Binder.FIRST_CALL_TRANSACTION + 4;
        public static final int TRANS_setAIdetectStatus = Binder.FIRST_CALL_TRANSACTION + 5;
        public static final int TRANS_setZoomStatus = Binder.FIRST_CALL_TRANSACTION + 6;
        /**
         * This token is written at the head of every request and is the key queryLocalInterface is
         * asked for in asInterface.
         */
        public static final String DESCRIPTOR = "app.streaming.ipc.IStreamingService";
    }

    void registerCallback(IStreamingCallback callback) throws RemoteException;

    void unregisterCallback(IStreamingCallback callback) throws RemoteException;

    int getAIdetectStatus() throws RemoteException;

    int getSupportAItype() throws RemoteException;

    boolean getZoomStatus() throws RemoteException;

    void setAIdetectStatus(int status) throws RemoteException;

    void setZoomStatus(boolean status) throws RemoteException;
}
