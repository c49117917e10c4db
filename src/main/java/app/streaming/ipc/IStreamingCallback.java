/*
 * A Binder interface with a hand-written Stub. onTransact decodes each incoming transaction into
 * onData with a byte array or onText with a string. The Stub registers itself under DESCRIPTOR so
 * local callers get the object back directly. Each call checks the interface token before it reads
 * its argument.
 */
package app.streaming.ipc;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Tstreaming服务回调: 帧数据与文本事件
 */
public interface IStreamingCallback extends IInterface {

    abstract class Stub extends Binder implements IStreamingCallback {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANS_onData:
                    data.enforceInterface(DESCRIPTOR);
                    onData(data.createByteArray());
                    return true;
                case TRANS_onText:
                    data.enforceInterface(DESCRIPTOR);
                    onText(data.readString());
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * These codes must match the sending side's numbering: onData is the first call
         * transaction and onText the next.
         */
        public static final int TRANS_onData = Binder.FIRST_CALL_TRANSACTION;
        public static final int TRANS_onText = Binder.FIRST_CALL_TRANSACTION + 1;
        public static final String DESCRIPTOR = "app.streaming.ipc.IStreamingCallback";
    }

    void onData(byte[] data) throws RemoteException;

    void onText(String text) throws RemoteException;
}
