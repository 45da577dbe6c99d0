/*
 * Carries filesystem operations across Binder between a client Proxy and a service Stub: listing
 * mounts, reading directories, renaming, deleting, walking a tree into a file descriptor, path
 * watches and mount watching. Both sides share one descriptor string and twelve transaction codes,
 * and each method's arguments and results must be written and read in the same order on both ends.
 * Most calls also return an ExceptionHolder as an out parameter: the caller's holder is never
 * sent, the Stub fills a fresh one and appends it after the return value, and the Proxy copies it
 * back into the caller's holder. Every Proxy call is synchronous.
 */
package com.intel.asf;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.util.List;

/**
 * Each ExceptionHolder parameter is an out parameter: its contents on entry are never sent, and
 * after the call it holds what the service's implementation put into its own holder.
 */
public interface IFilesystemSecurityManager extends IInterface {
    int addWatch(String path, int i, ExceptionHolder exceptionHolder) throws RemoteException;

    void clearWatches(ExceptionHolder exceptionHolder) throws RemoteException;

    void deleteFile(String path, ExceptionHolder exceptionHolder) throws RemoteException;

    InterfaceVersion getInterfaceVersion() throws RemoteException;

    List<Filesystem> getMountedFilesystems(ExceptionHolder exceptionHolder) throws RemoteException;

    boolean isMountWatchEnabled() throws RemoteException;

    List<DirectoryEntry> readDirectory(String path, int i, ExceptionHolder exceptionHolder) throws RemoteException;

    void removeWatch(int i, ExceptionHolder exceptionHolder) throws RemoteException;

    void renameFile(String path, String newPath, ExceptionHolder exceptionHolder) throws RemoteException;

    void setSecurityEventHandler(ISecurityEventHandler iSecurityEventHandler) throws RemoteException;

    /**
     * May return null, which crosses as marker 0; the holder is sent back either way.
     */
    ParcelFileDescriptor traverseFilesystem(String path, int i, ExceptionHolder exceptionHolder) throws RemoteException;

    void watchMounts(boolean enabled) throws RemoteException;

