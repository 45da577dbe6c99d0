/*
 * Defines a one-way callback that a VPN service uses to send status text and error text back to a
 * client in another process. The sender turns a binder into an IVpnCallback with Stub.asInterface
 * and calls onStatusUpdate or onError. The Proxy writes the descriptor token and the string into a
 * Parcel and sends a one-way transaction, so the call does not wait. The receiver subclasses Stub,
 * and onTransact checks the token, reads the string and calls the matching method. If a
 * transaction is not handled, the proxy replays the call on a process-wide default implementation,
 * when one has been set.
 */
package com.lanrinor.pub.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IVpnCallback extends IInterface {
    void onError(String errorMessage) throws RemoteException;
    void onStatusUpdate(String status) throws RemoteException;

    /** Default implementation for IVpnCallback. */
    class Default implements IVpnCallback {
        /** Returns null for system/java interface types. */
        @Override
        public IBinder asBinder() {
            return null;
        }
        @Override
        public void onError(String errorMessage) throws RemoteException {}
        @Override
        public void onStatusUpdate(String status) throws RemoteException {}
    }
    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IVpnCallback {
        /**
         * Every call parcel starts with this token, and enforceInterface checks it on receipt, so
         * both ends must use the same string or the receiver throws.
         */
        private static final String DESCRIPTOR = "com.lanrinor.pub.aidl.IVpnCallback";
        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an com.lanrinor.pub.aidl.IVpnCallback interface,
         * generating a proxy if needed.
         */
        public static IVpnCallback asInterface(IBinder obj) {
            if ((obj==null)) {
                return null;
            }
            // When the binder lives in this process, the Stub itself is returned and calls run
            // directly without parceling; only remote binders are wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IVpnCallback))) {
                return ((IVpnCallback)iin);
            }
            return new com.lanrinor.pub.aidl.IVpnCallback.Stub.Proxy(obj);
        }
        @Override public IBinder asBinder() {
            return this;
        }
        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Answered before any token check, because the framework's descriptor query
                // carries no interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
            }
            switch (code) {
                case TRANSACTION_onStatusUpdate:
                {
                    // Reads follow the Proxy's write order: first the token, then the one string.
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    this.onStatusUpdate(_arg0);
                    break;
                }
                case TRANSACTION_onError:
                {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    this.onError(_arg0);
                    break;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            // The reply is left empty because both methods are one-way.
            return true;
        }
        private static class Proxy implements com.lanrinor.pub.aidl.IVpnCallback {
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
            @Override public void onError(String errorMessage) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(errorMessage);

                    // FLAG_ONEWAY with a null reply means the call returns without waiting, and no
                    // result or remote exception comes back.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onError,
                            _data, null, FLAG_ONEWAY);
                    // A false status means the transaction was not handled, and the call is then
                    // replayed locally on the default implementation, if one is set.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onError(errorMessage);
                        return;
                    }
                }
                finally {
                    // The parcel goes back to the pool on every path, including when transact
                    // throws.
                    _data.recycle();
                }
            }

            @Override public void onStatusUpdate(String status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(status);

                    boolean _status = mRemote.transact(Stub.TRANSACTION_onStatusUpdate,
                            _data, null, FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onStatusUpdate(status);
                        return;
                    }
                }
                finally {
                    _data.recycle();
                }
            }

            /**
             * One static slot shared by all proxies of this interface; setDefaultImpl fills it and
             * getDefaultImpl reads it.
             */
            public static IVpnCallback sDefaultImpl;
        }

        /**
         * Proxy and onTransact both rely on these codes: onStatusUpdate uses the first call code
         * and onError the next, so both ends must agree on them.
         */
        static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onStatusUpdate = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Sets the default implementation of com.lanrinor.pub.aidl.IVpnCallback.
         * This call will fail if there is already a default implementation open, or if it is given null.
         */
        public static boolean setDefaultImpl(IVpnCallback impl) {
            // Only the first non-null implementation is kept. For example, setDefaultImpl(a)
            // returns true, then setDefaultImpl(b) returns false and a stays.
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the default implementation of com.lanrinor.pub.aidl.IVpnCallback.
         */
        public static IVpnCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
}
