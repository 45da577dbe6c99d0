package com.zenrivio.android.alivelock;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.RequiresPermission;

/**
 * A parcelable AliveLock.
 */
public interface AliveLock extends Parcelable {

    /**
     * Acquires a WakeLock without timeout.
     */
    @RequiresPermission("android.permission.WAKE_LOCK")
    public void acquireWakeLock(Context context, int flags);

    /**
     * Acquires a WakeLock with timeout value.
     */
    @RequiresPermission("android.permission.WAKE_LOCK")
    public void acquireWakeLock(Context context, int flags, long timeout);

    /**
     * Release this lock that calling from AliveLockManager.acquireAliveLock.
     */
    public void release(Context context);

    /**
     * Release WakeLock if prior to call acquireWakeLock.
     */
    public void releaseWakeLock(Context context);

}
