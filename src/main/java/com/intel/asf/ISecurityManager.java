package com.intel.asf;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The "security" system service's entry point: hands out one session per client token.
 */
public interface ISecurityManager extends IInterface {
    ISecuritySession getSession(IBinder token) throws RemoteException;

    public static abstract class Stub extends Binder implements ISecurityManager {
        private static class Proxy implements ISecurityManager {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public ISecuritySession getSession(IBinder token) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.ISecurityManager");
                    data.writeStrongBinder(token);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return ISecuritySession.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "com.intel.asf.ISecurityManager");
        }

        public static ISecurityManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.intel.asf.ISecurityManager");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ISecurityManager)) ? new Proxy(iBinder) : (ISecurityManager) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.intel.asf.ISecurityManager");
                    ISecuritySession session = getSession(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeStrongBinder(session != null ? session.asBinder() : null);
                    return true;
                default:
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.intel.asf.ISecurityManager");
                    return true;
            }
        }
    }
}
