package com.intel.asf;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A client's session with the security service. getInterface returns the binder of the named
 * interface, or null on a version mismatch; failures come back in the exception holder.
 */
public interface ISecuritySession extends IInterface {
    IBinder getInterface(String name, InterfaceVersion version, ExceptionHolder exceptionHolder) throws RemoteException;

    boolean setTimeout(int timeout) throws RemoteException;

    public static abstract class Stub extends Binder implements ISecuritySession {
        private static class Proxy implements ISecuritySession {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public IBinder getInterface(String name, InterfaceVersion version, ExceptionHolder exceptionHolder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.ISecuritySession");
                    data.writeString(name);
                    if (version != null) {
                        data.writeInt(1);
                        version.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    IBinder result = reply.readStrongBinder();
                    // The holder is an out parameter: the stub writes it back after the result.
                    if (reply.readInt() != 0) {
                        exceptionHolder.readFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean setTimeout(int timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.ISecuritySession");
                    data.writeInt(timeout);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "com.intel.asf.ISecuritySession");
        }

        public static ISecuritySession asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.intel.asf.ISecuritySession");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ISecuritySession)) ? new Proxy(iBinder) : (ISecuritySession) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.intel.asf.ISecuritySession");
                    String name = data.readString();
                    InterfaceVersion version = data.readInt() != 0 ? InterfaceVersion.CREATOR.createFromParcel(data) : null;
                    ExceptionHolder exceptionHolder = new ExceptionHolder();
                    IBinder result = getInterface(name, version, exceptionHolder);
                    reply.writeNoException();
                    reply.writeStrongBinder(result);
                    reply.writeInt(1);
                    exceptionHolder.writeToParcel(reply, 1);
                    return true;
                case 2:
                    data.enforceInterface("com.intel.asf.ISecuritySession");
                    boolean timeout = setTimeout(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(timeout ? 1 : 0);
                    return true;
                default:
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.intel.asf.ISecuritySession");
                    return true;
            }
        }
    }
}
