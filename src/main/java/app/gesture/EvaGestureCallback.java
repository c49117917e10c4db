/*
 * Receives gesture notifications from a remote process over Binder. A subclass of the stub
 * implements the five callback methods. onTransact takes each incoming transaction code, checks
 * the interface token, reads the gesture name (plus a float for continue) and dispatches to the
 * matching method. The transaction codes and the descriptor must match the sender's, or calls fall
 * through to the base Binder handling.
 */
package app.gesture;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface EvaGestureCallback extends IInterface {
    abstract class GestureCallbackStub extends Binder implements EvaGestureCallback {

        /**
         * Codes are not in declaration order: cancel is +2 and end is +3, and only the numeric
         * value must agree with the sender.
         */
        static final int TRANS_onGestureReset = Binder.FIRST_CALL_TRANSACTION;

        static final int TRANS_onGestureStart = Binder.FIRST_CALL_TRANSACTION + 1;

        static final int TRANS_onGestureEnd = Binder.FIRST_CALL_TRANSACTION + 3;

        static final int TRANS_onGestureCancel = Binder.FIRST_CALL_TRANSACTION + 2;

        static final int TRANS_onGestureContinue = Binder.FIRST_CALL_TRANSACTION + 4;

        private static final String DESCRIPTOR = "com.ralsadex.aidl.IEvaGestureUICallback";

        public GestureCallbackStub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object directly within the same process.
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
                case TRANS_onGestureReset: {
                    data.enforceInterface(DESCRIPTOR);
                    onGestureReset();
                    reply.writeNoException();
                    return true;
                }
                case TRANS_onGestureStart:
                    data.enforceInterface(DESCRIPTOR);
                    onGestureStart(data.readString());
                    reply.writeNoException();
                    return true;

                case TRANS_onGestureCancel:
                    data.enforceInterface(DESCRIPTOR);
                    onGestureCancel(data.readString());
                    reply.writeNoException();

                    return true;

                case TRANS_onGestureEnd:
                    data.enforceInterface(DESCRIPTOR);
                    onGestureEnd(data.readString());
                    reply.writeNoException();
                    return true;

                case TRANS_onGestureContinue:
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order they were written: the string first, then
                    // the float.
                    onGestureContinue(data.readString(), data.readFloat());
                    reply.writeNoException();
                    return true;
            }
            // Unknown codes go to Binder's default handling, which returns false for codes it does
            // not know.
            return super.onTransact(code, data, reply, flags);
        }
    }

    void onGestureReset();

    void onGestureEnd(String gesture);

    void onGestureStart(String gesture);

    void onGestureContinue(String gesture, float value);

    void onGestureCancel(String gesture);

}
