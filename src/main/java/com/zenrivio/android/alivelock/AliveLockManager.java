package com.zenrivio.android.alivelock;

/**
 * An AliveLock manager allows user to create an {@link AliveLock} and ensure
 * the app keeps in alive status.
 */
public interface AliveLockManager {

    /**
     * The name of this service.
     */
    public static final String NAME = "mfe.alivelock";

    /**
     * Creates an {@link AliveLock} that is held until
     * {@link AliveLock#release(Context)} is called. A WakeLock can be
     * additionally acquired through {@link AliveLock#acquireWakeLock(Context, int)}.
     *
     * @param tag
     *            The tag value for this lock.
     */
    public AliveLock acquireAliveLock(String tag);

    /**
     * Checks if there's any AliveLock is still held.
     */
    public boolean isHeldAliveLock();

}
