/*
 * Defines a callback with one notification, completed(), sent across Binder. The Proxy packs only
 * the interface token and fires transaction 1 one-way, while the Stub checks the token and calls
 * completed() on its local implementation; asInterface decides which of the two a caller gets.
 */
package com.intel.asf;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICompletionHandler extends IInterface {
    void completed() throws RemoteException;

    public static abstract class Stub extends Binder implements ICompletionHandler {
        private static class Proxy implements ICompletionHandler {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void completed() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.ICompletionHandler");
                    // Flag 1 is IBinder.FLAG_ONEWAY: transact returns without waiting for the
                    // receiver, so no reply parcel is passed and nothing the receiver throws
                    // reaches this caller.
                    this.remote.transact(1, data, (Parcel) null, 1);
                } finally {
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "com.intel.asf.ICompletionHandler");
        }

        public static ICompletionHandler asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.intel.asf.ICompletionHandler");
            // A binder made by a Stub in this process answers queryLocalInterface with itself and
            // is returned as is; any other binder, such as one from another process, is wrapped in
            // a Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ICompletionHandler)) ? new Proxy(iBinder) : (ICompletionHandler) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.intel.asf.ICompletionHandler");
                    completed();
                    return true;
                default:
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.intel.asf.ICompletionHandler");
                    return true;
            }
        }
    }
}
