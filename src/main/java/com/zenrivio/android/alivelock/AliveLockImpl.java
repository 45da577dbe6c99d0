/*
 * Represents one alive lock as a parcelable handle made of a repository stub and a tag that labels
 * its wake locks. Each lock operation looks up the service registered under the alive lock name
 * through the framework and passes itself to it. The manager uses the stub as the key under which
 * it stores, replaces or removes this handle's wake lock. When the service is absent or is not the
 * manager implementation, every operation does nothing.
 */
package com.zenrivio.android.alivelock;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenrivio.android.framework.Delegable;
import com.zenrivio.android.framework.Framework;
import com.zenrivio.utils.RuntimeRepository;

final class AliveLockImpl implements AliveLock {
    final RuntimeRepository.Stub stub;
    final String tag;

    /**
     * Rebuilds a handle from a parcel by reading the fields in the same order that writeToParcel
     * writes them.
     */
    public static final Parcelable.Creator<AliveLockImpl> CREATOR = new Parcelable.Creator<AliveLockImpl>() {

        @Override
        public AliveLockImpl createFromParcel(Parcel source) {
            return new AliveLockImpl(source);
        }

        @Override
        public AliveLockImpl[] newArray(int size) {
            return new AliveLockImpl[size];
        }
    };

    public AliveLockImpl(RuntimeRepository.Stub stub, String tag) {
        this.stub = stub;
        this.tag = tag;
    }

    /**
     * The stub is read first and the tag second, matching writeToParcel; if either side changed
     * its order, the tag would be read from the wrong position.
     */
    private AliveLockImpl(Parcel source) {
        stub = RuntimeRepository.Stub.CREATOR.createFromParcel(source);
        tag = source.readString();
    }

    /**
     * Returns null instead of throwing when nothing is registered under the alive lock name or the
     * service is another type, so each caller can skip forwarding.
     */
    private static AliveLockManagerImpl getManager(Context context) {
        Framework fw = Framework.getInstance(context);
        Delegable delegate = fw.getService(AliveLockManager.NAME);
        return delegate != null && delegate instanceof AliveLockManagerImpl ? (AliveLockManagerImpl) delegate : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Acquires a WakeLock without timeout.
     *
     * @param context The app context.
     */
    @Override
    public void acquireWakeLock(Context context, int flags) {
        AliveLockManagerImpl manager;
        if (null != (manager = getManager(context)))
            manager.acquireLock(this, flags);
    }

    /**
     * Acquires a WakeLock with timeout value.
     *
     * @param context The app context.
     */
    @Override
    public void acquireWakeLock(Context context, int flags, long timeout) {
        AliveLockManagerImpl manager;
        if (null != (manager = getManager(context)))
            manager.acquireLockTimed(this, flags, timeout);
    }

    /**
     * Release this lock that calling by AliveLockManager.acquireAliveLock.
     *
     * @param context The app context.
     */
    @Override
    public void release(Context context) {
        AliveLockManagerImpl manager;
        if (null != (manager = getManager(context)))
            manager.releaseAliveLock(this);
    }

    /**
     * Release WakeLock if prior to call {@link #acquireWakeLock(Context, int)}
     * or {@link #acquireWakeLock(Context, int, long)}.
     *
     * @param context The app context.
     */
    @Override
    public void releaseWakeLock(Context context) {
        AliveLockManagerImpl manager;
        // Unlike release, this keeps the alive lock registered and only drops its wake lock.
        if (null != (manager = getManager(context)))
            manager.releaseWakeLock(this);
    }

    @Override
    public String toString() {
        return "AliveLockImpl { stub = " + stub + ", tag = " + tag + " }";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        stub.writeToParcel(dest, flags);
        dest.writeString(tag);
    }
}
