/*
 * Receives recognition results from a remote process: the stub's onTransact checks the interface
 * token, rebuilds an EvaBean from the parcel and hands it to the subclass's onResult.
 */
package app.gesture;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ralsadex.bean.EvaBean;

public interface EvaResultCallback extends IInterface {

    abstract class ResultCallbackStub extends Binder implements EvaResultCallback {

        private static final String DESCRIPTOR = "com.ralsadex.aidl.IEvaAiDataCallback";
        static final int TRANS_onResult = Binder.FIRST_CALL_TRANSACTION;

        public ResultCallbackStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANS_onResult: {
                    data.enforceInterface(DESCRIPTOR);
                    EvaBean evaBean;
                    // A leading int flags whether a bean follows. Zero means the sender passed
                    // null, so onResult can receive null, and the bean bytes are read only when
                    // the flag is nonzero.
                    if (0 != data.readInt()) {
                        evaBean = EvaBean.CREATOR.createFromParcel(data);
                    } else {
                        evaBean = null;
                    }
                    onResult(evaBean);
                    // Writing no exception lets the caller's readException return normally.
                    reply.writeNoException();
                    return true;
                }
            }
            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }

    void onResult(EvaBean bean);

}
