/*
 * Exposes device-watch management over Binder: adding, removing, clearing and listing DeviceWatch
 * entries, registering a security event handler, setting a timeout and reporting the interface
 * version. Client code gets an instance through asInterface and calls the Proxy, which encodes
 * each call into a Parcel under a fixed transaction code and blocks for the reply; the service
 * extends Stub, whose onTransact decodes the same layout and calls the implementation. Proxy and
 * Stub must agree on the descriptor string, the seven codes and the order of every field, since
 * only position identifies a value in a parcel.
 */
package com.intel.asf;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IDeviceSecurityManager extends IInterface {
    void addWatch(DeviceWatch deviceWatch) throws RemoteException;

    void clearWatches() throws RemoteException;

    InterfaceVersion getInterfaceVersion() throws RemoteException;

    List<DeviceWatch> getWatches() throws RemoteException;

    void removeWatch(DeviceWatch deviceWatch) throws RemoteException;

    void setSecurityEventHandler(ISecurityEventHandler iSecurityEventHandler) throws RemoteException;

    boolean setTimeout(int timeout) throws RemoteException;

    /**
     * Service-side base: a subclass supplies the seven methods, and the constructor registers this
     * object under the descriptor so same-process asInterface calls get it back directly.
     */
    public static abstract class Stub extends Binder implements IDeviceSecurityManager {
        private static class Proxy implements IDeviceSecurityManager {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public void addWatch(DeviceWatch deviceWatch) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IDeviceSecurityManager");
                    // Nullable parcelable encoding: a 1 followed by the watch's fields, or a lone
                    // 0 for null, which case 3 of onTransact turns back into null.
                    if (deviceWatch != null) {
                        data.writeInt(1);
                        deviceWatch.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 3 must match case 3 in onTransact; flags 0 makes this a blocking call
                    // that waits for the reply.
                    this.remote.transact(3, data, reply, 0);
                    // Rethrows an exception the remote side recorded in the reply in place of the
                    // no-exception header; it must run before any result is read.
                    reply.readException();
                } finally {
                    // Runs even when transact or readException throws, so both parcels go back to
                    // the pool in every case.
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void clearWatches() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IDeviceSecurityManager");
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public InterfaceVersion getInterfaceVersion() throws RemoteException {
                InterfaceVersion interfaceVersion;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IDeviceSecurityManager");
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // After the header the service writes 1 plus the version's fields, or 0 when
                    // it returned null; a 0 gives the caller null.
                    if (reply.readInt() != 0) {
                        interfaceVersion = InterfaceVersion.CREATOR.createFromParcel(reply);
                    } else {
                        interfaceVersion = null;
                    }
                    return interfaceVersion;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public List<DeviceWatch> getWatches() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IDeviceSecurityManager");
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    // Reads the element count followed by each DeviceWatch; a count of -1, written
                    // for a null list, yields null rather than an empty list.
                    return reply.createTypedArrayList(DeviceWatch.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeWatch(DeviceWatch deviceWatch) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IDeviceSecurityManager");
                    if (deviceWatch != null) {
                        data.writeInt(1);
                        deviceWatch.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setSecurityEventHandler(ISecurityEventHandler iSecurityEventHandler) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IDeviceSecurityManager");
                    // A null handler is sent as a null binder, and the Stub's asInterface then
                    // hands null to the implementation.
                    IBinder iBinder = null;
                    if (iSecurityEventHandler != null) {
                        iBinder = iSecurityEventHandler.asBinder();
                    }
                    // The binder object itself crosses the process boundary, so the service can
                    // later call back into the caller's handler.
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean setTimeout(int timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IDeviceSecurityManager");
                    data.writeInt(timeout);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    // Boolean returned as an int: case 7 writes 1 for true and 0 for false, and
                    // any nonzero value reads as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "com.intel.asf.IDeviceSecurityManager");
        }

        public static IDeviceSecurityManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.intel.asf.IDeviceSecurityManager");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IDeviceSecurityManager)) ? new Proxy(iBinder) : (IDeviceSecurityManager) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches on the transaction code: each case checks the token, reads arguments in the
         * order the Proxy wrote them, calls the implementation, then writes the no-exception
         * header followed by any result.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException when the parcel's token names a
                    // different interface, so a mismatched caller never reaches the
                    // implementation.
                    data.enforceInterface("com.intel.asf.IDeviceSecurityManager");
                    InterfaceVersion interfaceVersion = getInterfaceVersion();
                    reply.writeNoException();
                    if (interfaceVersion != null) {
                        reply.writeInt(1);
                        // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, telling the object's
                        // writeToParcel that it is being sent back as a return value.
                        interfaceVersion.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface("com.intel.asf.IDeviceSecurityManager");
                    // The received binder is wrapped by asInterface, so the implementation gets
                    // the handler object itself when caller and service share a process, or a
                    // proxy otherwise.
                    setSecurityEventHandler(ISecurityEventHandler.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.intel.asf.IDeviceSecurityManager");
                    addWatch(data.readInt() != 0 ? DeviceWatch.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.intel.asf.IDeviceSecurityManager");
                    removeWatch(data.readInt() != 0 ? DeviceWatch.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.intel.asf.IDeviceSecurityManager");
                    clearWatches();
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("com.intel.asf.IDeviceSecurityManager");
                    List<DeviceWatch> watches = getWatches();
                    reply.writeNoException();
                    // Writes the count and each element, or -1 for a null list, matching
                    // createTypedArrayList in the Proxy.
                    reply.writeTypedList(watches);
                    return true;
                case 7:
                    data.enforceInterface("com.intel.asf.IDeviceSecurityManager");
                    boolean timeout = setTimeout(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(timeout ? 1 : 0);
                    return true;
                default:
                    // INTERFACE_TRANSACTION is answered with the descriptor; any other unknown
                    // code goes to Binder's default handling.
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.intel.asf.IDeviceSecurityManager");
                    return true;
            }
        }
    }
}
