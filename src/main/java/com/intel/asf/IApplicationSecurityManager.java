package com.intel.asf;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface which the ASF service presents to client applications.
 * 
 * @see {@link ISecurityEventHandler}
 * @see {@link IFilesystemSecurityManager}
 */
public interface IApplicationSecurityManager extends IInterface {

	/**
	 * Get the version object corresponding to the current version of {@link IApplicationSecurityManager} implemented by
	 * the service instance to which this object corresponds.
	 * @return the version object specific to the current version of {@link IApplicationSecurityManager} implemented by the service.
	 */
	public InterfaceVersion getInterfaceVersion() throws RemoteException;

	/**
	 * Set the {@link ISecurityEventHandler} for the client.
	 * 
	 * @param handler the handler to set.
	 * @see {@link #setTimeout(int)}
	 */
	public void setSecurityEventHandler(ISecurityEventHandler handler) throws RemoteException;

	/**
	 * Set the duration to wait before ASF gives up waiting for a security event handler to unblock.
	 * 
	 * @param negativeTimeoutToWaitForUnblockingInMilliseconds the timeout in milliseconds.
	 * 
	 * @return <i>true</i> if the specified value was accepted by the service.
	 */
	public boolean setTimeout(int negativeTimeoutToWaitForUnblockingInMilliseconds) throws RemoteException;
	
	static abstract class Stub extends Binder implements IApplicationSecurityManager {
		
		public Stub() {
			this.attachInterface(this, "com.intel.asf.IApplicationSecurityManager");
		}
		/**
		 * Returns the local object for an in-process binder and a transacting proxy otherwise. A
		 * null binder gives null.
		 */
		public static IApplicationSecurityManager asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iface = obj.queryLocalInterface("com.intel.asf.IApplicationSecurityManager");
			if (iface != null && iface instanceof IApplicationSecurityManager) {
				return (IApplicationSecurityManager)iface;
			}
			return new IApplicationSecurityManager.Stub.Proxy(obj);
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
				reply.writeString("com.intel.asf.IApplicationSecurityManager");
				return true;
		   }
			case TRANSACTION_getInterfaceVersion: {
				data.enforceInterface("com.intel.asf.IApplicationSecurityManager");
				InterfaceVersion _result = getInterfaceVersion();
				reply.writeNoException();
				// A leading int 1 or 0 marks whether a version object follows. The proxy reads
				// this flag before deciding whether to unparcel.
				if (_result != null) {
					reply.writeInt(1);
					_result.writeToParcel(reply, 1);
				} else {
					reply.writeInt(0);
				}
				return true;
			}
			case TRANSACTION_setSecurityEventHandler: {
				data.enforceInterface("com.intel.asf.IApplicationSecurityManager");
				ISecurityEventHandler _arg0;
				// A null binder from the client becomes a null handler, which clears it.
				_arg0 = ISecurityEventHandler.Stub.asInterface(data.readStrongBinder());
				setSecurityEventHandler(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_setTimeout: {
				data.enforceInterface("com.intel.asf.IApplicationSecurityManager");
				int _arg1= data.readInt();
				boolean _result = setTimeout(_arg1);
				reply.writeNoException();
				reply.writeInt(_result ? 1 : 0);
				return true;
			}
			}
			// Unknown codes fall through to Binder, which handles its built-in transactions.
			return super.onTransact(code, data, reply, flags);
		}
		
		private static class Proxy implements IApplicationSecurityManager {
			private IBinder binder;
			Proxy(IBinder remote) {
				this.binder = remote;
			}
			@Override
			public IBinder asBinder() {
				return binder;
			}
			@Override
			public InterfaceVersion getInterfaceVersion() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				InterfaceVersion _result;
				try {
					_data.writeInterfaceToken("com.intel.asf.IApplicationSecurityManager");
					// Code, interface token and parcel layout must match onTransact on the service
					// side.
					binder.transact(TRANSACTION_getInterfaceVersion, _data, _reply, 0);
					_reply.readException();
					if (0 != _reply.readInt()) {
						_result = InterfaceVersion.CREATOR.createFromParcel(_reply);
					} else {
						_result = null;
					}
				} finally {
					// The parcels are recycled in finally so the pooled objects are returned even
					// when the transaction throws.
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
			
			@Override
			public void setSecurityEventHandler(ISecurityEventHandler handler) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.intel.asf.IApplicationSecurityManager");
					_data.writeStrongBinder((handler != null) ? handler.asBinder() : null);
					binder.transact(TRANSACTION_setSecurityEventHandler, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			@Override
			public boolean setTimeout(int negativeTimeoutToWaitForUnblockingInMilliseconds) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean result;
				try {
					_data.writeInterfaceToken("com.intel.asf.IApplicationSecurityManager");
					_data.writeInt(negativeTimeoutToWaitForUnblockingInMilliseconds);
					binder.transact(TRANSACTION_setTimeout, _data, _reply, 0);
					_reply.readException();
					// The reply encodes the boolean as an int, where any nonzero value means true.
					result = (0 != _reply.readInt());
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}
		}
		
		/**
		 * The codes are offsets from FIRST_CALL_TRANSACTION and must match between client and
		 * service. Inserting a method in the middle renumbers everything after it.
		 */
		private static final int TRANSACTION_getInterfaceVersion = IBinder.FIRST_CALL_TRANSACTION;
		private static final int TRANSACTION_setSecurityEventHandler = IBinder.FIRST_CALL_TRANSACTION+1;
		private static final int TRANSACTION_setTimeout = IBinder.FIRST_CALL_TRANSACTION+2;

	}
}