    /**
     * Service-side base; a subclass implements the twelve methods, and onTransact gives each
     * holder-taking method a fresh ExceptionHolder to fill.
     */
    public static abstract class Stub extends Binder implements IFilesystemSecurityManager {
        private static class Proxy implements IFilesystemSecurityManager {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public int addWatch(String path, int i, ExceptionHolder exceptionHolder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IFilesystemSecurityManager");
                    data.writeString(path);
                    data.writeInt(i);
                    // Code 9 must match case 9 in onTransact; path is written before the int
                    // because the Stub reads them in that order.
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                    // After the header the reply holds the int result, then a marker, then the
                    // holder's fields; for a result of 7 the first readInt gives 7 and the next
                    // gives the marker 1.
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        // Overwrites the caller's holder with the service's; the Stub always
                        // writes marker 1, so a holder passed as null fails here with
                        // NullPointerException.
                        exceptionHolder.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void clearWatches(ExceptionHolder exceptionHolder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IFilesystemSecurityManager");
                    // Only the token is sent; the caller's holder stays local and is filled from
                    // the reply.
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        exceptionHolder.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void deleteFile(String path, ExceptionHolder exceptionHolder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IFilesystemSecurityManager");
                    data.writeString(path);
                    // Code 5 pairs with case 5, which reads this single path string.
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        exceptionHolder.readFromParcel(reply);
                    }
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
                    data.writeInterfaceToken("com.intel.asf.IFilesystemSecurityManager");
                    // Codes are scoped to this descriptor, so code 1 here and code 1 in another
                    // interface are unrelated.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // A 0 after the header means the service returned null.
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

            public List<Filesystem> getMountedFilesystems(ExceptionHolder exceptionHolder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IFilesystemSecurityManager");
                    // Code 2 pairs with case 2; nothing but the token is sent.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    // The list precedes the holder in the reply, so it must be read first; a null
                    // list, sent as count -1, comes back as null.
                    List<Filesystem> createTypedArrayList = reply.createTypedArrayList(Filesystem.CREATOR);
                    if (reply.readInt() != 0) {
                        exceptionHolder.readFromParcel(reply);
                    }
                    return createTypedArrayList;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isMountWatchEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IFilesystemSecurityManager");
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                    // Case 8 writes 1 or 0; any nonzero value reads as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public List<DirectoryEntry> readDirectory(String path, int i, ExceptionHolder exceptionHolder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IFilesystemSecurityManager");
                    data.writeString(path);
                    data.writeInt(i);
                    // Writes path then the int, the same order in which case 3 reads them as
                    // arguments.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    List<DirectoryEntry> createTypedArrayList = reply.createTypedArrayList(DirectoryEntry.CREATOR);
                    if (reply.readInt() != 0) {
                        exceptionHolder.readFromParcel(reply);
                    }
                    return createTypedArrayList;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeWatch(int i, ExceptionHolder exceptionHolder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IFilesystemSecurityManager");
                    data.writeInt(i);
                    // Only the int is sent; case 11 reads it and passes a fresh holder of its own.
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        exceptionHolder.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void renameFile(String path, String newPath, ExceptionHolder exceptionHolder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IFilesystemSecurityManager");
                    data.writeString(path);
                    // Order matters: case 4 reads the first string as path and the second as
                    // newPath, so swapping these lines would swap the rename's source and target.
                    data.writeString(newPath);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        exceptionHolder.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setSecurityEventHandler(ISecurityEventHandler iSecurityEventHandler) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IFilesystemSecurityManager");
                    // A null handler crosses as a null binder and reaches the implementation as
                    // null after asInterface on the service side.
                    IBinder iBinder = null;
                    if (iSecurityEventHandler != null) {
                        iBinder = iSecurityEventHandler.asBinder();
                    }
                    // The handler's binder itself is sent so the service can call back into it.
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(12, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public ParcelFileDescriptor traverseFilesystem(String path, int i, ExceptionHolder exceptionHolder) throws RemoteException {
                ParcelFileDescriptor parcelFileDescriptor;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IFilesystemSecurityManager");
                    data.writeString(path);
                    data.writeInt(i);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    // Two markers follow the header: the first tells whether a descriptor follows,
                    // the second whether holder fields follow; a reply with a null descriptor
                    // reads 0, then 1, then the holder.
                    if (reply.readInt() != 0) {
                        // Unparcelling yields a descriptor in this process that the caller owns
                        // and must close.
                        parcelFileDescriptor = ParcelFileDescriptor.CREATOR.createFromParcel(reply);
                    } else {
                        parcelFileDescriptor = null;
                    }
                    if (reply.readInt() != 0) {
                        exceptionHolder.readFromParcel(reply);
                    }
                    return parcelFileDescriptor;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void watchMounts(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.intel.asf.IFilesystemSecurityManager");
                    // Booleans travel as ints, 1 for true and 0 for false; case 7 treats any
                    // nonzero value as true.
                    data.writeInt(enabled ? 1 : 0);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "com.intel.asf.IFilesystemSecurityManager");
        }

        /**
         * Returns the Stub itself when the binder lives in this process, otherwise a Proxy around
         * it; null in gives null out.
         */
        public static IFilesystemSecurityManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.intel.asf.IFilesystemSecurityManager");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IFilesystemSecurityManager)) ? new Proxy(iBinder) : (IFilesystemSecurityManager) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the token, reads arguments in the Proxy's write order, calls the
         * implementation, writes the no-exception header, then the return value and lastly the
         * holder, mirroring the Proxy's read order.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.intel.asf.IFilesystemSecurityManager");
                    InterfaceVersion interfaceVersion = getInterfaceVersion();
                    reply.writeNoException();
                    if (interfaceVersion != null) {
                        reply.writeInt(1);
                        interfaceVersion.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface("com.intel.asf.IFilesystemSecurityManager");
                    // A new holder per call: the caller's holder is never transmitted, so the
                    // implementation always starts from a freshly constructed one.
                    ExceptionHolder exceptionHolder = new ExceptionHolder();
                    List<Filesystem> mountedFilesystems = getMountedFilesystems(exceptionHolder);
                    reply.writeNoException();
                    // Written before the holder because the Proxy reads the list first.
                    reply.writeTypedList(mountedFilesystems);
                    // Marker 1 is always written since the holder is never null here; the Proxy
                    // copies it only when it sees a nonzero marker.
                    reply.writeInt(1);
                    // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, the flag for data sent back in a
                    // reply.
                    exceptionHolder.writeToParcel(reply, 1);
                    return true;
                case 3:
                    data.enforceInterface("com.intel.asf.IFilesystemSecurityManager");
                    ExceptionHolder exceptionHolder2 = new ExceptionHolder();
                    // Java evaluates arguments left to right, so the string is read before the
                    // int, matching the Proxy's write order.
                    List<DirectoryEntry> readDirectory = readDirectory(data.readString(), data.readInt(), exceptionHolder2);
                    reply.writeNoException();
                    reply.writeTypedList(readDirectory);
                    reply.writeInt(1);
                    exceptionHolder2.writeToParcel(reply, 1);
                    return true;
                case 4:
                    data.enforceInterface("com.intel.asf.IFilesystemSecurityManager");
                    ExceptionHolder exceptionHolder3 = new ExceptionHolder();
                    // The first readString becomes path and the second newPath, in the order the
                    // Proxy wrote them.
                    renameFile(data.readString(), data.readString(), exceptionHolder3);
                    reply.writeNoException();
                    reply.writeInt(1);
                    exceptionHolder3.writeToParcel(reply, 1);
                    return true;
                case 5:
                    data.enforceInterface("com.intel.asf.IFilesystemSecurityManager");
                    ExceptionHolder exceptionHolder4 = new ExceptionHolder();
                    deleteFile(data.readString(), exceptionHolder4);
                    reply.writeNoException();
                    reply.writeInt(1);
                    exceptionHolder4.writeToParcel(reply, 1);
                    return true;
                case 6:
                    data.enforceInterface("com.intel.asf.IFilesystemSecurityManager");
                    ExceptionHolder exceptionHolder5 = new ExceptionHolder();
                    ParcelFileDescriptor traverseFilesystem = traverseFilesystem(data.readString(), data.readInt(), exceptionHolder5);
                    reply.writeNoException();
                    if (traverseFilesystem != null) {
                        reply.writeInt(1);
                        // With flag 1 a ParcelFileDescriptor closes its service-side copy once
                        // written, so the open descriptor passes to the caller rather than staying
                        // open here.
                        traverseFilesystem.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    // The holder always follows the descriptor marker, whether or not a descriptor
                    // was written.
                    reply.writeInt(1);
                    exceptionHolder5.writeToParcel(reply, 1);
                    return true;
                case 7:
                    data.enforceInterface("com.intel.asf.IFilesystemSecurityManager");
                    // Nonzero means enabled, matching the Proxy's 1 or 0.
                    watchMounts(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface("com.intel.asf.IFilesystemSecurityManager");
                    boolean isMountWatchEnabled = isMountWatchEnabled();
                    reply.writeNoException();
                    reply.writeInt(isMountWatchEnabled ? 1 : 0);
                    return true;
                case 9:
                    data.enforceInterface("com.intel.asf.IFilesystemSecurityManager");
                    ExceptionHolder exceptionHolder6 = new ExceptionHolder();
                    int addWatch = addWatch(data.readString(), data.readInt(), exceptionHolder6);
                    reply.writeNoException();
                    // Result first, then marker and holder, the order in which the Proxy's
                    // addWatch reads them.
                    reply.writeInt(addWatch);
                    reply.writeInt(1);
                    exceptionHolder6.writeToParcel(reply, 1);
                    return true;
                case 10:
                    data.enforceInterface("com.intel.asf.IFilesystemSecurityManager");
                    ExceptionHolder exceptionHolder7 = new ExceptionHolder();
                    clearWatches(exceptionHolder7);
                    reply.writeNoException();
                    // clearWatches has no return value, so the marker and holder follow the header
                    // directly.
                    reply.writeInt(1);
                    exceptionHolder7.writeToParcel(reply, 1);
                    return true;
                case 11:
                    data.enforceInterface("com.intel.asf.IFilesystemSecurityManager");
                    ExceptionHolder exceptionHolder8 = new ExceptionHolder();
                    removeWatch(data.readInt(), exceptionHolder8);
                    reply.writeNoException();
                    reply.writeInt(1);
                    exceptionHolder8.writeToParcel(reply, 1);
                    return true;
                case 12:
                    data.enforceInterface("com.intel.asf.IFilesystemSecurityManager");
                    // The received binder is wrapped so the implementation gets either the
                    // caller's local object or a proxy to it.
                    setSecurityEventHandler(ISecurityEventHandler.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    // Only INTERFACE_TRANSACTION is answered here, with the descriptor; other
                    // unknown codes go to Binder's default handling.
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.intel.asf.IFilesystemSecurityManager");
                    return true;
            }
        }
    }
}
