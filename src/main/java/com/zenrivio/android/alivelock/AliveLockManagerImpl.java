package com.zenrivio.android.alivelock;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.RequiresPermission;

import com.zenrivio.android.debug.TraceableWakeLock;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.GenericDelegable;
import com.zenrivio.utils.RuntimeRepository;

/**
 * An aLive manager implementation.
 */
public class AliveLockManagerImpl extends GenericDelegable implements AliveLockManager {
    private final RuntimeRepository locks;

    public AliveLockManagerImpl(Context context) {
        super(context);
        // Each alive lock is one entry here. The entry's value is its current wake lock, or null.
        locks = RuntimeRepository.newPrivateRepository("AliveLockManagerImpl");
    }

    @Override
    public String getName() {
        return AliveLockManager.NAME;
    }

    // Stores the new wake lock for the alive lock and releases the replaced one;
    // if the alive lock is no longer registered, the new wake lock is released instead.
    private void replaceLock(AliveLockImpl lock, TraceableWakeLock n) {
        // old.first is true when the stub was still registered, and old.second is its previous
        // wake lock. For example, acquiring twice releases the first wake lock and keeps the
        // second. After the alive lock is released, the new wake lock is dropped at once.
        Pair<Boolean, Object> old = locks.set(lock.stub, n);
        TraceableWakeLock o = (TraceableWakeLock) (old.first ? old.second : n);
        if (null != o) {
            o.release();
        }
    }

    /**
     * Acquires a wake lock for the given alive lock.
     *
     * @param lock The lock.
     * @param flags The flags defined in {@link PowerManager}.
     * @see PowerManager#PARTIAL_WAKE_LOCK
     * @see PowerManager#SCREEN_DIM_WAKE_LOCK
     * @see PowerManager#SCREEN_BRIGHT_WAKE_LOCK
     * @see PowerManager#FULL_WAKE_LOCK
     * @see PowerManager#PROXIMITY_SCREEN_OFF_WAKE_LOCK
     * @see PowerManager#FLAG_KEEP_SCREEN_ON
     * @see PowerManager#FLAG_ALLOW_WAKE_LOCK_WHILE_CHARGING
     */
    @RequiresPermission("android.permission.WAKE_LOCK")
    void acquireLock(AliveLockImpl lock, int flags) {
        final TraceableWakeLock wl = new TraceableWakeLock(getContext(),
                flags, "framework", lock.tag);
        // Not reference counted, so one release frees it however often it was acquired.
        wl.setReferenceCounted(false);
        wl.acquire();
        replaceLock(lock, wl);
    }

    @Override
    public AliveLock acquireAliveLock(String tag) {
        // Registers the alive lock with no wake lock yet. It still counts toward isHeldAliveLock.
        RuntimeRepository.Stub stub = locks.add(null);

        // start alive service immediately after add lock.
        AliveService.start(getContext());

        AliveLockImpl lock = new AliveLockImpl(stub, tag);
        if (Tracer.isLoggable(__CLS_NAME__, Log.DEBUG)) {
            Tracer.d(__CLS_NAME__, "Acquired alive lock: " + lock);
        }
        return lock;
    }

    /**
     * Acquires a wake lock with timeout for the given alive lock.
     *
     * @param lock The lock.
     * @param flags The flags defined in {@link PowerManager}.
     * @see PowerManager#PARTIAL_WAKE_LOCK
     * @see PowerManager#SCREEN_DIM_WAKE_LOCK
     * @see PowerManager#SCREEN_BRIGHT_WAKE_LOCK
     * @see PowerManager#FULL_WAKE_LOCK
     * @see PowerManager#PROXIMITY_SCREEN_OFF_WAKE_LOCK
     * @see PowerManager#FLAG_KEEP_SCREEN_ON
     * @see PowerManager#FLAG_ALLOW_WAKE_LOCK_WHILE_CHARGING
     * @param timeout The timeout value before release lock.
     */
    @RequiresPermission("android.permission.WAKE_LOCK")
    void acquireLockTimed(AliveLockImpl lock, int flags, long timeout) {
        final TraceableWakeLock wl = new TraceableWakeLock(getContext(),
                flags, "base", lock.tag);
        wl.setReferenceCounted(false);
        // The system releases this one after the timeout even if releaseWakeLock is never called.
        wl.acquire(timeout);
        replaceLock(lock, wl);
    }

    void releaseWakeLock(AliveLockImpl lock) {
        // Passing null drops the stored wake lock but keeps the alive lock registered.
        replaceLock(lock, null);
    }

    void releaseAliveLock(AliveLockImpl aliveLock) {
        // The entry is removed before the count check, so releasing the last lock sees size 0 and
        // stops the service.
        TraceableWakeLock l = locks.remove(aliveLock.stub, TraceableWakeLock.class);
        if (!isHeldAliveLock()) {
            AliveService.stop(getContext());
        }
        if (null != l) {
            // The wake lock is released only after the entry is gone, so a concurrent replaceLock
            // cannot store it again.
            l.release();
        }
        if (Tracer.isLoggable(__CLS_NAME__, Log.DEBUG)) {
            Tracer.d(__CLS_NAME__, "Release alive lock: " + aliveLock);
        }
    }

    @Override
    public boolean isHeldAliveLock() {
        // Counts alive locks, whether or not they have a wake lock.
        return locks.size() > 0;
    }

    private static final String __CLS_NAME__ = "AliveLockManagerImpl";
}
