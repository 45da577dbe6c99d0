/*
 * Wraps the alive lock service so callers get a usable result even when the framework has no such
 * service: lock requests then yield a do-nothing lock, and the held check reports false. The first
 * service found is kept in a static field shared by all later instances, which then skip the
 * framework lookup.
 */
package com.zenrivio.android.alivelock;

import android.content.Context;

import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;

/**
 * The AlivelockManagerDelegate.
 *
 * <p>
 * You can declare a variable of this class rather than {@link AliveLockManager}
 * to avoid checking NULL.
 */
public final class AliveLockManagerDelegate
        implements AliveLockManager {
    private static volatile AliveLockManager sharedManager;
    private AliveLockManager delegate;

    /**
     * Constructs the Alivelock manager delegate.
     */
    @FindBugsSuppressWarnings("ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD")
    public AliveLockManagerDelegate(Context context) {
        delegate = sharedManager;
        // A failed lookup leaves the shared field null, so the next construction asks the
        // framework again.
        if (null == delegate) {
            delegate = (AliveLockManager) Framework.getInstance(context)
                    .getService(AliveLockManager.NAME);
            if (null != delegate) {
                sharedManager = delegate;
            } else {
                Tracer.w("AliveLockManagerDelegate", "Implementation not found.");
            }
        }
    }

    @Override
    public AliveLock acquireAliveLock(String tag) {
        if (null != delegate)
            return delegate.acquireAliveLock(tag);
        Tracer.w("AliveLockManagerDelegate", "acquireAliveLock() returning dummy lock.");
        return new DummyAliveLock();
    }

    @Override
    public boolean isHeldAliveLock() {
        if (null != delegate)
            return delegate.isHeldAliveLock();
        Tracer.w("AliveLockManagerDelegate", "isHeldAliveLock() returning false.");
        return false;
    }

}
