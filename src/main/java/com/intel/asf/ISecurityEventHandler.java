package com.intel.asf;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Remote handler of security events: the service hands each event to the client's handler, and a
 * client sends its own events to the service's handler ({@link SecurityEventSender}).
 */
public interface ISecurityEventHandler extends IInterface {
    SecurityEventResponse handleSecurityEvent(SecurityEvent securityEvent) throws RemoteException;

    public static abstract class Stub extends Binder implements ISecurityEventHandler {
        private static class Proxy implements ISecurityEventHandler {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public SecurityEventResponse handleSecurityEvent(SecurityEvent securityEvent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.ISecurityEventHandler");
                    if (securityEvent != null) {
                        data.writeInt(1);
                        securityEvent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? SecurityEventResponse.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "com.intel.asf.ISecurityEventHandler");
        }

        public static ISecurityEventHandler asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.intel.asf.ISecurityEventHandler");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ISecurityEventHandler)) ? new Proxy(iBinder) : (ISecurityEventHandler) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.intel.asf.ISecurityEventHandler");
                    SecurityEventResponse response = handleSecurityEvent(data.readInt() != 0 ? SecurityEvent.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    if (response != null) {
                        reply.writeInt(1);
                        response.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                default:
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.intel.asf.ISecurityEventHandler");
                    return true;
            }
        }
    }
}
