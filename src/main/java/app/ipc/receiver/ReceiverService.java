/*
 * Declares a binder interface with one call that sends an optional Bundle to another process and
 * returns an int. Stub.asInterface returns the local object when the binder lives in the same
 * process and otherwise wraps it in Proxy. Proxy writes the interface token, a presence flag and
 * the bundle into a parcel and sends transaction code 1.
 */
package app.ipc.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
    int handleBundle(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements ReceiverService {
        public static ReceiverService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            // A local implementation is used directly, which skips parceling; a null result or an
            // object of another type falls back to Proxy.
            return (iin == null || !(iin instanceof ReceiverService)) ? new Proxy(binder) : (ReceiverService) iin;
        }

        public static ReceiverService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        private static class Proxy implements ReceiverService {
            public static ReceiverService defaultImpl;
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int handleBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // The flag 1 or 0 tells the receiving side whether a bundle follows, so a null
                    // bundle is sent as just 0.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // トランザクションが処理されず既定の実装がある場合はそちらに委譲します。
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().handleBundle(bundle);
                } finally {
                    // Both parcels are recycled on every path, including when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
