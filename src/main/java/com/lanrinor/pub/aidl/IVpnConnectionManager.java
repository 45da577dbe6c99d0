/*
 * Defines the one-way command interface that a client uses to drive a VPN service in another
 * process: start it with a server list, a refresh token, optional options and a status callback,
 * stop it, switch a hold state, and switch logging. Clients get the interface through
 * Stub.asInterface and call the Proxy, which writes each argument into a Parcel and sends a
 * one-way transaction under a fixed code. The service subclasses Stub, and onTransact checks the
 * descriptor token, reads the arguments in the same order the Proxy wrote them and calls the
 * matching method. No call returns a result, and an unhandled call is replayed on a process-wide
 * default implementation when one is set.
 */
package com.lanrinor.pub.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IVpnConnectionManager extends IInterface {
    void setHold(boolean hold) throws RemoteException;
    void startVpn(List<VpnServerItem> servers, String refreshToken, Bundle options, IVpnCallback callback) throws RemoteException;
    void stopVpn() throws RemoteException;
    void updateLoggingEnabled(boolean loggingEnabled) throws RemoteException;

    /** Default implementation for IVpnConnectionManager. */
    class Default implements IVpnConnectionManager {
        /** Returns null for system/java interface types. */
        @Override
        public IBinder asBinder() {
            return null;
        }
        @Override
        public void setHold(boolean hold) throws RemoteException {}
        @Override
        public void startVpn(List<VpnServerItem> servers, String refreshToken, Bundle serviceOptions, IVpnCallback callback)
                throws RemoteException {}
        @Override
        public void stopVpn() throws RemoteException {}
        @Override
        public void updateLoggingEnabled(boolean loggingEnabled) throws RemoteException {}
    }
    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IVpnConnectionManager {
        /**
         * Every call parcel starts with this token, and enforceInterface checks it, so the client
         * and the service must use the same string.
         */
        private static final String DESCRIPTOR = "com.lanrinor.pub.aidl.IVpnConnectionManager";
        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an com.lanrinor.pub.aidl.IVpnConnectionManager interface,
         * generating a proxy if needed.
         */
        public static IVpnConnectionManager asInterface(IBinder obj) {
            if ((obj==null)) {
                return null;
            }
            // A binder from this process yields the service object itself, so calls skip
            // parceling; a binder from another process is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IVpnConnectionManager))) {
                return ((IVpnConnectionManager)iin);
            }
            return new com.lanrinor.pub.aidl.IVpnConnectionManager.Stub.Proxy(obj);
        }
        @Override public IBinder asBinder() {
            return this;
        }
        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Handled before the token check, because the framework's descriptor query has no
                // interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
            }
            switch (code) {
                case TRANSACTION_startVpn:
                {
                    // Reads follow the Proxy's write order exactly: typed server list, refresh
                    // token, options presence flag with an optional Bundle, then the callback
                    // binder. Any mismatch shifts every later read.
                    data.enforceInterface(descriptor);
                    List<VpnServerItem> _arg0;
                    // A null list sent by the client is recorded with length -1 by writeTypedList,
                    // so it arrives here as null, not as an empty list.
                    _arg0 = data.createTypedArrayList(VpnServerItem.CREATOR);
                    String _arg1;
                    _arg1 = data.readString();
                    Bundle _arg2;
                    // A flag of 1 means a Bundle follows and 0 means the client passed null, so
                    // null options stay null.
                    if ((0!=data.readInt())) {
                        _arg2 = Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg2 = null;
                    }
                    com.lanrinor.pub.aidl.IVpnCallback _arg3;
                    // A null callback gives a null binder and so null here. A callback from this
                    // same process comes back as the client's own object rather than a proxy.
                    _arg3 = com.lanrinor.pub.aidl.IVpnCallback.Stub.asInterface(data.readStrongBinder());
                    this.startVpn(_arg0, _arg1, _arg2, _arg3);
                    break;
                }
                case TRANSACTION_setHold:
                {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // Any non-zero int counts as true; the Proxy writes only 1 or 0.
                    _arg0 = (0!=data.readInt());
                    this.setHold(_arg0);
                    break;
                }
                case TRANSACTION_stopVpn:
                {
                    data.enforceInterface(descriptor);
                    this.stopVpn();
                    break;
                }
                case TRANSACTION_updateLoggingEnabled:
                {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0!=data.readInt());
                    this.updateLoggingEnabled(_arg0);
                    break;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            // Nothing is written to the reply because every method here is one-way.
            return true;
        }
        private static class Proxy implements com.lanrinor.pub.aidl.IVpnConnectionManager {
            private IBinder mRemote;
            Proxy(IBinder remote) {
                mRemote = remote;
            }
            @Override public IBinder asBinder() {
                return mRemote;
            }
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
            @Override public void setHold(boolean hold) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Booleans travel as 1 or 0, because onTransact reads them back with readInt.
                    _data.writeInt(((hold)?(1):(0)));
                    // FLAG_ONEWAY with a null reply makes the call return at once, so service-side
                    // failures never reach the client.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setHold, _data, null, FLAG_ONEWAY);
                    // A false status means the transaction was not handled, and the call is then
                    // run on the default implementation, if one is set.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setHold(hold);
                        return;
                    }
                }
                finally {
                    _data.recycle();
                }
            }

            @Override public void startVpn(List<VpnServerItem> servers, String refreshToken, Bundle serviceOptions, com.lanrinor.pub.aidl.IVpnCallback callback)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // onTransact reads these writes by position, so this order must not change.
                    _data.writeTypedList(servers);
                    _data.writeString(refreshToken);
                    // The int flag lets a null Bundle be sent: 0 alone for null, or 1 followed by
                    // the Bundle's contents.
                    if (serviceOptions != null) {
                        _data.writeInt(1);
                        serviceOptions.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // Sends the callback's binder so the service can later call onStatusUpdate and
                    // onError back into this process.
                    _data.writeStrongInterface(callback);

                    boolean _status = mRemote.transact(Stub.TRANSACTION_startVpn, _data, null, FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().startVpn(servers, refreshToken, serviceOptions, callback);
                        return;
                    }
                }
                finally {
                    // The parcel is recycled on every path, including when transact throws.
                    _data.recycle();
                }
            }

            @Override public void stopVpn() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    boolean _status = mRemote.transact(Stub.TRANSACTION_stopVpn, _data, null, FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().stopVpn();
                        return;
                    }
                }
                finally {
                    _data.recycle();
                }
            }

            @Override public void updateLoggingEnabled(boolean loggingEnabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((loggingEnabled)?(1):(0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_updateLoggingEnabled, _data, null, FLAG_ONEWAY);

                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateLoggingEnabled(loggingEnabled);
                        return;
                    }
                }
                finally {
                    _data.recycle();
                }
            }

            /**
             * One static slot shared by all proxies of this interface, set once through
             * setDefaultImpl.
             */
            public static IVpnConnectionManager sDefaultImpl;
        }

        /**
         * Proxy and onTransact both depend on these four consecutive codes, so both ends must
         * agree on the numbering.
         */
        static final int TRANSACTION_startVpn = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_setHold = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_stopVpn = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_updateLoggingEnabled = (IBinder.FIRST_CALL_TRANSACTION + 3);

        /**
         * Sets the default implementation of com.lanrinor.pub.aidl.IVpnConnectionManager.
         * This call will fail if there is already a default implementation open, or if it is given null.
         */
        public static boolean setDefaultImpl(IVpnConnectionManager impl) {
            // Only the first non-null implementation is kept. For example, setDefaultImpl(a)
            // returns true, then setDefaultImpl(b) returns false and a stays.
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the default implementation of com.lanrinor.pub.aidl.IVpnConnectionManager.
         */
        public static IVpnConnectionManager getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
}
